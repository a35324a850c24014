package UTILS;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the values in the program's .fmt settings files: the hex of the text's UTF-8 bytes.
 */
public class Encoder {

    public static String encode(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    // Text that is not hex throws NumberFormatException.
    public static String decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("Longitud impar: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
