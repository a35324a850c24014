/*
 * Drives a GSM modem on a serial port through the RXTX gnu.io API, using AT command strings. init
 * must find the named serial port before connect opens it at the given speed with 8 data bits, 1
 * stop bit and no parity, attaches the streams and the event listener, and sends ATZ. The helpers
 * all write through send, without waiting for replies. The port identifier, streams and serial
 * port are static, so every instance shares one connection. Incoming data is read in serialEvent
 * and checked only for "RING".
 */
package UTILS;

import gnu.io.CommPortIdentifier;
import gnu.io.CommPortOwnershipListener;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;

import org.apache.log4j.Logger;

public class ModemGSM implements SerialPortEventListener, CommPortOwnershipListener {

    Logger log = Tools.getLogger(ModemGSM.class);
    Tools tools = new Tools();

    /**
     * Static, so a port found by one instance's init is what any instance's connect opens.
     */
    private static CommPortIdentifier portId = null;
    
    private static Enumeration portList;
    private static InputStream inputStream = null;
    private static OutputStream outputStream = null;
    private static SerialPort serialPort;

    /**
     * Keeps the first serial port whose name equals comPort exactly; when none matches, portId is
     * reset to null so that connect throws.
     */
    public boolean init(String comPort) {

        portList = CommPortIdentifier.getPortIdentifiers();

        /**
         * Ciclo while para encontrar puerto de conexion
         */
        while (portList.hasMoreElements()) {

            portId = (CommPortIdentifier) portList.nextElement();

            /**
             * Si encontramos el puerto en la lista
             */
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                if (portId.getName().equals(comPort)) {
                    System.out.println("Got PortName");
                    return true;
                }
            }
        }

