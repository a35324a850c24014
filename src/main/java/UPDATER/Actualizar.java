package UPDATER;

import java.awt.Frame;

import javax.swing.JDialog;

// SKELETON
public class Actualizar extends JDialog {
    public Actualizar(Frame parent, boolean modal, String message) {
        super(parent, modal);
    }
    public int getReturnStatus() { return 0; }
}
