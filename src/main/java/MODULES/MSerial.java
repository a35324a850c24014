package MODULES;

import SERVICES.LoggedUser;

import java.awt.Frame;

import javax.swing.JDialog;

// SKELETON: replaced by the real dialog.
public class MSerial extends JDialog {
    public MSerial(Frame parent, boolean modal) {
        super(parent, modal);
    }
    public MSerial(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
    }
}
