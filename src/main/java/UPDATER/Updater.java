package UPDATER;

import java.io.IOException;

import org.xml.sax.SAXException;

// SKELETON
public class Updater {
    public void update(String file, String folder, Modes mode) throws SAXException, IOException, InterruptedException {}
}
