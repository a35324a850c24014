package UPDATER;

/**
 * Where a document is read from: URL (http, the update server) or FILE (a path on this machine).
 */
public enum Modes {
    URL, FILE
}
