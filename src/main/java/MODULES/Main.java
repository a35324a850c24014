/*
 * The main application window shown after login. It fills its labels from the logged-in session,
 * enables each menu item from the user's permission flags, checks the license state, and opens a
 * separate window for each menu choice. The constructor fixes the order: components are built, the
 * clock thread starts, the helper object is created, and then labels, permissions and license
 * checks run against the LoggedUser passed in. An inner Runnable keeps the time and date labels
 * current by posting updates to the event thread once a second, until its thread field stops
 * matching the running thread. Every module opener follows the same pattern: build a window, title
 * it through the helper and show it, with errors logged and reported in a dialog.
 */
package MODULES;

import ENTITY.Log;

import MAIN.Variks;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * This frame holds the session for its lifetime, and every module window it opens receives the
 * same LoggedUser instance that this frame got at construction.
 */
public class Main extends javax.swing.JFrame {

    Log newLog; 
    /**
     * Helper shared by the methods here for error and warning dialogs, stack-trace text, date
     * formatting, window titles and logo links. It is created after the clock thread starts, so
     * the clock uses its own instance.
     */
    Tools tools;
    /**
     * Log4j logger that receives the stack-trace text of caught exceptions in the constructor,
     * permission setup, module openers and logout; the forced-license path writes to standard
     * error instead.
     */
    Logger log;
    /**
     * Session data read throughout: name, username, permission flags and role name under
     * getUsuario(), and system name, registration and license state under getSistema().
     */
    LoggedUser loggedUser;
    /**
     * Kept so that logout can stop the clock thread by clearing its h1 field.
     */
    Reloj reloj;

    /**
     * Creates new form Main
     */
    public Main(LoggedUser x) {
        // This must run first. The clock thread started a few lines below updates lReloj and
        // lFecha straight away, and the later setup fills labels and enables menu items that only
        // exist after this call.
        initComponents();
        // Stored before the setup calls, because initialSet and every module opener read this
        // field rather than the constructor argument.
        loggedUser=x;
        log = Tools.getLogger(Main.class);
        // Starts a background thread immediately. Logout or process exit ends it.
        reloj = new Reloj();
       
        try {
            // Must exist before initialSet, which uses it to attach the logo links, and before the
            // permission and license checks, which use it for their dialogs. If construction
            // throws, the process ends with status 99.
            tools = new Tools();
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error de Conexion");
            System.exit(99);
        }
        
        // Labels are filled before the permission and license checks, so any license window opens
        // only after the frame is fully set up.
        initialSet();
        nivelAcceso(loggedUser);
        revisionLicencia(loggedUser); 
      
    }

    /**
     * Each gated menu item is enabled or disabled from the matching boolean on the user's
     * permission object. Eleven items are gated here; About, terminal ID, license, logout,
     * password change and exit keep the enabled state they were built with. Any exception, such as
     * a null user or permission object, shows an error dialog and ends the process with status 0.
     */
    private void nivelAcceso(LoggedUser x) {
        try {
            mPermisos.setEnabled(x.getUsuario().getPermisos().isPermisos());
            mSerial.setEnabled(x.getUsuario().getPermisos().isSerial());
            mConfigurarDB.setEnabled(x.getUsuario().getPermisos().isDb());
            mParametros.setEnabled(x.getUsuario().getPermisos().isParametros());
            mUsuarios.setEnabled(x.getUsuario().getPermisos().isUsuarios());
            mLogs.setEnabled(x.getUsuario().getPermisos().isLogs());
            
            mAnuncios.setEnabled(x.getUsuario().getPermisos().isAnuncios());
            mDestinatarios.setEnabled(x.getUsuario().getPermisos().isDestinatarios());
            mCampanas.setEnabled(x.getUsuario().getPermisos().isCampanas());
            mDistribucion.setEnabled(x.getUsuario().getPermisos().isDistribucion());
            mEnviar.setEnabled(x.getUsuario().getPermisos().isEnviar());
            
        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error nivel usuario");
            System.exit(0);
        }
    }
  
