/*
 * Checks where AdWebView2 sends the user when its JsBridge's streamDownloadApp runs. Each call
 * builds a fresh activity and web view, binds a stub ad, and reads the next activity that activity
 * was asked to start. The expected order is the deeplink when its status is 1, else the installed
 * app's launch activity, else the ad's web url. A second test pins that SmartH5Entry's constructor
 * throws.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.Deeplink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebView2Test {

    /**
     * Overrides three getters: a deeplink with a fixed url and the chosen status, the app's
     * package name, and the web data url.
     */
    private static AdModel ad(final int deeplinkStatus, final String appPackage) {
        return new AdModel() {
            @Override
            public Deeplink getDeeplink() {
                return new Deeplink() {
                    @Override public String getUrl() { return "app://open"; }
                    @Override public int getStatus() { return deeplinkStatus; }
                };
            }

            @Override
            public AppInfo getAppInfo() {
                return new AppInfo() {
                    @Override public String getPackageName() { return appPackage; }
                };
            }

            @Override
            public AdImageMaterial getWebData() {
                return new AdImageMaterial() {
                    @Override public String getUrl() { return "https://landing.example/page"; }
                };
            }
        };
    }

    /** What a page's download call opens on the view's Activity. */
    private static Intent streamDownload(AdModel ad) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView2 web = new AdWebView2(activity);
        web.bindAd(ad, "src", null, 1, 2);
        // JsBridge is an inner class, so it is created through the web view instance with web.new.
        web.new JsBridge(web, 1).streamDownloadApp();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void downloadCallOpensTheDeeplinkElseTheInstalledAppElseTheLandingPage() {
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        // Registers an activity for the installed package with a MAIN/LAUNCHER filter, so the
        // package manager can resolve a launch activity for it; the absent package gets none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);

        // Status 1 means the deeplink url itself is opened.
        assertEquals("app://open", streamDownload(ad(1, "com.example.game")).getDataString());
        // Status 0 skips the deeplink, and the installed package's launcher component is started
        // instead.
        assertEquals(launcher, streamDownload(ad(0, "com.example.game")).getComponent());
        // With neither a deeplink nor an installed app, the web data url is what gets opened.
        assertEquals("https://landing.example/page", streamDownload(ad(0, "com.example.absent")).getDataString());
    }

    @Test
    public void smartEntryWithBlankColoursStopsInItsConstructor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(StringIndexOutOfBoundsException.class, () -> new SmartH5Entry(activity));
    }
}
