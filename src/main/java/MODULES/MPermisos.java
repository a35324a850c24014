/*
 * Lists permission sets in a table, shows the selected one as a name field plus eighteen flag
 * checkboxes, and creates, updates or deletes sets through PermisoDAO. Selecting a row by click or
 * key release calls showData, which reloads the record by the ID in column 0 and fills the form.
 * fillTable rebuilds the table and then selects and shows its last row. The field permiso is the
 * shared state: it is null after cancel, add or an empty selection, and otherwise is the record
 * that edit, save and delete act on. UserDAO serves only to check whether a set is still assigned
 * before deleting it, and exit closes both DAOs.
 */
package MODULES;

import DAO.PermisoDAO;
import DAO.UserDAO;

import ENTITY.Permiso;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Frame;
import java.awt.GridLayout;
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Dialog that lists the permission sets and lets the user create, edit and delete them, one
 * checkbox per flag. As in MAnuncios, permiso null means Guardar creates and non-null means it
 * updates that record.
 */
public class MPermisos extends JDialog {

    /**
     * Helper for messages, logging, table styling, field checks and editability. It is created in
     * the constructor after initComponents.
     */
    Tools tools;
    Logger log;
    /**
     * Session whose permission flags enable Crear, Editar and Borrar, and whose user is written
     * into every change log entry.
     */
    LoggedUser loggedUser;

    PermisoDAO permisoDAO;
    /**
     * Used only by delete() to refuse removing a set that some user still holds.
     */
    UserDAO userDAO;

    /**
     * Current selection. While it is null, Guardar creates a new set; otherwise Guardar updates
     * this record.
     */
    Permiso permiso;

    /**
     * fillTable replaces this with the table's own model, so this initial instance is never the
     * one displayed.
     */
    DefaultTableModel modelPermisos = new DefaultTableModel();

    /**
     * campos holds only the name field; checks holds every flag box in the order used by
     * fieldList.
     */
    ArrayList<JTextField> campos = new ArrayList<>();
    ArrayList<JCheckBox> checks = new ArrayList<>();

