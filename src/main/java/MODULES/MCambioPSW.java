/*
 * Lets the logged-in user replace his own password. The constructor builds the form, opens a
 * UserDAO and shows the username. Guardar runs save, which requires the three password fields and
 * reloads the user's record. It checks the current password against the stored hash, compares the
 * new password with its confirmation, and only after Password.checkLenght accepts it stores the
 * new hash, writes a log entry and closes. Salir and the window's close button both go through
 * exit, which closes the DAO's entity before disposing, so the dialog is single-use.
 */
package MODULES;

import DAO.UserDAO;

import ENTITY.User;

import SECURITY.Password;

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
 * Dialog where the logged user changes his own password: the current one must match, the new one
 * is typed twice, and it is stored hashed.
 */
public class MCambioPSW extends JDialog {

    Tools tools;
    Logger log;
    LoggedUser loggedUser;

    /**
     * One DAO serves the dialog's whole life. save reads and writes through it, and exit closes
     * its entity, which is not reopened afterwards.
     */
    UserDAO userDAO;

    /**
     * Holds the three password fields. JPasswordField is a JTextField, so they can share this list
     * for tools.checkEmpty.
     */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * Components are created by initComponents before the fields are put in campos and the
     * username label is filled, so this order has to stay.
     */
    public MCambioPSW(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        // If Tools or the DAO cannot be built, the error is logged and shown, and the whole
        // application ends with status 99, not just this dialog.
        try {
            tools = new Tools();
            userDAO = new UserDAO();
        }catch(Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        setLocationRelativeTo(null);
        setResizable(false);
        campos.add(fActual);
        campos.add(fNueva);
        campos.add(fConfirmar);
        // The username is only displayed. The account changed is always the logged user's, found
        // by id in save.
        lUsername.setText(loggedUser.getUsuario().getUsername());
    }

    /**
     * Each check that fails shows a warning, clears at most one field and returns with the dialog
     * still open, so the user can correct the entry and press Guardar again.
     */
    private void save() {
        if (tools.checkEmpty(campos)) {
            // getPassword returns a char array. It is turned into a String so it can be compared
            // with the confirmation and hashed.
            String nueva = new String(fNueva.getPassword());
            // Read again so a hash changed since login (e.g. in Usuarios) is the one checked.
            User x = userDAO.getUser(loggedUser.getUsuario().getId().intValue());
            // Example: if the current field holds a different password, only that field is
            // cleared, and the new and confirm fields keep what was typed.
            if (!Password.checkPassword(new String(fActual.getPassword()), x.getPassword())) {
                tools.warningMessage(this, "Contrase\u00f1a actual incorrecta");
                tools.clearField(fActual);
            } else if (!nueva.equals(new String(fConfirmar.getPassword()))) {
                tools.warningMessage(this, "Las contrase\u00f1as nuevas no coinciden");
                tools.clearField(fConfirmar);
            } else if (Password.checkLenght(nueva)) {
                // Only the hash goes on the record. The update writes the freshly read entity x,
                // so its other columns come from the database copy, not from the session's user
                // object.
                x.setPassword(Password.getHash(nueva));
                userDAO.update(x);
                // The log entry names the account, never the password.
                tools.createLog(loggedUser, "Cambio de contrase\u00f1a: " + x.getUsername());
                tools.infoMessage(this, "Contrase\u00f1a cambiada");
                exit();
            }
        }
    }

    /**
     * Closes the DAO's entity and disposes the window. After this the dialog cannot save again.
     */
    private void exit(){
        userDAO.getEntity().close();
        dispose();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        lUsername = new JLabel();
        fActual = new JPasswordField();
        fNueva = new JPasswordField();
        fConfirmar = new JPasswordField();
        jPanel2 = new JPanel();
        btnGuardar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // Labels and texts pair by index, so both arrays must keep the same length and order.
        // jLabel4 comes first because it sits in the top row beside the username.
        JLabel[] etiquetas = {jLabel4, jLabel1, jLabel2, jLabel3};
        String[] textos = {"Usuario :", "Actual :", "Nueva :", "Confirmar :"};
        for (int i = 0; i < etiquetas.length; i++) {
            etiquetas[i].setHorizontalAlignment(SwingConstants.RIGHT);
            etiquetas[i].setText(textos[i]);
        }
        fActual.setToolTipText("Contrase\u00f1a actual");
        fNueva.setToolTipText("Contrase\u00f1a nueva");
        fConfirmar.setToolTipText("Confirmar contrase\u00f1a nueva");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels form a 90-pixel column and the inputs a 200-pixel column, and the trailing gap
        // absorbs any extra width.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lUsername, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fActual, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fNueva, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fConfirmar, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Each row aligns its label and input on their text baseline, one row under the other.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(lUsername))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fActual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fNueva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(fConfirmar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });
        jPanel2.add(btnGuardar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exit();
            }
        });
        jPanel2.add(btnSalir);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The button panel sits under the form with a fixed 12-pixel bottom margin.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        // Packing here gives the dialog its final size before the constructor centers it.
        pack();
    }

    // Variables declaration - do not modify
    private JButton btnGuardar;
    private JButton btnSalir;
    private JPasswordField fActual;
    private JPasswordField fConfirmar;
    private JPasswordField fNueva;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel lUsername;
    private JPanel jPanel1;
    private JPanel jPanel2;
    // End of variables declaration
}