    /**
     * Runs three independent checks, each showing a warning and then opening the serial
     * registration window. The checks are not exclusive, so a license that is both expired and
     * issued for another terminal produces two warnings and two serial window openings in turn.
     */
    private void revisionLicencia(LoggedUser x){
        
        if (x.getSistema().isCaducada()){
            // The warning shows the issue and expiry dates, both formatted through the helper.
            tools.warningMessage(this,"Licencia vencida \nEmitida: "+tools.getFecha(x.getSistema().getGenerada())+"\n"+
                    "Caducada: "+tools.getFecha(x.getSistema().getCaduca())); 
            moduloLicenciaForzada();
        }
        if(x.getSistema().isInvalida()){
            // Shows the terminal the license was issued for next to the terminal this run reports,
            // both read from the system object.
            tools.warningMessage(this,"Licencia Invalida para terminal "
                    + "\nLicencia para Terminal: "+x.getSistema().getTerminal_id()
                    + "\nTerminal Actual: "+x.getSistema().getCurrent_terminal_id());
            moduloLicenciaForzada();
        }
        // Unlike the two checks above, this one fires when its flag is false: a license that is
        // not active is treated as suspended.
        if (!x.getSistema().isActiva()){
            tools.warningMessage(this,"Licencia Suspendida \nEmitida: "+
                    tools.getFecha(x.getSistema().getGenerada())+"\nVence en: "+
                    tools.getFecha(x.getSistema().getCaduca())+"\n"
                    + "Licencia para Terminal: "+x.getSistema().getTerminal_id()+"\n"
                    + "Su licencia ha sido suspendida por el desarrollador, \n" +
                    "favor ponerse en contacto soporte@empresa.example");
            moduloLicenciaForzada();

        }
        
    }
    
