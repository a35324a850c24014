/*
 * Shows every recipient in a table and keeps a form of area, numero and referencia in step with
 * the selected row. fillTable rebuilds the rows, selects the last one and calls showData, which
 * uses the id in hidden column 0 to load that record into destinatario and the form; clicks and
 * key releases on the table also call showData. The form is read-only except after Crear or
 * Editar, and save does nothing while fArea is not editable, so any refresh that reaches showData
 * ends an edit in progress. The create, edit, delete and import buttons follow the user's
 * permissions, and exit closes the entity of both DAOs before the window goes.
 */
package MODULES;

import DAO.DestinatarioDAO;
import DAO.RelacionDAO;

import ENTITY.Destinatario;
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
 * Dialog that lists Destinatario records and lets the user create, edit, delete and import them
 * from a CSV file (through MImportar). The field destinatario carries the mode as in MAnuncios:
 * null means Guardar creates, non-null means Guardar updates that record.
 */
public class MDestinatarios extends JDialog {

    /**
     * Created inside the constructor's try, before initialSet and every table refresh, which all
     * use it.
     */
    Tools tools;
    Logger log;
    LoggedUser loggedUser;

    /**
     * Both DAOs are opened once per dialog, and their entities are closed in exit.
     */
    DestinatarioDAO destinatarioDAO;
    RelacionDAO relacionDAO;

    /**
     * The record loaded from the selected row; showData, add and cancel reset it to null before
     * anything else.
     */
    Destinatario destinatario;

    /**
     * fillTable replaces this with the table's own model, so this first instance is never the one
     * that holds rows.
     */
    DefaultTableModel modelDestinatarios = new DefaultTableModel();

    /**
     * The three form fields, which are cleared, locked, unlocked and checked together; fBuscar is
     * handled separately.
     */
    ArrayList<JTextField> campos = new ArrayList<>();

