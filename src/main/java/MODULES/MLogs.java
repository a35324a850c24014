/*
 * Shows a dialog that lists log entries in a table, with a detail panel for the selected entry, a
 * text search and a button that copies the entry's description. The constructor builds the
 * widgets, creates Tools and LogDAO, then loads every log through fillTable. fillTable rebuilds
 * the table, selects the last row and calls showData, which fetches that log again by its ID and
 * fills the labels and the description area. Mouse clicks and key releases in the table also call
 * showData. buscar and cancel both reload the table through fillTable, and exit closes the DAO's
 * entity before disposing the dialog.
 */
package MODULES;

import DAO.LogDAO;

import ENTITY.Log;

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
 * Read-only log viewer; all state lives in the fields below and is changed only from the Swing
 * event handlers and the constructor.
 */
public class MLogs extends JDialog {

    /**
     * Helper for messages, table styling, clipboard and field clearing; created in the constructor
     * and used by nearly every method afterwards.
     */
    Tools tools;
    Logger log;
    LoggedUser loggedUser;
    /**
     * Source of every row shown: getAll for the full list, buscar for a search and getLog for one
     * entry by ID; exit closes its entity.
     */
    LogDAO logsDAO;
    
    /**
     * The log currently shown in the detail panel, reloaded from logsDAO by showData; cancel
     * resets it to null.
     */
    Log obSelected;

    /**
     * Replaced in fillTable by the table's own model, so after the first load this field and tLogs
     * share one model instance.
     */
    DefaultTableModel modelLogs = new DefaultTableModel();
    /**
     * The four detail labels, filled once by fieldList, so that clearFields can blank them in a
     * single tools.clearLabel call.
     */
    ArrayList<JLabel> campos = new ArrayList<>();
    
    /**
     * initComponents must come first, because seteoInicial and fillTable use the widgets it
     * creates. If Tools or LogDAO cannot be built, the whole program exits with status 99 instead
     * of showing an empty dialog.
     */
    public MLogs(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        
        // The logger is taken before the try block so that the catch can use it.
        log = Tools.getLogger(Main.class);
        try {
            this.tools = new Tools();
            this.logsDAO = new LogDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }

        // The setup runs after the DAO exists and before the first load, so that campos is filled
        // before fillTable clears the labels through showData.
        this.seteoInicial();
        
        fillTable(logsDAO.getAll());
    }
    
    /**
     * setLocationRelativeTo(null) centres the dialog on the screen. The description area wraps at
     * word boundaries and is never editable; changeEditable only toggles whether it is enabled.
     */
    private void seteoInicial(){
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        
        this.tpDescription.setLineWrap(true);
        this.tpDescription.setWrapStyleWord(true);
        this.tpDescription.setEditable(false);
        
        // fieldList appends to campos each time it runs, so it must stay a one-time call here; a
        // second call would add every label twice.
        this.fieldList();
        this.clearFields();
        this.changeEditable(false);
    }
    
    private void fieldList(){
        this.campos.add(lNombre);
        this.campos.add(lUsername);
        this.campos.add(lTerminal);
        this.campos.add(lFecha);
    }
    
    /**
     * Blanks the four detail labels and the description, and disables the description area.
     * showData calls it first, so when no row is selected the panel ends up empty instead of
     * showing the previous entry.
     */
    private void clearFields(){
        this.tools.clearLabel(this.campos);
        this.tpDescription.setText(null);
        this.changeEditable(false);
    }
    
    private void changeEditable(boolean x){
        this.tpDescription.setEnabled(x);
    }
    
    /**
     * The order matters. fillTable selects and shows the last row, and the steps after it then
     * undo that, so after cancel the table holds all logs but no row is selected and the detail
     * panel is empty.
     */
    private void cancel(){
        this.fillTable(this.logsDAO.getAll());
        this.tLogs.clearSelection();
        this.clearFields();
        this.tools.clearField(fBuscar);
        this.obSelected = null;
        this.changeEditable(false);
    }
    
