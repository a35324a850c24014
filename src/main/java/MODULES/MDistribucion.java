/*
 * Manages distribution lists in a modal Swing dialog: the left table lists records from
 * DistribucionDAO, the form below it edits name and description, and the right table lists the
 * Relacion members of the selected list from RelacionDAO. Clicking a row or releasing a key in the
 * list runs showData, which resets the form, loads the record whose id is in column 0 into the
 * shared field distribucion, and fills the member table. Create, edit, save, delete, add-member
 * and remove-member all branch on that field. After each change fillTable reloads the list,
 * reselects its last row and so rebinds distribucion. The three DAOs live as long as the dialog
 * and are closed by exit, which runs from Salir or from the window's close button.
 */
package MODULES;

import DAO.CampanaDAO;
import DAO.DistribucionDAO;
import DAO.RelacionDAO;

import ENTITY.Campana;
import ENTITY.Distribucion;
import ENTITY.Relacion;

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
 * Dialog that lists Distribucion records (create, edit, delete as in MAnuncios) and, for the
 * selected list, its members: Agregar opens MRelacionAdd, Remover takes the selected member out.
 * The field distribucion is null in create mode and holds the shown record otherwise.
 */
public class MDistribucion extends JDialog {

    /**
     * Helpers and session user shared by every action; loggedUser supplies the permission flags
     * read in nivelAcceso, the user recorded by each createLog call and the user shown in the
     * MRelacionAdd window title.
     */
    Tools tools;
    Logger log;
    LoggedUser loggedUser;

    /**
     * One instance of each DAO for the dialog's whole life; exit closes the object each getEntity
     * returns, so no DAO call may follow exit.
     */
    DistribucionDAO distribucionDAO;
    RelacionDAO relacionDAO;
    CampanaDAO campanaDAO;

    /**
     * Only showData assigns a loaded record here, fetched from DistribucionDAO by id; cancel, add
     * and showData itself reset it to null, and edit, save, delete, agregar and remover all branch
     * on it.
     */
    Distribucion distribucion;

    /**
     * fillTable and fillMiembros reassign these to the model each table already holds, so rows are
     * always written into the table's live model; the cast there holds because initComponents
     * installs DefaultTableModel instances.
     */
    DefaultTableModel modelDistribucion = new DefaultTableModel();
    DefaultTableModel modelMiembros = new DefaultTableModel();

