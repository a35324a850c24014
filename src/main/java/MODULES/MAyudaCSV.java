/*
 * Shows a fixed, read-only help text that describes the comma-separated layout of a recipient
 * file, with example lines. The constructor builds the widgets, makes the text area read-only and
 * word-wrapped, centers the dialog and then fills in the text. The only action is the back button,
 * which disposes the dialog.
 */
package MODULES;

import SERVICES.LoggedUser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 * Help window of MImportar: shows the CSV layout that MImportar reads, with an example.
 */
public class MAyudaCSV extends JDialog {

    LoggedUser loggedUser;

    /**
     * initComponents must run first because initialSet and mostrarTexto use tbAyuda, which is
     * created there. It also packs the dialog, so the centering in initialSet works on the final
     * size.
     */
    public MAyudaCSV(JDialog parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        initialSet();
        mostrarTexto();
    }

    private void initialSet() {
        // Passing null centers the dialog on the screen rather than over the parent dialog.
        setLocationRelativeTo(null);
        setResizable(false);
        tbAyuda.setEditable(false);
        // Wrapping at word boundaries keeps every line inside the text area's width, so the scroll
        // pane only has to scroll vertically.
        tbAyuda.setLineWrap(true);
        tbAyuda.setWrapStyleWord(true);
    }

    private void mostrarTexto() {
        // Matches MImportar.readCSV/uploadCSV: every line is a record split in three at the
        // first two commas; there is no header line.
        tbAyuda.setText("Formato del archivo CSV (extension .csv):\n\n"
                + "Un destinatario por linea, sin encabezado, con tres valores separados por coma:\n"
                + "area,numero,referencia\n\n"
                + "Ejemplo:\n"
                + "809,5551234,Juan Perez\n"
                + "829,5559876,Oficina Central\n"
                + "849,5550000,Ventas, Zona Norte\n\n"
                + "Todo lo que sigue a la segunda coma es la referencia, por lo que puede llevar comas.\n"
                + "Una linea con menos de dos comas detiene la importacion y se reporta su numero.");
        // Puts the caret back at the start so the scroll pane opens at the top of the text, not
        // where setText left the caret.
        tbAyuda.setCaretPosition(0);
    }

    /**
     * Only disposes the window; this dialog opens no DAO, so there is nothing to close first.
     */
    private void exit() {
        dispose();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tbAyuda = new JTextArea();
        jPanel2 = new JPanel();
        btnSalir = new JButton();

        // Closing with the window button disposes the dialog just as the back button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // 40 columns by 16 rows sets the text area's preferred size. The layout below gives the
        // scroll pane 420 by 280 as its preferred size and lets it grow.
        tbAyuda.setColumns(40);
        tbAyuda.setRows(16);
        jScrollPane1.setViewportView(tbAyuda);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The icon is looked up on the classpath. If it is absent, getResource returns null,
        // building the ImageIcon fails and the dialog cannot be created.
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
                .addGap(12, 12, 12))
        );

        pack();
    }

    private JButton btnSalir;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTextArea tbAyuda;
}
