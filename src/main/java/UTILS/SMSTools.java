/*
 * Sends SMS messages through a ModemGSM for a given serial port name and speed. initModem opens
 * the modem only once per run, using the application-wide Variks.modemInit flag. After that,
 * enviarMensaje sends one message and hangs up, and enviarListadoMensaje sends one text to each
 * number in order. Each instance has its own ModemGSM, but all of them share the static connection
 * that the first successful initModem opened. Errors are logged and not rethrown.
 */
package UTILS;

import MAIN.Variks;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * SMSTools Esta clase incluye todas las herramientas necesarias para enviar
 * mensajes SMS con el modem USB
 */
public class SMSTools {

    //Logs
    Logger log = Tools.getLogger(SMSTools.class);
    Tools tools = new Tools();

    //Declarando Clase de Modem GSM
    ModemGSM gsm = new ModemGSM();

    String comPort;

    int serialPortSpeed;

    public SMSTools(String comPort, int serialPortSpeed) {
        this.comPort = comPort;
        this.serialPortSpeed = serialPortSpeed;
    }

    /**
     * initModem function se encarga de focar los puertos
     */
    public void initModem() {

        // Once the flag is true, later calls skip setup. It is set only after every step succeeds,
        // so a failed connect leaves it false and a later call tries again.
        if (!Variks.modemInit) {

            if (gsm.init(comPort)) {

                try {
                    System.out.println("Initialization Success");
                    gsm.connect(comPort, serialPortSpeed);
                    // Fixed one-second pauses separate the commands, because replies are not
                    // awaited.
                    Thread.sleep(1000);
                    gsm.checkStatus();
                    Thread.sleep(1000);
                    gsm.deleteSMS();
                    Variks.modemInit = true;
                } catch (InterruptedException | NullPointerException e) {
                    log.error(tools.getStackTrace(e));
                }
            } else {
                System.err.println("No puede Inicializar SIM CARD");
                Variks.modemInit = false;
            }

        } else {
            System.out.println("Modem ya Inicializado.....");
        }

    }

    /**
     * Enviar SMS a un cliente en especifico 
     *
     * @param numero
     * @param mensaje
     */
    public void enviarMensaje(String numero, String mensaje) {

        try {
            gsm.sendMessage(numero, mensaje);
            // Waits 1 s after the message before sending ATH.
            Thread.sleep(1000);
            gsm.hangup();
        } catch (InterruptedException | NullPointerException e) {
            System.err.println("Error en SMSTools.enviarMensaje");
            log.error(tools.getStackTrace(e));
        }

    }

    /**
     * Enviar Mensaje Masivo
     *
     * @param numeros
     * @param mensaje
     */
    public void enviarListadoMensaje(List<String> numeros, String mensaje) {

        // Counts messages handed to the modem and prints the count after each one; for example,
        // three numbers print 1, 2 and 3. Each send already pauses 2 s, so with the 500 ms pause
        // each number takes about 2.5 s. An empty list sends only ATH. An interrupt stops the
        // loop, so the remaining numbers and the hangup are skipped.
        int contador = 0;

        try {
            for (String x : numeros) {
                contador++;
                gsm.sendMessage(x, mensaje);
                Thread.sleep(500);
                System.out.println(contador);
            }

            gsm.hangup();
        } catch (InterruptedException | NullPointerException e) {
            System.err.println("Error en Envio de Mensaje");
            System.err.println("Error en SMSTools.enviarListadoMensaje");
            log.error(tools.getStackTrace(e));
        }

    }

}
