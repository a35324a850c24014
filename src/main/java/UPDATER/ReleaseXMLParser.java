package UPDATER;

import java.io.IOException;

import org.xml.sax.SAXException;

// SKELETON
public class ReleaseXMLParser {
    public Release parse(String location, Modes mode) throws SAXException, IOException, InterruptedException { throw new IOException(location); }
}