    /**
     * Order: widgets first, then tools and the DAOs, then initialSet and nivelAcceso, which use
     * tools, and last the first table fill, which needs destinatarioDAO. A failure to create tools
     * or either DAO ends the process with status 99.
     */
    public MDestinatarios(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        log = Tools.getLogger(Main.class);
        try {
            tools = new Tools();
            destinatarioDAO = new DestinatarioDAO();
            relacionDAO = new RelacionDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        initialSet();
        nivelAcceso(loggedUser);
        fillTable(destinatarioDAO.getAll());
    }

    /**
     * Each of the four buttons is enabled from its own permission flag; Guardar, Cancelar, Buscar
     * and Salir stay enabled for every user. Any exception while reading the user or its
     * permissions ends the process.
     */
    private void nivelAcceso(LoggedUser x) {
        try {
            btnCrear.setEnabled(x.getUsuario().getPermisos().isCrear());
            btnEditar.setEnabled(x.getUsuario().getPermisos().isEditar());
            btnBorrar.setEnabled(x.getUsuario().getPermisos().isBorrar());
            btnImportar.setEnabled(x.getUsuario().getPermisos().isImportar());
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }

    /**
     * Centres the dialog, which pack() has already sized, then registers the form fields and
     * starts with them empty and locked.
     */
    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
        fieldList();
        clearFields();
    }

    private void fieldList() {
        campos.add(fArea);
        campos.add(fNumero);
        campos.add(fReferencia);
    }

    /**
     * Locks the fields as well as emptying them, so every caller that clears the form also ends
     * editing; fBuscar is emptied but is not in campos, so it stays editable.
     */
    private void clearFields() {
        tools.clearField(campos);
        fBuscar.setText(null);
        tools.changeEditable(campos, false);
    }

    /**
     * fillTable selects and loads the last row, so afterwards the selection and the form are
     * cleared and destinatario is reset, leaving nothing chosen.
     */
    private void cancel() {
        fillTable(destinatarioDAO.getAll());
        tDestinatarios.clearSelection();
        clearFields();
        destinatario = null;
    }

    /**
     * clearFields locks the fields, so unlocking has to come after it; with destinatario null, the
     * next Guardar creates a record even if a row is still highlighted.
     */
    private void add() {
        clearFields();
        destinatario = null;
        tools.changeEditable(campos, true);
    }

    /**
     * Only unlocks the form for the loaded record; nothing is written until Guardar.
     */
    private void edit() {
        if (destinatario != null) {
            tools.changeEditable(campos, true);
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Each branch first requires fArea to be editable, so Guardar after a refresh, or without
     * Crear or Editar, does nothing.
     */
    private void save() {
        if (destinatario == null) {
            // For a new record, the empty check runs before the duplicate lookup.
            if (fArea.isEditable() == true && tools.checkEmpty(campos) == true) {
                // Area and numero together identify a recipient.
                if (destinatarioDAO.existe(fArea.getText(), fNumero.getText()) == false) {
                    Destinatario x = new Destinatario();
                    x.setArea(fArea.getText());
                    x.setNumero(fNumero.getText());
                    x.setReferencia(fReferencia.getText());
                    destinatarioDAO.create(x);
                    // The log and message join area and numero with no separator; for example area
                    // 11 and numero 45678901 give 1145678901.
                    tools.createLog(loggedUser, "Crear Destinatario: " + x.getArea() + x.getNumero());
                    tools.infoMessage(this, "Destinatario creado: " + x.getArea() + x.getNumero());
                    // Refreshing selects and loads the last row, which locks the form again.
                    fillTable(destinatarioDAO.getAll());
                } else {
                    tools.warningMessage(this, "Ya existe un destinatario con ese numero");
                }
            }
        } else {
            if (fArea.isEditable() == true) {
                // Passes the record's id as well as area and numero, unlike the two-argument
                // lookup used for creation; a true result blocks the update before the empty check
                // runs.
                if (destinatarioDAO.existe(fArea.getText(), fNumero.getText(), destinatario.getId()) == false) {
                    if (tools.checkEmpty(campos) == true) {
                        destinatario.setArea(fArea.getText());
                        destinatario.setNumero(fNumero.getText());
                        destinatario.setReferencia(fReferencia.getText());
                        // Changes the already loaded object and writes it; fillTable then reloads
                        // the list and locks the form.
                        destinatarioDAO.update(destinatario);
                        tools.createLog(loggedUser, "Edicion destinatario: " + destinatario.getArea() + destinatario.getNumero());
                        tools.infoMessage(this, "Destinatario editado: " + destinatario.getArea() + destinatario.getNumero());
                        fillTable(destinatarioDAO.getAll());
                    }
                } else {
                    tools.warningMessage(this, "Ya existe un destinatario con ese numero");
                }
            }
        }
    }

    private void delete() {
        if (destinatario != null) {
            // Nothing is deleted unless the returned value is YES_OPTION; any other value leaves
            // the record.
            int x = tools.questionMessage(this, "Quiere borrar el destinatario?");
            if (x == JOptionPane.YES_OPTION) {
                // A recipient that belongs to a live distribution list is kept.
                Relacion r = relacionDAO.getRelacion(destinatario);
                // A null relation lets the delete go ahead; otherwise the name of the distribution
                // found is shown and nothing is removed.
                if (r == null) {
                    destinatarioDAO.delete(destinatario);
                    // destinatario still holds the deleted object here, so its area and numero can
                    // go into the log; fillTable then replaces it.
                    tools.createLog(loggedUser, "Borrado destinatario: " + destinatario.getArea() + destinatario.getNumero());
                    fillTable(destinatarioDAO.getAll());
                } else {
                    tools.warningMessage(this, "Destinatario esta asignado a la distribucion : \n" + r.getDistribucion().getName());
                }
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    private void importar() {
        try {
            // MImportar gets this dialog as its owner and is opened modal, so setVisible blocks
            // until it closes.
            MImportar ventana = new MImportar(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser, "Importar Destinatarios"));
            ventana.setVisible(true);
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        // Modal: this runs once MImportar is closed, so the imported rows are shown.
        cancel();
    }

    private void exit() {
        // Closes the entity of each DAO before disposing of the dialog, so the DAOs must not be
        // used after this.
        destinatarioDAO.getEntity().close();
        relacionDAO.getEntity().close();
        dispose();
    }

    private void buscar() {
        // An empty search box leaves the table as it is; otherwise the results replace the rows
        // and the last match is loaded into the form.
        if (tools.checkEmpty(fBuscar)) {
            fillTable(destinatarioDAO.buscar(fBuscar.getText()));
        }
    }

    private void setTable() {
        // A width of 0 keeps the id in the model for showData while hiding it from view; getColumn
        // looks the column up by identifier, so the identifiers must already be set.
        tools.columnSize(tDestinatarios.getColumn("ID"), 0);
        tools.styleTable(tDestinatarios);
        tools.offEdition(tDestinatarios);
        tools.autoSort(tDestinatarios);
    }

    private void fillTable(List<Destinatario> destinatarios) {
        // ID must stay first: showData reads column 0 as the record id.
        String[] columnNames = {"ID", "Area", "Numero", "Referencia", "Actualizado"};
        int contador = 0;
        try {
            // Works on the table's own model; setColumnIdentifiers rebuilds the columns, so
            // setTable must follow it to size and style the new columns.
            modelDestinatarios = (DefaultTableModel) tDestinatarios.getModel();
            modelDestinatarios.setColumnIdentifiers(columnNames);
            setTable();
            // The old rows are removed before the new ones are added, so the table holds only this
            // list.
            tools.clearTableModel(modelDestinatarios);
            for (Destinatario x : destinatarios) {
                // Counts the rows added; for example, three recipients put 3 in lContador.
                contador++;
                // Every value goes in as a string, including the id that showData parses back.
                String[] pLista = {String.valueOf(x.getId()), x.getArea(), x.getNumero(),
                                   x.getReferencia(), tools.getFecha(x.getUpdated_at())};
                modelDestinatarios.addRow(pLista);
            }
            lContador.setText(String.valueOf(contador));
            tDestinatarios.setModel(modelDestinatarios);
            // Failures while selecting are printed and never reach the outer catch, so the rows
            // and the count stay shown.
            try {
                tools.scrollLast(tDestinatarios);
                tools.selectLast(tDestinatarios);
                // Loads the record of the row just selected, which also resets the form to
                // read-only.
                showData();
            } catch (Exception e) {
                System.out.print(e);
            }
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");
        }
    }

    private void showData() {
        try {
            // Clears and locks the form first, so selecting another row drops any unsaved edit,
            // and with no row selected the form stays empty.
            clearFields();
            destinatario = null;
            // getSelectedRow and getValueAt both use view indexes, so the id read matches the row
            // the user sees after sorting.
            int fila = tDestinatarios.getSelectedRow();
            if (fila > -1) {
                // Only a NumberFormatException from this parse is caught; the id text was written
                // by fillTable.
                int id = Integer.parseInt(String.valueOf(tDestinatarios.getValueAt(fila, 0)));
                destinatario = destinatarioDAO.getDestinatario(id);
                fArea.setText(destinatario.getArea());
                fNumero.setText(destinatario.getNumero());
                fReferencia.setText(destinatario.getReferencia());
            }
        } catch (NumberFormatException e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tDestinatarios = new JTable();
        lContador = new JLabel();
        jLabel1 = new JLabel();
        fArea = new JTextField();
        jLabel2 = new JLabel();
        fNumero = new JTextField();
        jLabel3 = new JLabel();
        fReferencia = new JTextField();
        fBuscar = new JTextField();
        btnBuscar = new JButton();
        jPanel2 = new JPanel();
        btnEditar = new JButton();
        btnCrear = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnBorrar = new JButton();
        btnImportar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        tDestinatarios.setFont(tDestinatarios.getFont().deriveFont(tDestinatarios.getFont().getSize() - 1f));
        // Starts with no rows and no columns; fillTable sets the columns.
        tDestinatarios.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        tDestinatarios.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // A click anywhere in the table loads the selected row.
                showData();
            }
        });
        tDestinatarios.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // Uses key release rather than press, so the selection has already moved when
                // arrow keys change rows.
                showData();
            }
        });
        jScrollPane1.setViewportView(tDestinatarios);

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize() - 2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize() - 2f));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Area :");

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getSize() - 2f));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Numero :");

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize() - 2f));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Referencia :");

        fArea.setFont(fArea.getFont().deriveFont(fArea.getFont().getSize() - 2f));
        fArea.setToolTipText("Area");
        fNumero.setFont(fNumero.getFont().deriveFont(fNumero.getFont().getSize() - 2f));
        fNumero.setToolTipText("Numero");
        fReferencia.setFont(fReferencia.getFont().deriveFont(fReferencia.getFont().getSize() - 2f));
        fReferencia.setToolTipText("Referencia");

        fBuscar.setFont(fBuscar.getFont().deriveFont(fBuscar.getFont().getSize() - 2f));
        fBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                // Only Enter starts a search; other keys just edit the text.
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
        // The scroll pane spans the full width; below it the count sits at the right, and the form
        // row keeps labels at 90 pixels and fields at 80, 160 and 250, with a stretching gap that
        // pushes the search box and button to the right edge.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fArea, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fNumero, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fReferencia, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBuscar)))
                .addContainerGap())
        );
        // The first form row, which also holds the search box and button, aligns by centre; the
        // other two rows align on the text baseline.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lContador)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel1)
                    .addComponent(fArea, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBuscar))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(fReferencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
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
        // jPanel2 uses JPanel's default FlowLayout, so the buttons appear in the order they are
        // added.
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

        btnImportar.setText("Importar");
        btnImportar.setToolTipText("Importar destinatarios desde archivo CSV");
        btnImportar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                importar();
            }
        });
        jPanel2.add(btnImportar);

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
        // The gap above the button panel can grow, which keeps the buttons 12 pixels from the
        // bottom edge.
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

    private JButton btnBorrar;
    private JButton btnBuscar;
    private JButton btnCancelar;
    private JButton btnCrear;
    private JButton btnEditar;
    private JButton btnGuardar;
    private JButton btnImportar;
    private JButton btnSalir;
    private JTextField fArea;
    private JTextField fBuscar;
    private JTextField fNumero;
    private JTextField fReferencia;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lContador;
    /**
     * Shows the recipients; its column 0 holds the ids that showData reads.
     */
    private JTable tDestinatarios;
}
