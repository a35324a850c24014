/*
 * Shows a dialog announcing a required update, with the release message in a read-only,
 * word-wrapped text area. The constructor builds the components, fills the text and centres the
 * window. The single button hides and disposes it. No status is kept, so the caller only learns
 * that the dialog closed. With modal true, setVisible(true) returns only once that happens.
 */
package UPDATER;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 * Tells the user that a release must be installed, showing its message. There is only Aceptar:
 * the update goes ahead however the window is closed.
 */
public class ActualizarForzado extends JDialog {

    /**
     * Creates new form ActualizarForzado
     */
    public ActualizarForzado(Frame parent, boolean modal, String message) {
        super(parent, modal);
        initComponents();
        // The text is set after initComponents creates tMensaje. Caret position 0 keeps a long
        // message scrolled to its first lines.
        tMensaje.setText(message);
        tMensaje.setCaretPosition(0);
        // A null argument centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tMensaje = new JTextArea();
        jPanel1 = new JPanel();
        btnAceptar = new JButton();

        // Closing through the window frame disposes the dialog just as Aceptar does, so both ways
        // end the same for the caller.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jLabel1.setText("Hay una actualizacion obligatoria del sistema. Se instalara ahora.");

        tMensaje.setEditable(false);
        tMensaje.setColumns(40);
        tMensaje.setLineWrap(true);
        tMensaje.setRows(8);
        tMensaje.setWrapStyleWord(true);
        jScrollPane1.setViewportView(tMensaje);

        btnAceptar.setText("Aceptar");
        btnAceptar.setToolTipText("Actualizar");
        btnAceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar);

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

        // pack must follow the layout setup, because it computes the window size from the
        // preferred sizes set there.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only hides and disposes, recording nothing, so pressing Aceptar and closing the window
     * cannot be told apart.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnAceptar;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea tMensaje;
    // End of variables declaration//GEN-END:variables
}
