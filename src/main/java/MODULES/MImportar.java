/*
 * Previews a three-column CSV of recipients in a table, then imports it row by row through
 * DestinatarioDAO. Crear picks a file and parses it on the event thread into Destinatario objects
 * for display, storing the file in csvFile and the parsed row count in importar. Guardar works
 * only after that: it starts a worker thread that reads the same file again from disk and creates
 * each row. The worker hands every screen update to the event thread, and clearing csvFile
 * afterwards ends the cycle.
 */
package MODULES;

import DAO.DestinatarioDAO;

import ENTITY.Destinatario;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class MImportar extends javax.swing.JDialog {

    Tools tools;
    Logger log;

    LoggedUser loggedUser;

    DestinatarioDAO destinatarioDAO;

    /**
     * Until fillTable first runs, this is a separate model not attached to tDestinatarios;
     * fillTable replaces it with the table's own model.
     */
    DefaultTableModel modelDestinatarios = new DefaultTableModel();

    /**
     * Set by loadFile and read by save; null means no previewed file, so Guardar only warns.
     */
    File csvFile = null;

    /**
     * Row count shared between preview and import. readCSV sets it to the number of lines parsed
     * before the end of the file or the first bad line. uploadCSV reads it as the total and lowers
     * it by one per created row, so it holds the rows still pending.
     */
    private int importar = 0;

    public MImportar(JDialog parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();

        this.loggedUser = loggedUser;

        // The logger is keyed to Main.class, not to this dialog.
        log = Tools.getLogger(Main.class);

        // A failure creating the DAO or Tools ends the whole process with exit status 99, so the
        // dialog never opens without a working DAO.
        try {
            this.destinatarioDAO = new DestinatarioDAO();
            this.tools = new Tools();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }

        // nivelAcceso must follow initialSet: setPanelImportar(false) inside initialSet enables
        // btnCrear, and only the later call can disable it again for users without create
        // permission.
        initialSet();

        nivelAcceso(loggedUser);
        
    }

    /**
     * Enables Crear from the user's create permission. Any exception while reaching the
     * permissions, such as a missing user, logs it and ends the process with status 0.
     */
    private void nivelAcceso(LoggedUser x) {
        try {
            btnCrear.setEnabled(x.getUsuario().getPermisos().isCrear());

        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }

    private void initialSet() {
        // A null argument centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
        setResizable(false);

        clearData();
        setPanelImportar(false);

    }
    /**
     * Nulling csvFile makes save() warn until a new file is loaded.
     */
    private void clearData() {   
        this.csvFile = null;
        tools.clearTableModel(modelDestinatarios);
        lContador.setText("0");
    } 

    /**
     * Blocks until the modal native file dialog closes. It returns the single chosen file, or null
     * when the user cancels and getFiles gives an empty array.
     */
    private File loadCSV() {

        File[] csv = null;
        FileDialog fd = new FileDialog(this, "Archivos CSV", FileDialog.LOAD);
        // The filter is a case-sensitive suffix test, so a name ending in ".CSV" is not offered.
        fd.setFilenameFilter((File dir, String name) -> name.endsWith(".csv"));
        fd.setMode(FileDialog.LOAD);
        fd.setMultipleMode(false);
        fd.setVisible(true);
        csv = fd.getFiles();

        if (csv.length == 0) {
            return null;
        }
        return csv[0];
    }

    /**
     * Runs on the event thread, so its error messages are shown directly. A null file yields an
     * empty list and leaves importar unchanged. No header is skipped: every line, the first
     * included, becomes a row.
     */
    private List<Destinatario> readCSV(File x) {
        List<Destinatario> lista = new ArrayList<>();
        if (x != null) {
            String limite = ",";
            // With a limit of 3, split returns at most three pieces, and the third keeps any
            // further commas. For example "A,123,Casa, Norte" gives area "A", numero "123",
            // referencia "Casa, Norte". A line with fewer than two commas, such as "A,123", yields
            // only two pieces, so units[2] throws.
            int columnas = 3;
            int contador = 0;

            try {

                BufferedReader reader = new BufferedReader(new FileReader(x));
                String linea = reader.readLine();

                // An empty file shows an error, and importar becomes 0 because contador never
                // moves.
                if (linea == null) {
                    tools.errorMessage(this, "Error leyendo archivo csv");
                } else {
                    do {
                        try {
                            String[] units = linea.split(limite, columnas);
                            String area = units[0];
                            String numero = units[1];
                            String referencia = units[2];

                            Destinatario d = new Destinatario();

                            d.setArea(area);

                            d.setNumero(numero);

                            d.setReferencia(referencia);

                            lista.add(d);

                            contador++;
                            linea = reader.readLine();

                        } catch (Exception e) {
                            log.error(tools.getStackTrace(e));
                            tools.errorMessage(this, "Error en linea - " + contador);
                            break;
                        }

                    } while (!(linea == null));

                }
                reader.close();
                this.importar = contador;

            } catch (Exception ex) {
                log.error(tools.getStackTrace(ex));
            }
        }
        return lista;
    }

    /**
     * Runs on the worker thread started by save and reparses the file exactly as readCSV does,
     * creating each row in the database instead of collecting it. Any Swing work goes through
     * invokeLater, and messages go through mensaje so the thread waits for the user.
     */
    private void uploadCSV(File x) {
        if (x != null) {
            String limite = ",";
            int columnas = 3;
            int contador = 0;

            // The lambda needs an effectively final value, so the current count is copied before
            // it is posted to the event thread.
            int total = importar;
            SwingUtilities.invokeLater(() -> {
                lCantidad.setText(String.valueOf(total));
                tools.setProgressBar(pbImportar, 1, total, "Importando data");
            });
            try {

                BufferedReader reader = new BufferedReader(new FileReader(x));
                String linea = reader.readLine();

                if (linea == null) {
                    mensaje(() -> tools.errorMessage(this, "Error leyendo archivo csv"));
                } else {
                    do {

                        try {
                            String[] units = linea.split(limite, columnas);
                            String area = units[0];
                            String numero = units[1];
                            String referencia = units[2];

                            Destinatario d = new Destinatario();

                            d.setArea(area);

                            d.setNumero(numero);

                            d.setReferencia(referencia);

                            // A row counts as imported only after create returns; if it throws,
                            // the catch below stops the loop at this row.
                            destinatarioDAO.create(d);

                            contador++;

                            this.importar--;
                            // The pending count is snapshotted here because importar keeps
                            // changing on this thread; each posted update then shows the value at
                            // the moment this row finished.
                            int pendientes = importar;
                            SwingUtilities.invokeLater(() -> {
                                tools.setValueProgressBar(pbImportar, 1);
                                lCantidad.setText(String.valueOf(pendientes));
                            });

                            linea = reader.readLine();

                        } catch (Exception e) {
                            log.error(tools.getStackTrace(e));
                            String error = "Error en linea " + contador;
                            mensaje(() -> tools.errorMessage(this, error));
                            // Stops on the first failing line. Rows created before it remain, and
                            // the audit log and summary below report only those.
                            break;
                        }

                    } while (!(linea == null));

                }
                reader.close();

                // Reached after both a complete run and an early stop, so the audit entry and the
                // confirmation both carry the number of rows actually created.
                tools.createLog(loggedUser, "Importacion destinatarios: " + contador);
                String importados = "Destinatarios importados :" + contador;
                mensaje(() -> tools.confirmMessage(this, importados));

            } catch (IOException ex) {
                log.error(tools.getStackTrace(ex));

            }

        }

    }

    /**
     * Shows a message of the import thread on the event thread and waits until it is closed.
     */
    private void mensaje(Runnable aviso) {
        try {
            // invokeAndWait blocks the import thread until the message is dismissed, so the
            // cleanup queued in save runs only after the user closes the summary.
            SwingUtilities.invokeAndWait(aviso);
        } catch (InterruptedException | InvocationTargetException e) {
            log.error(tools.getStackTrace(e));
        }
    }

    /**
     * Cancelling the file dialog passes null through, which empties the table and leaves csvFile
     * null.
     */
    private void loadFile() {
        this.csvFile = loadCSV();
        fillTable(readCSV(this.csvFile));
    }

    /**
     * Clears the selection first, then empties the model, so no selected row is left pointing into
     * an empty table.
     */
    private void cancel(){
        tDestinatarios.clearSelection();
        clearData();
    }

    /**
     * True shows the progress panel and disables the table and every button, so a second import or
     * an exit cannot start while the worker runs. False reverses both.
     */
    private void setPanelImportar(boolean x) {
        panelImportar.setVisible(x);
        panelImportar.setEnabled(x);
        pbImportar.setEnabled(x);
        pbImportar.setVisible(x);
        tDestinatarios.setEnabled(!x);
        btnAyuda.setEnabled(!x);
        btnCancelar.setEnabled(!x);
        btnCrear.setEnabled(!x);
        btnGuardar.setEnabled(!x);
        btnSalir.setEnabled(!x);
    }

    /**
     * Needs a previewed file. The upload runs on its own thread so the dialog keeps repainting
     * while rows are created; what it shows on screen is handed to the event thread.
     */
    private void save() {

        if (this.csvFile != null) {
            // Shown on the event thread; the worker below starts only after this modal question
            // returns.
            int x = tools.questionMessage(this, "Quiere importar destinatarios mostrados");
            // Only Yes starts the import; any other answer does nothing.
            if (x == JOptionPane.YES_OPTION) {
                new Thread() {
                    @Override
                    public void run() {
                        // Posted from the worker, so the panel appears as soon as the event thread
                        // is free, while rows are being created.
                        SwingUtilities.invokeLater(() -> setPanelImportar(true));
                        uploadCSV(csvFile);
                        // Clearing csvFile here means pressing Guardar again warns instead of
                        // importing the same file twice.
                        SwingUtilities.invokeLater(() -> {
                            clearData();
                            setPanelImportar(false);
                        });
                    }
                }.start();
            }
        } else {
            tools.warningMessage(this, "Primero cargar archivo CSV con los numeros");
        }

    }

    /**
     * Closes the object returned by destinatarioDAO.getEntity() and then the dialog. Closing the
     * window with its frame button disposes it directly without passing through here.
     */
    private void exit() {
        destinatarioDAO.getEntity().close();
        this.dispose();
    }

    private void setTable(){
        // Column width 0 is applied to the ID column through tools, so ID values stay in the model
        // alongside Area, Numero and Referencia.
        tools.columnSize(tDestinatarios.getColumn("ID"), 0);      
        tools.styleTable(tDestinatarios);
        tools.offEdition(tDestinatarios);
        tools.autoSort(tDestinatarios);
        
    }
    
    /**
     * Resets the column identifiers, styling and contents on every call, then adds one row per
     * recipient in list order and shows the count in lContador. For example, three parsed lines
     * give three rows and a count of 3.
     */
    private void fillTable(List<Destinatario> destinatarios) {
        String[] columnNames = {"ID", "Area", "Numero", "Referencia"};
        String[] pLista;
        int contador = 0;

        try {
            modelDestinatarios = (DefaultTableModel) tDestinatarios.getModel();
            modelDestinatarios.setColumnIdentifiers(columnNames);
            setTable();
            // Cleared after the columns are set, so rows from a previous preview never mix with
            // the new file.
            tools.clearTableModel(modelDestinatarios);

            for (Destinatario x : destinatarios) {
                contador++;
                pLista = new String[]{String.valueOf(x.getId()), x.getArea(), x.getNumero(), x.getReferencia()};
                modelDestinatarios.addRow(pLista);
            }

            lContador.setText(String.valueOf(contador));
            tDestinatarios.setModel(modelDestinatarios);

            // A failure while scrolling to or selecting the last row is only printed, so it does
            // not trigger the "Error en JTable" message below.
            try{
            tools.scrollLast(tDestinatarios);
            tools.selectLast(tDestinatarios);
            
            }catch(Exception e){System.out.print(e);}

        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");

        }
    }

    /**
     * Opens the modal CSV format help; setVisible blocks until that window is closed.
     */
    private void ayuda(){
        try {
                    MAyudaCSV ventana = new MAyudaCSV(this, true, this.loggedUser);
                    ventana.setTitle(tools.windowTitle(loggedUser, "Formato CSV"));
                    ventana.setVisible(true);

                } catch (Exception e) {
                    log.error(tools.getStackTrace(e));
                    tools.errorMessage(this, "Error arranque de Modulo");
                }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        panelImportar = new javax.swing.JPanel();
        pbImportar = new javax.swing.JProgressBar();
        jLabel1 = new javax.swing.JLabel();
        lCantidad = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tDestinatarios = new javax.swing.JTable();
        lContador = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        btnCrear = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnAyuda = new javax.swing.JButton();

        // Closing the window disposes only this dialog; the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        panelImportar.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("Importando : ");

        lCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lCantidad.setText("0");

        javax.swing.GroupLayout panelImportarLayout = new javax.swing.GroupLayout(panelImportar);
        panelImportar.setLayout(panelImportarLayout);
        panelImportarLayout.setHorizontalGroup(
            panelImportarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelImportarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelImportarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pbImportar, javax.swing.GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addGroup(panelImportarLayout.createSequentialGroup()
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 137, Short.MAX_VALUE)
                        .addComponent(lCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        panelImportarLayout.setVerticalGroup(
            panelImportarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelImportarLayout.createSequentialGroup()
                .addContainerGap(19, Short.MAX_VALUE)
                .addGroup(panelImportarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(lCantidad))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbImportar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(39, 39, 39))
        );

        // Added to jPanel1 before the scroll pane, so it paints above the table where their
        // absolute bounds overlap; it stays hidden until an import starts.
        jPanel1.add(panelImportar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, 320, -1));

        // One point smaller than the default table font.
        tDestinatarios.setFont(tDestinatarios.getFont().deriveFont(tDestinatarios.getFont().getSize()-1f));
        tDestinatarios.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(tDestinatarios);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 8, 409, 220));

        // Two points smaller than the default label font; the label shows how many rows the
        // preview holds.
        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize()-2f));
        lContador.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lContador.setText("0");
        jPanel1.add(lContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 228, 42, -1));

        jPanel2.setFont(jPanel2.getFont());

        // Crear loads and previews a CSV file instead of creating a single record.
        btnCrear.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-add.png"))); // NOI18N
        btnCrear.setToolTipText("Crear");
        btnCrear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCrearActionPerformed(evt);
            }
        });
        jPanel2.add(btnCrear);

        // Guardar starts the import of the previewed file.
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-save.png"))); // NOI18N
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel2.add(btnGuardar);

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png"))); // NOI18N
        btnCancelar.setToolTipText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar);

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png"))); // NOI18N
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        btnAyuda.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-help.png"))); // NOI18N
        btnAyuda.setToolTipText("Formato CSV");
        btnAyuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAyudaActionPerformed(evt);
            }
        });
        jPanel2.add(btnAyuda);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );

        pack();
    }

    /**
     * Each button handler only delegates, so behaviour can change in the named methods without
     * touching the generated listeners.
     */
    private void btnCrearActionPerformed(java.awt.event.ActionEvent evt) {
        loadFile();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        save();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        cancel();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        exit();
    }

    private void btnAyudaActionPerformed(java.awt.event.ActionEvent evt) {
        ayuda();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAyuda;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCrear;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Shows how many rows are still pending during an import.
     */
    private javax.swing.JLabel lCantidad;
    private javax.swing.JLabel lContador;
    /**
     * Holds jLabel1, lCantidad and pbImportar. setPanelImportar toggles it together with the
     * progress bar.
     */
    private javax.swing.JPanel panelImportar;
    private javax.swing.JProgressBar pbImportar;
    private javax.swing.JTable tDestinatarios;
    // End of variables declaration

}
