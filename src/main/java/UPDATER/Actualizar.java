/*
 * Shows a dialog that offers an optional update, with the release message in a read-only,
 * word-wrapped text area, and records which choice closed it. The constructor builds the
 * components, fills the text and centres the window. Both button handlers go through doClose,
 * which stores the status before hiding and disposing. With modal true, setVisible(true) blocks
 * until the dialog closes, so the caller can read getReturnStatus right after it.
 */
package UPDATER;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 * Asks whether to install a new release, showing its message. getReturnStatus() is RET_OK when
 * Aceptar was pressed, RET_CANCEL when Cancelar was pressed or the window was closed.
 */
public class Actualizar extends JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    /**
     * The frame close button disposes the dialog without calling doClose, so this starting value
     * is what the caller reads in that case.
     */
    private int returnStatus = RET_CANCEL;

    /**
     * Creates new form Actualizar
     */
    public Actualizar(Frame parent, boolean modal, String message) {
        super(parent, modal);
        initComponents();
        // The text is set only after initComponents, because tMensaje does not exist before it.
        // Caret position 0 makes the scroll pane show the first lines of a long message.
        tMensaje.setText(message);
        tMensaje.setCaretPosition(0);
        // Passing null centres the dialog on the screen, not on the parent frame.
        setLocationRelativeTo(null);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tMensaje = new JTextArea();
        jPanel1 = new JPanel();
        btnAceptar = new JButton();
        btnCancelar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Hay una nueva version del sistema. \u00bfDesea actualizar ahora?");

        tMensaje.setEditable(false);
        tMensaje.setColumns(40);
        tMensaje.setLineWrap(true);
        tMensaje.setRows(8);
        tMensaje.setWrapStyleWord(true);
        jScrollPane1.setViewportView(tMensaje);

        btnAceptar.setText("Aceptar");
        btnAceptar.setToolTipText("Actualizar ahora");
        btnAceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar);

        // If the icon is not on the classpath, getResource gives null and the ImageIcon
        // constructor throws, so the dialog cannot be built without that file.
        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-cancel.png")));
        btnCancelar.setText("Cancelar");
        btnCancelar.setToolTipText("No actualizar");
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the window from the preferred sizes, so it must run after both layout groups
        // are set.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnAceptarActionPerformed(ActionEvent evt) {
        doClose(RET_OK);
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        doClose(RET_CANCEL);
    }

    /**
     * Storing the status before hiding means a caller blocked in a modal setVisible(true) sees the
     * final value once it returns. dispose then frees the native window.
     */
    private void doClose(int retStatus) {
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnAceptar;
    private JButton btnCancelar;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea tMensaje;
    // End of variables declaration//GEN-END:variables
}
