package UPDATER;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Carries out an update document ({@code <update><file name="x" to="path"/>...</update>}): each
 * downloaded file named is moved from the folder to its path (relative paths start at the working
 * folder), replacing the file there and making missing folders. With mode FILE the document is
 * read from the folder.
 */
public class Updater {

    public void update(String file, String folder, Modes mode) throws SAXException, IOException, InterruptedException {
        String location = mode == Modes.FILE ? new File(folder, file).getPath() : file;
        NodeList files = ReleaseXMLParser.read(location, mode).getElementsByTagName("file");
        for (int i = 0; i < files.getLength(); i++) {
            Element entry = (Element) files.item(i);
            String name = entry.getAttribute("name");
            String to = entry.getAttribute("to");
            if (name.isEmpty() || to.isEmpty()) {
                throw new SAXException("Falta name o to en <file> de " + file);
            }
            Path target = Paths.get(to).toAbsolutePath();
            Files.createDirectories(target.getParent());
            Files.move(new File(folder, name).toPath(), target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
