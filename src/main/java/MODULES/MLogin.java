/*
 * Signs a user in and starts the main window. On creation it opens the user DAO, seeds default
 * data when no permission set exists, and pre-fills the last username saved in the properties
 * file. login checks that both fields are filled, looks up the user, and compares the typed
 * password with the stored one. On success it saves the user to the properties, builds a
 * LoggedUser with the licence, logs the entry, opens Main, closes the user DAO's entity and
 * disposes itself. On failure it only clears the password.
 */
package MODULES;

import DAO.AnuncioDAO;
import DAO.DistribucionDAO;
import DAO.EmailDAO;
import DAO.ParametroDAO;
import DAO.PermisoDAO;
import DAO.UserDAO;

import ENTITY.User;

import PROPERTIES.PropertiesU;

import SECURITY.License;
import SECURITY.Password;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
 * Login window, the first one Variks opens. On an empty database it seeds the defaults once; a
 * successful login reads the licence, logs the entry and opens Main.
 */
public class MLogin extends JFrame {

    Tools tools;
    Logger log;
    UserDAO userDAO;
    /**
     * Holds the properties read at start-up; login writes the last user back through it.
     */
    PropertiesU propertiesU = new PropertiesU();
    /**
     * Both input fields, handed to tools.checkEmpty so login goes on only when they pass that
     * check.
     */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * Creates new form MLogin
     */
    public MLogin() {
        initComponents();
        log = Tools.getLogger(MLogin.class);
        try {
            tools = new Tools();
            userDAO = new UserDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
    }

    /**
     * Defaults are seeded before the properties are read, so a first run already has an Admin user
     * to log in with.
     */
    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
        campos.add(fUsername);
        campos.add(fPassword);
        setDefaults();
        propertiesU.getProperties();
        // The last successful username is filled in, so usually only the password needs typing.
        fUsername.setText(propertiesU.getUsuario());
    }

    /**
     * First start: with no permission set in the database, the defaults are made in the order the
     * DAOs need (permission set 1 before the Admin user that takes it).
     */
    private void setDefaults() {
        // Only an empty permission table triggers seeding. Once any permission set exists, none of
        // the defaults are touched again, even if other tables are empty.
        PermisoDAO permisoDAO = new PermisoDAO();
        if (permisoDAO.getAll().isEmpty()) {
            permisoDAO.setDefaultPermiso();
            userDAO.setDefault();
            new ParametroDAO().setDefaults();
            new EmailDAO().setDefault();
            new AnuncioDAO().setDefault();
            new DistribucionDAO().setDefault();
        }
        // The permission DAO is closed in both cases because it is not needed after start-up.
        permisoDAO.getEntity().close();
    }

    /**
     * Does nothing unless tools.checkEmpty(campos) returns true for the two fields.
     */
    private void login() {
        if (tools.checkEmpty(campos)) {
            User usuario;
            try {
                usuario = userDAO.getUser(fUsername.getText());
            } catch (Exception e) {
                // A lookup that throws counts as an unknown user, so it gets the same warning as a
                // wrong password.
                usuario = null;
            }
            // The typed password is turned into a String and compared by Password.checkPassword
            // with the value stored for the user.
            if (usuario != null && Password.checkPassword(new String(fPassword.getPassword()), usuario.getPassword())) {
                // A fresh PropertiesU holds just the username and display name, which
                // setProperties saves for the next start.
                PropertiesU ultimo = new PropertiesU();
                ultimo.setUsuario(usuario.getUsername());
                ultimo.setNombre(usuario.getName());
                propertiesU.setProperties(ultimo);
                // The licence is read here, once per login, and carried by LoggedUser to every
                // window that receives it.
                LoggedUser loggedUser = new LoggedUser(usuario, new License().getLicencia());
                tools.createLog(loggedUser, "Inicio de sesion: " + usuario.getUsername());
                Main ventana = new Main(loggedUser);
                ventana.setTitle(tools.windowTitle(loggedUser, "Principal"));
                ventana.setVisible(true);
                // The user DAO's entity is closed only after Main is shown, since Main gets its
                // own connections.
                userDAO.getEntity().close();
                // dispose does not go through the close operation, so EXIT_ON_CLOSE does not fire
                // and the program keeps running with Main.
                dispose();
            } else {
                tools.warningMessage(this, "Usuario o contrase\u00f1a invalidos");
                // Only the password is cleared and focused; the username stays for a retry.
                fPassword.setText(null);
                fPassword.requestFocus();
            }
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        logo = new JLabel();
        jLabel1 = new JLabel();
        fUsername = new JTextField();
        jLabel2 = new JLabel();
        fPassword = new JPasswordField();
        jPanel2 = new JPanel();
        btnEntrar = new JButton();
        btnSalir = new JButton();

        // Closing the login window ends the whole program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Inicio de Sesion");

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        logo.setHorizontalAlignment(SwingConstants.CENTER);
        logo.setIcon(new ImageIcon(getClass().getResource("/ASSETS/FMTLogo1.png")));

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Usuario :");

        fUsername.setToolTipText("Usuario");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Contrase\u00f1a :");

        fPassword.setToolTipText("Contrase\u00f1a");
        // Enter in the password field logs in, like the button.
        fPassword.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                fPasswordActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(logo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fUsername, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btnEntrar.setText("Entrar");
        btnEntrar.setToolTipText("Entrar");
        btnEntrar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEntrarActionPerformed(evt);
            }
        });
        jPanel2.add(btnEntrar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setText("Salir");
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
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnEntrarActionPerformed(ActionEvent evt) {
        login();
    }

    private void fPasswordActionPerformed(ActionEvent evt) {
        login();
    }

    /**
     * Leaving from login ends the program with status 0.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnEntrar;
    private JButton btnSalir;
    private JPasswordField fPassword;
    private JTextField fUsername;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel logo;
    // End of variables declaration//GEN-END:variables
}
