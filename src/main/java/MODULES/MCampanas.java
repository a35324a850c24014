/*
 * Manages campaign records in a table with a form below it. The constructor builds the widgets and
 * opens the three DAOs. It then fills the distribution and anuncio combos, enables Crear, Editar
 * and Borrar from the user's permissions, and loads every campaign. Loading selects the last row,
 * and showData copies that record into the form and into the campana field. Clicking or keying in
 * the table reloads the form from the database. Crear, and Editar on a loaded record, unlock the
 * form. Guardar creates or updates depending on whether campana is null, and create, update,
 * delete and cancel all end with a full reload. exit closes all three DAOs.
 */
package MODULES;

import DAO.AnuncioDAO;
import DAO.CampanaDAO;
import DAO.DistribucionDAO;

import ENTITY.Anuncio;
import ENTITY.Campana;
import ENTITY.Distribucion;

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
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Dialog that lists Campana records and lets the user create, edit and delete them. Each campaign
 * takes a distribution list and an anuncio from the combos and a send limit (tope) from the
 * spinner; the sent count (enviados) is only shown. campana null means Guardar creates a new
 * record, non-null means Guardar updates it.
 */
public class MCampanas extends JDialog {

    Tools tools;
    Logger log;
    LoggedUser loggedUser;

    /**
     * Each DAO is opened in the constructor and closed only in exit.
     */
    CampanaDAO campanaDAO;
    DistribucionDAO distribucionDAO;
    AnuncioDAO anuncioDAO;

    /**
     * Holds the record loaded for the selected row. showData, add and cancel reset it to null.
     * save creates a record when it is null and updates it otherwise, and edit and delete refuse
     * to act without it.
     */
    Campana campana;

    /**
     * fillTable works on the table's own model and stores it here, replacing this first instance.
     */
    DefaultTableModel modelCampanas = new DefaultTableModel();

    /**
     * Name and description, which checkEmpty validates together and changeEditable locks or
     * unlocks together.
     */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * Order matters here. The widgets must exist before anything else, and the other two DAOs must
     * be open before initialSet fills the combos. fillTable runs last because it calls showData,
     * which needs the combos filled to select the campaign's items.
     */
    public MCampanas(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        try {
            tools = new Tools();
            campanaDAO = new CampanaDAO();
            distribucionDAO = new DistribucionDAO();
            anuncioDAO = new AnuncioDAO();
        }catch(Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            // A failed connection ends the whole application with status 99.
            System.exit(99);
        }
        initialSet();
        nivelAcceso(loggedUser);
        fillTable(campanaDAO.getAll());
    }

    /**
     * Only these three buttons depend on permissions. Guardar is always enabled, but it acts only
     * on a form that Crear or Editar has unlocked. Any exception while reading the permissions,
     * such as a user without a permissions object, ends the application with status 0.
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
        fieldList();
        // The combos hold entities read by the other DAOs; a campaign's own list and anuncio are
        // matched to them by id in selectItem.
        for (Distribucion d : distribucionDAO.getAll()) {
            cbxDistribucion.addItem(d);
        }
        for (Anuncio a : anuncioDAO.getAll()) {
            cbxAnuncio.addItem(a);
        }
        // setValues casts the spinner value to Integer, so the model set up here has to yield
        // Integer values.
        tools.setSpinner(spTope, 0, 0, Integer.MAX_VALUE, 1);
        // The form starts empty and locked until Crear, or Editar on a selected row.
        clearFields();
    }

    private void fieldList(){
        campos.add(fName);
        campos.add(fDescription);
    }

    /**
     * Index -1 leaves both combos without a selection, which checkCombos rejects until the user
     * picks an item. Tope and the enviados label go back to 0.
     */
    private void clearFields(){
        tools.clearField(campos);
        fBuscar.setText(null);
        cbxDistribucion.setSelectedIndex(-1);
        cbxAnuncio.setSelectedIndex(-1);
        spTope.setValue(0);
        lEnviados.setText("0");
        changeEditable(false);
    }

    /**
     * The text fields become read-only while the combos and spinner are disabled. save relies on
     * this state: it tests fName's editability before creating and fDescription's before updating.
     */
    private void changeEditable(boolean x){
        tools.changeEditable(campos, x);
        cbxDistribucion.setEnabled(x);
        cbxAnuncio.setEnabled(x);
        spTope.setEnabled(x);
    }