    /**
     * Builds the dialog. The widgets must exist before initialSet, and the DAOs before the first
     * fillTable.
     */
    public MPermisos(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        // A failure while creating the helper or either DAO is reported as a connection error, and
        // the application ends with status 99.
        try {
            tools = new Tools();
            permisoDAO = new PermisoDAO();
            userDAO = new UserDAO();
        }catch(Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
        nivelAcceso(loggedUser);
        // The first fill also selects and shows the last row, so the dialog opens with a record
        // loaded and locked.
        fillTable(permisoDAO.getAll());
    }

    /**
     * Gates the three buttons that change data by the matching flags of the user's permission set.
     * Any exception here shows an error and ends the application with status 0.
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

    /**
     * Centres the dialog, fixes its size, fills the lists, and starts empty and locked.
     */
    private void initialSet(){
        setLocationRelativeTo(null);
        setResizable(false);
        fieldList();
        clearFields();
    }

    /**
     * fName is the only text field. The flags go into checks so that clearing and locking reach
     * all eighteen of them.
     */
    private void fieldList(){
        campos.add(fName);
        checks.add(cbSysadmin);
        checks.add(cbPermisos);
        checks.add(cbSerial);
        checks.add(cbDb);
        checks.add(cbParametros);
        checks.add(cbUsuarios);
        checks.add(cbLogs);
        checks.add(cbAnuncios);
        checks.add(cbDestinatarios);
        checks.add(cbCampanas);
        checks.add(cbDistribucion);
        checks.add(cbEnviar);
        checks.add(cbCrear);
        checks.add(cbEditar);
        checks.add(cbBorrar);
        checks.add(cbImportar);
        checks.add(cbAgregar);
        checks.add(cbRemover);
    }

    /**
     * Empties the name and every checkbox, clears the search box and locks the form. It leaves
     * permiso alone, so callers that need a fresh state set it to null themselves.
     */
    private void clearFields(){
        tools.clearField(campos);
        tools.clearCB(checks);
        fBuscar.setText(null);
        changeEditable(false);
    }

    /**
     * Locks or unlocks the name and all flags together.
     */
    private void changeEditable(boolean x){
        tools.changeEditable(campos, x);
        tools.changeEditableCB(checks, x);
    }

    /**
     * Reloads the full list, dropping any search filter. fillTable then selects and shows the last
     * row, and clearSelection plus clearFields undo that, so cancel ends with nothing selected, a
     * blank locked form and permiso null.
     */
    private void cancel(){
        fillTable(permisoDAO.getAll());
        tPermisos.clearSelection();
        clearFields();
        permiso = null;
    }

    /**
     * clearFields locks the form, so changeEditable(true) has to come after it. Setting permiso to
     * null makes the next Guardar take the create path.
     */
    private void add() {
        clearFields();
        permiso = null;
        changeEditable(true);
    }

    /**
     * Editing needs a loaded record; without one the user only gets a warning and the form stays
     * locked.
     */
    private void edit() {
        if (permiso != null) {
            changeEditable(true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /** Copies the name and every checkbox into the record. */
    private void setFlags(Permiso x){
        // The create and update paths both copy form values this way, so any new flag has to be
        // added here and in showData.
        x.setName(fName.getText());
        x.setSysadmin(cbSysadmin.isSelected());
        x.setPermisos(cbPermisos.isSelected());
        x.setSerial(cbSerial.isSelected());
        x.setDb(cbDb.isSelected());
        x.setParametros(cbParametros.isSelected());
        x.setUsuarios(cbUsuarios.isSelected());
        x.setLogs(cbLogs.isSelected());
        x.setAnuncios(cbAnuncios.isSelected());
        x.setDestinatarios(cbDestinatarios.isSelected());
        x.setCampanas(cbCampanas.isSelected());
        x.setDistribucion(cbDistribucion.isSelected());
        x.setEnviar(cbEnviar.isSelected());
        x.setCrear(cbCrear.isSelected());
        x.setEditar(cbEditar.isSelected());
        x.setBorrar(cbBorrar.isSelected());
        x.setImportar(cbImportar.isSelected());
        x.setAgregar(cbAgregar.isSelected());
        x.setRemover(cbRemover.isSelected());
    }

    /**
     * Create path: the form must be unlocked, the name non-empty, and no set may already use that
     * name. Update path: the name check runs first, then the empty check. A locked form makes both
     * paths do nothing. After either write, fillTable reselects the last row, which reloads
     * permiso and relocks the form.
     */
    private void save() {
        if (permiso == null) {
            if (fName.isEditable() == true && tools.checkEmpty(campos) == true) {
                // The one-argument existe looks the name up with no record to leave out, since
                // nothing is stored yet.
                if (permisoDAO.existe(fName.getText()) == false) {
                    Permiso x = new Permiso();
                    setFlags(x);
                    permisoDAO.create(x);
                    tools.createLog(loggedUser, "Crear Permiso: " + x.getName());
                    tools.infoMessage(this, "Permiso creado: " + x.getName());
                    fillTable(permisoDAO.getAll());
                } else {
                    tools.warningMessage(this, "Ya existe un permiso con ese nombre");
                }
            }
        } else {
            if (fName.isEditable() == true) {
                // Passes the edited record's id along with the name, so the duplicate check can
                // tell this record apart from other sets.
                if (permisoDAO.existe(fName.getText(), permiso.getId()) == false) {
                    if (tools.checkEmpty(campos) == true) {
                        // Changes the loaded instance in place, and then the DAO writes it.
                        setFlags(permiso);
                        permisoDAO.update(permiso);
                        tools.createLog(loggedUser, "Edicion permiso: " + permiso.getName());
                        tools.infoMessage(this, "Permiso editado: " + permiso.getName());
                        fillTable(permisoDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe un permiso con ese nombre");
                }
            }
        }
    }

    /**
     * Asks for confirmation first. A confirmed deletion is still refused when users hold the set
     * or when the set is the base set.
     */
    private void delete() {
        if (permiso != null) {
            // questionMessage returns the dialog choice, which is compared with
            // JOptionPane.YES_OPTION; any other answer leaves the set untouched.
            int x = tools.questionMessage(this, "Quiere borrar el permiso?");
            if (x == JOptionPane.YES_OPTION) {
                // A set still held by a user is kept; set 1 is the SysAdmin base set.
                if (userDAO.gotPermisos(permiso)) {
                    tools.warningMessage(this, "Permiso esta asignado a uno o mas usuarios");
                } else if (permiso.getId() == 1) {
                    tools.warningMessage(this, "Permiso base no puede ser borrado");
                } else {
                    // After deletion, fillTable selects and shows the last remaining row, which
                    // replaces permiso.
                    permisoDAO.delete(permiso);
                    tools.createLog(loggedUser, "Borrado permiso: " + permiso.getName());
                    fillTable(permisoDAO.getAll());
                }
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Closes each DAO's entity handle and then disposes the dialog. It runs from Salir and from
     * the window's close button.
     */
    private void exit(){
        permisoDAO.getEntity().close();
        userDAO.getEntity().close();
        dispose();
    }

    /**
     * Filters only when the search box passes checkEmpty; otherwise the table stays as it is.
     * Cancelar brings back the full list.
     */
    private void buscar(){
        if(tools.checkEmpty(fBuscar)){
            fillTable(permisoDAO.buscar(fBuscar.getText()));
        }
    }

    /**
     * The ID column gets size 0 through columnSize, so it takes no visible width while showData
     * can still read it at column 0.
     */
    private void setTable(){
        tools.columnSize(tPermisos.getColumn("ID"), 0);
        tools.styleTable(tPermisos);
        tools.offEdition(tPermisos);
        tools.autoSort(tPermisos);
    }

    /**
     * Rebuilds the table from the given list and counts the rows into lContador; for example,
     * three sets give three rows and the label 3. It then selects the last row and shows it, so
     * every caller ends with a record loaded.
     */
    private void fillTable(List<Permiso> permisos) {
        String[] columnNames = {"ID", "Nombre", "Creado", "Actualizado"};
        int contador = 0;
        try {
            // Reuses the table's existing model, so the column setup and styling apply to the
            // table that is on screen.
            modelPermisos = (DefaultTableModel) tPermisos.getModel();
            modelPermisos.setColumnIdentifiers(columnNames);
            setTable();
            tools.clearTableModel(modelPermisos);
            for (Permiso x : permisos) {
                contador++;
                String[] pLista = {String.valueOf(x.getId()), x.getName(),
                                   tools.getFecha(x.getCreated_at()), tools.getFecha(x.getUpdated_at())};
                modelPermisos.addRow(pLista);
            }
            lContador.setText(String.valueOf(contador));
            tPermisos.setModel(modelPermisos);
            // Failures while scrolling to, selecting or showing the last row are printed to
            // standard output only, and the filled table stays.
            try{
                tools.scrollLast(tPermisos);
                tools.selectLast(tPermisos);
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
     * Starts every time from a cleared, locked form with permiso null. With a row selected, it
     * parses the id from column 0; for example, "4" fetches getPermiso(4). It then fills the name
     * and each of the eighteen flags from the fresh record.
     */
    private void showData(){
        try{
            clearFields();
            permiso = null;
            int fila = tPermisos.getSelectedRow();
            if (fila > -1){
                int id = Integer.parseInt(String.valueOf(tPermisos.getValueAt(fila, 0)));
                permiso = permisoDAO.getPermiso(id);
                fName.setText(permiso.getName());
                cbSysadmin.setSelected(permiso.isSysadmin());
                cbPermisos.setSelected(permiso.isPermisos());
                cbSerial.setSelected(permiso.isSerial());
                cbDb.setSelected(permiso.isDb());
                cbParametros.setSelected(permiso.isParametros());
                cbUsuarios.setSelected(permiso.isUsuarios());
                cbLogs.setSelected(permiso.isLogs());
                cbAnuncios.setSelected(permiso.isAnuncios());
                cbDestinatarios.setSelected(permiso.isDestinatarios());
                cbCampanas.setSelected(permiso.isCampanas());
                cbDistribucion.setSelected(permiso.isDistribucion());
                cbEnviar.setSelected(permiso.isEnviar());
                cbCrear.setSelected(permiso.isCrear());
                cbEditar.setSelected(permiso.isEditar());
                cbBorrar.setSelected(permiso.isBorrar());
                cbImportar.setSelected(permiso.isImportar());
                cbAgregar.setSelected(permiso.isAgregar());
                cbRemover.setSelected(permiso.isRemover());
            }
        }catch (NumberFormatException e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Builds the table with its search row, the name field, the flag grid and the button strip.
     * Every handler wired here calls one of the private actions above.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tPermisos = new JTable();
        jLabel1 = new JLabel();
        fName = new JTextField();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        lContador = new JLabel();
        pFlags = new JPanel();
        cbSysadmin = new JCheckBox("SysAdmin");
        cbPermisos = new JCheckBox("Permisos");
        cbSerial = new JCheckBox("Serial");
        cbDb = new JCheckBox("Base de Datos");
        cbParametros = new JCheckBox("Parametros");
        cbUsuarios = new JCheckBox("Usuarios");
        cbLogs = new JCheckBox("Logs");
        cbAnuncios = new JCheckBox("Anuncios");
        cbDestinatarios = new JCheckBox("Destinatarios");
        cbCampanas = new JCheckBox("Campa\u00f1as");
        cbDistribucion = new JCheckBox("Distribucion");
        cbEnviar = new JCheckBox("Enviar");
        cbCrear = new JCheckBox("Crear");
        cbEditar = new JCheckBox("Editar");
        cbBorrar = new JCheckBox("Borrar");
        cbImportar = new JCheckBox("Importar");
        cbAgregar = new JCheckBox("Agregar");
        cbRemover = new JCheckBox("Remover");
        jPanel2 = new JPanel();
        btnEditar = new JButton();
        btnCrear = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnSalir = new JButton();

        // Closing disposes the dialog, and the listener below runs exit() first so the DAOs are
        // closed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // The table font is one point smaller than the default; other text below uses two points
        // smaller.
        tPermisos.setFont(tPermisos.getFont().deriveFont(tPermisos.getFont().getSize()-1f));
        // Both a mouse click and a key release reload the form, so moving the selection with the
        // arrow keys also updates the shown record.
        tPermisos.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                showData();
            }
        });
        tPermisos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showData();
            }
        });
        jScrollPane1.setViewportView(tPermisos);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()-2f));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Nombre :");

        fName.setFont(fName.getFont().deriveFont(fName.getFont().getSize()-2f));
        fName.setToolTipText("Nombre");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize()-2f));
        // Enter in the search box searches, like the Buscar button.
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

        // GridLayout(0, 4) means four columns and as many rows as needed, so the eighteen boxes
        // fill five rows, the last holding two.
        pFlags.setBorder(BorderFactory.createTitledBorder("Permisos"));
        pFlags.setLayout(new GridLayout(0, 4));
        // The grid places the boxes row by row in this order, which matches the order in checks.
        for (JCheckBox cb : new JCheckBox[] {cbSysadmin, cbPermisos, cbSerial, cbDb, cbParametros, cbUsuarios,
                cbLogs, cbAnuncios, cbDestinatarios, cbCampanas, cbDistribucion, cbEnviar, cbCrear, cbEditar,
                cbBorrar, cbImportar, cbAgregar, cbRemover}) {
            cb.setFont(cb.getFont().deriveFont(cb.getFont().getSize()-2f));
            pFlags.add(cb);
        }

        // The table, the search row, the name row and the flag grid stack in one column; the table
        // has a preferred width of 520 and can grow.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fName, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                    .addComponent(pFlags, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The table is fixed at 180 pixels high, and the search row is centred vertically across
        // its box, button and counter.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar)
                    .addComponent(lContador))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pFlags, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // These buttons call the action methods directly, with no handler methods in between.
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
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exit();
            }
        });
        jPanel2.add(btnSalir);

