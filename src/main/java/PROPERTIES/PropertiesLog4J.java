/*
 * Makes sure a log4j configuration file named log4j.fmt can be loaded. getLog4JProps tries the
 * working-directory file first, then the classpath resource, and only checks that the file parses.
 * If neither source loads, setDefaults writes a fixed configuration. It sends every level to a
 * file appender writing log.out and DEBUG and above to the console. Nothing here hands the loaded
 * properties to log4j.
 */
package PROPERTIES;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PropertiesLog4J {

    private final String fileName = "log4j.fmt";

    public void getLog4JProps() {
        // The loaded Properties is local and discarded on return; the useful effect is creating
        // the file when it cannot be loaded.
        Properties log4j = new Properties();
        InputStream is = null;
        File f;
        // Caso 1 - si existe un archivo local
        try {
            f = new File(fileName);
            is = new FileInputStream(f);
        } catch (Exception e) {
            System.err.println(e);
            is = null;
        }
        // Caso 2 - el archivo del paquete
        try {
            // is apunta al archivo local si existe o a uno compilado en JAR
            if (is == null) {
                is = getClass().getResourceAsStream(fileName);
            }
            // A null stream from getResourceAsStream makes load throw NullPointerException, which
            // triggers setDefaults below.
            log4j.load(is);
            is.close();
        } catch (Exception e) {
            System.err.println(e);
            System.err.println("Configuration file not found");
            System.err.println("Default configuration file log4j.fmt created");
            setDefaults();
        }
    }

    public void setDefaults() {
        try {
            Properties log4jProps = new Properties();
            // datestamp is not a log4j setting; both layout patterns below refer to it as
            // ${datestamp}, and log4j's property configurator substitutes it from the same file.
            log4jProps.setProperty("datestamp", "yyyy-MM-dd HH:mm:ss.SSS");
            log4jProps.setProperty("log4j.rootLogger", "ALL, FILE, CONSOLE");
            log4jProps.setProperty("log4j.appender.FILE", "org.apache.log4j.FileAppender");
            log4jProps.setProperty("log4j.appender.FILE.File", "log.out");
            log4jProps.setProperty("log4j.appender.FILE.threshold", "ALL");
            log4jProps.setProperty("log4j.appender.FILE.layout", "org.apache.log4j.PatternLayout");
            // Produces lines such as a timestamp, " - [main]  INFO: " and the message, with %5p
            // right-padding the level to five characters.
            log4jProps.setProperty("log4j.appender.FILE.layout.conversionPattern", "%d{${datestamp}} - [%t] %5p: %c{2} [%x] - %m%n");
            log4jProps.setProperty("log4j.appender.CONSOLE", "org.apache.log4j.ConsoleAppender");
            log4jProps.setProperty("log4j.appender.CONSOLE.Threshold", "DEBUG");
            log4jProps.setProperty("log4j.appender.CONSOLE.layout", "org.apache.log4j.PatternLayout");
            log4jProps.setProperty("log4j.appender.CONSOLE.layout.ConversionPattern", "%d{${datestamp}} - [%t] %5p: %c{2} [%x] - %m%n");
            File f = new File(fileName);
            OutputStream out = new FileOutputStream(f);
            // Properties.store writes each embedded line of the comment as its own # line.
            log4jProps.store(out, "Configuration file for " + fileName
                    + "\n " + "Define the root logger with appender file"
                    + "\n " + "DO NOT CHANGE ANY PARAMETERS ON FILE"
                    + "\n " + "DEBUG / INFO / WARN / ERROR / FATAL / ALL");
            out.close();
        } catch (Exception e) {
            System.err.println(e);
        }
    }
}