    /**
     * fillTable selects the last row and loads it, so the following lines undo that, leaving the
     * selection, the form and campana all empty. Unsaved edits and any search filter are dropped.
     */
    private void cancel(){
        fillTable(campanaDAO.getAll());
        tCampanas.clearSelection();
        clearFields();
        campana = null;
    }

    /**
     * Setting campana to null sends the next Guardar to the create branch even if a row was
     * selected.
     */
    private void add() {
        clearFields();
        campana = null;
        changeEditable(true);
    }

    /**
     * Only unlocks the form; nothing reaches the database until Guardar.
     */
    private void edit() {
        if (campana != null) {
            changeEditable(true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    private boolean checkCombos(){
        if (cbxDistribucion.getSelectedItem() == null || cbxAnuncio.getSelectedItem() == null) {
            tools.warningMessage(this, "Seleccione la distribucion y el anuncio");
            return false;
        }
        return true;
    }

    /**
     * The combos hold entity objects, so the selected items are assigned directly. enviados is not
     * touched, so an update keeps the stored count.
     */
    private void setValues(Campana x){
        x.setName(fName.getText());
        x.setDescription(fDescription.getText());
        x.setDistribucion((Distribucion) cbxDistribucion.getSelectedItem());
        x.setAnuncio((Anuncio) cbxAnuncio.getSelectedItem());
        x.setTope((Integer) spTope.getValue());
    }

    /**
     * The create branch checks the required text, then the combos, then that the name is free. The
     * update branch first checks the name against the other records by passing campana's id, and
     * only then the required text and combos. After either save the table is reloaded, so the form
     * then shows the last row, which need not be the saved campaign.
     */
    private void save() {
        if (campana == null) {
            if (fName.isEditable() == true && tools.checkEmpty(campos) == true && checkCombos()) {
                // Example: if campanaDAO.existe reports the typed name as taken, the warning
                // appears and the form stays open for another name.
                if (campanaDAO.existe(fName.getText()) == false) {
                    Campana x = new Campana();
                    setValues(x);
                    campanaDAO.create(x);
                    tools.createLog(loggedUser, "Crear Campaña: " + x.getName());
                    tools.infoMessage(this, "Campaña creada: " + x.getName());
                    fillTable(campanaDAO.getAll());
                } else {
                    tools.warningMessage(this, "Ya existe una campaña con ese nombre");
                }
            }
        } else {
            if (fDescription.isEditable() == true) {
                if (campanaDAO.existe(fName.getText(), campana.getId()) == false) {
                    if (tools.checkEmpty(campos) == true && checkCombos()) {
                        setValues(campana);
                        // campana was loaded by getCampana and changed in place by setValues, so
                        // update writes that same object.
                        campanaDAO.update(campana);
                        tools.createLog(loggedUser, "Edicion campaña: " + campana.getName());
                        tools.infoMessage(this, "Campaña editada: " + campana.getName());
                        fillTable(campanaDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe una campaña con ese nombre");
                }
            }
        }
    }

    /**
     * After confirmation the record is deleted and the table reloaded. The log line reads the name
     * from the object still held in memory.
     */
    private void delete() {
        if (campana != null) {
            int x = tools.questionMessage(this, "Quiere borrar la campaña?");
            if (x == JOptionPane.YES_OPTION) {
                campanaDAO.delete(campana);
                tools.createLog(loggedUser, "Borrado campaña: " + campana.getName());
                fillTable(campanaDAO.getAll());
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Closes the entity of each DAO; the dialog cannot query or save afterwards.
     */
    private void exit(){
        campanaDAO.getEntity().close();
        distribucionDAO.getEntity().close();
        anuncioDAO.getEntity().close();
        dispose();
    }

    /**
     * Runs only when checkEmpty accepts the search text. The result replaces the table rows, and
     * Cancelar brings back the full list.
     */
    private void buscar(){
        if(tools.checkEmpty(fBuscar)){
            fillTable(campanaDAO.buscar(fBuscar.getText()));
        }
    }

    /**
     * getColumn looks the column up by its identifier, so this must run after fillTable sets the
     * identifiers. ID is given 0 through columnSize but stays in column 0, where showData reads
     * it.
     */
    private void setTable(){
        tools.columnSize(tCampanas.getColumn("ID"), 0);
        tools.styleTable(tCampanas);
        tools.offEdition(tCampanas);
        tools.autoSort(tCampanas);
    }

    /**
     * Every load rewrites the headers, reapplies the table setup, empties the rows and adds one
     * row per campaign. The Distribucion and Anuncio cells use the entities' string form and print
     * null when a link is missing.
     */
    private void fillTable(List<Campana> campanas) {
        String[] columnNames = {"ID", "Nombre", "Descripcion", "Distribucion", "Anuncio", "Tope", "Enviados", "Actualizado"};
        int contador = 0;
        try {
            modelCampanas = (DefaultTableModel) tCampanas.getModel();
            modelCampanas.setColumnIdentifiers(columnNames);
            setTable();
            tools.clearTableModel(modelCampanas);
            for (Campana x : campanas) {
                // Example: a list of 3 campaigns leaves lContador at 3 and selects the third row,
                // whose id showData then reloads.
                contador++;
                String[] pLista = {String.valueOf(x.getId()), x.getName(), x.getDescription(),
                                   String.valueOf(x.getDistribucion()), String.valueOf(x.getAnuncio()),
                                   String.valueOf(x.getTope()), String.valueOf(x.getEnviados()),
                                   tools.getFecha(x.getUpdated_at())};
                modelCampanas.addRow(pLista);
            }
            lContador.setText(String.valueOf(contador));
            tCampanas.setModel(modelCampanas);
            // Failures while scrolling, selecting or showing are only printed to standard output.
            // Failures while building the rows are logged and reported in a message.
            try{
                tools.scrollLast(tCampanas);
                tools.selectLast(tCampanas);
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
     * Starts by emptying and locking the form and dropping campana, so with no selected row the
     * form stays empty. The record is read again by the id in column 0, so the form shows stored
     * values rather than the table text. Switching rows while editing discards the unsaved form.
     */
    private void showData(){
        try{
            clearFields();
            campana = null;
            int fila = tCampanas.getSelectedRow();
            if (fila > -1){
                // getSelectedRow and getValueAt both use view indexes, so the id read here stays
                // correct after the table is sorted. If the cell holds text that is not a number,
                // the NumberFormatException is logged and reported.
                int id = Integer.parseInt(String.valueOf(tCampanas.getValueAt(fila, 0)));
                campana = campanaDAO.getCampana(id);
                fName.setText(campana.getName());
                fDescription.setText(campana.getDescription());
                // A missing link is passed as null, which matches no item, so that combo stays
                // unselected.
                selectItem(cbxDistribucion, campana.getDistribucion() == null ? null : campana.getDistribucion().getId());
                selectItem(cbxAnuncio, campana.getAnuncio() == null ? null : campana.getAnuncio().getId());
                spTope.setValue(campana.getTope());
                lEnviados.setText(String.valueOf(campana.getEnviados()));
            }
        }catch (NumberFormatException e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Scans the combo and selects the first item whose id equals the given one, staying at -1 when
     * nothing matches. Long.equals compares values, unlike ==, so large ids still match. Any item
     * that is not a Distribucion is cast to Anuncio, so only these two combos fit. Example: items
     * with ids 7, 42 and 9 and an id of 42 select index 1.
     */
    private void selectItem(JComboBox<?> combo, Long id){
        combo.setSelectedIndex(-1);
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            Long itemId = item instanceof Distribucion ? ((Distribucion) item).getId() : ((Anuncio) item).getId();
            if (itemId.equals(id)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Builds and wires every widget. It must run before any other method touches them, and it
     * packs the dialog so initialSet centers it at its final size.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tCampanas = new JTable();
        lContador = new JLabel();
        jLabel1 = new JLabel();
        fName = new JTextField();
        jLabel2 = new JLabel();
        fDescription = new JTextField();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        jLabel3 = new JLabel();
        cbxDistribucion = new JComboBox<>();
        jLabel4 = new JLabel();
        cbxAnuncio = new JComboBox<>();
        jLabel5 = new JLabel();
        spTope = new JSpinner();
        jLabel6 = new JLabel();
        lEnviados = new JLabel();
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

        tCampanas.setFont(tCampanas.getFont().deriveFont(tCampanas.getFont().getSize()-1f));
        // Placeholder model: fillTable replaces its four headers with the eight real columns on
        // the first load.
        tCampanas.setModel(new DefaultTableModel(
            new Object[][] {},
            new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}
        ));
        tCampanas.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                showData();
            }
        });
        // keyReleased fires after the arrow keys have moved the selection, so the form follows the
        // new row.
        tCampanas.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showData();
            }
        });
        jScrollPane1.setViewportView(tCampanas);

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize()-2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        setLabel(jLabel1, "Nombre :");
        setLabel(jLabel2, "Descripcion :");
        setLabel(jLabel3, "Distribucion :");
        setLabel(jLabel4, "Anuncio :");
        setLabel(jLabel5, "Tope :");
        setLabel(jLabel6, "Enviados :");

        fName.setFont(fName.getFont().deriveFont(fName.getFont().getSize()-2f));
        fName.setToolTipText("Nombre");
        fDescription.setFont(fDescription.getFont().deriveFont(fDescription.getFont().getSize()-2f));
        fDescription.setToolTipText("Descripcion");
        cbxDistribucion.setFont(cbxDistribucion.getFont().deriveFont(cbxDistribucion.getFont().getSize()-2f));
        cbxDistribucion.setToolTipText("Lista de distribucion");
        cbxAnuncio.setFont(cbxAnuncio.getFont().deriveFont(cbxAnuncio.getFont().getSize()-2f));
        cbxAnuncio.setToolTipText("Anuncio");
        spTope.setToolTipText("Tope de envios");
        lEnviados.setFont(lEnviados.getFont().deriveFont(lEnviados.getFont().getSize()-2f));
        lEnviados.setText("0");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize()-2f));
        // Pressing Enter in the search box does the same as the search button.
        fBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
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

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The left pair holds name, description and search, and the right pair holds distribucion,
        // anuncio, tope and enviados. An expanding gap pushes the right pair to the edge.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fName, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnBuscar)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cbxDistribucion, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbxAnuncio, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(spTope, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lEnviados, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lContador)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(cbxDistribucion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(cbxAnuncio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar)
                    .addComponent(jLabel5)
                    .addComponent(spTope, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(lEnviados))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Buttons are added to jPanel2 in this order, which under the panel's default FlowLayout
        // is their left-to-right order.
        addButton(btnEditar, "icons8-edit.png", "Editar", e -> edit());
        addButton(btnCrear, "icons8-add.png", "Crear", e -> add());
        addButton(btnGuardar, "icons8-save.png", "Guardar", e -> save());
        addButton(btnCancelar, "icons8-cancel.png", "Cancelar", e -> cancel());
        addButton(btnBorrar, "icons8-delete.png", "Borrar", e -> delete());
        addButton(btnSalir, "icons8-go_back.png", "Salir", e -> exit());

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
        // The stretching gap keeps the button panel at the bottom if the dialog grows.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        pack();
    }

    /**
     * Shrinks the font by 2 points and right-aligns the text so the labels line up against their
     * inputs.
     */
    private void setLabel(JLabel label, String text){
        label.setFont(label.getFont().deriveFont(label.getFont().getSize()-2f));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setText(text);
    }

    /**
     * The icon name is resolved under /ASSETS/ on the classpath. A missing file makes getResource
     * return null and the ImageIcon constructor fail.
     */
    private void addButton(JButton button, String icon, String tip, ActionListener action){
        button.setIcon(new ImageIcon(getClass().getResource("/ASSETS/" + icon)));
        button.setToolTipText(tip);
        button.addActionListener(action);
        jPanel2.add(button);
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
     * Holding entity objects rather than strings lets setValues assign the selection straight to
     * the campaign; what each item shows is its string form.
     */
    private JComboBox<Anuncio> cbxAnuncio;
    private JComboBox<Distribucion> cbxDistribucion;
    private JTextField fBuscar;
    private JTextField fDescription;
    private JTextField fName;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lContador;
    private JLabel lEnviados;
    private JSpinner spTope;
    private JTable tCampanas;
    // End of variables declaration

}
