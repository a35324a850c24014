/*
 * Stand-in for the GSM modem (a device) that sends the campaigns' SMS. It sits at the far end of a
 * pseudo-terminal pair made by socat, answers OK to the AT commands, and for each
 * AT+CMGS="number" answers "> ", takes the text up to Ctrl-Z and appends "number<TAB>text" as one
 * line to the record file.
 *
 *   socat pty,raw,echo=0,link=/tmp/ttyV0 pty,raw,echo=0,link=/tmp/ttyV1 &
 *   java stubs/ModemStub.java /tmp/ttyV1 /tmp/sms.txt
 *
 * The program then uses the port /tmp/ttyV0 (java -Dgnu.io.rxtx.SerialPorts=/tmp/ttyV0).
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ModemStub {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java ModemStub.java TTY RECORD_FILE");
            System.exit(2);
        }
        try (InputStream in = new FileInputStream(args[0]);
             OutputStream out = new FileOutputStream(args[0])) {
            StringBuilder buf = new StringBuilder();
            String number = null;
            int sent = 0;
            int c;
            while ((c = read(in)) != -1) {
                if (number != null) {
                    if (c != 26) {
                        buf.append((char) c);
                        continue;
                    }
                    String text = new String(buf.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                            .replaceAll("^[\r\n]+|[\r\n]+$", "");
                    try (FileWriter w = new FileWriter(args[1], StandardCharsets.UTF_8, true)) {
                        w.write(number + "\t" + text + "\n");
                    }
                    reply(out, "\r\n+CMGS: " + (++sent) + "\r\n\r\nOK\r\n");
                    number = null;
                    buf.setLength(0);
                } else if (c == '\r' || c == '\n') {
                    String line = buf.toString().trim();
                    buf.setLength(0);
                    if (line.toUpperCase().startsWith("AT+CMGS=")) {
                        number = line.substring(8).replace("\"", "");
                        reply(out, "\r\n> ");
                    } else if (line.toUpperCase().startsWith("AT")) {
                        reply(out, "\r\nOK\r\n");
                    }
                } else {
                    buf.append((char) c);
                }
            }
        }
    }

    /** -1 at the end, also when socat has gone and the pty answers with an I/O error. */
    static int read(InputStream in) {
        try {
            return in.read();
        } catch (IOException e) {
            return -1;
        }
    }

    static void reply(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