    /**
     * Form fields handled as one group by Tools for clearing, toggling editability and the empty
     * check in save; initialSet adds fName and fDescription, and fBuscar stays out so search text
     * is neither locked nor required by save.
     */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * Order matters: initComponents must run first because initialSet, nivelAcceso and fillTable
     * use the components it creates, and the DAOs must exist before the first fillTable. An
     * exception while building Tools or a DAO is reported as a connection error and ends the
     * process with exit status 99.
     */
    public MDistribucion(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        try {
            tools = new Tools();
            distribucionDAO = new DistribucionDAO();
            relacionDAO = new RelacionDAO();
            campanaDAO = new CampanaDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
        nivelAcceso(loggedUser);
        fillTable(distribucionDAO.getAll());
    }

    /**
     * Maps one permission flag to each of five buttons: Crear, Editar, Borrar, Agregar and
     * Remover; Guardar, Cancelar, Buscar and Salir stay enabled whatever the flags say. An
     * exception while reading the chain, such as a null user or permission object, is logged and
     * ends the process with status 0.
     */
    private void nivelAcceso(LoggedUser x) {
        try {
            btnCrear.setEnabled(x.getUsuario().getPermisos().isCrear());
            btnEditar.setEnabled(x.getUsuario().getPermisos().isEditar());
            btnBorrar.setEnabled(x.getUsuario().getPermisos().isBorrar());
            btnAgregar.setEnabled(x.getUsuario().getPermisos().isAgregar());
            btnRemover.setEnabled(x.getUsuario().getPermisos().isRemover());
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }

    /**
     * setLocationRelativeTo(null) centres the dialog on screen at the size pack gave it in
     * initComponents. campos must be filled before clearFields, which empties and locks exactly
     * the fields in that list.
     */
    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
        campos.add(fName);
        campos.add(fDescription);
        clearFields();
    }

    /**
     * Leaves the form empty and read-only, clears the search text and empties the member table,
     * but does not touch distribucion, so each caller that leaves the selected state also sets
     * that field itself.
     */
    private void clearFields() {
        tools.clearField(campos);
        fBuscar.setText(null);
        tools.changeEditable(campos, false);
        fillMiembros(new ArrayList<Relacion>());
    }

    /**
     * The order counts: fillTable ends by selecting the last row and calling showData, which loads
     * that record. The clearSelection and clearFields calls that follow undo that, and
     * distribucion is reset last so that no record stays bound.
     */
    private void cancel() {
        fillTable(distribucionDAO.getAll());
        tDistribucion.clearSelection();
        clearFields();
        distribucion = null;
    }

    /**
     * Enters create mode: with distribucion null, save takes its create branch. The fields are
     * unlocked only after clearFields, because clearFields locks them.
     */
    private void add() {
        clearFields();
        distribucion = null;
        tools.changeEditable(campos, true);
    }

    /**
     * Only unlocks the form; nothing is stored until save, whose update branch acts only while
     * fName is editable.
     */
    private void edit() {
        if (distribucion != null) {
            tools.changeEditable(campos, true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Both branches act only when fName is editable, so pressing Guardar before Crear or Editar
     * does nothing. Afterwards fillTable reloads and reselects the last row, which refills the
     * form from that row and locks the fields again.
     */
    private void save() {
        // Create branch: the empty check runs before the duplicate-name lookup, and the lookup is
        // skipped when the empty check fails.
        if (distribucion == null) {
            if (fName.isEditable() == true && tools.checkEmpty(campos) == true) {
                if (distribucionDAO.existe(fName.getText()) == false) {
                    Distribucion x = new Distribucion();
                    x.setName(fName.getText());
                    x.setDescription(fDescription.getText());
                    distribucionDAO.create(x);
                    tools.createLog(loggedUser, "Crear Distribucion: " + x.getName());
                    tools.infoMessage(this, "Distribucion creada: " + x.getName());
                    fillTable(distribucionDAO.getAll());
                } else {
                    tools.warningMessage(this, "Ya existe una distribucion con ese nombre");
                }
            }
        } else {
            // Update branch: the name is checked by existe together with the current record's id,
            // and the duplicate lookup runs before the empty check, the reverse of the create
            // branch. The loaded entity is changed in place and then passed to update.
            if (fName.isEditable() == true) {
                if (distribucionDAO.existe(fName.getText(), distribucion.getId()) == false) {
                    if (tools.checkEmpty(campos) == true) {
                        distribucion.setName(fName.getText());
                        distribucion.setDescription(fDescription.getText());
                        distribucionDAO.update(distribucion);
                        tools.createLog(loggedUser, "Edicion distribucion: " + distribucion.getName());
                        tools.infoMessage(this, "Distribucion editada: " + distribucion.getName());
                        fillTable(distribucionDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe una distribucion con ese nombre");
                }
            }
        }
    }

    /**
     * Asks for confirmation before any check, so the campaign and base-list refusals appear only
     * after the user answers yes. After a delete, fillTable reselects the last row, so
     * distribucion then holds that row's record, or null if the list is now empty.
     */
    private void delete() {
        if (distribucion != null) {
            int x = tools.questionMessage(this, "Quiere borrar la distribucion?");
            if (x == JOptionPane.YES_OPTION) {
                // A list used by a campaign is kept; the campaign check comes first, as in MAnuncios.
                Campana c = campanaDAO.getCampana(distribucion);
                if (c == null) {
                    // The record with id 1 is the base list and is never deleted from here.
                    if (distribucion.getId() == 1) {
                        tools.warningMessage(this, "Distribucion base no puede ser borrada");
                    } else {
                        distribucionDAO.delete(distribucion);
                        tools.createLog(loggedUser, "Borrado distribucion: " + distribucion.getName());
                        fillTable(distribucionDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Distribucion esta asignada a la campaña : \n" + c.getName());
                }
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Hands the current record to MRelacionAdd. The member refresh sits outside the try, so it
     * runs even when opening the window failed.
     */
    private void agregar() {
        if (distribucion != null) {
            try {
                MRelacionAdd ventana = new MRelacionAdd(this, true, loggedUser, distribucion);
                ventana.setTitle(tools.windowTitle(loggedUser, "Agregar Destinatarios"));
                ventana.setVisible(true);
            } catch (Exception e) {
                log.error(tools.getStackTrace(e));
                tools.errorMessage(this, "Error arranque de Modulo");
            }
            // Modal: this runs once MRelacionAdd is closed.
            fillMiembros(relacionDAO.getAsignados(distribucion));
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Needs both a loaded list and a selected member row, and either one missing gives the same
     * warning. The Relacion id is read back as text from column 0 of the member table. Afterwards
     * only the member table is reloaded from the DAO; the list table, form and distribucion stay
     * as they were.
     */
    private void remover() {
        int fila = tMiembros.getSelectedRow();
        if (distribucion != null && fila > -1) {
            int x = tools.questionMessage(this, "Quiere remover el destinatario de la distribucion?");
            if (x == JOptionPane.YES_OPTION) {
                int id = Integer.parseInt(String.valueOf(tMiembros.getValueAt(fila, 0)));
                // RelacionDAO.delete removes through its own EntityManager, so the entity is
                // fetched through that DAO.
                Relacion r = relacionDAO.getRelacion(id);
                relacionDAO.delete(r);
                tools.createLog(loggedUser, "Destinatario removido: " + r.getDestinatario()
                        + " - Distribucion: " + distribucion.getName());
                fillMiembros(relacionDAO.getAsignados(distribucion));
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Closes each DAO's entity before dispose, so this must be the dialog's last action. When the
     * close button is used, the window listener calls this, and DISPOSE_ON_CLOSE then disposes the
     * dialog again after the listener returns.
     */
    private void exit() {
        distribucionDAO.getEntity().close();
        relacionDAO.getEntity().close();
        campanaDAO.getEntity().close();
        dispose();
    }

    /**
     * Acts only when tools.checkEmpty accepts the search text; otherwise the table keeps its rows.
     * Results go through fillTable, so lContador shows the number of matches and the last match is
     * loaded into the form. Cancel restores the full list and clears the search field.
     */
    private void buscar() {
        if (tools.checkEmpty(fBuscar)) {
            fillTable(distribucionDAO.buscar(fBuscar.getText()));
        }
    }

    /**
     * Shared by both tables and run on every fill, after the column identifiers are set, because
     * JTable.getColumn throws IllegalArgumentException when no column is named ID. Passes 0 as the
     * size for the ID column, then applies style, read-only cells and sorting.
     */
    private void setTable(JTable table) {
        tools.columnSize(table.getColumn("ID"), 0);
        tools.styleTable(table);
        tools.offEdition(table);
        tools.autoSort(table);
    }

    /**
     * Rebuilds the list table from the given records and counts them into lContador, then selects
     * the last row and runs showData. For example, three records make lContador show 3 and load
     * the record in the table's last row into the form. With an empty list nothing is selected and
     * showData leaves distribucion null. An exception during selection is only printed to standard
     * output; any other is logged and shown.
     */
    private void fillTable(List<Distribucion> distribuciones) {
        // ID must stay first: showData reads column 0 as the record id.
        String[] columnNames = {"ID", "Nombre", "Descripcion", "Actualizado"};
        int contador = 0;
        try {
            modelDistribucion = (DefaultTableModel) tDistribucion.getModel();
            modelDistribucion.setColumnIdentifiers(columnNames);
            setTable(tDistribucion);
            tools.clearTableModel(modelDistribucion);
            for (Distribucion x : distribuciones) {
                contador++;
                // Every cell is a String; the id is turned into text here and parsed back by
                // showData, and the date passes through tools.getFecha.
                String[] pLista = {String.valueOf(x.getId()), x.getName(), x.getDescription(),
                                   tools.getFecha(x.getUpdated_at())};
                modelDistribucion.addRow(pLista);
            }
            lContador.setText(String.valueOf(contador));
            tDistribucion.setModel(modelDistribucion);
            try {
                tools.scrollLast(tDistribucion);
                tools.selectLast(tDistribucion);
                showData();
            } catch (Exception e) {
                System.out.print(e);
            }
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");
        }
    }

    // Column 0 holds the Relacion id, which remover passes to RelacionDAO.getRelacion.
    private void fillMiembros(List<Relacion> relaciones) {
        // Each row reads area, number and reference through r.getDestinatario(), so each Relacion
        // passed in needs a destinatario. lMiembros shows relaciones.size(), which is 0 for the
        // empty list passed by clearFields.
        String[] columnNames = {"ID", "Area", "Numero", "Referencia"};
        try {
            modelMiembros = (DefaultTableModel) tMiembros.getModel();
            modelMiembros.setColumnIdentifiers(columnNames);
            setTable(tMiembros);
            tools.clearTableModel(modelMiembros);
            for (Relacion r : relaciones) {
                String[] pLista = {String.valueOf(r.getId()), r.getDestinatario().getArea(),
                                   r.getDestinatario().getNumero(), r.getDestinatario().getReferencia()};
                modelMiembros.addRow(pLista);
            }
            lMiembros.setText(String.valueOf(relaciones.size()));
            tMiembros.setModel(modelMiembros);
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");
        }
    }

    /**
     * Resets form and distribucion first, so with no selected row the dialog is left with no
     * record and locked fields. For a selected row it parses the id, loads the record, and fills
     * the form and member table with the fields still read-only. JTable.getValueAt takes the same
     * view row index that getSelectedRow returns, so the pair matches even after sorting. Because
     * it runs on every click and key release, moving through the list discards unsaved form edits.
     * Only NumberFormatException is caught here.
     */
    private void showData() {
        try {
            clearFields();
            distribucion = null;
            int fila = tDistribucion.getSelectedRow();
            if (fila > -1) {
                int id = Integer.parseInt(String.valueOf(tDistribucion.getValueAt(fila, 0)));
                distribucion = distribucionDAO.getDistribucion(id);
                fName.setText(distribucion.getName());
                fDescription.setText(distribucion.getDescription());
                fillMiembros(relacionDAO.getAsignados(distribucion));
            }
        } catch (NumberFormatException e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Creates and lays out every component and wires each listener to its action method; it ends
     * with pack, so initialSet later centres the dialog at its packed size.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tDistribucion = new JTable();
        lContador = new JLabel();
        jScrollPane2 = new JScrollPane();
        tMiembros = new JTable();
        jLabel3 = new JLabel();
        lMiembros = new JLabel();
        jLabel1 = new JLabel();
        fName = new JTextField();
        jLabel2 = new JLabel();
        fDescription = new JTextField();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        jPanel2 = new JPanel();
        btnEditar = new JButton();
        btnCrear = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnAgregar = new JButton();
        btnRemover = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // Each font in this method is derived from the component's default and made 1 or 2 points
        // smaller.
        tDistribucion.setFont(tDistribucion.getFont().deriveFont(tDistribucion.getFont().getSize() - 1f));
        // Starts with empty models; fillTable and fillMiembros later set the columns on these same
        // model objects.
        tDistribucion.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        tDistribucion.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                showData();
            }
        });
        // keyReleased fires for any key, so moving with the arrow keys loads each newly selected
        // row just as a click does.
        tDistribucion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showData();
            }
        });
        jScrollPane1.setViewportView(tDistribucion);

        tMiembros.setFont(tMiembros.getFont().deriveFont(tMiembros.getFont().getSize() - 1f));
        tMiembros.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        jScrollPane2.setViewportView(tMiembros);

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize() - 2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize() - 2f));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Miembros :");

        lMiembros.setFont(lMiembros.getFont().deriveFont(lMiembros.getFont().getSize() - 2f));
        lMiembros.setText("0");

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize() - 2f));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Nombre :");

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getSize() - 2f));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Descripcion :");

        fName.setFont(fName.getFont().deriveFont(fName.getFont().getSize() - 2f));
        fName.setToolTipText("Nombre");
        fDescription.setFont(fDescription.getFont().deriveFont(fDescription.getFont().getSize() - 2f));
        fDescription.setToolTipText("Descripcion");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize() - 2f));
        // Enter in the search field runs the same search as the Buscar button.
        fBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    buscar();
                }
            }
        });