        /**
         * No se encontro el puerto de conexion
         */
        System.out.println("Puerto No Encontrado");
        portId = null;
        return false;

    }

    /**
     * Function to check SIMCARD Status
     */
    public void checkStatus() {
        // AT+CREG? asks for the network registration status; the reply comes in through
        // serialEvent and is not parsed.
        this.send("AT+CREG?" + "\r\n");
    }

     /**
     * Envia un String al Puerto del modem
     *
     * @param cmd Comando a ser enviado.
     */
    public void send(String cmd) {
        try {
            // getBytes uses the platform default charset.
            outputStream.write(cmd.getBytes());
        } catch (IOException e) {
            System.err.println("Error en ModemGSM.send");
            log.error(tools.getStackTrace(e));
        }
    }

    /**
     * Delete Unwanted SMS
     */
    public void deleteSMS() {
        // Sends AT+CMGD with index 1 and delete flag 4, which asks the modem to clear all stored
        // messages, not only the one at index 1.
        this.send("AT+CMGD=1,4 \r\n");
    }

    
    /**
     * Envia Mensaje a Numero Celular
     * 
     * @param phoneNumber
     * @param message
     */
    public void sendMessage(String phoneNumber, String message) {
        char quotes = '"';
        try {
            // AT+CMGS starts entering a message to the quoted number. The 2 s pause stands in for
            // waiting for the modem's prompt, since replies are never read. The text is then sent,
            // and Ctrl-Z (char 26) ends it and makes the modem send it.
            this.send("AT+CMGS=" + quotes + phoneNumber + quotes + "\r\n");
            Thread.sleep(2000);
            this.send(message + "\r\n");
            this.send("" + (char) 26);

        } catch (InterruptedException e) {
            System.err.println("Error en ModemGSM.sendMessage");
            log.error(tools.getStackTrace(e));
        }
    }

    public void hangup() {
        // ATH tells the modem to hang up.
        this.send("ATH" + "\r\n");

    }
    
    /**
     * Throws NullPointerException as its failure signal when init found no port or the port cannot
     * be opened or configured. Stream and listener errors are only logged, and ATZ is still sent
     * to reset the modem.
     */
    public void connect(String comPort, int serialPortSpeed) throws NullPointerException {

        if (portId != null) {

            try {
                // open serial port, using the port name as the owner name
                portId.addPortOwnershipListener(this);
                // The 2048 ms is how long open waits when another application owns the port.
                serialPort = (SerialPort) portId.open(comPort, 2048);
                serialPort.setSerialPortParams(serialPortSpeed, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            } catch (PortInUseException | UnsupportedCommOperationException e) {
                System.err.println("Sin Conexion con Modem GSM");
                System.err.println("Error en ModemGSM.connect");
                log.error(tools.getStackTrace(e));
                throw new NullPointerException("Error Conexion de Puerto: " + comPort);
            }

        
            // open input stream
            try {
                // get input and output streams
                inputStream = serialPort.getInputStream();
                outputStream = serialPort.getOutputStream();
            } catch (IOException e) {
                System.err.println("Sin Conexion con Modem GSM");
                System.err.println("Error en ModemGSM.connect");
                log.error(tools.getStackTrace(e));
            }

            // add event listeners
            try {
                serialPort.addEventListener(this);
                // Asks for events when data arrives and on the ring indicator, so serialEvent runs
                // for these.
                serialPort.notifyOnDataAvailable(true);
                serialPort.notifyOnRingIndicator(true);

            } catch (TooManyListenersException e) {
                System.err.println("Sin Conexion con Modem GSM");
                System.err.println("Error en ModemGSM.connect");
                log.error(tools.getStackTrace(e));
            }

            /**
             * Inicializando AT
             */
            this.send("ATZ" + "\r\n");
            
        } else {
            System.err.println("Error en ModemGSM.connect");
            System.err.println("Sin Conexion con Modem GSM - Puerto " + comPort);
            throw new NullPointerException("Error Conexion de Puerto: " + comPort);
        }
        

    }

    @Override
    public void serialEvent(SerialPortEvent serialPortEvent) {

        // Every listed event type drains the input in chunks of up to 3072 bytes; text other than
        // "RING" is discarded, and unlisted types are ignored.
        switch (serialPortEvent.getEventType()) {

            case SerialPortEvent.DATA_AVAILABLE:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.CD:
            case SerialPortEvent.OE:
            case SerialPortEvent.PE:
            case SerialPortEvent.FE:
            case SerialPortEvent.BI:
                byte[] readBuffer = new byte[3072];
                try {
                    while (this.inputStream.available() > 0) {
                        int numBytes = this.inputStream.read(readBuffer);
                        // Math.max turns the -1 that read returns at end of stream into 0, so the
                        // String constructor never gets a negative length.
                        String msg = new String(readBuffer, 0, Math.max(numBytes, 0));
                        if (msg.contains("RING")) {
                            System.err.println("Enter Inside if RING Loop");
                        }
                    }
                } catch (IOException e) {
                    System.err.println("Error en Puerto Serial");
                    System.err.println("Error en ModemGSM.serialEvent");
                    log.error(tools.getStackTrace(e));
                }
                break;
            default:
        }
    }

    @SuppressWarnings("empty-statement")
    @Override
    public void ownershipChange(int type) {
        // Only prints the change; PORT_OWNERSHIP_REQUESTED means another application has asked for
        // the port.
        switch (type) {
            case CommPortOwnershipListener.PORT_OWNED:
                System.out.println(portId.getName() + ": PORT_OWNED");
                break;
            case CommPortOwnershipListener.PORT_UNOWNED:
                System.out.println(portId.getName() + ": PORT_UNOWNED");
                break;
            case CommPortOwnershipListener.PORT_OWNERSHIP_REQUESTED:
                System.out.println(portId.getName() + ": PORT_INUSED");
                break;
            default:
        }
    }
    
    /**
     * Closes the output and input streams, then removes the listener and closes the port; an
     * IOException on a stream skips the remaining steps. The static portId is left as it is.
     */
    public void closePort() throws InterruptedException {
        try {
            outputStream.close();
            inputStream.close();
            serialPort.removeEventListener();
            serialPort.close();
        } catch (IOException e) {
            System.err.println("Error Cerrando Puerto");
            System.err.println("Error en ModemGSM.closePort");
            log.error(tools.getStackTrace(e));
        }
    }

}