    /**
     * Opens the serial window with no parent frame and without the session, using a fixed title
     * rather than one built by windowTitle. Failures only go to standard error; no dialog is shown
     * and the log4j logger is not used.
     */
    private void moduloLicenciaForzada() {
        try {

            MSerial ventana = new MSerial(null, true);
            ventana.setTitle("Registro Serial del Sistema");
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {
            System.err.println(e);
            
        }
        

    }
    
    // Clase Interna
    private class Reloj extends JFrame implements Runnable {

        /**
         * Hold the latest formatted time parts. calcula writes them and run reads them, both on
         * the clock thread.
         */
        String hora, minutos, segundos, ampm;
        /**
         * A separate helper instance, used here only to format the date label.
         */
        Tools tools = new Tools();
        /**
         * Stop signal for the loop in run. The thread keeps going only while this field still
         * refers to it, so setting it to null, as logout does, ends the loop after the current
         * sleep. It is declared volatile so that a change made on the event thread is seen by the
         * clock thread.
         */
        volatile Thread h1 = new Thread(this);// Creamos la instancia la hebra que nos servird para detener

        public Reloj() {
            // Started from the constructor, so the clock begins as soon as Main creates this
            // object.
            h1.start();// Arrancamos hebra, Llamamos al metodo o evento run()
        }

        /**
         * Each pass recomputes the time, posts the time and date texts to the event thread and
         * sleeps one second. The labels belong to Swing, so they are changed only inside
         * invokeLater.
         */
        public void run() {
            Thread ct = Thread.currentThread();// obtenemos la hebra que ejecuta este metodo
            // Compares the running thread with h1 on every pass; once they differ, the method
            // returns and the thread ends.
            while (ct == h1) {
                calcula();
                // The label updates are handed to the event thread, once per pass.
                String texto = hora + ":" + minutos + ":" + segundos + " " + ampm;
                // The lambda captures texto, a fixed string for this pass, so a later pass that
                // changes the fields cannot alter what this update shows.
                SwingUtilities.invokeLater(() -> lReloj.setText(texto));
                // Taken separately from the date read in calcula; the helper formats this value
                // for the date label.
                Date fecha = new Date();

                SwingUtilities.invokeLater(() -> lFecha.setText(tools.getFecha(fecha)));

                try {
                    // An interrupt only cuts the current sleep short; the loop keeps running until
                    // h1 changes.
                    h1.sleep(1000);// 1000 milisegundo=1 segundo
                } catch (InterruptedException e) {
                }
            }

        }

        /**
         * Builds zero-padded two-digit parts in 12-hour form. Example at 15:07:04: AM_PM is PM, so
         * the hour is 15 - 12 = 3 and becomes 03, minutes become 07 and seconds 04, and run joins
         * them as 03:07:04 PM.
         */
        public void calcula() {
            Calendar calendario = new GregorianCalendar();
            Date fechaHoraActual = new Date();            
            calendario.setTime(fechaHoraActual);
            ampm = calendario.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";

            if (ampm.equals("PM")) {
                // si es pm le restamos 12 para que lo convierta a 12 horas el formato
                // de 24 horas
                int h = calendario.get(Calendar.HOUR_OF_DAY) - 12;
                // Values 0 to 9 get a leading zero; larger values are used as they are.
                hora = h > 9 ? "" + h : "0" + h;
            } else {
                // Morning hours are used as HOUR_OF_DAY gives them, padded the same way, so 9
                // becomes 09.
                hora = calendario.get(Calendar.HOUR_OF_DAY) > 9 ? "" + calendario.get(Calendar.HOUR_OF_DAY)
                        : "0" + calendario.get(Calendar.HOUR_OF_DAY);
            }
            // Minutes and seconds use the same padding, so 5 becomes 05 and 42 stays 42.
            minutos = (calendario.get(Calendar.MINUTE) > 9) ? "" + calendario.get(Calendar.MINUTE)
                    : "0" + calendario.get(Calendar.MINUTE);
            segundos = (calendario.get(Calendar.SECOND) > 9) ? "" + calendario.get(Calendar.SECOND)
                    : "0" + calendario.get(Calendar.SECOND);
        }
    }
    // Fin Clase Interna

    private void initialSet(){
        // Centering relies on the size already fixed by pack at the end of initComponents.
        setLocationRelativeTo(null);
        setResizable(false);
        
        // User and role labels come from the session. A null user or permission object here throws
        // out of the constructor, since this method has no catch of its own.
        lNombre.setText(loggedUser.getUsuario().getName());
        lUsername.setText(loggedUser.getUsuario().getUsername());
        lPermisos.setText(loggedUser.getUsuario().getPermisos().getName());
        
        // System name and registration text come from the system part of the session.
        lNombreSistema.setText(loggedUser.getSistema().getNombre());
        lRegistrado.setText("Registrado a: " + loggedUser.getSistema().getRegistrado());
        
        // Both logo labels are turned into links through the helper.
        tools.setLogoLinkTo(logo, "https://www.empresa.example/sistema.php");
        tools.setLogoLinkTo(logo2, "https://www.empresa.example");
    }
    /**
     * Opens the permissions window with this frame as parent and the session. Any exception while
     * building or showing it is logged with its stack trace and reported as a generic start error,
     * and the main window stays open.
     */
    private void moduloPermisos(){
        
        try {

            MPermisos ventana = new MPermisos(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Permisos"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
     /**
      * Same pattern as moduloPermisos, for the About window.
      */
     private void moduloAbout(){
        
        try {

            MAbout ventana = new MAbout(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"About US"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
    /**
     * Same pattern as moduloPermisos, for the log viewer window.
     */
    private void moduloLogs(){
        
        try {

            MLogs ventana = new MLogs(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Logs"));
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
     /**
      * Same pattern as moduloPermisos. The added window listener's handlers have empty bodies, so
      * closing the users window triggers nothing in this class.
      */
     private void moduloUsuarios(){
        try {

            MUsuarios ventana = new MUsuarios(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Usuarios"));
            ventana.addWindowListener(new WindowAdapter(){
	            public void windowClosing(WindowEvent event){
	            }
	            public void windowClosed(WindowEvent event){
	            }
        });
                
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }

    }
     /**
      * Same pattern as moduloPermisos, for the system parameters window.
      */
     private void moduloParametros(){
        try {

            MParametros ventana = new MParametros(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Parametros Sistema"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
      /**
       * Same pattern as moduloPermisos, for the database configuration window.
       */
      private void moduloConfigurarDB(){
        try {

            MDatabase ventana = new MDatabase(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Configuracion Base de Datos"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {
            
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
           
        }
        
    }
      /**
       * Unlike moduloLicenciaForzada, this opening of the serial window passes the parent frame
       * and the session, and reports failures through the log and an error dialog.
       */
      private void moduloSerial(){
        try {

            MSerial ventana = new MSerial(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Serial del Sistema"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
      
       /**
        * Same pattern as moduloPermisos, for the SMS campaigns window.
        */
       private void moduloCampanas(){
        try {

            MCampanas ventana = new MCampanas(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Campañas SMS"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {
            
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
        }
        /**
         * Same pattern as moduloPermisos, for the SMS announcements window.
         */
        private void moduloAnuncios(){
        try {

            MAnuncios ventana = new MAnuncios(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Anuncios SMS"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
        }
        /**
         * Same pattern as moduloPermisos, for the password change window.
         */
        private void moduloCambioPSW(){
        try {

            MCambioPSW ventana = new MCambioPSW(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Cambio de Contraseña"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
        } 
        
    /**
     * Same pattern as moduloPermisos, for the distribution lists window.
     */
    private void moduloDistribucion(){
        
        try {

            MDistribucion ventana = new MDistribucion(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Listas Distribucion"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e)); 
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
    }
    
    /**
     * Same pattern as moduloPermisos, for the recipients window.
     */
    private void moduloDestinatarios(){
        
        try {

            MDestinatarios ventana = new MDestinatarios(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Destinatarios"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }

    }
    
    /**
     * Same pattern as moduloPermisos, for the campaign sending window.
     */
    private void moduloEnvioCampanas(){
        
        try {

            MEnvioSMS ventana = new MEnvioSMS(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Envio Campañas SMS"));
            // y visualizala;
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");
        }
        
        
    }
    
          
    /**
     * Ends the whole process with status 0, which also stops the clock thread without clearing h1.
     */
    private void terminate(){
        System.exit(0);
    }
     /**
      * Same pattern as moduloUsuarios, including a window listener whose handlers do nothing.
      */
     private void moduloLicencia(){
        try {

            MLicencia ventana = new MLicencia(this, true, loggedUser);
            ventana.setTitle(tools.windowTitle(loggedUser,"Licencia"));
            ventana.addWindowListener(new WindowAdapter(){
	            public void windowClosing(WindowEvent event){
	            }
	            public void windowClosed(WindowEvent event){
	            }
        });
                
            ventana.setVisible(true);

        } catch (Exception e) {

            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error arranque de Modulo");}
        
    }
    
    /**
     * Starts the login flow again through Variks, then closes this frame and stops its clock. The
     * frame closes only after Variks.main returns; if either Variks call throws, the frame stays
     * open and an error dialog is shown.
     */
    private void logout(){
        try {
            new Variks();
            
            Variks.main(null);
            // dispose closes this frame without ending the process, unlike the exit behavior set
            // for the window's close button.
            this.dispose();
            // Ends this window's clock thread.
            reloj.h1 = null;

        } catch (Exception e) {
            log.error(tools.getStackTrace(e));
            tools.errorMessage(this, "Error en cierre de sesion");
        }
        
        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form setup: every component is created first, then styled, placed and wired
        // below.
        pReloj = new javax.swing.JPanel();
        lReloj = new javax.swing.JLabel();
        lFecha = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        pUsuario = new javax.swing.JPanel();
        lNombre = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        lUsername = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lPermisos = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        logo = new javax.swing.JLabel();
        logo2 = new javax.swing.JLabel();
        lNombreSistema = new javax.swing.JLabel();
        lRegistrado = new javax.swing.JLabel();
        jMenu = new javax.swing.JMenuBar();
        mSistema = new javax.swing.JMenu();
        mPermisos = new javax.swing.JMenuItem();
        mSerial = new javax.swing.JMenuItem();
        mConfigurarDB = new javax.swing.JMenuItem();
        mParametros = new javax.swing.JMenuItem();
        mUsuarios = new javax.swing.JMenuItem();
        mLogs = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        mAbout = new javax.swing.JMenuItem();
        mUITerminal = new javax.swing.JMenuItem();
        mLicencia = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        mCierreSesion = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        mCambioPSW = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        mSalir = new javax.swing.JMenuItem();
        mUtilidades = new javax.swing.JMenu();
        mDestinatarios = new javax.swing.JMenuItem();
        jSeparator6 = new javax.swing.JPopupMenu.Separator();
        mDistribucion = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JPopupMenu.Separator();
        mAnuncios = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JPopupMenu.Separator();
        mCampanas = new javax.swing.JMenuItem();
        jSeparator8 = new javax.swing.JPopupMenu.Separator();
        mEnviar = new javax.swing.JMenuItem();

        // Closing the frame with its close button ends the whole process, not just this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        pReloj.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The clock panel places its labels at fixed coordinates.
        pReloj.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lReloj.setFont(new java.awt.Font("Lucida Grande", 1, 36)); // NOI18N
        lReloj.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder text, shown until the clock thread's first update reaches the event thread.
        lReloj.setText("Reloj");
        lReloj.setToolTipText("Reloj del Sistema");
        // AbsoluteConstraints take x, y, width and height: the time label spans 330 pixels
        // starting at y 60, just under the date label at y 40.
        pReloj.add(lReloj, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 330, 60));

        lFecha.setFont(new java.awt.Font("Lucida Grande", 1, 14)); // NOI18N
        lFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lFecha.setText("Fecha");
        lFecha.setToolTipText("Fecha del Sistema");
        pReloj.add(lFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 330, 30));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setToolTipText("Hora del sistema");
        pReloj.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 50, 50));

        jLabel29.setFont(new java.awt.Font("Lucida Grande", 1, 12)); // NOI18N
        jLabel29.setForeground(java.awt.Color.blue);
        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel29.setText("Hora & Fecha del Sistema");
        pReloj.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 330, -1));

        pUsuario.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // Field labels derive from the default font: values are italic, captions bold, and each is
        // one point smaller.
        lNombre.setFont(lNombre.getFont().deriveFont(lNombre.getFont().getStyle() | java.awt.Font.ITALIC, lNombre.getFont().getSize()-1));
        lNombre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lNombre.setText("Name");

        jLabel16.setFont(jLabel16.getFont().deriveFont(jLabel16.getFont().getStyle() | java.awt.Font.BOLD, jLabel16.getFont().getSize()-1));
        jLabel16.setForeground(java.awt.Color.blue);
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel16.setText("Permisos :");

        lUsername.setFont(lUsername.getFont().deriveFont(lUsername.getFont().getStyle() | java.awt.Font.ITALIC, lUsername.getFont().getSize()-1));
        lUsername.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lUsername.setText("UserName");

        jLabel9.setFont(jLabel9.getFont().deriveFont(jLabel9.getFont().getStyle() | java.awt.Font.BOLD, jLabel9.getFont().getSize()-1));
        jLabel9.setForeground(java.awt.Color.blue);
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel9.setText("Usuario :");

        lPermisos.setFont(lPermisos.getFont().deriveFont(lPermisos.getFont().getStyle() | java.awt.Font.ITALIC, lPermisos.getFont().getSize()-1));
        lPermisos.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lPermisos.setText("Rol");

        jLabel26.setFont(jLabel26.getFont().deriveFont(jLabel26.getFont().getStyle() | java.awt.Font.BOLD, jLabel26.getFont().getSize()-1));
        jLabel26.setForeground(java.awt.Color.blue);
        jLabel26.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel26.setText("Nombre :");

        jLabel30.setFont(new java.awt.Font("Lucida Grande", 1, 12)); // NOI18N
        jLabel30.setForeground(java.awt.Color.blue);
        jLabel30.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel30.setText("Usuario Logeado del Sistema");

        // The user panel stacks a title over three caption and value rows: Nombre, Usuario and
        // Permisos.
        javax.swing.GroupLayout pUsuarioLayout = new javax.swing.GroupLayout(pUsuario);
        pUsuario.setLayout(pUsuarioLayout);
        pUsuarioLayout.setHorizontalGroup(
            pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pUsuarioLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel30, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pUsuarioLayout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(pUsuarioLayout.createSequentialGroup()
                        .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lPermisos, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(pUsuarioLayout.createSequentialGroup()
                        .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel26, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(lNombre, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lUsername, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pUsuarioLayout.setVerticalGroup(
            pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pUsuarioLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel30)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel26)
                    .addComponent(lNombre))
                .addGap(5, 5, 5)
                .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel9)
                    .addComponent(lUsername))
                .addGap(5, 5, 5)
                .addGroup(pUsuarioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel16)
                    .addComponent(lPermisos))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        logo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Icons are loaded from the classpath under /ASSETS.
        logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/icons8-sms.png"))); // NOI18N

        logo2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        logo2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ASSETS/FMTLogo1.png"))); // NOI18N

        // The system name is drawn bold and 40 points larger than the default label font.
        lNombreSistema.setFont(lNombreSistema.getFont().deriveFont(lNombreSistema.getFont().getStyle() | java.awt.Font.BOLD, lNombreSistema.getFont().getSize()+40));
        lNombreSistema.setForeground(new java.awt.Color(0, 0, 204));
        lNombreSistema.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lNombreSistema.setText("Nombre del Sistema");

        lRegistrado.setText("Registrado a");

        mSistema.setText("Sistema");

        mPermisos.setText("Permisos");
        // Each menu listener only forwards to its handler method below, which then calls the
        // matching opener.
        mPermisos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mPermisosActionPerformed(evt);
            }
        });
        mSistema.add(mPermisos);

        mSerial.setText("Serial Sistema");
        mSerial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mSerialActionPerformed(evt);
            }
        });
        mSistema.add(mSerial);

        mConfigurarDB.setText("Configurar BD");
        mConfigurarDB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mConfigurarDBActionPerformed(evt);
            }
        });
        mSistema.add(mConfigurarDB);

        mParametros.setText("Parametros");
        mParametros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mParametrosActionPerformed(evt);
            }
        });
        mSistema.add(mParametros);

        mUsuarios.setText("Usuarios");
        mUsuarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mUsuariosActionPerformed(evt);
            }
        });
        mSistema.add(mUsuarios);

        mLogs.setText("Logs");
        mLogs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mLogsActionPerformed(evt);
            }
        });
        mSistema.add(mLogs);
        mSistema.add(jSeparator3);

        mAbout.setText("Acerca del Sistema");
        mAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mAboutActionPerformed(evt);
            }
        });
        mSistema.add(mAbout);

        mUITerminal.setText("Terminal Unique ID");
        mUITerminal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mUITerminalActionPerformed(evt);
            }
        });
        mSistema.add(mUITerminal);

