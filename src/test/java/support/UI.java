package support;

import MAIN.Variks;
import MODULES.MLogin;
import MODULES.MSerial;
import MODULES.Main;
import UTILS.Encoder;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.Assert.fail;

/**
 * Drives the program as a user does: it starts MAIN.Variks, presses the windows' own buttons and
 * answers their message boxes. Each test class runs in a JVM of its own (see pom.xml) against a
 * database of its own, named by -Dvariks.db (default variks_test), that fresh() drops first.
 */
public class UI {

    public static final String DB = System.getProperty("variks.db", "variks_test");
    static final int WAIT = 30000;

    /** Empties the test database and points the working folder's db.fmt at it. */
    public static void fresh() throws Exception {
        Properties p = new Properties();
        p.setProperty("ip", Encoder.encode("localhost"));
        p.setProperty("port", Encoder.encode("3306"));
        p.setProperty("db", Encoder.encode(DB));
        p.setProperty("user", Encoder.encode("variks"));
        p.setProperty("password", Encoder.encode("variks"));
        try (FileOutputStream out = new FileOutputStream("db.fmt")) {
            p.store(out, null);
        }
        new File("user.fmt").delete();
        new File("system.fmt").delete();
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", "variks", "variks")) {
            c.createStatement().execute("DROP DATABASE IF EXISTS " + DB);
        }
    }

    /** Runs the program's start in its own thread and waits for the login window. */
    public static MLogin start() {
        Thread t = new Thread(() -> Variks.main(null), "variks-main");
        t.setDaemon(true);
        t.start();
        closeMessage("update");
        return window(MLogin.class);
    }

    /** Logs in through the login window and walks past the licence warnings to the main window. */
    public static Main login(MLogin login, String user, String password) {
        type(login, "fUsername", user);
        type(login, "fPassword", password);
        click(login, "btnEntrar");
        closeMessage("Licencia invalida");
        close(window(MSerial.class));
        closeMessage("Licencia Suspendida");
        close(window(MSerial.class));
        return window(Main.class);
    }

    public static Main startAndLogin(String user, String password) {
        return login(start(), user, password);
    }

    /** Opens a menu item of the main window and waits for the dialog it opens. */
    public static <T extends Window> T open(Main main, String menuItem, Class<T> type) {
        click(main, menuItem);
        return window(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses a button or menu item; it runs later on the event thread, as a real press does. */
    public static void click(Object owner, String button) {
        AbstractButton b = get(owner, button);
        SwingUtilities.invokeLater(b::doClick);
        idle();
    }

    public static void type(Object owner, String field, String text) {
        JTextComponent c = get(owner, field);
        edt(() -> c.setText(text));
    }

    public static String text(Object owner, String field) {
        Object c = get(owner, field);
        return edt(() -> c instanceof JTextComponent ? ((JTextComponent) c).getText()
                : ((javax.swing.JLabel) c).getText());
    }

    public static void choose(Object owner, String combo, String item) {
        JComboBox<?> box = get(owner, combo);
        edt(() -> {
            for (int i = 0; i < box.getItemCount(); i++) {
                if (String.valueOf(box.getItemAt(i)).equals(item)) {
                    box.setSelectedIndex(i);
                    return;
                }
            }
            throw new AssertionError("No item " + item);
        });
    }

    /** Selects the first row whose cells hold the value, and clicks it as a user does. */
    public static void clickRow(Object owner, String tableField, String value) {
        JTable t = get(owner, tableField);
        edt(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int c = 0; c < t.getColumnCount(); c++) {
                    if (value.equals(String.valueOf(t.getValueAt(r, c)))) {
                        t.setRowSelectionInterval(r, r);
                        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                t.getCellRect(r, c, true).x + 1, t.getCellRect(r, c, true).y + 1, 1, false));
                        return;
                    }
                }
            }
            throw new AssertionError("No row with " + value);
        });
    }

    public static int rows(Object owner, String tableField) {
        JTable t = get(owner, tableField);
        return edt(t::getRowCount);
    }

    /** Waits for a visible window of the type. */
    public static <T extends Window> T window(Class<T> type) {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    idle();
                    return type.cast(w);
                }
            }
            sleep(100);
        }
        fail("No window " + type.getSimpleName());
        return null;
    }

    public static void close(Window w) {
        SwingUtilities.invokeLater(w::dispose);
        idle();
    }

    /** Waits until the window is gone. */
    public static void gone(Window w) {
        long end = System.currentTimeMillis() + WAIT;
        while (w.isShowing() && System.currentTimeMillis() < end) {
            sleep(100);
        }
        if (w.isShowing()) {
            fail("Still open: " + w.getClass().getSimpleName());
        }
    }

    /** Waits for a message box whose text holds the part, answers it with OK (or Yes), returns its text. */
    public static String closeMessage(String part) {
        return answer(part, JOptionPane.YES_OPTION);
    }

    /** Answers a message box whose text holds the part with the given option (YES_OPTION, NO_OPTION). */
    public static String answer(String part, int option) {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find((Container) w);
                    if (pane != null && String.valueOf(pane.getMessage()).contains(part)) {
                        String message = String.valueOf(pane.getMessage());
                        Object[] options = pane.getOptions();
                        Object value = options == null ? Integer.valueOf(option) : options[option];
                        idle();
                        SwingUtilities.invokeLater(() -> pane.setValue(value));
                        gone(w);
                        idle();
                        return message;
                    }
                }
            }
            sleep(100);
        }
        fail("No message with: " + part + " (open: " + openMessages() + ")");
        return null;
    }

    /** The texts of the message boxes open now. */
    public static List<String> openMessages() {
        List<String> texts = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((Container) w) : null;
            if (pane != null) {
                texts.add(String.valueOf(pane.getMessage()));
            }
        }
        return texts;
    }

    static JOptionPane find(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JOptionPane) {
                return (JOptionPane) k;
            }
            if (k instanceof Container) {
                JOptionPane p = find((Container) k);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Rows of a query on the test database; values are bound as parameters. */
    public static List<Object[]> query(String sql, Object... params) {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + DB + "?useSSL=false", "variks", "variks");
             PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            List<Object[]> rows = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    Object[] row = new Object[rs.getMetaData().getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = rs.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs an INSERT or UPDATE on the test database; values are bound as parameters. */
    public static void exec(String sql, Object... params) {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + DB + "?useSSL=false", "variks", "variks");
             PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            st.executeUpdate();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static long count(String sql, Object... params) {
        return ((Number) query(sql, params).get(0)[0]).longValue();
    }

    public static <T> T edt(Callable<T> task) {
        try {
            Object[] out = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    out[0] = task.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            @SuppressWarnings("unchecked")
            T t = (T) out[0];
            return t;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void edt(Runnable task) {
        edt(() -> {
            task.run();
            return null;
        });
    }

    /** Lets the event thread finish what is queued (a modal dialog keeps pumping events). */
    public static void idle() {
        sleep(200);
        edt(() -> { });
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
