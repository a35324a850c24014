/*
 * Loads the stored database connection settings into five text fields, lets the user change them,
 * and writes them back on Guardar. The constructor builds the widgets, registers all five fields
 * in campos and only the port in numeros, then copies the values read through PropertiesDB into
 * the fields. save accepts the form only when the emptiness check over campos and the numeric
 * check over numeros both pass. It then builds a fresh PropertiesDB from the field texts, hands it
 * to the dialog's own propertiesDB to store, records a log entry, informs the user and reloads the
 * fields.
 */
package MODULES;

import PROPERTIES.PropertiesDB;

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
 * Dialog that shows and saves the connection settings of db.fmt in the working folder. The running
 * program keeps its connection; the new settings are used from the next start.
 */
public class MDatabase extends JDialog {

    /**
     * Created in the constructor before showData runs, because showData and save both call it.
     */
    Tools tools;
    Logger log;
    LoggedUser loggedUser;
    /**
     * This one instance both loads the values shown in the fields and receives the edited values
     * in save.
     */
    PropertiesDB propertiesDB = new PropertiesDB();
    /**
     * Every field that must be non-empty before saving; it is filled in initialSet, so it stays
     * empty until the constructor reaches that step.
     */
    ArrayList<JTextField> campos = new ArrayList<>();
    /**
     * Fields whose text must pass the numeric check: only the port, which is also in campos, so
     * the port must be both present and numeric.
     */
    ArrayList<JTextField> numeros = new ArrayList<>();

    /**
     * The order matters: initComponents creates the fields that initialSet puts into the lists,
     * and tools must exist before showData uses it.
     */
    public MDatabase(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        tools = new Tools();
        initialSet();
        showData();
    }

    private void initialSet() {
        // This runs after pack() in initComponents, so the dialog already has its final size when
        // it is centred; null means it is centred on the screen rather than on a component.
        setLocationRelativeTo(null);
        setResizable(false);
        campos.add(fIp);
        campos.add(fPort);
        campos.add(fDb);
        campos.add(fUser);
        campos.add(fPassword);
        numeros.add(fPort);
    }

    private void showData() {
        // getProperties is called before the getters, so they return the values from this load;
        // the method runs again after every save.
        propertiesDB.getProperties();
        fIp.setText(propertiesDB.getIp());
        fPort.setText(propertiesDB.getPort());
        fDb.setText(propertiesDB.getDb());
        fUser.setText(propertiesDB.getUser());
        fPassword.setText(propertiesDB.getPass());
        // Runs after the five setText calls, on the same list that save later checks.
        tools.initializeJField(campos);
    }

    private void save() {
        // Both checks must return true; otherwise the method ends without writing, logging or
        // informing the user.
        if (tools.checkEmpty(campos) && tools.checkNumeric(numeros)) {
            // A separate object carries the edited values, so the setters below do not touch
            // propertiesDB; it only becomes the argument of setProperties.
            PropertiesDB x = new PropertiesDB();
            x.setIp(fIp.getText());
            x.setPort(fPort.getText());
            x.setDb(fDb.getText());
            x.setUser(fUser.getText());
            // getPassword returns a char array, so it is turned into a String for the setter.
            x.setPass(new String(fPassword.getPassword()));
            propertiesDB.setProperties(x);
            // The log line holds server, port, database and user in the form ip:port/db but not
            // the password; for example srv, 3306, ventas and admin give srv:3306/ventas usuario
            // admin.
            tools.createLog(loggedUser, "Configuracion BD: " + x.getIp() + ":" + x.getPort() + "/" + x.getDb() + " usuario " + x.getUser());
            tools.infoMessage(this, "Configuracion guardada.\nLos cambios se aplican al reiniciar el sistema");
            // Reloads from storage so the fields show what was written rather than only what was
            // typed.
            showData();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        fIp = new JTextField();
        jLabel2 = new JLabel();
        fPort = new JTextField();
        jLabel3 = new JLabel();
        fDb = new JTextField();
        jLabel4 = new JLabel();
        fUser = new JTextField();
        jLabel5 = new JLabel();
        fPassword = new JPasswordField();
        jPanel2 = new JPanel();
        btnGuardar = new JButton();
        btnSalir = new JButton();

        // Closing the window only disposes it; no window listener is added, and nothing is saved
        // unless Guardar was pressed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Servidor :");
        fIp.setToolTipText("IP o nombre del servidor");
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Puerto :");
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Base de Datos :");
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Usuario :");
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Contrase\u00f1a :");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two columns: right-aligned labels fixed at 110 pixels and fields fixed at 200 pixels,
        // with a related gap between them.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(fIp, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPort, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fDb, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fUser, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
            .addContainerGap()
        );
        // One baseline-aligned row per label and field, in the order server, port, database, user,
        // password; only the trailing gap may grow.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(fIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(fPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(fDb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(fUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The leading slash makes getResource look the icon up from the classpath root rather than
        // from this class's package.
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // jPanel2 keeps JPanel's default FlowLayout, so the buttons sit side by side in the order
        // they are added.
        jPanel2.add(btnGuardar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both panels share one column stretched to the dialog width, so the button panel is as
        // wide as the form panel.
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap()
        );
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes above; initialSet then centres the dialog and
        // fixes that size.
        pack();
    }

    private void btnGuardarActionPerformed(ActionEvent evt) {
        save();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // Leaves without saving; edits not stored through Guardar are dropped.
        dispose();
    }

    // Variables declaration - do not modify
    private JButton btnGuardar;
    private JButton btnSalir;
    private JTextField fDb;
    private JTextField fIp;
    private JPasswordField fPassword;
    private JTextField fPort;
    private JTextField fUser;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    // End of variables declaration
}
