/*
 * Wraps jBCrypt: getHash salts and hashes with cost 12, and checkPassword verifies plaintext
 * against a stored hash. checkLenght enforces a six-character minimum and shows a Swing warning
 * when the password is shorter.
 */
package SECURITY;

import javax.swing.JOptionPane;

import org.mindrot.jbcrypt.BCrypt;

public class Password {

    private static final int WORKLOAD = 12;
    private static final int PASSWORDLENGHT = 6;

    public static String getHash(String password_plaintext) {
        // Cost 12 means 2^12 key-expansion rounds, and each call draws a fresh salt, so hashing
        // the same password twice gives different strings; compare only through checkPassword.
        String salt = BCrypt.gensalt(WORKLOAD);
        String hashed_password = BCrypt.hashpw(password_plaintext, salt);
        return (hashed_password);
    }

    public static boolean checkLenght(String password_plaintext) {
        // Exactly six characters passes; five shows the warning dialog and returns false.
        if (password_plaintext.length() >= PASSWORDLENGHT) {
            return true;
        } else {
            JOptionPane.showMessageDialog(null, "Contrase\u00f1a minima es de " + PASSWORDLENGHT + " caracteres", " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
        }
        return false;
    }

    public static boolean checkPassword(String password_plaintext, String stored_hash) {
        boolean password_verified = false;

        // Only hashes with the $2a$ prefix are checked; null or any other prefix returns false
        // without calling BCrypt.
        if (null == stored_hash || !stored_hash.startsWith("$2a$")) {
            password_verified = false;
        } else {
            password_verified = BCrypt.checkpw(password_plaintext, stored_hash);
        }
        return (password_verified);
    }
}
