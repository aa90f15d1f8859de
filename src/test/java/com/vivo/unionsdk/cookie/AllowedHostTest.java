package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllowedHostTest {
    @Test
    public void withNoAllowedHostSuffixesEveryPageIsRefusedAndNoCookiesAreWritten() {
        assertFalse(WebPageView.isHostAllowed("https://pay.example.test/order"));
        assertFalse(WebPageView.isHostAllowed("https://user@pay.example.test/"));
        assertFalse(WebPageView.isHostAllowed("file:///sdcard/page.html"));
        assertFalse(CookieHelper.setAuthCookies(RuntimeEnvironment.getApplication(), "https://pay.example.test/order"));
    }
}
