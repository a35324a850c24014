/*
 * Modal dialog for adding recipients to one distribution. It lists the recipients that
 * `relacionDAO.getPendientes` returns for the distribution and shows how many are already
 * assigned. It then creates a relation for each table row the user selects and confirms. The
 * constructor builds the widgets first, then the DAOs, then the counters and table, because each
 * step reads what the one before set up. The table model, the hidden ID column and the three
 * counter labels are shared state, and every reload rebuilds them together.
 */
package MODULES;

import DAO.DestinatarioDAO;
import DAO.RelacionDAO;

import ENTITY.Destinatario;
import ENTITY.Distribucion;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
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
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Its owner is another JDialog; the Distribucion passed in fixes which distribution every query
 * and insert in this dialog works on.
 */
public class MRelacionAdd extends JDialog {

    /**
     * Created in the constructor and used for dialogs, audit logging, the stack-trace text and the
     * table helpers.
     */
    Tools tools;
    /**
     * Obtained through Tools.getLogger with Main.class, so entries from this dialog are logged
     * under Main's logger.
     */
    Logger log;
    LoggedUser loggedUser;
    DestinatarioDAO destinatarioDAO;
    /**
     * Supplies the pending list that fills the table, the assigned list behind the current count,
     * and the create call that persists each selection.
     */
    RelacionDAO relacionDAO;
    /**
     * Set once in the constructor and never reassigned, so every reload and insert targets the
     * same distribution.
     */
    Distribucion distribucion;
    //table
    DefaultTableModel modelObject = new DefaultTableModel();

