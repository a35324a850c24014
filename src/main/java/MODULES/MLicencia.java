/*
 * Shows, read-only, the licence data carried by the logged user: names, codes, versions and
 * releases, serial, terminals, issue and expiry dates, and three yes/no states. The widgets are
 * built first, with each caption and value label added as one row of a two-column grid. The
 * constructor then fills the labels once from loggedUser.getSistema(), and Salir only disposes the
 * window.
 */
package MODULES;

import SECURITY.Sistema;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Read-only view of the licence read at login (the logged user's Sistema). With no valid licence
 * most values are null and their labels stay empty.
 */
public class MLicencia extends JDialog {

    Tools tools;
    LoggedUser loggedUser;

    /**
     * tools is created after initComponents but before showData, which needs it for the dates.
     */
    public MLicencia(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
        initComponents();
        this.loggedUser = loggedUser;
        tools = new Tools();
        initialSet();
        showData(loggedUser.getSistema());
    }

    private void initialSet() {
        setLocationRelativeTo(null);
        setResizable(false);
    }

    /**
     * Each value goes straight into its label. Dates are formatted only when present, so a missing
     * date leaves its label empty instead of failing in getFecha.
     */
    private void showData(Sistema x) {
        lNombre.setText(x.getNombre());
        lRegistrado.setText(x.getRegistrado());
        lSoftware.setText(x.getSoftware());
        lCode.setText(x.getCode());
        lVersion.setText(x.getVersion());
        lRelease.setText(x.getRelease());
        lCurrentVersion.setText(x.getCurrent_version());
        lCurrentRelease.setText(x.getCurrent_release());
        lReferencia.setText(x.getReferencia());
        lSerial.setText(x.getSerial());
        lTerminal.setText(x.getTerminal_id());
        lCurrentTerminal.setText(x.getCurrent_terminal_id());
        lGenerada.setText(x.getGenerada() == null ? null : tools.getFecha(x.getGenerada()));
        lCaduca.setText(x.getCaduca() == null ? null : tools.getFecha(x.getCaduca()));
        lCaducada.setText(siNo(x.isCaducada()));
        lInvalida.setText(siNo(x.isInvalida()));
        // The "Suspendida" row shows the opposite of isActiva: an active licence reads "No".
        lSuspendida.setText(siNo(!x.isActiva()));
    }

    /**
     * Turns a flag into the Spanish text shown: true gives "Si", false gives "No".
     */
    private String siNo(boolean x) {
        return x ? "Si" : "No";
    }

    /**
     * Adds one row to the grid: a blue, right-aligned caption, then its value. Since the grid
     * fills left to right, the order of calls sets the order of rows.
     */
    private void fila(String titulo, JLabel valor) {
        JLabel label = new JLabel(titulo);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setForeground(Color.blue);
        jPanel1.add(label);
        jPanel1.add(valor);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        lNombre = new JLabel();
        lRegistrado = new JLabel();
        lSoftware = new JLabel();
        lCode = new JLabel();
        lVersion = new JLabel();
        lRelease = new JLabel();
        lCurrentVersion = new JLabel();
        lCurrentRelease = new JLabel();
        lReferencia = new JLabel();
        lSerial = new JLabel();
        lTerminal = new JLabel();
        lCurrentTerminal = new JLabel();
        lGenerada = new JLabel();
        lCaduca = new JLabel();
        lCaducada = new JLabel();
        lInvalida = new JLabel();
        lSuspendida = new JLabel();
        jPanel2 = new JPanel();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        // Zero rows with two columns lets the grid grow by one row per pair of labels, with gaps
        // of 10 between columns and 4 between rows.
        jPanel1.setLayout(new GridLayout(0, 2, 10, 4));
        fila("Sistema :", lNombre);
        fila("Registrado a :", lRegistrado);
        fila("Software :", lSoftware);
        fila("Codigo :", lCode);
        fila("Version Licencia :", lVersion);
        fila("Release Licencia :", lRelease);
        fila("Version Actual :", lCurrentVersion);
        fila("Release Actual :", lCurrentRelease);
        fila("Referencia :", lReferencia);
        fila("Serial :", lSerial);
        fila("Terminal Licencia :", lTerminal);
        fila("Terminal Actual :", lCurrentTerminal);
        fila("Emitida :", lGenerada);
        fila("Caduca :", lCaduca);
        fila("Caducada :", lCaducada);
        fila("Invalida para Terminal :", lInvalida);
        fila("Suspendida :", lSuspendida);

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
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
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

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only disposes; this dialog opens no DAO, so there is nothing to close.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnSalir;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel lCaduca;
    private JLabel lCaducada;
    private JLabel lCode;
    private JLabel lCurrentRelease;
    private JLabel lCurrentTerminal;
    private JLabel lCurrentVersion;
    private JLabel lGenerada;
    private JLabel lInvalida;
    private JLabel lNombre;
    private JLabel lRegistrado;
    private JLabel lReferencia;
    private JLabel lRelease;
    private JLabel lSerial;
    private JLabel lSoftware;
    private JLabel lSuspendida;
    private JLabel lTerminal;
    private JLabel lVersion;
    // End of variables declaration//GEN-END:variables
}
