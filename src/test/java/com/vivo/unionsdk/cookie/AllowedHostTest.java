package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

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

    @Test
    public void aLinkToAHostOutsideTheAllowedOnesIsNotFollowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new WebPageView(activity, new HashMap<String, String>()).onCreate();
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.example.test/order"));
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
