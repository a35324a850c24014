package UPDATER;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the list of files ({@code <files><file>URL</file>...</files>}) and saves each listed file
 * into the folder under its own name (the last part of its path), making the folder if missing.
 * The list and the files are read as the mode says.
 */
public class Downloader {

    public void download(String filesURL, String folder, Modes mode) throws SAXException, IOException, InterruptedException {
        NodeList files = ReleaseXMLParser.read(filesURL, mode).getElementsByTagName("file");
        File dir = new File(folder);
        Files.createDirectories(dir.toPath());
        for (int i = 0; i < files.getLength(); i++) {
            String location = files.item(i).getTextContent().trim();
            String name = new File(mode == Modes.URL ? new URL(location).getPath() : location).getName();
            try (InputStream in = ReleaseXMLParser.open(location, mode)) {
                Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
