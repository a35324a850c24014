/*
 * Loads the single parameter record and the single SMTP record through their DAOs, shows them in a
 * two-panel form and writes both back when the user saves. The constructor builds the widgets,
 * creates Tools and both DAOs, groups the fields into lists, locks them, applies the user's
 * permission and then fills the form. That order matters: fieldList and changeEditable need the
 * widgets from initComponents, and showData needs the DAOs. The fields parametro and email hold
 * the loaded records between showData and save, and save changes and updates those same objects.
 * Cancel and a successful save both reload from the DAOs and relock the form, while exit closes
 * both DAOs' entity handles before disposing.
 */
package MODULES;

import DAO.EmailDAO;
import DAO.ParametroDAO;

import ENTITY.Email;
import ENTITY.Parametro;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
 * Dialog that edits the one Parametro row (report e-mails and mobiles, origin, modem serial port)
 * and the one Email row (SMTP settings of the report). Fields stay read-only until Editar, which
 * follows the logged user's editar permission.
 */
public class MParametros extends JDialog {

    /**
     * Helper for messages, logging, field checks and editability. It is created in the constructor
     * after initComponents, so the widget code cannot use it.
     */
    Tools tools;
    Logger log;
    /**
     * Session whose user's permission set decides whether Editar is enabled. The same user is
     * recorded in the change log when parameters are saved.
     */
    LoggedUser loggedUser;

    /**
     * Both DAOs stay open for the whole life of the dialog; exit() closes their entities.
     */
    ParametroDAO parametroDAO;
    EmailDAO emailDAO;

    /**
     * Records loaded by showData. save() copies the field values into these same instances and
     * then updates them, so showData must have loaded them successfully first.
     */
    Parametro parametro;
    Email email;

    /**
     * Every text field of the form in display order, parameters first and SMTP last. It drives
     * editability, the empty check before saving and field initialisation.
     */
    ArrayList<JTextField> campos = new ArrayList<>();
    /**
     * Subset of campos that must pass the numeric check before saving: the serial port speed and
     * the SMTP port.
     */
    ArrayList<JTextField> numeros = new ArrayList<>();
    /**
     * The two SMTP flags, locked and unlocked together with the text fields.
     */
    ArrayList<JCheckBox> checks = new ArrayList<>();

