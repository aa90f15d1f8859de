// Stand-in for the version holder that the platform's build generates: this build carries no version name.
package version;

public class VersionInfo {

    public static String getVersionName() {
        return "";
    }
}
