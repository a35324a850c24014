/*
 * Sends a plain-text report email through SMTP, using server settings loaded from the database by
 * EmailDAO on each call. The settings go into static fields, and the anonymous Authenticator reads
 * the user and password from those fields when the session asks for credentials. The result is a
 * status code: 1 on success, 2 when the recipient list cannot be parsed, and 0 when loading the
 * settings or sending fails.
 */
package UTILS;

import DAO.EmailDAO;

import ENTITY.Email;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

public class EmailTools {

    private static final int EXITOSO = 1;
    private static final int ERROR = 0;
    private static final int INVALID_ADDRESS = 2;
    /**
     * Shared by every call; each sendEmail overwrites them before it builds its session.
     */
    private static String EMAILUSER;
    private static String EMAILPASS;
    private static boolean SMTPAUTH;
    private static boolean SSL;
    private static String HOST;
    private static int PORT;

    public static int sendEmail(String mailto, String subject, String mensaje) {

        Logger log = Tools.getLogger(EmailTools.class);
        Tools tools = new Tools();

        // Any exception while loading the settings returns ERROR before a message is built.
        try {
            EmailDAO emailDAO = new EmailDAO();
            Email objectEmail = emailDAO.getEmail();
            HOST = objectEmail.geteHost();
            PORT = objectEmail.getePort();
            EMAILUSER = objectEmail.geteUser();
            EMAILPASS = objectEmail.getePassword();
            SSL = objectEmail.isEssl();
            SMTPAUTH = objectEmail.isSmtpauth();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            System.out.println(e);
            return ERROR;
        }

        // Wraps the caller's text between start and end markers under a heading for the SMS
        // campaign report.
        String emailBody = "\n"
                + "Reporte Envio de Campa\u00f1as SMS : " + "\n\n"
                + "========== INICIO DEL MENSAJE ==========\n\n"
                + mensaje + "\n"
                + "\n========== FIN DEL MENSAJE ==========\n";

        Properties p = new Properties();
        p.put("mail.smtp.auth", SMTPAUTH);
        p.put("mail.smtp.ssl.enable", SSL);
        p.put("mail.smtp.host", HOST);
        p.put("mail.smtp.port", PORT);
        // Timeouts are in milliseconds: 15 s to connect and 5 s for each read.
        p.put("mail.smtp.connectiontimeout", "15000");
        p.put("mail.smtp.timeout", "5000");

        Session session = Session.getInstance(p,
                new Authenticator() {

                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(EMAILUSER, EMAILPASS);
                    }
                });

        /**
         * Creando Mensaje
         */
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(EMAILUSER));

            try {
                // InternetAddress.parse accepts a comma-separated list, so mailto may name several
                // recipients; a parse error returns INVALID_ADDRESS instead of ERROR.
                message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailto));
            } catch (AddressException e) {
                log.error(tools.getStackTrace(e));
                return INVALID_ADDRESS;
            }

            message.setSubject(subject);
            message.setText(emailBody);

            // Transport.send connects, sends and closes in one call; a connection, authentication
            // or timeout failure arrives as MessagingException and yields ERROR.
            Transport.send(message);

            System.out.println("Message send successfully....");
            return EXITOSO;
        } catch (MessagingException e) {
            log.error(tools.getStackTrace(e));
            return ERROR;
        }

    }

}
