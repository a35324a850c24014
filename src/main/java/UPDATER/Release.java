package UPDATER;

/**
 * A release of the program: version (pkgver, dotted numbers like "2.0"), release (pkgrel), severity
 * ("normal" or another word for an update that must be installed) and the message for the user.
 * Releases are ordered by version, then release, comparing the dotted parts as numbers.
 */
public class Release implements Comparable<Release> {

    private String pkgver;
    private String pkgrel;
    private String severity;
    private String message;

    public void setpkgver(String pkgver) {
        this.pkgver = pkgver;
    }

    public void setPkgrel(String pkgrel) {
        this.pkgrel = pkgrel;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getseverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int compareTo(Release o) {
        int c = compare(pkgver, o.pkgver);
        return c != 0 ? c : compare(pkgrel, o.pkgrel);
    }

    // Missing parts count as 0, so "2" equals "2.0".
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