    /**
     * Builds the dialog for the given parent and modality. Widgets must exist before initialSet
     * groups them, and the DAOs must exist before showData reads from them.
     */
    public MParametros(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        // A failure while creating the helper or either DAO is reported as a connection error, and
        // the application ends with status 99.
        try {
            tools = new Tools();
            parametroDAO = new ParametroDAO();
            emailDAO = new EmailDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
        // Runs before showData, so Editar already matches the user's rights when the form first
        // appears.
        nivelAcceso(loggedUser);
        showData();
    }

    /**
     * Enables Editar only when the user's permission set has the editar flag. Any exception while
     * walking from user to permissions shows an error and ends the application with status 0.
     */
    private void nivelAcceso(LoggedUser x) {
        try {
            btnEditar.setEnabled(x.getUsuario().getPermisos().isEditar());
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }

    /**
     * Centres the dialog, fixes its size, fills the field lists and starts in read-only mode.
     * fieldList must come before changeEditable, because locking acts only on listed fields.
     */
    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
        fieldList();
        changeEditable(false);
    }

    /**
     * A field left out of campos would stay editable while locked and would skip the empty check.
     * A field left out of numeros would reach Integer.parseInt in save without the numeric check.
     */
    private void fieldList() {
        campos.add(fEmail1);
        campos.add(fEmail2);
        campos.add(fMovil1);
        campos.add(fMovil2);
        campos.add(fOrigin);
        campos.add(fPort);
        campos.add(fPortName);
        campos.add(fPortSpeed);
        campos.add(fHost);
        campos.add(fSmtpPort);
        campos.add(fUser);
        campos.add(fPassword);
        numeros.add(fPortSpeed);
        numeros.add(fSmtpPort);
        checks.add(cbSSL);
        checks.add(cbAuth);
    }

    /**
     * Locks or unlocks the text fields and the checkboxes as one unit, so only the whole form can
     * be editable, never part of it.
     */
    private void changeEditable(boolean x) {
        tools.changeEditable(campos, x);
        tools.changeEditableCB(checks, x);
    }

    /**
     * Drops unsaved edits by fetching both records again from the DAOs and showing them, then
     * relocks the form.
     */
    private void cancel() {
        showData();
        changeEditable(false);
    }

    /**
     * Only unlocks the fields. The values already shown stay in place, so Guardar saves whatever
     * the user changes on top of them.
     */
    private void edit() {
        changeEditable(true);
    }

    /**
     * Writes only when every listed field is non-empty and both numeric fields pass the numeric
     * check; if any check fails, nothing is written.
     */
    private void save() {
        // Guardar acts only after Editar has unlocked the fields.
        if (fHost.isEditable() && tools.checkEmpty(campos) && tools.checkNumeric(numeros)) {
            // Every parametro value is stored as text, including the port speed, even though
            // numeros checks that speed as a number.
            parametro.setEmail1(fEmail1.getText());
            parametro.setEmail2(fEmail2.getText());
            parametro.setMovil1(fMovil1.getText());
            parametro.setMovil2(fMovil2.getText());
            parametro.setOrigin(fOrigin.getText());
            parametro.setPort(fPort.getText());
            parametro.setPortName(fPortName.getText());
            parametro.setPortSpeed(fPortSpeed.getText());
            // The parameter row is written with its own update call before the SMTP fields are
            // copied and written with a second one.
            parametroDAO.update(parametro);
            email.seteHost(fHost.getText());
            // The SMTP port is the only value converted here. For example, the text 587 becomes
            // the int 587; checkNumeric on numeros is the check that runs before this parse.
            email.setePort(Integer.parseInt(fSmtpPort.getText()));
            email.seteUser(fUser.getText());
            // getPassword returns a char array, which becomes a String because the entity setter
            // takes one.
            email.setePassword(new String(fPassword.getPassword()));
            email.setEssl(cbSSL.isSelected());
            email.setSmtpauth(cbAuth.isSelected());
            emailDAO.update(email);
            // Records the change under the logged user before the confirmation is shown.
            tools.createLog(loggedUser, "Edicion parametros del sistema");
            tools.infoMessage(this, "Parametros guardados");
            // Reloads from the DAOs and relocks the form, so what is shown afterwards is what was
            // stored.
            cancel();
        }
    }

    /**
     * Closes each DAO's entity handle and then disposes the dialog. It runs from Salir and from
     * the window's close button.
     */
    private void exit() {
        parametroDAO.getEntity().close();
        emailDAO.getEntity().close();
        dispose();
    }

    /**
     * Fetches fresh copies of both records, replaces parametro and email, and copies every value
     * into its widget. The int SMTP port is shown through String.valueOf, so 25 becomes "25". Any
     * exception, including a record that cannot be read, is logged and shown as an error, and the
     * widgets keep whatever was set before the failure.
     */
    private void showData() {
        try {
            parametro = parametroDAO.getParametros();
            email = emailDAO.getEmail();
            fEmail1.setText(parametro.getEmail1());
            fEmail2.setText(parametro.getEmail2());
            fMovil1.setText(parametro.getMovil1());
            fMovil2.setText(parametro.getMovil2());
            fOrigin.setText(parametro.getOrigin());
            fPort.setText(parametro.getPort());
            fPortName.setText(parametro.getPortName());
            fPortSpeed.setText(parametro.getPortSpeed());
            fHost.setText(email.geteHost());
            fSmtpPort.setText(String.valueOf(email.getePort()));
            fUser.setText(email.geteUser());
            fPassword.setText(email.getePassword());
            cbSSL.setSelected(email.isEssl());
            cbAuth.setSelected(email.isSmtpauth());
            // Runs once all values are in place, across every field in campos.
            tools.initializeJField(campos);
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Builds the widget tree: the parameters panel and the SMTP panel side by side above a strip
     * of buttons. Every handler wired here ends in one of the private actions above.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        fEmail1 = new JTextField();
        jLabel2 = new JLabel();
        fEmail2 = new JTextField();
        jLabel3 = new JLabel();
        fMovil1 = new JTextField();
        jLabel4 = new JLabel();
        fMovil2 = new JTextField();
        jLabel5 = new JLabel();
        fOrigin = new JTextField();
        jLabel6 = new JLabel();
        fPort = new JTextField();
        jLabel7 = new JLabel();
        fPortName = new JTextField();
        jLabel8 = new JLabel();
        fPortSpeed = new JTextField();
        jPanel3 = new JPanel();
        jLabel9 = new JLabel();
        fHost = new JTextField();
        jLabel10 = new JLabel();
        fSmtpPort = new JTextField();
        jLabel11 = new JLabel();
        fUser = new JTextField();
        jLabel12 = new JLabel();
        fPassword = new JPasswordField();
        cbSSL = new JCheckBox();
        cbAuth = new JCheckBox();
        jPanel2 = new JPanel();
        btnEditar = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        // Left panel holding the report addresses, the mobiles, the origin and the modem serial
        // settings.
        jPanel1.setBorder(BorderFactory.createTitledBorder("Reportes y Modem"));

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Email 1 :");
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Email 2 :");
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Movil 1 :");
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Movil 2 :");
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Origen :");
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Puerto :");
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("Nombre Puerto :");
        fPortName.setToolTipText("Puerto serie del modem, p.ej. /dev/ttyUSB0 o COM3");
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Velocidad :");
        fPortSpeed.setToolTipText("Velocidad del puerto serie (baudios)");

        // Two columns, with labels fixed at 110 pixels and fields at 220. Each row in the vertical
        // group pairs a label with its field on a shared baseline.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(fEmail1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fEmail2, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fMovil1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fMovil2, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fOrigin, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPort, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPortName, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPortSpeed, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
            .addContainerGap()
        );
        // Rows stack in the same order as the first eight entries of campos, with a stretchable
        // gap at the bottom so a taller window adds no space between rows.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(fEmail1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(fEmail2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(fMovil1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(fMovil2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(fOrigin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel6)
                .addComponent(fPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel7)
                .addComponent(fPortName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel8)
                .addComponent(fPortSpeed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Right panel holding the SMTP server, port, user, password and the two flags.
        jPanel3.setBorder(BorderFactory.createTitledBorder("Email SMTP"));

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Servidor :");
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Puerto :");
        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Usuario :");
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("Contrase\u00f1a :");
        cbSSL.setText("SSL");
        cbAuth.setText("SMTP Auth");

        // Labels are 90 pixels wide and fields 200; the checkboxes sit in the field column under
        // the password.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(fHost, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fSmtpPort, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fUser, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(cbSSL)
                .addComponent(cbAuth))
            .addContainerGap()
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel9)
                .addComponent(fHost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel10)
                .addComponent(fSmtpPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel11)
                .addComponent(fUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel12)
                .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cbSSL)
            .addComponent(cbAuth)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Button icons are loaded from /ASSETS on the classpath.
        btnEditar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-edit.png")));
        btnEditar.setToolTipText("Editar");
        // Each button forwards to a small handler method, which calls the matching action.
        btnEditar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEditarActionPerformed(evt);
            }
        });
        jPanel2.add(btnEditar);

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel2.add(btnGuardar);

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png")));
        btnCancelar.setToolTipText("Cancelar");
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        // In the content pane, both panels sit side by side and the button strip spans the full
        // width beneath them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap()
        );
        // The false argument makes this parallel group non-resizable, so both panels, whose
        // maximum is Short.MAX_VALUE, stretch to the same height.
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap()
        );

        // Sizes the dialog to its layout. The constructor calls setLocationRelativeTo after this,
        // so centring uses the packed size.
        pack();
    }

    /**
     * Editar only unlocks the form; whether it can be pressed at all was settled by nivelAcceso.
     */
    private void btnEditarActionPerformed(ActionEvent evt) {
        edit();
    }

    /**
     * Guardar goes through save(), which does nothing while the form is locked.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        save();
    }

    /**
     * Cancelar discards edits by reloading from the DAOs.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        cancel();
    }

    /**
     * Salir shares exit() with the window's close button.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        exit();
    }

    // Variables declaration - do not modify
    private JButton btnCancelar;
    /**
     * btnEditar is the only button gated by permission; Guardar and Cancelar stay enabled.
     */
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JCheckBox cbAuth;
    private JCheckBox cbSSL;
    private JTextField fEmail1;
    private JTextField fEmail2;
    private JTextField fHost;
    private JTextField fMovil1;
    private JTextField fMovil2;
    private JTextField fOrigin;
    private JPasswordField fPassword;
    private JTextField fPort;
    private JTextField fPortName;
    private JTextField fPortSpeed;
    private JTextField fSmtpPort;
    private JTextField fUser;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    // End of variables declaration
}
