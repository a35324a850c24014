/*
 * About dialog that fills its labels with the logged user's system name, version, release and
 * registration, and hands the support and web labels to Tools. The constructor builds every
 * component with initComponents, then creates Tools, then positions the dialog, then writes the
 * text; each later step needs the earlier ones, since mostrarTexto writes into those labels and
 * calls Tools. Closing the window or pressing btnSalir disposes the dialog.
 */
package MODULES;

import SERVICES.LoggedUser;

import UTILS.Tools;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class MAbout extends JDialog 
{
    //Parametros... 
    LoggedUser loggedUser;
    /**
     * Created in the constructor after initComponents and used only by mostrarTexto to attach
     * targets to labels.
     */
    Tools tools;
    
    /**
     * loggedUser and its getSistema() must be non-null: mostrarTexto dereferences both during
     * construction, so a null throws NullPointerException before the dialog exists.
     */
    public MAbout(Frame parent, boolean modal, LoggedUser loggedUser)
    {
        super(parent, modal);
        this.loggedUser = loggedUser;   
        initComponents();
        tools = new Tools();
        initialSet();
        mostrarTexto();  
    }
    
    
    //Configurar cualidades iniciales...
    private void initialSet()
    {
        setResizable(false);
        // Passing null centres the dialog on the screen; it runs after pack() in initComponents,
        // so the final size is known when centring.
        setLocationRelativeTo(null);
    }

    
    //Configurar Cuadros de Textos
    private void mostrarTexto()
    {
        String texto1   = "Patentes Pendientes. El Programa "+ loggedUser.getSistema().getNombre()+" sus nombres, imagenes";
        String texto2   = "y logos asociados son marcas registradas de Grupo Ejemplo.";
        // texto3 is a single space, so lTexto3 shows no visible text but its placeholder is
        // replaced.
        String texto3   = " ";

        //Agregar Informacion.
        lNombre.setText(loggedUser.getSistema().getNombre());
        // With current_version 3 and current_release 7 this label reads "V 3 - R 7".
        lCompiledVersion.setText("V "+loggedUser.getSistema().getCurrent_version()+" - R "+loggedUser.getSistema().getCurrent_release());
        jlSistema.setText("© 2020 "+loggedUser.getSistema().getNombre()+" y/o Grupo Ejemplo");
        
        // These texts overwrite the placeholder strings set in initComponents, such as "REGISTRO
        // DEL PROGRAMA".
        lRegistrado.setText(loggedUser.getSistema().getRegistrado());
        lTexto1.setText(texto1);
        lTexto2.setText(texto2);
        lTexto3.setText(texto3);
        
        //Agregar datos web...
        tools.setEmailTo(lEmailSoporte,"soporte@empresa.example");
        // Each call hands Tools a label and its target address; logo and logo2 get different
        // targets.
        tools.setLinkTo(lPaginaWeb,"https://www.empresa.example");
        tools.setLogoLinkTo(logo2,"https://www.empresa.example");
        tools.setLogoLinkTo(logo,"https://www.empresa.example/variks.php");
    }

    
    /**
     * Builds every widget at fixed pixel positions: jPanel2 holds all labels and the button
     * through AbsoluteLayout, jPanel1 frames jPanel2, and a GroupLayout places jPanel1 in the
     * content pane.
     */
    private void initComponents()
    {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        btnSalir = new JButton();
        lNombre = new JLabel();
        logo2 = new JLabel();
        Titulo1 = new JLabel();
        lCompiledVersion = new JLabel();
        lEmailSoporte = new JLabel();
        jlSistema = new JLabel();
        lTexto3 = new JLabel();
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        lRegistrado = new JLabel();
        Titulo3 = new JLabel();
        lTexto1 = new JLabel();
        lTexto2 = new JLabel();
        Titulo4 = new JLabel();
        lPaginaWeb = new JLabel();
        logo = new JLabel();

        // Closing the window disposes it, the same effect as btnSalir.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new AbsoluteLayout());

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel2.setLayout(new AbsoluteLayout());

        // Icons load from the classpath root under /ASSETS; a missing file makes getResource
        // return null, and constructing the ImageIcon from null fails.
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-go_back.png")));
        btnSalir.setToolTipText("Salir Modulo");
        btnSalir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnSalirActionPerformed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels; the button spans x 450 to
        // 520, inside jPanel2's 540-pixel width.
        jPanel2.add(btnSalir, new AbsoluteConstraints(450, 370, 70, 60));

        // Style 1 is Font.BOLD, so the name shows bold at 24 points in blue (0, 0, 204).
        lNombre.setFont(new Font("Lucida Grande", 1, 24));
        lNombre.setForeground(new Color(0, 0,204));
        lNombre.setHorizontalAlignment(SwingConstants.CENTER);
        lNombre.setText("Variks SMS");
        jPanel2.add(lNombre, new AbsoluteConstraints(230, 10, 280, 60));

        logo2.setHorizontalAlignment(SwingConstants.CENTER);
        logo2.setIcon(new ImageIcon(getClass().getResource("/ASSETS/FMTLogo1.png")));

        jPanel2.add(logo2, new AbsoluteConstraints(20, 10, 150, 150));

        Titulo1.setText("Compile Version :");
        // A width or height of -1 keeps the component's preferred size along that axis.
        jPanel2.add(Titulo1, new AbsoluteConstraints(270, 70, 130, -1));

        lCompiledVersion.setText("Version");
        jPanel2.add(lCompiledVersion, new AbsoluteConstraints(400, 70, 90, -1));

        lEmailSoporte.setText("EMAIL DE SOPORTE");
        jPanel2.add(lEmailSoporte, new AbsoluteConstraints(237, 420, 200, -1));

        jlSistema.setText("Sistema");
        jPanel2.add(jlSistema, new AbsoluteConstraints(20, 180, 500, -1));

        lTexto3.setText("PATENTES Y MARCAS 3");
        jPanel2.add(lTexto3, new AbsoluteConstraints(20, 250, 500, 20));

        jLabel7.setText("Este programa esta protegido por las leyes internacionales de derecho de autor");
        jPanel2.add(jLabel7, new AbsoluteConstraints(20, 280, -1, -1));

        jLabel9.setText("El uso no autorizado, reproduccion o distribucion de este programa, o cualquier");
        jPanel2.add(jLabel9, new AbsoluteConstraints(20, 300, -1, -1));

        jLabel10.setText("porcion de este, puede resultar en severos cargos penales, civiles y criminales");
        jPanel2.add(jLabel10, new AbsoluteConstraints(20, 320, -1, -1));

        jLabel11.setText("y sera sometido a la justicia con todo el peso de la Ley.");
        jPanel2.add(jLabel11, new AbsoluteConstraints(20, 340, -1, -1));

        lRegistrado.setText("REGISTRO DEL PROGRAMA");
        jPanel2.add(lRegistrado, new AbsoluteConstraints(110, 370, 230, -1));

        Titulo3.setText("Registrado a :");
        jPanel2.add(Titulo3, new AbsoluteConstraints(20, 370, -1, -1));

        lTexto1.setText("PATENTES Y MARCAS 1");
        jPanel2.add(lTexto1, new AbsoluteConstraints(20, 210, 500, 20));

        lTexto2.setText("PATENTES Y MARCAS 2");
        jPanel2.add(lTexto2, new AbsoluteConstraints(20, 230, 500, 20));

        Titulo4.setText("© Todos los Derechos Reservados.-");
        jPanel2.add(Titulo4, new AbsoluteConstraints(20, 400, -1, -1));

        lPaginaWeb.setText("PAGINA WEB");
        jPanel2.add(lPaginaWeb, new AbsoluteConstraints(20, 420, 200, -1));

        logo.setHorizontalAlignment(SwingConstants.CENTER);
        logo.setIcon(new ImageIcon(getClass().getResource("/ASSETS/icons8-sms.png")));

        jPanel2.add(logo, new AbsoluteConstraints(410, 90, 120, 120));

        // jPanel2 sits at (10, 10) at 540 x 440 inside jPanel1, which the layout below fixes at
        // 560 x 460, leaving a 10-pixel margin: 10 + 540 + 10 = 560.
        jPanel1.add(jPanel2, new AbsoluteConstraints(10, 10, 540, 440));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // In addComponent, -2 is GroupLayout.PREFERRED_SIZE for minimum and maximum, so jPanel1
        // stays at 560 pixels wide; the trailing gap of -1 to Short.MAX_VALUE absorbs extra width,
        // and the vertical group repeats this at 460.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, -2, 560, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, -2, 460, -2)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        // pack must come after the layout is complete, since it sizes the dialog from these
        // preferred sizes.
        pack();
    }

    
    /**
     * Releases the dialog's window resources and closes it.
     */
    private void btnSalirActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    
    /**
     * Components are declared here but assigned only in initComponents, so they are null until
     * that call.
     */
    private JLabel Titulo1;
    private JLabel Titulo3;
    private JLabel Titulo4;
    private JButton btnSalir;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel jlSistema;
    private JLabel lCompiledVersion;
    private JLabel lEmailSoporte;
    private JLabel lNombre;
    private JLabel lPaginaWeb;
    private JLabel lRegistrado;
    private JLabel lTexto1;
    private JLabel lTexto2;
    private JLabel lTexto3;
    private JLabel logo;
    private JLabel logo2;

}