    /**
     * Also reached from the window's close button through the listener set up in initComponents.
     * The entity is closed before dispose, while logsDAO is still referenced.
     */
    private void exit(){
        this.logsDAO.getEntity().close();
        this.dispose();
    }
    
    /**
     * The search runs only when tools.checkEmpty accepts the field; otherwise the table and
     * details stay as they are. Enter in fBuscar and the search button both end here.
     */
    private void buscar(){
        if (this.tools.checkEmpty(this.fBuscar)) {
            this.clearFields();
            this.fillTable(this.logsDAO.buscar(this.fBuscar.getText()));
        }
    }
    
    /**
     * Must run after each setColumnIdentifiers call in fillTable. Resetting the identifiers makes
     * JTable recreate its columns, which drops widths and renderers set earlier. getColumn looks
     * columns up by identifier, so these names must match columnNames exactly.
     */
    private void setTable(){
        // The ID column gets width 0 but stays in the model, because showData reads the ID from
        // column 0.
        this.tools.columnSize(this.tLogs.getColumn("ID"),0);
        this.tools.alignLeft(this.tLogs.getColumn("Username"));
        this.tools.alignLeft(this.tLogs.getColumn("Nombre"));
        this.tools.alignCenter(this.tLogs.getColumn("Terminal"));
        this.tools.alignCenter(this.tLogs.getColumn("Fecha"));
        this.tools.styleTable(this.tLogs);
        this.tools.offEdition(this.tLogs);
        this.tools.autoSort(this.tLogs);
    }
    
    /**
     * Rebuilds the whole table from the list. Columns are ID, Username, Nombre, Terminal, Fecha,
     * and the Fecha cell is formatted from updated_at. contador counts the rows added, so a list
     * of 3 logs sets the counter label to "3"; an empty list shows "0".
     */
    private void fillTable(List<Log> listado){
        String [] columnNames = {"ID","Username","Nombre","Terminal","Fecha"};
        int contador = 0;
        try {
            // The cast works because initComponents gave tLogs a DefaultTableModel; the rows are
            // written straight into that model.
            this.modelLogs = (DefaultTableModel) tLogs.getModel();
            this.modelLogs.setColumnIdentifiers(columnNames);
            this.setTable();
            this.tools.clearTableModel(this.modelLogs);
            // Each Log must have a user. A null user makes getUsername throw, the outer catch
            // reports "Error en JTable", and rows added before that one stay in the table.
            for ( Log x : listado ) {
                contador++;
                String[] pLista = {String.valueOf(x.getId()),
                    x.getUser().getUsername(),
                    x.getUser().getName(), 
                    x.getTerminal(),
                    this.tools.getFecha(x.getUpdated_at())};
                this.modelLogs.addRow(pLista);
            }
            this.jlContador.setText(String.valueOf(contador));
            this.tLogs.setModel(this.modelLogs);
            // Failures while scrolling, selecting or showing the last row are only printed. The
            // table stays filled, but the detail panel may be left blank.
            try {
                this.tools.scrollLast(this.tLogs);
                this.tools.selectLast(this.tLogs);
                this.showData();
            } catch (Exception e) {
                System.out.print(e);
            }
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            this.tools.errorMessage(this, "Error en JTable");
        }
    }
    
