package app.net;

import android.app.Activity;

/**
 * Stand-in for the native SDK's agreement configuration: no agreement flag is set and no
 * agreement page is configured, so the pages open nothing here.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    /** The agreement screen's flag; -1 while unset. */
    public int getAgreementFlag() {
        return -1;
    }

    public void showUserAgreement(Activity activity, int companyIndex) {
    }

    public void showPrivacyPolicy(Activity activity, int companyIndex) {
    }

    public void showCertStatement(Activity activity, int companyIndex) {
    }
}