        mLicencia.setText("Licencia");
        mLicencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mLicenciaActionPerformed(evt);
            }
        });
        mSistema.add(mLicencia);
        mSistema.add(jSeparator1);

        mCierreSesion.setText("Cierre Sesion");
        mCierreSesion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mCierreSesionActionPerformed(evt);
            }
        });
        mSistema.add(mCierreSesion);
        mSistema.add(jSeparator4);

        mCambioPSW.setText("Cambiar Contraseña");
        mCambioPSW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mCambioPSWActionPerformed(evt);
            }
        });
        mSistema.add(mCambioPSW);
        mSistema.add(jSeparator2);

        mSalir.setText("Salir Sistema");
        mSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mSalirActionPerformed(evt);
            }
        });
        mSistema.add(mSalir);

        // The Sistema menu holds the administration, license and session items; Utilidades holds
        // the SMS items.
        jMenu.add(mSistema);

        mUtilidades.setText("Utilidades");

        mDestinatarios.setText("Destinatarios");
        mDestinatarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mDestinatariosActionPerformed(evt);
            }
        });
        mUtilidades.add(mDestinatarios);
        mUtilidades.add(jSeparator6);

        mDistribucion.setText("Distribucion");
        mDistribucion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mDistribucionActionPerformed(evt);
            }
        });
        mUtilidades.add(mDistribucion);
        mUtilidades.add(jSeparator7);

        mAnuncios.setText("Anuncios");
        mAnuncios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mAnunciosActionPerformed(evt);
            }
        });
        mUtilidades.add(mAnuncios);
        mUtilidades.add(jSeparator5);

        mCampanas.setText("Campañas");
        mCampanas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mCampanasActionPerformed(evt);
            }
        });
        mUtilidades.add(mCampanas);
        mUtilidades.add(jSeparator8);

        mEnviar.setText("Envio Campañas SMS");
        mEnviar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mEnviarActionPerformed(evt);
            }
        });
        mUtilidades.add(mEnviar);

        jMenu.add(mUtilidades);

        setJMenuBar(jMenu);

        // Main layout: the system name and registration line sit at top left, with the small logo
        // at right. Below them, the large logo sits to the left of the user panel, which is
        // stacked over the clock panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(logo2, javax.swing.GroupLayout.PREFERRED_SIZE, 168, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(pReloj, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pUsuario, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(lNombreSistema, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(lRegistrado, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(logo, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(logo, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lNombreSistema, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lRegistrado)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 87, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(pUsuario, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pReloj, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(logo2, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(14, 14, 14))))
        );

        // pack sets the frame to its preferred size, which initialSet then uses to center it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handlers only delegate, so the behavior lives in the modulo methods above.
     */
    private void mPermisosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mPermisosActionPerformed
        moduloPermisos();
    }//GEN-LAST:event_mPermisosActionPerformed

    private void mAboutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mAboutActionPerformed
       moduloAbout();
    }//GEN-LAST:event_mAboutActionPerformed

    /**
     * Exit ends the process directly, without going through the logout steps.
     */
    private void mSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mSalirActionPerformed
       terminate();
    }//GEN-LAST:event_mSalirActionPerformed

    private void mConfigurarDBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mConfigurarDBActionPerformed
        moduloConfigurarDB();
    }//GEN-LAST:event_mConfigurarDBActionPerformed

    private void mUsuariosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mUsuariosActionPerformed
        moduloUsuarios();
    }//GEN-LAST:event_mUsuariosActionPerformed

    /**
     * Starts a new login and closes this frame, rather than exiting the process.
     */
    private void mCierreSesionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mCierreSesionActionPerformed
       logout();
    }//GEN-LAST:event_mCierreSesionActionPerformed

    private void mLogsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mLogsActionPerformed
        moduloLogs();
    }//GEN-LAST:event_mLogsActionPerformed

    private void mParametrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mParametrosActionPerformed
       moduloParametros();
    }//GEN-LAST:event_mParametrosActionPerformed

    private void mLicenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mLicenciaActionPerformed
       moduloLicencia();
    }//GEN-LAST:event_mLicenciaActionPerformed

    private void mSerialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mSerialActionPerformed
        moduloSerial();
    }//GEN-LAST:event_mSerialActionPerformed

    private void mAnunciosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mAnunciosActionPerformed
        moduloAnuncios();
    }//GEN-LAST:event_mAnunciosActionPerformed

    private void mDistribucionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mDistribucionActionPerformed
        moduloDistribucion();
    }//GEN-LAST:event_mDistribucionActionPerformed

    private void mDestinatariosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mDestinatariosActionPerformed
        moduloDestinatarios();
    }//GEN-LAST:event_mDestinatariosActionPerformed

    private void mUITerminalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mUITerminalActionPerformed
        // Shows the terminal identifier through the helper. No try/catch wraps this call, unlike
        // the module openers.
        tools.getVisualUI();
    }//GEN-LAST:event_mUITerminalActionPerformed

    private void mCambioPSWActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mCambioPSWActionPerformed
       moduloCambioPSW();
    }//GEN-LAST:event_mCambioPSWActionPerformed

    private void mCampanasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mCampanasActionPerformed
       moduloCampanas();
    }//GEN-LAST:event_mCampanasActionPerformed

    private void mEnviarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mEnviarActionPerformed
     moduloEnvioCampanas();
    }//GEN-LAST:event_mEnviarActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenuBar jMenu;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JPopupMenu.Separator jSeparator5;
    private javax.swing.JPopupMenu.Separator jSeparator6;
    private javax.swing.JPopupMenu.Separator jSeparator7;
    private javax.swing.JPopupMenu.Separator jSeparator8;
    /**
     * Written once a second by the clock thread through invokeLater.
     */
    private javax.swing.JLabel lFecha;
    private javax.swing.JLabel lNombre;
    private javax.swing.JLabel lNombreSistema;
    private javax.swing.JLabel lPermisos;
    private javax.swing.JLabel lRegistrado;
    /**
     * Written once a second by the clock thread through invokeLater, replacing the placeholder
     * text.
     */
    private javax.swing.JLabel lReloj;
    private javax.swing.JLabel lUsername;
    private javax.swing.JLabel logo;
    private javax.swing.JLabel logo2;
    private javax.swing.JMenuItem mAbout;
    private javax.swing.JMenuItem mAnuncios;
    private javax.swing.JMenuItem mCambioPSW;
    private javax.swing.JMenuItem mCampanas;
    private javax.swing.JMenuItem mCierreSesion;
    private javax.swing.JMenuItem mConfigurarDB;
    private javax.swing.JMenuItem mDestinatarios;
    private javax.swing.JMenuItem mDistribucion;
    private javax.swing.JMenuItem mEnviar;
    private javax.swing.JMenuItem mLicencia;
    private javax.swing.JMenuItem mLogs;
    private javax.swing.JMenuItem mParametros;
    /**
     * Its enabled state, like that of the other gated items, is set by nivelAcceso from the
     * permission flags.
     */
    private javax.swing.JMenuItem mPermisos;
    private javax.swing.JMenuItem mSalir;
    private javax.swing.JMenuItem mSerial;
    private javax.swing.JMenu mSistema;
    private javax.swing.JMenuItem mUITerminal;
    private javax.swing.JMenuItem mUsuarios;
    private javax.swing.JMenu mUtilidades;
    private javax.swing.JPanel pReloj;
    private javax.swing.JPanel pUsuario;
    // End of variables declaration//GEN-END:variables
}