    /**
     * Reads the ID from column 0 of the selected row. JTable.getValueAt converts view indices to
     * model indices, so this still works after autoSort reorders rows. The log is fetched again
     * with getLog, because the description is not kept in the table. For example, a selected row
     * with ID "17" is parsed to 17 and loaded with getLog(17).
     */
    private void showData(){
        try {
            this.clearFields();
            int columna = 0;
            int fila = this.tLogs.getSelectedRow();
            // getSelectedRow returns -1 when nothing is selected, so the panel is just left
            // cleared.
            if ( fila > -1 ) {
                int id = Integer.parseInt(String.valueOf(this.tLogs.getValueAt(fila, columna)));
                this.obSelected = this.logsDAO.getLog(id);
                this.lNombre.setText(this.obSelected.getUser().getName());
                this.lUsername.setText(this.obSelected.getUser().getUsername());
                this.lTerminal.setText(this.obSelected.getTerminal());
                // The detail date is created_at shown with toString, while the table's Fecha
                // column shows updated_at formatted by tools.getFecha.
                this.lFecha.setText(this.obSelected.getCreated_at().toString());
                this.tpDescription.setText(this.obSelected.getDescription());
            }
        } catch (NumberFormatException e) {
            log.error(tools.getStackTrace(e));
            this.tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Builds the widgets, wires each listener to the handler methods below and lays out the two
     * panels. The texts set here are placeholders that clearFields and fillTable replace before
     * the dialog is first shown.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tLogs = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        jlContador = new JLabel();
        jLabel9 = new JLabel();
        jLabel4 = new JLabel();
        lNombre = new JLabel();
        lUsername = new JLabel();
        lTerminal = new JLabel();
        lFecha = new JLabel();
        btnCopy = new JButton();
        jScrollPane3 = new JScrollPane();
        tpDescription = new JTextArea();
        jPanel2 = new JPanel();
        btnCancel = new JButton();
        btnRefresh = new JButton();
        btnSalir = new JButton();

        // Dispose on close applies after windowClosing has run, so exit and the default action
        // both dispose the dialog.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        tLogs.setFont(tLogs.getFont().deriveFont(tLogs.getFont().getSize()-1f));
        // A 4x4 placeholder model. fillTable sets its five column identifiers and rows on first
        // load, and it must stay a DefaultTableModel for fillTable's cast.
        tLogs.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Both a click and a released key call showData, so moving the selection with the arrow
        // keys also refreshes the detail panel. keyReleased runs after the selection has already
        // moved.
        tLogs.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tLogsMouseClicked(evt);
            }
        });
        tLogs.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tLogsKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tLogs);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | java.awt.Font.BOLD, jLabel1.getFont().getSize()-2));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Nombre :");

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() | java.awt.Font.BOLD, jLabel2.getFont().getSize()-2));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Username :");

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() | java.awt.Font.BOLD, jLabel3.getFont().getSize()-2));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Terminal :");

        fBuscar.setFont(fBuscar.getFont());
        fBuscar.setHorizontalAlignment(SwingConstants.LEFT);
        fBuscar.setNextFocusableComponent(btnBuscar);
        // keyPressed is used here so that Enter starts a search; fBuscarKeyPressed ignores every
        // other key.
        fBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                fBuscarKeyPressed(evt);
            }
        });

        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-search.png")));
        btnBuscar.setToolTipText("Buscar");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        jlContador.setHorizontalAlignment(SwingConstants.RIGHT);
        jlContador.setText("0");

        jLabel9.setFont(jLabel9.getFont().deriveFont(jLabel9.getFont().getStyle() | java.awt.Font.BOLD, jLabel9.getFont().getSize()-2));
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText("Log");

        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getStyle() | java.awt.Font.BOLD, jLabel4.getFont().getSize()-2));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Fecha :");

        lNombre.setFont(lNombre.getFont().deriveFont(lNombre.getFont().getSize()-2f));
        lNombre.setHorizontalAlignment(SwingConstants.LEFT);
        lNombre.setText("Nombre");

        lUsername.setFont(lUsername.getFont().deriveFont(lUsername.getFont().getSize()-2f));
        lUsername.setHorizontalAlignment(SwingConstants.LEFT);
        lUsername.setText("Username");

        lTerminal.setFont(lTerminal.getFont().deriveFont(lTerminal.getFont().getSize()-2f));
        lTerminal.setHorizontalAlignment(SwingConstants.LEFT);
        lTerminal.setText("Terminal ID");

        lFecha.setFont(lFecha.getFont().deriveFont(lFecha.getFont().getSize()-2f));
        lFecha.setHorizontalAlignment(SwingConstants.LEFT);
        lFecha.setText("Referencia");

        // Copies the description area's text, which is empty after clearFields when no row is
        // selected.
        btnCopy.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-copy.png")));
        btnCopy.setToolTipText("Copiar Serial");
        btnCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed(evt);
            }
        });

        // The 20 columns and 5 rows only set the preferred size; line wrapping is turned on in
        // seteoInicial.
        tpDescription.setColumns(20);
        tpDescription.setRows(5);
        jScrollPane3.setViewportView(tpDescription);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the table scroll pane is fixed at 688 pixels wide. Below it, the label
        // pairs (100 + 241 pixels) sit to the left of the log counter, the copy button and the
        // description area, and the search field (150 pixels) and button sit under them.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                                .addComponent(lUsername, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                                .addComponent(lTerminal, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                                .addComponent(lFecha, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lNombre, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(169, 169, 169)
                                .addComponent(jlContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(252, 252, 252)
                                .addComponent(btnCopy))
                            .addComponent(jScrollPane3)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 688, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnBuscar)))
                        .addGap(0, 0, 32767)))
                .addGap(6, 6, 6))
        );
        // Vertically, the table is fixed at 214 pixels high. The four label rows align on their
        // text baselines, and the search field and button are pushed to the bottom of the panel.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jlContador))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jLabel9)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, 32767)
                        .addComponent(btnCopy)
                        .addGap(15, 15, 15))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(lNombre))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(lUsername))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3)
                            .addComponent(lTerminal))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(lFecha))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(15, 15, 15))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(btnBuscar)
                                .addContainerGap())))))
        );

        jPanel2.setFont(jPanel2.getFont());

        // jPanel2 keeps JPanel's default flow layout, so the three buttons are placed in the order
        // they are added.
        btnCancel.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png")));
        btnCancel.setToolTipText("Cancelar");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancel);

        btnRefresh.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-refresh.png")));
        btnRefresh.setToolTipText("Actualizar");
        jPanel2.add(btnRefresh);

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
        // Both panels stretch across the dialog's width; vertically they keep their preferred
        // heights, with any extra space placed between them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the dialog from these layouts; seteoInicial then centres it and makes it
        // non-resizable.
        pack();
    }//GEN-END:initComponents

    /**
     * Resets the table to all logs with nothing selected; see cancel.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        this.cancel();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.exit();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        this.buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Keeps the detail panel in step with keyboard selection changes.
     */
    private void tLogsKeyReleased(KeyEvent evt) {//GEN-FIRST:event_tLogsKeyReleased
        this.showData();
    }//GEN-LAST:event_tLogsKeyReleased

    private void tLogsMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tLogsMouseClicked
        this.showData();
    }//GEN-LAST:event_tLogsMouseClicked

    /**
     * Only Enter runs the search, the same one the search button runs.
     */
    private void fBuscarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_fBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.buscar();
        }
    }//GEN-LAST:event_fBuscarKeyPressed

    private void btnCopyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCopyActionPerformed
        // The info message is shown whatever the copied text was, including an empty description.
        this.tools.copyToClipBoard(this.tpDescription.getText());
        this.tools.infoMessage(this, "Log copiado al portapapeles");        
    }//GEN-LAST:event_btnCopyActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnBuscar;
    private JButton btnCancel;
    private JButton btnCopy;
    private JButton btnRefresh;
    private JButton btnSalir;
    private JTextField fBuscar;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JLabel jlContador;
    private JLabel lFecha;
    private JLabel lNombre;
    private JLabel lTerminal;
    private JLabel lUsername;
    private JTable tLogs;
    private JTextArea tpDescription;
    // End of variables declaration//GEN-END:variables
}
