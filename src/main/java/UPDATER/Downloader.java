package UPDATER;

import java.io.IOException;

import org.xml.sax.SAXException;

// SKELETON
public class Downloader {
    public void download(String filesURL, String folder, Modes mode) throws SAXException, IOException, InterruptedException {}
}
