/*
 * Gathers the helpers the Swing screens share: log4j setup, text-field checks and clearing, JTable
 * layout, date conversion, message dialogs, audit-log entries, spinner and progress-bar setup, and
 * links on labels. Most methods are stateless and act only on the components passed in. The
 * instance fields hold state that only some methods use: the log4j properties helper for
 * startLogger, a static Logger that getLogger replaces on each call, and the column title written
 * by the header listener of getColumnTitle. The terminal id from getUI, found by running an
 * operating-system command, is used by createLog and shown by getVisualUI.
 */
package UTILS;

import DAO.LogDAO;

import ENTITY.Log;

import PROPERTIES.PropertiesLog4J;

import SERVICES.LoggedUser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Screens create their own instance; only the Logger field is static and therefore shared across
 * all instances.
 */
public class Tools {

    /*INICIA PROPIEDADES*/
    PropertiesLog4J pLog4J = new PropertiesLog4J();
    /**
     * Resolved against the working directory in startLogger, so the app must be launched from the
     * folder that holds this file.
     */
    private final String fileName = "log4j.fmt";
    /**
     * Static and overwritten by every getLogger call, so it holds the logger of the class that
     * asked most recently.
     */
    static Logger log;
    /**
     * Written only by the header click listener that getColumnTitle installs, and read back by
     * getColumnTitle.
     */
    String titulo;
    /*FINALIZA PROPIEDADES*/

    public void startLogger() {

        // Runs before configure, which reads the log4j properties from the path built below.
        pLog4J.getLog4JProps();

        String path = System.getProperty("user.dir") + File.separator + fileName;
        PropertyConfigurator.configure(path);
    }//fin startLogger

    /*Obtiene la el stack trace de un excepcion y lo retorna como String*/
    public String getStackTrace(Exception e) {

        // printStackTrace writes into this in-memory buffer instead of stderr, so the full trace,
        // including causes, comes back as one multi-line string.
        StringWriter error = new StringWriter();
        e.printStackTrace(new PrintWriter(error));
        String s = error.toString();
        return s;
    }//fin getStackTrace

    public static Logger getLogger(Class cls) {

        // Sets the shared static field as well as returning it.
        log = Logger.getLogger(cls.getName());
        return log;
    }

    public String windowTitle(LoggedUser user, String titulo) {

        // For a system named X, title Clientes and user admin this yields "X - [Clientes] -
        // admin"; the user must carry both a system and a user object.
        String ventana = user.getSistema().getNombre() + " - [" + titulo + "] - " + user.getUsuario().getUsername();
        return ventana;
    }

    /*Establece las props de los campos JTextField al abrir la ventana*/
    public void initializeJField(ArrayList<JTextField> fields) {

        for (JTextField field : fields) {
            // Moving the caret to the start makes long text show its beginning instead of its end
            // when the window opens.
            field.setCaretPosition(0);
        }
    }//fin initializeJField

    public void initializeJField(JTextField field) {

        field.setCaretPosition(0);
    }//fin initializeJField

