package UPDATER;

// SKELETON
public enum Modes {
    URL, FILE
}
