/*
 * Keeps one selected user in usuario and the form in a locked or editable state; Crear and Editar
 * pick which save branch runs next. Every path that reloads the table (the constructor, a save, a
 * delete, Cancelar) goes through fillTable, which selects the last row and calls showData.
 * showData then clears and locks the form and reloads that user from the database. As a result,
 * after any reload the form shows the last listed user, locked, until the user picks a row or
 * presses Crear. The combo holds PermisoDAO's Permiso objects and must be filled before the first
 * fillTable so showData can match a user's permissions. Salir and the window's close button both
 * close the DAOs' entities before disposing.
 */
package MODULES;

import DAO.PermisoDAO;
import DAO.UserDAO;

import ENTITY.Permiso;
import ENTITY.User;

import SECURITY.Password;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Dialog that lists the users and lets the user create, edit and delete them. As in MAnuncios,
 * usuario null means Guardar creates and non-null means it updates that record. Passwords are
 * stored only as their hash; on edit an empty password field keeps the stored one.
 */
public class MUsuarios extends JDialog {

    /**
     * Built inside the constructor's try; the catch block also uses it to log and report.
     */
    Tools tools;
    /**
     * Obtained for Main.class, so entries from this dialog appear under that logger.
     */
    Logger log;
    LoggedUser loggedUser;

    UserDAO userDAO;
    PermisoDAO permisoDAO;

    /**
     * Null means no record is selected and Guardar creates; otherwise it is the database copy
     * showData loaded, and Guardar updates it.
     */
    User usuario;

    /**
     * Replaced in fillTable by the JTable's own model, so rows added there show up in the table.
     */
    DefaultTableModel modelUsuarios = new DefaultTableModel();