        // getResource returns null when the image is missing from the classpath, and ImageIcon
        // then throws, so every icon under /ASSETS must be packaged.
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-search.png")));
        btnBuscar.setToolTipText("Buscar");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buscar();
            }
        });

        // Two columns: list table, counter, form and search on the left; member table and its
        // count on the right, both scroll panes 380 wide and 214 tall.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fName, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lMiembros, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lContador)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(fName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(fDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnBuscar)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(lMiembros))))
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

        // Agregar and Remover show text labels, while the other action buttons in jPanel2 use
        // icons only.
        btnAgregar.setText("Agregar");
        btnAgregar.setToolTipText("Agregar destinatarios");
        btnAgregar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                agregar();
            }
        });
        jPanel2.add(btnAgregar);

        btnRemover.setText("Remover");
        btnRemover.setToolTipText("Remover destinatario");
        btnRemover.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                remover();
            }
        });
        jPanel2.add(btnRemover);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exit();
            }
        });
        jPanel2.add(btnSalir);

        // Stacks jPanel1 above the button row jPanel2 with a 12-pixel gap below, and both panels
        // stretch to the same width.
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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        pack();
    }

    /**
     * Assigned only in initComponents and null before it runs, which is why the constructor calls
     * it before anything else.
     */
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnCrear;
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnRemover;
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
    private JLabel lContador;
    private JLabel lMiembros;
    private JTable tDistribucion;
    private JTable tMiembros;
}
