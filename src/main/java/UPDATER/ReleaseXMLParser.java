package UPDATER;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a release document into a Release:
 * {@code <release><pkgver>2.1</pkgver><pkgrel>1</pkgrel><severity>normal</severity><message>..</message></release>}.
 * Malformed XML, a missing element or a version that is not dotted numbers gives SAXException; a
 * location that cannot be read gives IOException (FileNotFoundException when it does not exist).
 */
public class ReleaseXMLParser {

    public Release parse(String location, Modes mode) throws SAXException, IOException {
        Element root = read(location, mode).getDocumentElement();
        String pkgver = text(root, "pkgver");
        String pkgrel = text(root, "pkgrel");
        if (!(pkgver + "." + pkgrel).matches("\\d+(\\.\\d+)*")) {
            throw new SAXException("Version no numerica: " + pkgver + "-" + pkgrel);
        }
        Release release = new Release();
        release.setpkgver(pkgver);
        release.setPkgrel(pkgrel);
        release.setSeverity(text(root, "severity"));
        release.setMessage(text(root, "message"));
        return release;
    }

    private String text(Element root, String tag) throws SAXException {
        NodeList list = root.getElementsByTagName(tag);
        if (list.getLength() == 0) {
            throw new SAXException("Falta <" + tag + "> en el XML");
        }
        return list.item(0).getTextContent().trim();
    }

    /** Opens a location as the mode says; Downloader and Updater read through here too. */
    static InputStream open(String location, Modes mode) throws IOException {
        if (mode == Modes.FILE) {
            return new FileInputStream(location);
        }
        URLConnection connection = new URL(location).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection.getInputStream();
    }

    static Document read(String location, Modes mode) throws SAXException, IOException {
        try (InputStream in = open(location, mode)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