    /**
     * Stops at the first field with empty text, warns and focuses it; the result is true only if
     * all fields have text. An empty list returns false. A field of only spaces counts as filled.
     */
    public boolean checkEmpty(ArrayList<JTextField> fields) {

        boolean flag = false;

        for (JTextField field : fields) {
            if (field.getText().equals("")) {
                flag = false;
                JOptionPane.showMessageDialog(null, "No puede estar vacio.....", " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
                field.requestFocus();
                break;
            } else {
                flag = true;
            }
        }
        return flag;
    }//fin checkEmpty

    /**
     * Uses Integer.parseInt, so "12" passes but "", "1.5", "1,000" and values beyond the int range
     * fail; the first failure warns, takes focus and stops the loop. An empty list returns false.
     */
    public boolean checkNumeric(ArrayList<JTextField> fields) {

        boolean flag = false;

        for (JTextField field : fields) {
            try {
                Integer.parseInt(field.getText());
                flag = true;
            } catch (Exception e) {
                flag = false;
                JOptionPane.showMessageDialog(null, "Valor debe de ser numerico.....", " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
                field.requestFocus();
                break;
            }
        }
        return flag;        
    }//fin checkNumeric

    /**
     * Same test as the list version for one field, with a slightly different warning text.
     */
    public boolean checkEmpty(JTextField field) {

        boolean flag = false;
        if (!field.getText().equals("")) {
            flag = true;
        } else {
            JOptionPane.showMessageDialog(null, "No puede estar en blanco.....", " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
            field.requestFocus();
        }

        return flag;
    }//fin checkEmpty

    public void clearField(ArrayList<JTextField> fields) {
        for (JTextField field : fields) {
            // A null text leaves the field empty, the same as an empty string.
            field.setText(null);
        }
    }//fin clearField

    public void clearField(JTextField field) {
        field.setText(null);
    }//fin clearField

    public void clearLabel(ArrayList<JLabel> labels) {

        for (JLabel label : labels) {
            label.setText(null);
        }
    }//fin clearLabel

    public void clearRB(ArrayList<JRadioButton> radioButtons) {

        for (JRadioButton radioButton : radioButtons) {
            // Radio buttons inside a ButtonGroup may keep their selection, since a group does not
            // normally let setSelected(false) leave it with none selected.
            radioButton.setSelected(false);
        }
    }//fin clearRB

    public void clearCB(ArrayList<JCheckBox> checkBoxes) {

        for (JCheckBox checkBox : checkBoxes) {
            checkBox.setSelected(false);
        }
    }//fin clearCB

    public void changeColorJL(ArrayList<JLabel> labels, Color color) {

        for (JLabel label : labels) {
            // Only the text colour changes; background and font are untouched.
            label.setForeground(color);
        }
    }//fin changeColorJL

    public void changeEditable(ArrayList<JTextField> fields, boolean editable) {

        for (JTextField field : fields) {
            // Non-editable fields still show their text and can be selected and copied.
            field.setEditable(editable);
        }
    }//fin changeEditable

    public void changeEditableCB(ArrayList<JCheckBox> checkBoxes, boolean enabled) {

        for (JCheckBox checkBox : checkBoxes) {
            // Uses setEnabled, so disabled boxes are also greyed out, not just read-only.
            checkBox.setEnabled(enabled);
        }
    }//fin changeEditableCB

    /*TABLES*/
    public void columnSize(TableColumn column, int width) {

        //establecemos el tamaño de una columna
        column.setPreferredWidth(width);
        // Setting min and max to the same width fixes the column, so neither the user nor table
        // auto-resize can change it.
        column.setMinWidth(width);
        column.setMaxWidth(width);
    }//fin columnSize

    public void alignRight(TableColumn column) {

        //Alinea los datos de una columna a la derecha
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // Each call installs a new renderer, replacing any renderer the column had, including one
        // that formats numbers.
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        renderer.setHorizontalTextPosition(SwingConstants.RIGHT);
        column.setCellRenderer(renderer);

    }//fin alignRight

    public void alignLeft(TableColumn column) {

        //Alinea los datos de una columna a la izquierda
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.LEFT);
        renderer.setHorizontalTextPosition(SwingConstants.LEFT);
        column.setCellRenderer(renderer);

    }//fin alignLeft


    public void alignCenter(TableColumn column) {

        //Alinea los datos de una columna al centro
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        renderer.setHorizontalTextPosition(SwingConstants.CENTER);
        column.setCellRenderer(renderer);

    }//fin alignCenter

    public void styleTable(JTable table) {

        /*Aplica el stilo que queremos a una JTable*/
        table.setShowGrid(true);
        // The header line below casts the default header renderer to DefaultTableCellRenderer; a
        // look and feel that supplies another renderer type makes the cast throw.
        table.setGridColor(Color.gray);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ((DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);
    }//fin styleTable

    /**
     * The sorter sorts the view only; when a row is selected after sorting, view indexes must be
     * converted before reading the model.
     */
    public void autoSort(JTable table) {
        /*Hace que todos los headers de la tabla sean auto-ordenables*/
        table.setAutoCreateRowSorter(true);
    }//fin autoSort

    public void offEdition(JTable table) {

        // Removing the editor for Object.class blocks editing only in columns whose class resolves
        // to Object; columns reported as Number or Boolean keep their own default editors.
        table.setDefaultEditor(Object.class, null);
        table.getTableHeader().setReorderingAllowed(false);
    }//fin offEdition

    public void scrollLast(JTable table) {

        // On an empty table row is -1, so there is no last row to scroll to.
        int row = table.getRowCount() - 1;
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }//fin scrollLast

    public void selectLast(JTable table) {

        // The table needs at least one row; with none, row is -1 and setRowSelectionInterval
        // rejects it.
        int row = table.getRowCount() - 1;
        table.setRowSelectionInterval(row, row);
    }//fin selectLast

    public String getColumnTitle(JTable table) {

        // Each call adds another listener to the header; each listener stores the clicked column's
        // name in titulo, or "No Seleccionado" when the click is outside any column.
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {

                int col = table.getTableHeader().columnAtPoint(evt.getPoint());
                if (col >= 0) {
                    titulo = table.getColumnName(col);
                } else {
                    titulo = "No Seleccionado";
                }
            }//termina mouseClicked
        });//fin table

        // Returns titulo as it stands when the method is called; the listener changes it only on
        // later clicks, so the value comes from a previous click and is null before the first one.
        return titulo;
    }//fin getColumnTitle

    public void clearTableModel(DefaultTableModel model) {

        // Rows are removed from last to first so the indexes of the rows still to be removed do
        // not shift.
        int lastRow = model.getRowCount() - 1;

        for (int i = lastRow; i >= 0; i--) {
            model.removeRow(i);
        }
    }//fin clearTableModel

    /*METODOS MANEJO DE FECHAS*/
    public String getFecha(Date fecha) {

        // Pattern dd-MMM-yyyy uses the default locale's month abbreviation; a null date throws
        // inside format, is caught and gives null.
        String d = null;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            d = formatter.format(fecha);
        } catch (Exception e) {
            System.out.println("UTILS.Tools.getFecha():: " + e);
        }

        return d;
    }//fin getFecha

