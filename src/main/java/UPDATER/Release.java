package UPDATER;

// SKELETON
public class Release implements Comparable<Release> {
    public void setpkgver(String x) {}
    public void setPkgrel(String x) {}
    public String getseverity() { return null; }
    public String getMessage() { return null; }
    public int compareTo(Release o) { return 0; }
}