        // The form panel sits above the button strip, and both stretch to the same width.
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
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        // Sizes the dialog to its layout. The constructor centres it afterwards, so centring uses
        // the packed size.
        pack();
    }

    // Variables declaration - do not modify
    private JButton btnBorrar;
    /**
     * Buscar is not gated by permission; only Crear, Editar and Borrar are.
     */
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnCrear;
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JCheckBox cbAgregar;
    private JCheckBox cbAnuncios;
    private JCheckBox cbBorrar;
    private JCheckBox cbCampanas;
    private JCheckBox cbCrear;
    private JCheckBox cbDb;
    private JCheckBox cbDestinatarios;
    private JCheckBox cbDistribucion;
    private JCheckBox cbEditar;
    private JCheckBox cbEnviar;
    private JCheckBox cbImportar;
    private JCheckBox cbLogs;
    private JCheckBox cbParametros;
    private JCheckBox cbPermisos;
    private JCheckBox cbRemover;
    private JCheckBox cbSerial;
    private JCheckBox cbSysadmin;
    private JCheckBox cbUsuarios;
    private JTextField fBuscar;
    private JTextField fName;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lContador;
    private JPanel pFlags;
    /**
     * The table whose column 0 holds the id that showData reads to load a record.
     */
    private JTable tPermisos;
    // End of variables declaration
}