    /** Name, username and e-mail. The password field is checked apart: it may stay empty on edit. */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * The order matters: widgets first, then the DAOs, then the combo (which needs permisoDAO),
     * then button rights, then the first table load (which needs the filled combo).
     */
    public MUsuarios(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        // If any helper or DAO cannot be created, the error is logged and the program exits with
        // status 99.
        try {
            tools = new Tools();
            userDAO = new UserDAO();
            permisoDAO = new PermisoDAO();
        }catch(Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
        // Needs a session with a user and permission set; without them nivelAcceso ends the
        // program.
        nivelAcceso(loggedUser);
        fillTable(userDAO.getAll());
    }

    /**
     * Each of Crear, Editar and Borrar is enabled from its own flag in the user's permission set.
     * Guardar, Cancelar and Salir are never disabled here.
     */
    private void nivelAcceso(LoggedUser x){
        try{
            btnCrear.setEnabled(x.getUsuario().getPermisos().isCrear());
            btnEditar.setEnabled(x.getUsuario().getPermisos().isEditar());
            btnBorrar.setEnabled(x.getUsuario().getPermisos().isBorrar());
        }catch (Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }

    private void initialSet(){
        setLocationRelativeTo(null);
        setResizable(false);
        // Adds one entry per permission set from the database, in the order getAll returns them;
        // the combo shows each via its toString.
        for (Permiso p : permisoDAO.getAll()) {
            cbxPermisos.addItem(p);
        }
        // Fills campos once; clearFields, changeEditable and the empty check all work on that
        // list.
        fieldList();
        clearFields();
    }

    private void fieldList(){
        campos.add(fName);
        campos.add(fUsername);
        campos.add(fEmail);
    }

    /**
     * Leaves the form empty and locked, with no permission chosen (index -1), which checkPermiso
     * would reject.
     */
    private void clearFields(){
        tools.clearField(campos);
        fPassword.setText(null);
        cbxPermisos.setSelectedIndex(-1);
        // Also empties the search box, so after any reload the box no longer shows the last search
        // text.
        fBuscar.setText(null);
        changeEditable(false);
    }

    private void changeEditable(boolean x){
        tools.changeEditable(campos, x);
        fPassword.setEditable(x);
        cbxPermisos.setEnabled(x);
    }

    /**
     * The reload selects the last row and fills the form, so the steps after it undo that, leaving
     * no row and no record selected.
     */
    private void cancel(){
        fillTable(userDAO.getAll());
        tUsuarios.clearSelection();
        clearFields();
        usuario = null;
    }

    /**
     * Clearing usuario sends the next Guardar to the create branch; the unlock is what lets save
     * go ahead.
     */
    private void add() {
        clearFields();
        usuario = null;
        changeEditable(true);
    }

    /**
     * Only unlocks the form; the record to update is whichever one showData loaded last.
     */
    private void edit() {
        if (usuario != null) {
            changeEditable(true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * The only check on the combo, because checkEmpty covers just the three text fields.
     */
    private boolean checkPermiso(){
        if (cbxPermisos.getSelectedItem() == null) {
            tools.warningMessage(this, "Seleccione un permiso");
            return false;
        }
        return true;
    }

    /**
     * Copies name, username, email and permission set; id and password are left to the caller.
     */
    private void setData(User x){
        x.setName(fName.getText());
        x.setUsername(fUsername.getText());
        x.setEmail(fEmail.getText());
        x.setPermisos((Permiso) cbxPermisos.getSelectedItem());
    }

    /**
     * Both branches act only while the form is unlocked, so pressing Guardar on a locked form does
     * nothing. For a new user the field, permission and uniqueness checks run before the password
     * length check. For an edit, uniqueness is checked first.
     */
    private void save() {
        // Read once for both branches; an untouched field yields an empty string, not null.
        String password = new String(fPassword.getPassword());
        if (usuario == null) {
            if (fName.isEditable() == true && tools.checkEmpty(campos) == true && checkPermiso()) {
                // The username must not be taken by any user yet.
                if (userDAO.existe(fUsername.getText()) == false) {
                    // When this length check fails nothing more happens here; the form stays
                    // editable with its text.
                    if (Password.checkLenght(password)) {
                        User x = new User();
                        setData(x);
                        // Only the hash from Password.getHash is put on the entity, never the
                        // typed text.
                        x.setPassword(Password.getHash(password));
                        userDAO.create(x);
                        tools.createLog(loggedUser, "Crear Usuario: " + x.getUsername());
                        tools.infoMessage(this, "Usuario creado: " + x.getUsername());
                        // The reload selects the last row and locks the form, so the next Guardar
                        // does nothing until Crear or Editar is pressed.
                        fillTable(userDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe un usuario con ese username");
                }
            }
        } else {
            if (fName.isEditable() == true) {
                // The record's own id is passed with the username, so keeping the same username is
                // not flagged as taken.
                if (userDAO.existe(fUsername.getText(), usuario.getId()) == false) {
                    if (tools.checkEmpty(campos) == true && checkPermiso()
                            && (password.isEmpty() || Password.checkLenght(password))) {
                        // Writes into the loaded entity itself, so usuario holds the new values
                        // even before update runs.
                        setData(usuario);
                        if (!password.isEmpty()) {
                            usuario.setPassword(Password.getHash(password));
                        }
                        userDAO.update(usuario);
                        tools.createLog(loggedUser, "Edicion usuario: " + usuario.getUsername());
                        tools.infoMessage(this, "Usuario editado: " + usuario.getUsername());
                        fillTable(userDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe un usuario con ese username");
                }
            }
        }
    }

    /**
     * The confirmation comes before the self-delete check, so refusing one's own account is only
     * reported after the user says yes.
     */
    private void delete() {
        if (usuario != null) {
            int x = tools.questionMessage(this, "Quiere borrar el usuario?");
            if (x == JOptionPane.YES_OPTION) {
                // Compared by equals on the ids, so a different object for the same id is still
                // caught.
                if (usuario.getId().equals(loggedUser.getUsuario().getId())) {
                    tools.warningMessage(this, "No puede borrar su propio usuario");
                } else {
                    userDAO.delete(usuario);
                    // The log entry uses the username still held in memory after the delete.
                    tools.createLog(loggedUser, "Borrado usuario: " + usuario.getUsername());
                    fillTable(userDAO.getAll());
                }
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    private void exit(){
        // The DAOs cannot be used after this, so exit must be the last thing the dialog does.
        userDAO.getEntity().close();
        permisoDAO.getEntity().close();
        dispose();
    }

    /**
     * An empty box runs no search and leaves the current list; Cancelar reloads the full list.
     */
    private void buscar(){
        if(tools.checkEmpty(fBuscar)){
            fillTable(userDAO.buscar(fBuscar.getText()));
        }
    }

    private void setTable(){
        // The id column is sized to 0 but kept in the model, because showData reads the id from
        // column 0 of the selected row.
        tools.columnSize(tUsuarios.getColumn("ID"), 0);
        tools.styleTable(tUsuarios);
        tools.offEdition(tUsuarios);
        // Sorting may reorder rows. showData still works because getSelectedRow and getValueAt
        // both use view positions.
        tools.autoSort(tUsuarios);
    }

    /**
     * Replaces all rows with the given list, updates the counter, and selects and shows the last
     * row. Any error is logged and reported, and the table is left as far as it got.
     */
    private void fillTable(List<User> usuarios) {
        String[] columnNames = {"ID", "Nombre", "Usuario", "Email", "Permisos", "Actualizado"};
        int contador = 0;
        try {
            modelUsuarios = (DefaultTableModel) tUsuarios.getModel();
            // Setting the identifiers rebuilds the table's columns, which drops earlier widths and
            // styles, so setTable must run after it on every fill.
            modelUsuarios.setColumnIdentifiers(columnNames);
            setTable();
            // Empties the old rows first, so each call shows exactly the given list.
            tools.clearTableModel(modelUsuarios);
            for (User x : usuarios) {
                contador++;
                // The id is stored as text and parsed back in showData. A user with no permission
                // set gets an empty Permisos cell instead of an exception.
                String[] pLista = {String.valueOf(x.getId()), x.getName(), x.getUsername(), x.getEmail(),
                                   x.getPermisos() == null ? null : x.getPermisos().getName(),
                                   tools.getFecha(x.getUpdated_at())};
                modelUsuarios.addRow(pLista);
            }
            // Counts the rows added. For example, a search matching three users shows 3 in the
            // counter.
            lContador.setText(String.valueOf(contador));
            tUsuarios.setModel(modelUsuarios);
            // A failure while scrolling, selecting or showing the last row is only printed to
            // standard output, so the table stays filled and no error dialog appears.
            try{
                tools.scrollLast(tUsuarios);
                tools.selectLast(tUsuarios);
                showData();
            }catch(Exception e){
                System.out.print(e);
            }
        } catch (Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");
        }
    }

    /**
     * Always clears the form and forgets the previous record first. So a click that leaves no row
     * selected ends with an empty form and Guardar creating.
     */
    private void showData(){
        try{
            clearFields();
            usuario = null;
            int fila = tUsuarios.getSelectedRow();
            if (fila > -1){
                // Reads the hidden id from column 0 of the selected view row. A value that cannot
                // be parsed is logged and reported by the catch below.
                int id = Integer.parseInt(String.valueOf(tUsuarios.getValueAt(fila, 0)));
                // The record comes from the database by id, not from the row's cells, so edits
                // start from the stored values.
                usuario = userDAO.getUser(id);
                fName.setText(usuario.getName());
                fUsername.setText(usuario.getUsername());
                fEmail.setText(usuario.getEmail());
                // The combo holds PermisoDAO's instances, so the user's set is matched by id.
                for (int i = 0; i < cbxPermisos.getItemCount(); i++) {
                    // A user without a permission set never matches, so the combo stays at -1 and
                    // checkPermiso would refuse an edit until one is picked.
                    if (usuario.getPermisos() != null
                            && cbxPermisos.getItemAt(i).getId().equals(usuario.getPermisos().getId())) {
                        cbxPermisos.setSelectedIndex(i);
                    }
                }
            }
        }catch (NumberFormatException e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tUsuarios = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        fName = new JTextField();
        fUsername = new JTextField();
        fEmail = new JTextField();
        fPassword = new JPasswordField();
        cbxPermisos = new JComboBox<>();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        lContador = new JLabel();
        jPanel2 = new JPanel();
        btnEditar = new JButton();
        btnCrear = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // One point smaller than the default table font.
        tUsuarios.setFont(tUsuarios.getFont().deriveFont(tUsuarios.getFont().getSize()-1f));
        // A click on a row reloads the form and locks it, so switching rows drops any unsaved
        // edits.
        tUsuarios.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                showData();
            }
        });
        // Runs on key release, so moving the selection with the arrow keys also updates the form.
        tUsuarios.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showData();
            }
        });
        jScrollPane1.setViewportView(tUsuarios);

        // Labels and texts are matched by position, so both arrays must list the same number of
        // entries in the same order.
        JLabel[] etiquetas = {jLabel1, jLabel2, jLabel3, jLabel4, jLabel5};
        String[] textos = {"Nombre :", "Usuario :", "Email :", "Permisos :", "Contrase\u00f1a :"};
        for (int i = 0; i < etiquetas.length; i++) {
            etiquetas[i].setFont(etiquetas[i].getFont().deriveFont(etiquetas[i].getFont().getSize()-2f));
            etiquetas[i].setHorizontalAlignment(SwingConstants.RIGHT);
            etiquetas[i].setText(textos[i]);
        }

        fName.setToolTipText("Nombre");
        fUsername.setToolTipText("Usuario");
        fEmail.setToolTipText("Email");
        fPassword.setToolTipText("Contrase\u00f1a, vacia al editar mantiene la actual");
        cbxPermisos.setToolTipText("Permisos");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize()-2f));
        // Enter in the search box runs the same search as the Buscar button.
        fBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if(evt.getKeyCode() == KeyEvent.VK_ENTER){
                    buscar();
                }
            }
        });

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-search.png")));
        btnBuscar.setToolTipText("Buscar");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buscar();
            }
        });

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize()-2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        // The list sits on top, 200 high, then the search row with the counter pushed right. Below
        // are two label and field columns: name, username and email on the left, permissions and
        // password on the right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fUsername, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fEmail, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cbxPermisos, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // In the vertical groups, permissions shares a row with name and the password shares a row
        // with username, which pairs the two columns line by line.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar)
                    .addComponent(lContador))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(cbxPermisos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(fPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(fEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        btnEditar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-edit.png")));
        btnEditar.setToolTipText("Editar");
        btnEditar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                edit();
            }
        });
        jPanel2.add(btnEditar);

        btnCrear.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-add.png")));
        btnCrear.setToolTipText("Crear");
        // Crear unlocks an empty form and clears usuario, so the next Guardar creates a user.
        btnCrear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                add();
            }
        });
        jPanel2.add(btnCrear);

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });
        jPanel2.add(btnGuardar);

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png")));
        btnCancelar.setToolTipText("Cancelar");
        // Cancelar reloads the full list, which also undoes a search.
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancel();
            }
        });
        jPanel2.add(btnCancelar);

        btnBorrar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-delete.png")));
        btnBorrar.setToolTipText("Borrar");
        btnBorrar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                delete();
            }
        });
        jPanel2.add(btnBorrar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        // Salir goes through exit() like the window's close button, so the DAOs' entities are
        // always closed before disposal.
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
        // The button row sits below the form with a fixed 12-pixel bottom margin.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        // Sizes the dialog before initialSet centres it and fixes its size.
        pack();
    }

    // Variables declaration - do not modify
    private JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnCrear;
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnSalir;
    /**
     * Typed to Permiso, so getItemAt returns objects whose ids showData compares directly.
     */
    private JComboBox<Permiso> cbxPermisos;
    private JTextField fBuscar;
    private JTextField fEmail;
    private JTextField fName;
    private JPasswordField fPassword;
    private JTextField fUsername;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lContador;
    /**
     * The model is a DefaultTableModel, so fillTable can cast it.
     */
    private JTable tUsuarios;
    // End of variables declaration
}
