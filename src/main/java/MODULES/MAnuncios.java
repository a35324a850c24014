/*
 * A Swing dialog for listing, searching, creating, editing and deleting Anuncio records, each with
 * a name, description and message, stored through AnuncioDAO and checked against CampanaDAO before
 * deletion. Buttons and table events call small private actions. fillTable rebuilds the table,
 * selects its last row and calls showData, which loads that row's record into the anuncio field.
 * That field is the shared state: save creates a record when it is null and updates it otherwise,
 * while edit and delete need it set. Each change is recorded for the logged user through the
 * helper's createLog, and closing the dialog closes the entity held by both DAOs.
 */
package MODULES;

import DAO.AnuncioDAO;
import DAO.CampanaDAO;

import ENTITY.Anuncio;
import ENTITY.Campana;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Color;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * The owning frame and the modal flag go straight to JDialog; each instance builds its own DAOs in
 * the constructor and closes them in exit.
 */
public class MAnuncios extends JDialog {

    /**
     * Helper for messages, field checks, table styling and audit logging; it is created in the
     * constructor before the DAOs, and almost every later method relies on it.
     */
    Tools tools;
    /**
     * Obtained from the helper with Main.class as its category, so errors from this dialog go to
     * that logger.
     */
    Logger log;
    /**
     * Supplies the permission flags read by nivelAcceso and the user passed to each createLog
     * call.
     */
    LoggedUser loggedUser;
    
    AnuncioDAO anuncioDAO;
    /**
     * Used by delete, to find a Campana that references the selected Anuncio, and by exit, to
     * close its entity.
     */
    CampanaDAO campanaDAO;
    
    /**
     * The record that showData loaded from the selected row. Null means nothing is selected; save
     * treats null as create mode and non-null as an update of this same object.
     */
    Anuncio anuncio;
    
    /**
     * Replaced by the table's own model on every fillTable, so the instance created here is never
     * filled.
     */
    DefaultTableModel modelAnuncios = new DefaultTableModel(); 
    
    /**
     * Holds only fName and fDescription, added once by fieldList. The message area is a JTextArea
     * and cannot go into this JTextField list, so clearing, locking and emptiness checks on campos
     * skip it and each method handles it separately.
     */
    ArrayList<JTextField> campos = new ArrayList<>();
    
