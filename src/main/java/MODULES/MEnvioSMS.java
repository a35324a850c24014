/*
 * Lets the user pick a campaign from a table and send its advert's message by SMS to the members
 * of its distribution list, then records the new count and mails a report. The constructor builds
 * the widgets, opens the three DAOs, fills the table and selects its last row. After that, each
 * click or key release in the table makes showData reload the selected campaign into the campana
 * field and the labels. enviar asks for confirmation, and enviarCampana checks, sends, updates the
 * campaign, logs, mails and refills the table. The DAOs stay open for the dialog's whole life, and
 * exit closes their entities before disposing.
 */
package MODULES;

import DAO.CampanaDAO;
import DAO.ParametroDAO;
import DAO.RelacionDAO;

import ENTITY.Campana;
import ENTITY.Parametro;
import ENTITY.Relacion;

import MAIN.Variks;

import SERVICES.LoggedUser;

import UTILS.EmailTools;
import UTILS.SMSTools;
import UTILS.Tools;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Dialog that lists the campaigns and sends the chosen one's message through the GSM modem to the
 * members of its list, in order from the one after those already sent (enviados modulo the list's
 * size, going on from the list's start at its end), at most tope - enviados of them and each at most
 * once, then mails a report of the send to the report addresses in Parametro. The menu's enviar flag
 * is its only gate.
 */
public class MEnvioSMS extends JDialog {

    /**
     * Shared helper for messages, table styling, logging and dates; most methods here go through
     * it, so it must exist before initialSet runs.
     */
    Tools tools;
    Logger log;
    LoggedUser loggedUser;

    /**
     * Each DAO is opened once in the constructor and used until exit closes its entity, so none
     * may be used after exit.
     */
    CampanaDAO campanaDAO;
    RelacionDAO relacionDAO;
    ParametroDAO parametroDAO;

    /**
     * Campaign shown in the labels, set by showData from the selected row, null when none is.
     */
    Campana campana;

    /**
     * Replaced in fillTable by the table's own model, so rows added here always land in tCampanas.
     */
    DefaultTableModel modelCampanas = new DefaultTableModel();

    /**
     * Detail labels that clearFields blanks together; filled once by fieldList, so calling
     * fieldList again would add each label twice.
     */
    ArrayList<JLabel> campos = new ArrayList<>();

    /**
     * The widgets come first because the later steps set text on them. The DAOs and tools come
     * before initialSet because clearFields uses tools. The table is filled last so that the
     * auto-selection of its last row can use campos.
     */
    public MEnvioSMS(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        // The logger is taken for the Main class, not for this dialog, so entries from here appear
        // under Main's name.
        log = Tools.getLogger(Main.class);
        try {
            tools = new Tools();
            campanaDAO = new CampanaDAO();
            relacionDAO = new RelacionDAO();
            parametroDAO = new ParametroDAO();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            // A DAO that cannot be created ends the whole program with status 99, not just this
            // dialog.
            System.exit(99);
        }
        initialSet();
        fillTable(campanaDAO.getAll());
    }

    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
        // Word wrap with line wrap keeps long messages readable in the fixed-width area. Setting
        // it as not editable makes the area show the advert's text only.
        tbMensaje.setWrapStyleWord(true);
        tbMensaje.setLineWrap(true);
        tbMensaje.setEditable(false);
        fieldList();
        clearFields();
    }

    private void fieldList() {
        campos.add(lAnuncio);
        campos.add(lDistribucion);
        campos.add(lMiembros);
        campos.add(lEnviados);
        campos.add(lTope);
    }

    /**
     * Dropping campana as well as the text means a later Enviar warns "Nada Seleccionado" instead
     * of sending a stale campaign.
     */
    private void clearFields() {
        tools.clearLabel(campos);
        tbMensaje.setText(null);
        campana = null;
    }

    /**
     * Reached from both Salir and the window's close button; each DAO's entity is closed before
     * dispose, so reopening needs a new dialog.
     */
    private void exit() {
        campanaDAO.getEntity().close();
        relacionDAO.getEntity().close();
        parametroDAO.getEntity().close();
        dispose();
    }

    /**
     * The confirmation names the campaign; any answer other than YES, including closing the
     * question, sends nothing.
     */
    private void enviar() {
        if (campana != null) {
            int x = tools.questionMessage(this, "Quiere enviar la campaña " + campana.getName() + "?");
            if (x == JOptionPane.YES_OPTION) {
                enviarCampana();
            }
        } else {
            tools.warningMessage(this, "Nada Seleccionado");
        }
    }

    /**
     * Checks the list, the limit and the port before touching the modem; the members from position
     * enviados modulo the list's size on, wrapping at its end, up to tope - enviados and each at most
     * once, get the message.
     */
    private void enviarCampana() {
        // Parameters and members are read fresh on each send, so changes made elsewhere since the
        // dialog opened are used.
        Parametro parametro = parametroDAO.getParametros();
        List<Relacion> asignados = relacionDAO.getAsignados(campana.getDistribucion());
        // Sends left under the limit; for example, tope 10 and enviados 6 leave 4.
        int disponibles = campana.getTope() - campana.getEnviados();
        // Each of the three checks returns before the modem is created, so a bad list, limit or
        // speed never opens the port.
        if (asignados.isEmpty()) {
            tools.warningMessage(this, "La lista de distribucion no tiene destinatarios");
            return;
        }
        if (disponibles <= 0) {
            tools.warningMessage(this, "La campaña llego a su tope de envios: " + campana.getTope());
            return;
        }
        int velocidad;
        try {
            // The port speed is stored as text; a non-numeric value such as "9600b" stops the send
            // with a warning instead of an exception.
            velocidad = Integer.parseInt(parametro.getPortSpeed());
        } catch (NumberFormatException e) {
            tools.warningMessage(this, "Velocidad del puerto debe de ser numerica: " + parametro.getPortSpeed());
            return;
        }
        SMSTools sms = new SMSTools(parametro.getPortName(), velocidad);
        sms.initModem();
        // The send goes on only if Variks.modemInit is true after initModem has been called.
        if (!Variks.modemInit) {
            tools.errorMessage(this, "Modem no encontrado en el puerto: " + parametro.getPortName());
            return;
        }
        List<String> numeros = new ArrayList<>();
        // Start position: the member after the ones already sent, going round the list. With 4
        // members and enviados 6, it starts at index 2.
        int inicio = campana.getEnviados() % asignados.size();
        // Count is the smaller of what the limit allows and the list size, so nobody is sent twice
        // in one run. With 4 members, enviados 6 and tope 10, the indexes are 2, 3, 0, 1. With
        // tope 7, only index 2 gets a message.
        for (int i = 0; i < Math.min(disponibles, asignados.size()); i++) {
            Relacion r = asignados.get((inicio + i) % asignados.size());
            // Area and number are joined with no separator to form the dialled number.
            numeros.add(r.getDestinatario().getArea() + r.getDestinatario().getNumero());
        }
        sms.enviarListadoMensaje(numeros, campana.getAnuncio().getMessage());
        // enviados grows by the number of numbers handed to the modem, so the next run starts
        // right after the last one in this batch.
        campana.setEnviados(campana.getEnviados() + numeros.size());
        campanaDAO.update(campana);
        // The action is recorded against the logged user with the campaign name and message count.
        tools.createLog(loggedUser, "Envio campaña: " + campana.getName() + " - Mensajes: " + numeros.size());
        String reporte = "Campaña : " + campana.getName()
                + "\nDistribucion : " + campana.getDistribucion().getName()
                + "\nMensajes enviados : " + numeros.size()
                + "\nTotal enviados : " + campana.getEnviados() + " de " + campana.getTope()
                + "\nFecha : " + new SimpleDateFormat("dd-MMM-yyyy HH:mm").format(new Date());
        // Both report addresses go in one comma-separated recipient string. The returned code is
        // turned into text by tools.emailErrors for the final message.
        int code = EmailTools.sendEmail(parametro.getEmail1() + "," + parametro.getEmail2(),
                "Reporte campaña: " + campana.getName(), reporte);
        tools.infoMessage(this, "Mensajes enviados: " + numeros.size() + "\n" + tools.emailErrors(code));
        // Refilling selects the last row again, so the details shown afterwards are those of the
        // last campaign in the table, not necessarily the one just sent.
        fillTable(campanaDAO.getAll());
    }

    /**
     * Width 0 hides the ID column while keeping it in the model, so showData can still read the
     * id. This must run after every setColumnIdentifiers, because that call rebuilds the table's
     * columns and drops this styling.
     */
    private void setTable() {
        tools.columnSize(tCampanas.getColumn("ID"), 0);
        tools.alignCenter(tCampanas.getColumn("Enviados"));
        tools.alignCenter(tCampanas.getColumn("Tope"));
        tools.styleTable(tCampanas);
        tools.offEdition(tCampanas);
        tools.autoSort(tCampanas);
    }

    /**
     * Rebuilds the whole table from the given list: headers, styling, rows, counter, then the
     * selection of the last row and its details.
     */
    private void fillTable(List<Campana> campanas) {
        // ID must stay first: showData reads column 0 as the record id.
        String[] columnNames = {"ID", "Nombre", "Distribucion", "Anuncio", "Enviados", "Tope", "Actualizado"};
        int contador = 0;
        try {
            // The table's own model is reused, not a new one, so its listeners and sorter stay
            // attached.
            modelCampanas = (DefaultTableModel) tCampanas.getModel();
            modelCampanas.setColumnIdentifiers(columnNames);
            setTable();
            // Old rows go before the new ones are added; without this, each refresh would append
            // duplicates.
            tools.clearTableModel(modelCampanas);
            for (Campana x : campanas) {
                contador++;
                String[] pLista = {String.valueOf(x.getId()), x.getName(),
                    x.getDistribucion() == null ? "" : x.getDistribucion().getName(),
                    x.getAnuncio() == null ? "" : x.getAnuncio().getName(),
                    String.valueOf(x.getEnviados()), String.valueOf(x.getTope()),
                    tools.getFecha(x.getUpdated_at())};
                modelCampanas.addRow(pLista);
            }
            // The counter shows how many campaigns were loaded, 0 for an empty list.
            lContador.setText(String.valueOf(contador));
            tCampanas.setModel(modelCampanas);
            // Selecting and showing the last row can fail, for example on an empty table or a
            // campaign missing its advert. Any such failure just blanks the details and leaves
            // campana null.
            try {
                tools.scrollLast(tCampanas);
                tools.selectLast(tCampanas);
                showData();
            } catch (Exception e) {
                clearFields();
            }
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en JTable");
        }
    }

    /**
     * Reads the id from column 0 of the selected row, fetches that campaign from the database and
     * fills the labels. The member count is queried each time, so it matches the current list.
     */
    private void showData() {
        try {
            clearFields();
            campana = null;
            int fila = tCampanas.getSelectedRow();
            // A row index of -1 means nothing is selected, so the fields stay blank and campana
            // stays null.
            if (fila > -1) {
                int id = Integer.parseInt(String.valueOf(tCampanas.getValueAt(fila, 0)));
                campana = campanaDAO.getCampana(id);
                lAnuncio.setText(campana.getAnuncio().getName());
                tbMensaje.setText(campana.getAnuncio().getMessage());
                lDistribucion.setText(campana.getDistribucion().getName());
                lMiembros.setText(String.valueOf(relacionDAO.getAsignados(campana.getDistribucion()).size()));
                lEnviados.setText(String.valueOf(campana.getEnviados()));
                lTope.setText(String.valueOf(campana.getTope()));
            }
        } catch (NumberFormatException e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error mostrando objeto");
        }
    }

    /**
     * Right-aligned caption, 2 points smaller than the default font.
     */
    private JLabel caption(String text) {
        JLabel l = new JLabel(text);
        l.setFont(l.getFont().deriveFont(l.getFont().getSize() - 2f));
        l.setHorizontalAlignment(SwingConstants.RIGHT);
        return l;
    }

    private JLabel value() {
        JLabel l = new JLabel();
        // Bold is added to the existing style instead of replacing it, at the same 2-point smaller
        // size as the captions.
        l.setFont(l.getFont().deriveFont(l.getFont().getStyle() | java.awt.Font.BOLD, l.getFont().getSize() - 2f));
        return l;
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tCampanas = new JTable();
        lContador = new JLabel();
        jLabel1 = caption("Anuncio :");
        jLabel2 = caption("Distribucion :");
        jLabel3 = caption("Destinatarios :");
        jLabel4 = caption("Enviados :");
        jLabel5 = caption("Tope :");
        jLabel6 = caption("Mensaje :");
        lAnuncio = value();
        lDistribucion = value();
        lMiembros = value();
        lEnviados = value();
        lTope = value();
        jScrollPane2 = new JScrollPane();
        tbMensaje = new JTextArea();
        jPanel2 = new JPanel();
        btnEnviar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The window's close button leaves through exit() as Salir does, so the DAOs are closed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exit();
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        tCampanas.setFont(tCampanas.getFont().deriveFont(tCampanas.getFont().getSize() - 1f));
        // A placeholder model with just the ID column; fillTable sets the real headers.
        tCampanas.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"ID"}));
        tCampanas.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                showData();
            }
        });
        // keyReleased, not keyPressed, so the selection has already moved when arrow keys reach
        // showData.
        tCampanas.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showData();
            }
        });
        jScrollPane1.setViewportView(tCampanas);

        lContador.setFont(lContador.getFont().deriveFont(lContador.getFont().getSize() - 2f));
        lContador.setHorizontalAlignment(SwingConstants.RIGHT);
        lContador.setText("0");

        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        tbMensaje.setColumns(20);
        tbMensaje.setRows(5);
        jScrollPane2.setViewportView(tbMensaje);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Table 640 wide and able to grow; captions 100 and values 200 fixed; the message area
        // takes the rest, from 311 up.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(lContador, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lAnuncio, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lDistribucion, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lMiembros, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lEnviados, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lTope, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lContador)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1).addComponent(lAnuncio))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2).addComponent(lDistribucion))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel3).addComponent(lMiembros))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4).addComponent(lEnviados))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel5).addComponent(lTope)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The icon is loaded from the classpath; a missing resource fails here while the dialog is
        // being built.
        btnEnviar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-sms.png")));
        btnEnviar.setToolTipText("Enviar");
        btnEnviar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                enviar();
            }
        });
        jPanel2.add(btnEnviar);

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
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }

    // Variables declaration
    private JButton btnEnviar;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel lAnuncio;
    private JLabel lContador;
    private JLabel lDistribucion;
    private JLabel lEnviados;
    private JLabel lMiembros;
    private JLabel lTope;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable tCampanas;
    private JTextArea tbMensaje;
    // End of variables declaration
}