    /**
     * Creates new form MRelacionAdd
     */
    public MRelacionAdd(JDialog parent, boolean modal, LoggedUser loggedUser, Distribucion distribucion) {
        // Order matters: initComponents must run before anything touches the widgets, and
        // initialSet and fillTable need relacionDAO, so they come after the DAO block.
        super(parent, modal);
        // init
        initComponents();
        // local
        this.distribucion = distribucion;
        // set logged user
        this.loggedUser = loggedUser;
        // set logger
        this.log = Tools.getLogger(Main.class);
        //DB
        try {
            // set tools
            this.tools = new Tools();
            // destinatario
            this.destinatarioDAO = new DestinatarioDAO();
            // relacion
            this.relacionDAO = new RelacionDAO();
        } catch (Exception e) {
            // A failure to build Tools or either DAO is logged and shown, then System.exit(99)
            // ends the whole JVM, not just this dialog.
            this.log.error(this.tools.getStackTrace(e));
            this.tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        // initial set
        initialSet();
        // fill table
        fillTable(this.relacionDAO.getPendientes(distribucion));
    }

    /**
     * setLocationRelativeTo(null) centres the dialog on screen; pack has already sized it, so
     * locking resizing keeps the generated layout.
     */
    private void initialSet() {
        // set location
        this.setLocationRelativeTo(null);
        // lock size
        this.setResizable(false);
        // current
        getCurrent();
    }

    /**
     * Does the same work as clear: it drops unsaved selections by reloading the pending list from
     * the database and resetting the selected counter.
     */
    private void cancel() {
        // refresh
        fillTable(this.relacionDAO.getPendientes(distribucion));
        // clear selection
        tDestinatarios.clearSelection();
        // label to zero
        lSeleccionados.setText("0");
    }

    /**
     * Called after save so the table and both counts show what the database returns once the new
     * relations exist.
     */
    private void clear() {
        // refresh
        fillTable(this.relacionDAO.getPendientes(this.distribucion));
        // clear selection
        tDestinatarios.clearSelection();
        // label to zero
        lSeleccionados.setText("0");
    }

    /**
     * Asks for confirmation, then for each selected row reads the hidden ID, loads that
     * Destinatario and creates its relation with the distribution, one insert per row.
     */
    private void save() {
        // With no rows selected the method returns silently, without asking anything.
        if (tDestinatarios.getSelectedRows().length != 0) {
            int x = tools.questionMessage(this, "Desea agregar los destinatarios a la distribucion?");
            // Any answer other than YES_OPTION leaves the database and the selection unchanged.
            if (x == JOptionPane.YES_OPTION) {
                int[] selected;
                try {
                    // selected rows
                    selected = tDestinatarios.getSelectedRows();
                } catch (Exception e) {
                    selected = null;
                }
                if (selected != null) {
                    // add
                    for (int i : selected) {
                        try {
                            // columna de id
                            int columna = 0;
                            // fila seleccionada
                            int fila = i;
                            if (fila > -1) {
                                // id
                                int id = Integer.parseInt(String.valueOf(tDestinatarios.getValueAt(fila, columna)));
                                // destinatario
                                Destinatario d = this.destinatarioDAO.getDestinatario(id);
                                // persist
                                this.relacionDAO.create(this.distribucion, d);
                            }
                        } catch (NumberFormatException e) {
                            this.log.error(this.tools.getStackTrace(e));
                            this.tools.errorMessage(this, "Error asignando destinatario");
                        }
                    }
                    // refresh
                    clear();
                    // log
                    tools.createLog(this.loggedUser, "Destinatarios asignados: " + selected.length + " - Distribucion: " + this.distribucion.getName());
                    // message
                    tools.infoMessage(this, "Destinatarios asignados: " + selected.length + " \n - Distribucion: " + this.distribucion.getName());
                }
            }
        }
    }

    /**
     * Closes what each DAO's getEntity returns and then disposes the dialog; both the Salir button
     * and the window close button come here, so the DAOs are not usable afterwards.
     */
    private void exit() {
        // close connections
        destinatarioDAO.getEntity().close();
        relacionDAO.getEntity().close();
        // dispose
        this.dispose();
    }

    /**
     * Shows the size of the list that getAsignados returns for this distribution; any exception
     * while fetching it shows 0 instead.
     */
    private void getCurrent() {
        // current
        try {
            lActuales.setText(String.valueOf(this.relacionDAO.getAsignados(this.distribucion).size()));
        } catch (Exception e) {
            lActuales.setText("0");
        }
    }

    /**
     * Runs on every fillTable because setColumnIdentifiers makes JTable recreate its columns,
     * dropping the zero width and other column settings. getColumn("ID") needs that identifier to
     * exist, so this must follow setColumnIdentifiers.
     */
    private void setTable() {
        // hide id column
        tools.columnSize(tDestinatarios.getColumn("ID"), 0);
        // disabled editing
        tools.offEdition(tDestinatarios);
        // autosort
        tools.autoSort(tDestinatarios);
        // show grid
        tDestinatarios.setShowGrid(true);
        // grid color
        tDestinatarios.setGridColor(Color.gray);
        // multiple selection
        tDestinatarios.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * Mirrors the current selection size into lSeleccionados; it is driven by mouse press, mouse
     * drag and key release on the table.
     */
    private void countSelected() {
        try {
            // selected rows
            int[] selected = tDestinatarios.getSelectedRows();
            lSeleccionados.setText("" + selected.length);
        } catch (Exception e) {
            // seleccion
            lSeleccionados.setText("0");
        }
    }

    /**
     * Refreshes the assigned count, resets the columns and rows of the table's own model, and
     * writes one string row per recipient. For example, three pending recipients give three rows
     * and lContador shows "3"; an empty list leaves the table empty and shows "0".
     */
    private void fillTable(List<Destinatario> destinatarios) {
        // current
        getCurrent();
        // columns
        String[] columnNames = {
            "ID",
            "Area",
            "Numero",
            "Referencia"
        };
        int contador = 0;
        try {
            // inherit tModel to Default
            modelObject = (DefaultTableModel) tDestinatarios.getModel();
            // columns names
            modelObject.setColumnIdentifiers(columnNames);
            // setTable
            setTable();
            // clear table data
            tools.clearTableModel(modelObject);
            // iterate rows
            for (Destinatario x : destinatarios) {
                // row
                String[] pLista = {
                    String.valueOf(x.getId()),
                    x.getArea(),
                    x.getNumero(),
                    x.getReferencia()};
                // add row to table
                modelObject.addRow(pLista);
                // counter
                contador++;
            }
            // counter
            lContador.setText(String.valueOf(contador));
            // set model
            tDestinatarios.setModel(modelObject);
        } catch (Exception e) {
            // An exception part-way through is logged and shown, and the rows added before it stay
            // in the table.
            this.log.error(this.tools.getStackTrace(e));
            this.tools.errorMessage(this, "Error en JTable");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Widgets are created first, then listeners are attached, then the two GroupLayouts place
        // them, and pack sizes the result.
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tDestinatarios = new JTable();
        lContador = new JLabel();
        lSeleccionados = new JLabel();
        jLabel1 = new JLabel();
        lActuales = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jPanel2 = new JPanel();
        btnGuardar = new JButton();
        btnCancel = new JButton();
        btnSalir = new JButton();

        // The window listener below runs exit(), which disposes the dialog after closing the DAOs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // The table font is one point smaller than the default.
        tDestinatarios.setFont(tDestinatarios.getFont().deriveFont(tDestinatarios.getFont().getSize() - 1f));
        // The placeholder 4x4 model is reused by the first fillTable, which renames its columns
        // and clears its rows through tools.clearTableModel.
        tDestinatarios.setModel(new DefaultTableModel(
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
        // Dragging extends a mouse selection, so the counter is refreshed while the drag goes on.
        tDestinatarios.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                tDestinatariosMouseDragged(evt);
            }
        });
        // mousePressed refreshes the counter on click selection; mouseClicked is wired to an empty
        // handler.
        tDestinatarios.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                tDestinatariosMousePressed(evt);
            }
            public void mouseClicked(MouseEvent evt) {
                tDestinatariosMouseClicked(evt);
            }
        });
        // Key release covers keyboard selection changes such as Shift plus arrow keys.
        tDestinatarios.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tDestinatariosKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tDestinatarios);

        // Both counter labels are two points smaller and start at "0" until fillTable and
        // countSelected update them.
        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize()-2f));
        lContador.setHorizontalAlignment(SwingConstants.LEFT);
        lContador.setText("0");

        lSeleccionados.setFont(lSeleccionados.getFont().deriveFont(lSeleccionados.getFont().getSize()-2f));
        lSeleccionados.setHorizontalAlignment(SwingConstants.LEFT);
        lSeleccionados.setText("0");

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Destinatarios en distribucion :");

        lActuales.setText("0");

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() | Font.BOLD, jLabel2.getFont().getSize()-2));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Disponibles :");

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() | Font.BOLD, jLabel3.getFont().getSize()-2));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Seleccionados :");

        // Top panel layout: the table, then a row with the selected and available counters, then a
        // row with the assigned count.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lSeleccionados, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lActuales, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lContador)
                    .addComponent(lSeleccionados)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lActuales))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setFont(jPanel2.getFont());

        // Button icons are loaded from the ASSETS folder on the classpath.
        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel2.add(btnGuardar);

        btnCancel.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png")));
        btnCancel.setToolTipText("Cancelar");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancel);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        // pack sets the size from the preferred sizes; initialSet later centres the dialog and
        // locks that size.
        pack();
    }// </editor-fold>                        

    /**
     * Handler for the Guardar button.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {                                           
        // save 
        save();
    }                                          

    /**
     * Handler for the Cancelar button.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {                                          
        // cancel
        cancel();
    }                                         

    /**
     * Handler for the Salir button.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {                                         
        // exit
        exit();
    }                                        

    private void tDestinatariosKeyReleased(KeyEvent evt) {                                           
        // counter
        countSelected();
    }                                          

    /**
     * Intentionally empty; selection counting is done on press, drag and key release instead.
     */
    private void tDestinatariosMouseClicked(MouseEvent evt) {                                            
    }                                           

    private void tDestinatariosMouseDragged(MouseEvent evt) {                                            
        // counter
        countSelected();
    }                                           

    private void tDestinatariosMousePressed(MouseEvent evt) {                                            
        // counter
        countSelected();
    }                                           


    // Variables declaration - do not modify                     
    private JButton btnCancel;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    /**
     * Shows how many recipients getAsignados reports as already in the distribution.
     */
    private JLabel lActuales;
    /**
     * Shows how many rows the last fillTable loaded into the table.
     */
    private JLabel lContador;
    /**
     * Shows how many rows are currently selected; reset to "0" after every reload.
     */
    private JLabel lSeleccionados;
    /**
     * Holds the pending recipients; rows are sortable, not editable, and allow multiple intervals
     * to be selected.
     */
    private JTable tDestinatarios;
    // End of variables declaration                   
}