    /**
     * Creates new form MAnuncios
     */
    public MAnuncios(Frame parent, boolean modal, LoggedUser loggedUser) {
        // initComponents must run first, because initialSet, nivelAcceso and fillTable all use the
        // components it creates.
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        // When a DAO constructor throws, the error is logged, a connection error is shown and the
        // JVM exits with status 99, so the dialog never runs without its DAOs.
        try {
            tools = new Tools();
            anuncioDAO = new AnuncioDAO();
            campanaDAO = new CampanaDAO();
        }catch(Exception e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        // The order matters: initialSet needs tools, and fillTable needs anuncioDAO. fillTable
        // runs last, so the final row is selected and shown once the fields and buttons are set
        // up.
        initialSet();
        nivelAcceso(loggedUser);
        fillTable(anuncioDAO.getAll());
    }
    
    /**
     * Enables Crear, Editar and Borrar from the user's permission flags; Guardar, Cancelar, Buscar
     * and Salir are not touched here. Any exception while reading the user, its Usuario or its
     * permissions is logged and reported, and then ends the JVM with status 0.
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
     * Centres the dialog on screen and fixes its size. fieldList has to run before clearFields,
     * which works on campos. Word wrapping makes the message area break lines at word boundaries.
     */
    private void initialSet(){
        setLocationRelativeTo(null); 
        setResizable(false);
        fieldList();
        clearFields();
        tools.changeEditable(campos, false);
        tbMensaje.setWrapStyleWord(true);
        tbMensaje.setLineWrap(true);
    }
    
    private void fieldList(){
    campos.add(fName);
    campos.add(fDescription);
    }

    /**
     * Resets the form to its empty, read-only state. lCounter is the message length label; the row
     * count lives in lContador and is left alone.
     */
    private void clearFields(){
        tools.clearField(campos);
        tbMensaje.setText(null);
        fBuscar.setText(null);
        changeEditable(false);
        lCounter.setText("0");
    }
    
    /**
     * Locks or unlocks name, description and message together; the search field fBuscar is not
     * affected.
     */
    private void changeEditable(boolean x){
        tools.changeEditable(campos, x);
        tbMensaje.setEditable(x);
    }
    
    /**
     * Reloads the full list and drops any search filter. fillTable selects and loads the last row,
     * so the clearSelection, clearFields and null assignment that follow undo that load and leave
     * the form empty with nothing selected.
     */
    private void cancel(){
        fillTable(anuncioDAO.getAll());
        tAnuncios.clearSelection();
        clearFields();
        tools.clearField(fBuscar);
        anuncio = null;
        changeEditable(false);
    }

    /**
     * Setting anuncio to null puts save into create mode. The table selection is left as it is,
     * but showData only runs again on a click or key in the table.
     */
    private void add() {
        clearFields();
        anuncio = null;
        changeEditable(true);
    }
    
    /**
     * Unlocks the form for the record that showData already loaded; save then updates that same
     * object.
     */
    private void edit() {
        if (anuncio != null) {
            changeEditable(true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * The branch depends on anuncio: null creates, non-null updates. In create mode, the fName
     * editable check means Guardar does nothing until Crear has unlocked the form. A failing field
     * check also ends the branch with no message from this method.
     */
    private void save() {
        if (anuncio == null) {
            if (fName.isEditable() == true && tools.checkEmpty(campos) == true) {
                if(!tbMensaje.getText().equals("")){
                    // The DAO is asked about the name only after both fields and the message pass,
                    // so a duplicate name is reported only for a complete form.
                    if (anuncioDAO.existe(fName.getText()) == false) {
                        Anuncio x = new Anuncio();
                        x.setName(fName.getText());
                        x.setDescription(fDescription.getText());
                        x.setMessage(tbMensaje.getText());
                        anuncioDAO.create(x);
                        tools.createLog(loggedUser, "Crear Anuncio: " + x.getName());
                        tools.infoMessage(this, "Anuncio creado: "+ x.getName());
                        // Reloading also selects a row and loads it into anuncio through showData,
                        // so after a create the form shows that row, read-only.
                        fillTable(anuncioDAO.getAll());
                    } else {
                        tools.warningMessage(this, "Ya existe un anuncio con ese nombre");
                    }
                } else {
                    tools.warningMessage(this, "El mensaje no puede estar vacio");
                }
            } 
        } else {
            // Update mode needs Editar to have unlocked the form. Here the name check, which is
            // given the record's id, runs before the emptiness checks, the reverse of create mode.
            if (fDescription.isEditable() == true) {
                if (anuncioDAO.existe(fName.getText(), anuncio.getId()) == false){
                    if (tools.checkEmpty(campos) == true){
                    if(!tbMensaje.getText().equals("")){
                        // The loaded object is changed in place and then passed to update, so
                        // anuncio already holds the new values before the table reloads.
                        anuncio.setName(fName.getText());
                        anuncio.setDescription(fDescription.getText());
                        anuncio.setMessage(tbMensaje.getText());
                        anuncioDAO.update(anuncio);
                        tools.createLog(loggedUser, "Edicion anuncio: "+anuncio.getName());
                        tools.infoMessage(this, "Anuncio editado: " + anuncio.getName());
                        fillTable(anuncioDAO.getAll());
                        } else {
                            tools.warningMessage(this, "El mensaje no puede estar vacio");
                        }
                    } 
                }else {
                    tools.warningMessage(this, "Ya existe un anuncio con ese nombre");
                }    
            }
        }
    }

    /**
     * Asks for confirmation, then refuses while getCampana returns a Campana for the record. It
     * also refuses the record with id 1, which the message calls the base Anuncio. The campaign
     * check runs first, so a base record that is in a campaign reports the campaign.
     */
    private void delete() {
        if (anuncio != null) {
            int x = tools.questionMessage(this, "Quiere borrar el anuncio?");
            // Only Yes counts as confirmation.
            if (x == JOptionPane.YES_OPTION) {
                Campana c = campanaDAO.getCampana(anuncio);
                if (c == null) {
                    if(anuncio.getId()==1){
                        tools.warningMessage(this, "Anuncio base no puede ser borrado");
                    } else {
                    // After the delete, anuncio still points at the removed object until showData,
                    // called from fillTable, replaces it with the newly selected row or null.
                    anuncioDAO.delete(anuncio);
                    tools.createLog(loggedUser, "Borrado anuncio: "+ anuncio.getName());
                    fillTable(anuncioDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Anuncio esta asignado a la campaña : \n"+c.getName());
                }    
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }
    
    /**
     * Closes the entity held by each DAO before disposing. Both Salir and the window's close
     * button lead here; a dialog built later opens new DAOs in its own constructor.
     */
    private void exit(){
        anuncioDAO.getEntity().close();
        campanaDAO.getEntity().close();
        dispose();
    }
    
    /**
     * A search runs only when the helper's check on fBuscar passes. The result list replaces the
     * table rows until Cancelar reloads them all.
     */
    private void buscar(){
        if(tools.checkEmpty(fBuscar)){
            fillTable(anuncioDAO.buscar(fBuscar.getText()));
        }
    }
    
    /**
     * Must run on every fill, because setColumnIdentifiers rebuilds the table's columns. The
     * helper gives the ID column size 0, yet the column still holds the id that showData reads
     * from column 0.
     */
    private void setTable(){
        tools.columnSize(tAnuncios.getColumn("ID"), 0);
        tools.styleTable(tAnuncios);
        tools.offEdition(tAnuncios);
        tools.autoSort(tAnuncios);
    }
    
    private void fillTable(List<Anuncio> anuncios) {
        String[] columnNames = {"ID", "Nombre", "Descripcion", "Mensaje", "Actualizado"};
        int contador=0;
        try {
            // Points the field at the table's current model. The first call swaps the designer's
            // four placeholder columns for the five named above.
            modelAnuncios = (DefaultTableModel) tAnuncios.getModel();
            modelAnuncios.setColumnIdentifiers(columnNames);
            setTable();
            tools.clearTableModel(modelAnuncios);
            // Each Anuncio becomes a row of strings, with the id stored as text that showData
            // parses back. Example: a list of three records leaves three rows and lContador
            // showing 3, and then the last row is selected and loaded.
            for(Anuncio x : anuncios){
                contador++;
                String[] pLista = {String.valueOf(x.getId()),
                                           x.getName(), x.getDescription(), x.getMessage(), 
                                           tools.getFecha(x.getUpdated_at())};
                modelAnuncios.addRow(pLista);    
            }
            lContador.setText(String.valueOf(contador));
            tAnuncios.setModel(modelAnuncios);
            // Failures while scrolling, selecting or showing the row are only printed to standard
            // output, so they never raise the JTable error dialog below.
            try{
                tools.scrollLast(tAnuncios);
                tools.selectLast(tAnuncios);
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
     * Loads the selected record from the DAO by its id rather than from the table cells, so the
     * form shows stored values, and then updates the message counter.
     */
    private void showData(){
        try{
            // Fields and the record are cleared first, so with no selected row they stay empty,
            // the counter reads 0 and Editar or Borrar finds nothing selected.
            clearFields();
            anuncio = null;
            int columna = 0;
            int fila = tAnuncios.getSelectedRow();
            if (fila>-1){
                // JTable.getValueAt takes view indices, the same kind getSelectedRow returns, so
                // after sorting by a header the id still comes from the row the user picked.
                int id = Integer.parseInt(String.valueOf(tAnuncios.getValueAt(fila, columna)));
                anuncio  = anuncioDAO.getAnuncio(id);
                fName.setText(anuncio.getName());
                fDescription.setText(anuncio.getDescription());
                tbMensaje.setText(anuncio.getMessage());
            }
            countMessage();
        }catch (NumberFormatException e){
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }
    
    /**
     * Turns the length label red at 140 characters or more and black below that, then shows the
     * length. Example: 139 characters gives a black 139; 140 gives a red 140.
     */
    private void countMessage(){
        if(tbMensaje.getText().length()>=140){
            lCounter.setForeground(Color.red);
        }else{
            lCounter.setForeground(Color.black);
        }
        lCounter.setText(String.valueOf(tbMensaje.getText().length()));
    }

    /**
     * Builds every component, wires each listener to a handler method further down, lays out the
     * form panel and the button panel with GroupLayout, and packs the dialog.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tAnuncios = new JTable();
        fName = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        fDescription = new JTextField();
        jLabel3 = new JLabel();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        lContador = new JLabel();
        jScrollPane2 = new JScrollPane();
        tbMensaje = new JTextArea();
        lCounter = new JLabel();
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

        tAnuncios.setFont(tAnuncios.getFont().deriveFont(tAnuncios.getFont().getSize()-1f));
        // Placeholder model of four empty rows and four titled columns; the constructor's first
        // fillTable replaces both the rows and the columns.
        tAnuncios.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Clicks and key releases both reload the form from the current selection, so moving
        // through the rows with the arrow keys also updates the fields.
        tAnuncios.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tAnunciosMouseClicked(evt);
            }
        });
        tAnuncios.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tAnunciosKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tAnuncios);

        fName.setFont(fName.getFont().deriveFont(fName.getFont().getSize()-2f));
        fName.setHorizontalAlignment(SwingConstants.LEFT);
        fName.setToolTipText("Usuario");
        // Focus moves from the name to the description; fBuscar passes focus to the search button,
        // which passes it back to the name.
        fName.setNextFocusableComponent(fDescription);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()-2f));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Nombre :");

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getSize()-2f));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Descripcion :");

        fDescription.setFont(fDescription.getFont().deriveFont(fDescription.getFont().getSize()-2f));
        fDescription.setHorizontalAlignment(SwingConstants.LEFT);
        fDescription.setToolTipText("Nombre");

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize()-2f));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Mensaje :");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize()-2f));
        fBuscar.setHorizontalAlignment(SwingConstants.LEFT);
        fBuscar.setNextFocusableComponent(btnBuscar);
        fBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                fBuscarKeyPressed(evt);
            }
        });

        // The icons load from /ASSETS on the classpath.
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-search.png")));
        btnBuscar.setToolTipText("Buscar");
        btnBuscar.setNextFocusableComponent(fName);
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize()-2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        // The message area's input limit and its length counter are split between the keyTyped and
        // keyReleased handlers below.
        tbMensaje.setColumns(20);
        tbMensaje.setRows(5);
        tbMensaje.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                tbMensajeKeyTyped(evt);
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                tbMensajeKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(tbMensaje);

        lCounter.setFont(lCounter.getFont().deriveFont(lCounter.getFont().getSize()-2f));
        lCounter.setHorizontalAlignment(SwingConstants.RIGHT);
        lCounter.setText("0");

        // Form panel: the table across the top with the row count under it; name, description and
        // search on the left; the message area and its length label on the right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(fName, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnBuscar)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 311, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lCounter, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lContador)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(fName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnBuscar))))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lCounter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setFont(jPanel2.getFont());

        // The buttons go into jPanel2, which keeps JPanel's default FlowLayout, in the order
        // Editar, Crear, Guardar, Cancelar, Borrar, Salir.
        btnEditar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-edit.png")));
        btnEditar.setToolTipText("Editar");
        btnEditar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEditarActionPerformed(evt);
            }
        });
        jPanel2.add(btnEditar);

        btnCrear.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-add.png")));
        btnCrear.setToolTipText("Crear");
        btnCrear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCrearActionPerformed(evt);
            }
        });
        jPanel2.add(btnCrear);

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

        btnBorrar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-delete.png")));
        btnBorrar.setToolTipText("Borrar");
        btnBorrar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        jPanel2.add(btnBorrar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        // The content pane stacks the form panel above the button panel, and both stretch to the
        // dialog's width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        // pack sizes the dialog from the preferred sizes; initialSet later centres it and turns
        // off resizing.
        pack();
    }

    private void btnEditarActionPerformed(ActionEvent evt) {
        edit();
    }

    private void btnCrearActionPerformed(ActionEvent evt) {
        add();
    }

    private void btnGuardarActionPerformed(ActionEvent evt) {
        save();
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        cancel();
    }

    private void btnBorrarActionPerformed(ActionEvent evt) {
        delete();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        exit();
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    /**
     * Enter in the search field runs the same search as the button.
     */
    private void fBuscarKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            buscar();
        }
    }

    /**
     * Runs on release, after a key such as an arrow has already moved the selection, so the newly
     * selected row is loaded.
     */
    private void tAnunciosKeyReleased(KeyEvent evt) {
        showData();
    }

    private void tAnunciosMouseClicked(MouseEvent evt) {
        showData();
    }

    /**
     * Runs after the key has changed the text, so the count includes the character just typed or
     * removed.
     */
    private void tbMensajeKeyReleased(KeyEvent evt) {
        countMessage();
    }

    /**
     * Consuming keyTyped at 140 characters or more stops the character from being inserted, so
     * typing cannot go past 140; the counter itself updates on release.
     */
    private void tbMensajeKeyTyped(KeyEvent evt) {
        if(tbMensaje.getText().length()>=140){
            evt.consume();
        }    
    }


    // Variables declaration - do not modify
    private JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnCrear;
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JTextField fBuscar;
    private JTextField fDescription;
    private JTextField fName;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Row count under the table, set by fillTable from the number of records listed.
     */
    private JLabel lContador;
    /**
     * Message length label, set by countMessage and reset to 0 by clearFields.
     */
    private JLabel lCounter;
    /**
     * Column 0 of this table holds the record id that showData reads; setTable gives that column
     * size 0.
     */
    private JTable tAnuncios;
    private JTextArea tbMensaje;
    // End of variables declaration
        
}
