/*
 * Fills two read-only fields, the terminal id from Tools and the serial PropertiesL holds, and
 * leaves a third field for typing a replacement. The constructor builds the widgets, then Tools,
 * then fills the fields, so initialSet finds everything it touches already created. Guardar passes
 * the typed text to PropertiesL only when Tools accepts the field as filled, then closes the
 * dialog. Copiar puts the terminal id on the clipboard, and Salir closes without writing.
 */
package MODULES;

import PROPERTIES.PropertiesL;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Serial window: shows this terminal's id and the licence serial stored in system.fmt, and saves a
 * new serial as typed. It checks nothing itself; License reads the serial at the next login.
 * Opened without a LoggedUser by License and Main, with one from Sistema > Serial Sistema.
 */
public class MSerial extends JDialog {

    /**
     * Created in the constructor after initComponents and before initialSet, which is its first
     * user.
     */
    Tools tools;
    /**
     * Null when the two-argument constructor was used; save checks for that before logging.
     */
    LoggedUser loggedUser;
    /**
     * Created with the instance, before any constructor body runs, so initialSet can read the
     * stored serial right away.
     */
    PropertiesL propertiesL = new PropertiesL();

    public MSerial(Frame parent, boolean modal) {
        // Passes a null session, so a later save writes the serial but skips the activity log.
        this(parent, modal, null);
    }

    public MSerial(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        // Must run first, because every field and button used below stays null until
        // initComponents creates it.
        initComponents();
        this.loggedUser = loggedUser;
        tools = new Tools();
        // Runs last because it needs both the built fields and the tools instance.
        initialSet();
    }

    private void initialSet() {
        // Runs after pack() in initComponents has sized the dialog, so the null argument centres
        // it on the screen.
        setLocationRelativeTo(null);
        setResizable(false);
        // The displayed text is what Copiar later reads, so the clipboard gets exactly what is
        // shown.
        fTerminal.setText(tools.getUI());
        fLicencia.setText(propertiesL.getLicencia());
        // Both display fields are locked, so fSerial is the only input the dialog offers.
        fTerminal.setEditable(false);
        fLicencia.setEditable(false);
        tools.initializeJField(fLicencia);
    }

    /**
     * Copies the field's text, not a fresh call to getUI.
     */
    private void copy() {
        tools.copyToClipBoard(fTerminal.getText());
    }

    private void save() {
        // Nothing is written unless checkEmpty accepts fSerial; on rejection the dialog stays open
        // with the typed text and the stored serial unchanged.
        if (tools.checkEmpty(fSerial)) {
            // The text is stored exactly as typed, with no trimming or format check here.
            propertiesL.setLicencia(fSerial.getText());
            if (loggedUser != null) {
                // Skipped for a dialog opened without a session, because createLog needs the user
                // who did the change.
                tools.createLog(loggedUser, "Registro serial del sistema");
            }
            tools.confirmMessage(this, "Serial guardado, se revisara al iniciar sesion");
            // Closes right after the confirmation, so fLicencia is never refreshed to show the new
            // value.
            dispose();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        fTerminal = new JTextField();
        jLabel2 = new JLabel();
        fLicencia = new JTextField();
        jLabel3 = new JLabel();
        fSerial = new JTextField();
        jPanel2 = new JPanel();
        btnCopiar = new JButton();
        btnGuardar = new JButton();
        btnSalir = new JButton();

        // Closing through the title bar only disposes, like Salir, and writes nothing.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("ID del Terminal :");
        fTerminal.setToolTipText("ID del Terminal");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Serial Actual :");
        fLicencia.setToolTipText("Serial registrado");

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Nuevo Serial :");
        fSerial.setToolTipText("Nuevo serial del sistema");

        // Two columns: labels 110 wide next to fields 380 wide, one row per value.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fTerminal, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fLicencia, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fSerial, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Labels and fields sit on a shared baseline. The trailing gap may stretch, so extra
        // height falls below the last row.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fTerminal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(fLicencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(fSerial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The icon is loaded from the classpath, so a missing image under /ASSETS makes
        // getResource return null and the dialog fails to build.
        btnCopiar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-copy.png")));
        btnCopiar.setToolTipText("Copiar ID del Terminal");
        btnCopiar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCopiarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCopiar);

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-save.png")));
        btnGuardar.setToolTipText("Guardar");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel2.add(btnGuardar);

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout, which initialSet relies on when centring and
        // then fixing the size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnCopiarActionPerformed(ActionEvent evt) {
        copy();
    }

    /**
     * Every save goes through save(), so the empty check and the close-on-success always apply.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        save();
    }

    /**
     * Leaves without touching the stored serial, even if fSerial holds text.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnCopiar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JTextField fLicencia;
    private JTextField fSerial;
    private JTextField fTerminal;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    // End of variables declaration//GEN-END:variables
}
