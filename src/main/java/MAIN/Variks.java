/*
 * Starts the desktop program: it switches Swing to the Nimbus look and feel when that is
 * installed, then runs the update step, then opens the login window. Each stage catches its own
 * errors, so a failure in the look-and-feel or update stage does not stop the login window from
 * appearing.
 */
package MAIN;

import MODULES.MLogin;

import UPDATER.UpdateAPP;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Variks 
{
    /**
     * Public static flag starting false; main never changes it.
     */
    static public boolean modemInit = false;
    
    //Definir un LookandFeel...
    static String appleName  = "Mac OS X";
    static String appleLNF   = "com.apple.laf.AquaLookAndFeel";
    static String metalName  = "Metal";
    static String metalLNF   = "javax.swing.plaf.metal.MetalLookAndFeel";
    static String nimbusName = "Nimbus";
    static String nimbusLNF  = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
    static String motifName    = "CDE/Motif";
    static String motifLNF     = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
    
    /**
     * The look and feel is set first because Swing components built afterwards, such as MLogin,
     * take whatever look is active when they are created.
     */
    public static void main(String[] args)
    {
       
        //Set the L&F...
        for (UIManager.LookAndFeelInfo e : UIManager.getInstalledLookAndFeels())
        {
            //actualizar Interfaz
            if (nimbusName.equals(e.getName()))
            {
                try 
                {
                    UIManager.setLookAndFeel(e.getClassName());
                } 
                catch (ClassNotFoundException | 
                       IllegalAccessException | 
                       InstantiationException | 
                       UnsupportedLookAndFeelException error) 
                {
                     // A failure is only printed; the loop goes on and the default look stays in
                     // place.
                     System.err.println(error);
                } 
            }    
            
            //actualizar Interfaz
            else if (nimbusName.equals(e.getName()))
            {
                try 
                {
                    UIManager.setLookAndFeel(e.getClassName());
                } 
                catch (ClassNotFoundException | 
                       IllegalAccessException | 
                       InstantiationException | 
                       UnsupportedLookAndFeelException error) 
                {
                     System.err.println(error);
                } 
            }
        }
    
        //Actualizar el producto.
        try
        {
            //llamar al Actualizador...
            UpdateAPP actualizar = new UpdateAPP();
            actualizar.update();
        }
        catch(Exception error)
        {
            // Any update error is reported in a dialog, and startup still proceeds to the login
            // window.
            JOptionPane.showMessageDialog(null,"Error descargado actualizaciones",
                                               " - Error - ", JOptionPane.ERROR_MESSAGE);
        }
        
        
        //definir pantalla inicial.
        try
        {
            //llamar al Logueo...
            MLogin sistema = new MLogin();
            // main returns after this call; the visible window keeps the program running on the
            // Swing event thread.
            sistema.setVisible(true);
        }
        catch(Exception error)
        {
            System.out.println("MAIN.Variks.main()"+error);
        }
    }
}
