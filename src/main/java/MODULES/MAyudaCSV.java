package MODULES;

import SERVICES.LoggedUser;

import javax.swing.JDialog;

// SKELETON: replaced by the real dialog.
public class MAyudaCSV extends JDialog {
    public MAyudaCSV(JDialog parent, boolean modal, LoggedUser loggedUser) {
        super(parent, modal);
    }
}
