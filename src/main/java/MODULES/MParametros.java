package MODULES;

import SERVICES.LoggedUser;

import java.awt.Frame;

import javax.swing.JDialog;

// SKELETON: replaced by the real dialog.
public class MParametros extends JDialog {
    public MParametros(Frame parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
    }
}