    public Date getFecha(String fecha) {

        // The string must match dd-MMM-yyyy in the default locale; a ParseException is printed and
        // null returned, but a null string is not caught here.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        Date d = null;
        try {
            d = df.parse(fecha);
        } catch (ParseException e) {
            System.out.println("UTILS.Tools.getFecha():: " + e);
        }
        return d;
    }//fin getFecha

    public String getFechaLicencia(Date fecha) {

        // yyyyMMdd gives eight digits from year to day, so these strings sort in date order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String d = null;
        try {
            d = formatter.format(fecha);
        } catch (Exception e) {
            System.out.println("UTILS.Tools.getFechaLicencia():: " + e);
        }

        return d;
    }//fin getFechaLicencia

    public Date getFechaLicencia(String fecha) {

        // Same pattern as the formatter above, so text from getFechaLicencia(Date) parses back to
        // that day at midnight.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        try {
            d = df.parse(fecha);
        } catch (ParseException e) {
            System.out.println("UTILS.Tools.getFechaLicencia():: " + e);
        }
        return d;
    }//fin getFechaLicencia

    /*METODOS DE MENSAJES*/
    public void errorMessage(JDialog parent, String mensaje) {

        // A null parent centres the dialog on the screen; each JDialog and JFrame pair differs
        // only in parent type.
        JOptionPane.showMessageDialog(parent, mensaje, " - Error - ", JOptionPane.ERROR_MESSAGE);
    }//fin errorMessage JDialog

    public void errorMessage(JFrame parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Error - ", JOptionPane.ERROR_MESSAGE);
    }//fin errorMessage JFrame

    public void warningMessage(JDialog parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
    }//fin warningMessage JDialog

    public void warningMessage(JFrame parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Advertencia - ", JOptionPane.WARNING_MESSAGE);
    }//fin warningMessage JFrame

    public void confirmMessage(JDialog parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Confirmacion - ", JOptionPane.INFORMATION_MESSAGE);
    }//fin confirmMessage JDialog

    public void confirmMessage(JFrame parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Confirmacion - ", JOptionPane.INFORMATION_MESSAGE);
    }//fin confirmMessage JFrame

    public void infoMessage(JDialog parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Informacion - ", JOptionPane.INFORMATION_MESSAGE);
    }//fin infoMessage

    public void infoMessage(JFrame parent, String mensaje) {

        JOptionPane.showMessageDialog(parent, mensaje, " - Informacion - ", JOptionPane.INFORMATION_MESSAGE);
    }//fin infoMessage

    public int questionMessage(JDialog parent, String mensaje) {

        // Returns JOptionPane.YES_OPTION (0), NO_OPTION (1) or CLOSED_OPTION (-1) when the dialog
        // is closed without choosing.
        int answer = JOptionPane.showConfirmDialog(
                parent, mensaje, " - Confirmar para Proceder - ", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer;
    }//fin questionMessage

    public int questionMessage(JFrame parent, String mensaje) {

        int answer = JOptionPane.showConfirmDialog(
                parent, mensaje, " - Confirmar para Proceder - ", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer;
    }//fin questionMessage

    public void createLog(LoggedUser user, String description) {

        // Builds one audit record: the logged user, the description, this machine's terminal id
        // from getUI and the current time, then passes it to LogDAO.create.
        Log l = new Log();
        LogDAO logsDAO = new LogDAO();

        l.setUser(user.getUsuario());
        l.setDescription(description);
        // getUI starts an operating-system process on each call, so every log entry pays for that
        // lookup; on a system that is neither Mac nor Windows the terminal is null.
        l.setTerminal(getUI());
        // Two separate new Date() calls, so created and updated can differ by a few milliseconds.
        l.setCreated_at(new Date());
        l.setUpdated_at(new Date());

        logsDAO.create(l);
    }//fin createLog

    /*Recibe un String y lo copia al portapapeles*/
    public void copyToClipBoard(String text) {

        // A null clipboard owner means no callback when another program later replaces the
        // contents; the confirmation dialog always shows after the copy.
        StringSelection stringSelection = new StringSelection(text);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelection, null);
        JOptionPane.showMessageDialog(null, "Copiado al portapapeles", " - Informacion - ", JOptionPane.INFORMATION_MESSAGE);

    }//fin copyToClipBoard

    /*METODOS PARA EL SPINNERS*/
    public void setSpinner(JSpinner spinner, int initial, int min, int max, int steps) {

        // SpinnerNumberModel throws IllegalArgumentException unless min <= initial <= max.
        spinner.setModel(new SpinnerNumberModel(initial, min, max, steps));

    }//fin setSpinner

    public void setSpinner(JSpinner spinner, int min, int max, int steps) {

        // The overloads without an initial value start the spinner at min.
        spinner.setModel(new SpinnerNumberModel(min, min, max, steps));

    }//fin setSpinner

    public void setSpinner(JSpinner spinner, int min, int max, float steps) {

        // A float step cannot become int, so the double constructor is chosen and the spinner
        // holds Double values, not Integer.
        spinner.setModel(new SpinnerNumberModel(min, min, max, steps));

    }//fin setSpinner float

    public void setSpinner(JSpinner spinner, int min, int max, double steps) {

        spinner.setModel(new SpinnerNumberModel(min, min, max, steps));

    }//fin setSpinner double

    public void setSpinner(JSpinner spinner, int min, int max) {

        int steps = 1;
        // With step 1 and int bounds the int constructor is used, so getValue returns an Integer.
        spinner.setModel(new SpinnerNumberModel(min, min, max, steps));

    }//fin setSpinner min-max

    //Devuelve el mensaje para el codigo de resultado al enviar un email
    public String emailErrors(int code) {

        // Codes 0, 1 and 2 have their own messages; any other code, negative ones included, gets
        // the unknown-error text.
        switch (code) {
            case 0:
                return "Error de conexion email";
            case 1:
                return "Email enviado existosamente";
            case 2:
                return "Dirreccion de envio invalida";
            default:
                return "Error desconcido";
        }

    }

    /*Metodos para obtener el SN del hardware de las computadoras*/
    private String getMacSN() {

        String sn = null;

        try {
            if (sn != null) {
                return sn;
            }

            /* Validate Hardware Serial Number on Mac */
            OutputStream os = null;
            InputStream is = null;
            Runtime runtime = Runtime.getRuntime();
            Process process = null;
            try {
                // Runs the macOS hardware report; only its standard output is read.
                process = runtime.exec(new String[]{"/usr/sbin/system_profiler", "SPHardwareDataType"});
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            os = process.getOutputStream();
            is = process.getInputStream();
            try {
                // Stdin is closed at once because nothing is written to the command.
                os.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            String marker = "Serial Number";
            
            try {
                while ((line = br.readLine()) != null) {
                    if (line.contains(marker)) {
                        // Takes the text after the first colon: "Serial Number (system): ABC123"
                        // gives "ABC123".
                        sn = line.split(":")[1].trim();
                        break;
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (sn == null) {
                // Any failure above, including no serial line, leads to the catch below, which
                // prints the error and returns the fixed Mac fallback id instead of throwing.
                throw new RuntimeException("Cannot find computer SN");
            }

            return sn;
        } catch (Exception e) {
            System.err.println(e);
            sn = "FMTGUNIQUEDSV87354MAC";
            return sn;
        }

    }//fin getMacSN    
    
    private String getWindowsSN() {
    
        String sn = null;

        try {
            if (sn != null) {
                return sn;
            }

            /* Validate Hardware Serial Number on Windows */            
            OutputStream os = null;
            InputStream is = null;
            Runtime runtime = Runtime.getRuntime();
            Process process = null;
            try {                
                // wmic prints a "SerialNumber" header followed by the value, which the token scan
                // below relies on.
                process = runtime.exec(new String[]{"wmic", "bios", "get", "serialnumber"});                
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            os = process.getOutputStream();
            is = process.getInputStream();
            try {
                os.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // Scanner splits on whitespace, so the token after the header is the serial; if that
            // token is missing, next() throws and the catch returns the Windows fallback.
            Scanner sc = new Scanner(is);
            try {
                while (sc.hasNext()) {
                    String next = sc.next();                    
                    if ("SerialNumber".equals(next)) {
                        sn = sc.next().trim();
                        break;
                    }
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (sn == null) {
                throw new RuntimeException("Cannot find computer SN");
            }

            return sn;
        } catch (Exception e) {
            System.err.println(e);
            // Used for every failure, so all Windows machines whose lookup fails share this one
            // id.
            sn = "FMTGUNIQUEDSV87354WIN";
            return sn;
        }
    }//fin getWindowsSN
    
    //Detecta el sistema operativo y devuelve el numero de serie del hardware para Mac y Windows
    public String getUI() {
    
        // Chooses the lookup by os.name; on any other system neither branch runs and the result is
        // null.
        String id = null;
        String osVersion = System.getProperty("os.name");
    
        if (osVersion.toUpperCase().contains("MAC")) {
            // Dashes are removed from the serial, so "AB-12" becomes "AB12".
            id = getMacSN().replace("-", "");
        }
        
        if (osVersion.toUpperCase().contains("WINDOWS")) {
            id = getWindowsSN().replace("-", "");
        }
        
        return id;
    }//fin getUI
    
    //Muestra el identificador de la computadora en uso
    public void getVisualUI() {
        
        // getUI runs once for the dialog text and again on each Copiar click, starting the OS
        // command each time.
        String osVersion = System.getProperty("os.name");
        JButton btnCopiar = new JButton("Copiar");
        JButton btnSalir = new JButton("Salir");

        btnCopiar.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // The copied text repeats the id and operating system shown in the dialog.
                StringSelection stringSelection = new StringSelection("Unique Terminal Identifier: " + getUI() + "\n Sistema Operativo: " + osVersion);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(stringSelection, null);
            }
        });

        btnSalir.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {

                // Disposes the shared root frame that JOptionPane uses when no parent is given, as
                // here.
                JOptionPane.getRootFrame().dispose();
            }
        });

        Object[] options = {btnCopiar, btnSalir};
        // The two buttons are passed as the option components, so their own mouse listeners run
        // the actions; the return value of the dialog is not used.
        JOptionPane.showOptionDialog(null, "ID del Terminal : " + getUI() + "\nSistema Operativo : " + osVersion, "Terminal Unique ID", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

    }//fin getVisualUI()

    //Establece el rango y el tooltip del Progress Bar
    public void setProgressBar(JProgressBar progressBar, int min, int max, String tooltip) {

        // setMinimum and setMaximum may also move the current value so that it stays within the
        // new range.
        progressBar.setMinimum(min);
        progressBar.setMaximum(max);
        progressBar.setToolTipText(tooltip);

    }//fin setProgressBar
    
    //Incrementa el valor del Progress Bar en un int especificado
    public void setValueProgressBar(JProgressBar progressBar, int increment) {

        int current = progressBar.getValue();
        // The bar's model clamps the result to its range, so increments past the maximum stop
        // there; a negative increment lowers the value.
        progressBar.setValue(current + increment);

    }
    
    //Remueve los formatos de numeros
    public String removeNumberFormat(String text) {
    
        String limpio = null;
        
        try {
             // Steps run in order: "- $1,200%" becomes "- 1,200%", then "- 1200%", then "-1200%",
             // then "-1200". Dots are kept, so decimals survive; a null text is caught and gives
             // null.
             limpio = text.replace("$", "").replace(",", "").replace("- ", "-").replace("%", "");
        } catch (Exception e) {
            System.err.println(e);
        }                
        return limpio;
    }//fin removeNumberFormat
    
    //Remueve los espacios
    public String removeSpaces(String text) {
        
        String limpio = null;

        try {
            // Only the plain space character is removed; tabs and other whitespace stay. Null
            // input prints the exception and returns null.
            limpio = text.replace(" ", "");
        } catch (Exception e) {
            System.err.println(e);
        }

        return limpio;
    }
    
    //Autoajuste de los JLabels a la ventana
    public void labelSize (JLabel label){
    
        // Scales the font so the text fills the label's width, capped by its height in pixels; the
        // label must already be laid out with a nonzero width and height.
        Font labelFont = label.getFont();
        String labelText = label.getText();

        int stringWidth = label.getFontMetrics(labelFont).stringWidth(labelText);
        int componentWidth = label.getWidth();

        // Find out how much the font can grow in width.
        double widthRatio = (double)componentWidth / (double)stringWidth;

        // Example: width 200, text width 100 at size 12 gives ratio 2.0 and size 24; a label 20
        // pixels high caps it at 20.
        int newFontSize = (int)(labelFont.getSize() * widthRatio);
        int componentHeight = label.getHeight();

        // Pick a new font size so it will not be larger than the height of label.
        int fontSizeToUse = Math.min(newFontSize, componentHeight);

        // Set the label's font size to the newly determined size.
        label.setFont(new Font(labelFont.getName(), Font.PLAIN, fontSizeToUse));
    
    }//fin labelSize
    
    //Carga un archivo basado en la extension y ventana padre
    public File loadFile(JFrame parent, String extension){
    
        // The dialog is modal, so setVisible below blocks until the user picks a file or cancels.
        FileDialog fd = new FileDialog(parent, "Archivos " + extension, FileDialog.LOAD);
        // Matches names ending in a dot plus the extension, case-sensitively: extension "csv"
        // accepts "data.csv" but not "DATA.CSV".
        fd.setFilenameFilter((File dir, String name)->name.endsWith("." + extension));
        fd.setMode(FileDialog.LOAD);
        fd.setMultipleMode(false);
        fd.setVisible(true);

        File[] files = fd.getFiles();
        // Cancelling leaves getFiles empty, which gives null, so callers must check for it.
        if (files.length == 0) {
            return null;
        }
        return files[0];

    }//fin loadFile
    
    //Carga un archivo basado en la extension y ventana padre
    public File loadFile(JDialog parent, String extension){
    
        // Same steps as the JFrame version; only the parent type differs.
        FileDialog fd = new FileDialog(parent, "Archivos " + extension, FileDialog.LOAD);
        fd.setFilenameFilter((File dir, String name)->name.endsWith("." + extension));
        fd.setMode(FileDialog.LOAD);
        fd.setMultipleMode(false);
        fd.setVisible(true);

        File[] files = fd.getFiles();
        if (files.length == 0) {
            return null;
        }
        return files[0];

    }//fin loadFile
    
    //Separa un String en chunks por un divisor especifico
    public String splitString(String toSplit, String divisor){        
        
        // Breaks the text into equal pieces whose length is its smallest divisor above 1 and joins
        // them with the divisor.
        int size = toSplit.length();
        
        int chunks = 1;
        int start = 0;
        int end = 0;
        int counter = 0;
        String splited = "";
        int iteractions = 0;
        
        // Finds the smallest chunk size above 1 that divides the length: length 6 gives 2, length
        // 9 gives 3, and a prime length such as 7 gives one chunk of the whole string.
        do{chunks++;}
        while (size % chunks != 0);
        
        iteractions = size / chunks;
        end = chunks;
        
        do{
            counter++;
            splited =
            splited + toSplit.substring(start, end) + divisor;
            start += chunks;
            end += chunks;
            
        } while (counter < iteractions);
        
        // Drops exactly one trailing character, so only a one-character divisor is fully removed;
        // with "-" the result is "AB-CD-EF".
        String r = splited.substring(0, splited.length() - 1); //Remueve el ultimo caracter
                        
        return r;
    
    }//fin splitString
        
    //Emails
    public void setEmailTo (JLabel label, String email){
    
    // The anchor only makes the text look like a link; the click is handled by the listener added
    // below.
    label.setText("<html> Email : <a href=\"\">" + email + "</a></html>");
    label.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // Each call adds another listener, so calling this twice on one label opens two mail windows
    // per click.
    label.addMouseListener(new MouseAdapter() {       
        
        @Override
        public void mouseClicked(MouseEvent evt) {
            try {
                // A mailto address that is not a valid URI raises URISyntaxException, which is
                // printed and ignored.
                Desktop.getDesktop().mail(new URI("mailto:" + email));
            } catch (URISyntaxException | IOException ex) {
                System.err.println("setEmail to JLabel::" + ex);
            }
        }
    });
    
    }//fin setEmailTo
    
    //Sitios web
    public void setLinkTo (JLabel label, String url){
    
    // The text shows the url, while the listener opens it in the system browser.
    label.setText("<html> Website : <a href=\"\">" + url + "</a></html>");
    label.setCursor(new Cursor(Cursor.HAND_CURSOR));
    label.addMouseListener(new MouseAdapter() {       
        
        @Override
        public void mouseClicked(MouseEvent evt) {
            try {
                // The url needs a scheme such as https to be opened; syntax and IO errors are
                // printed only.
                Desktop.getDesktop().browse(new URI(url));
            } catch (URISyntaxException | IOException ex) {
                System.err.println("setLink to JLabel::" + ex);
            }
        }
    });
    
    }//fin setLinkTo

    //Agrega un link a un label (logo) para cargar un sitio web
    public void setLogoLinkTo (JLabel label, String url){
    
    // Leaves the label's text and icon as they are, so a logo image keeps showing while the label
    // becomes clickable.
    label.setCursor(new Cursor(Cursor.HAND_CURSOR));
    label.addMouseListener(new MouseAdapter() {       
        
        @Override
        public void mouseClicked(MouseEvent evt) {
            try {
                // Same browser call as setLinkTo, with the same error handling.
                Desktop.getDesktop().browse(new URI(url));
            } catch (URISyntaxException | IOException ex) {
                System.err.println("setLink to JLabel::" + ex);
            }
        }
    });
    
    }//fin setLogoLinkTo
    
}//fin Tools
