package MODULES;

import SERVICES.LoggedUser;

import java.awt.Frame;

import javax.swing.JDialog;

// SKELETON: replaced by the real dialog.
public class MCambioPSW extends JDialog {
    public MCambioPSW(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
    }
}
