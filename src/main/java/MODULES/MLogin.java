package MODULES;

import javax.swing.JFrame;

// SKELETON: replaced by the real window.
public class MLogin extends JFrame {
}
