package UPDATER;

import java.awt.Frame;

import javax.swing.JDialog;

// SKELETON
public class ActualizarForzado extends JDialog {
    public ActualizarForzado(Frame parent, boolean modal, String message) {
        super(parent, modal);
    }
    public int getReturnStatus() { return 0; }
}
