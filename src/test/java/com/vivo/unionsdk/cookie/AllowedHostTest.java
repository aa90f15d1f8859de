/*
 * Checks WebPageView's host filter and its WebViewClient when no host suffix is allowed.
 * isHostAllowed refuses an https page, a URL with user info and a file URL, and
 * CookieHelper.setAuthCookies refuses the https page. The client overrides a link to an outside
 * host without loading it. A failed image load leaves the view with no newly loaded URL.
 */
package com.vivo.unionsdk.cookie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllowedHostTest {
    @Test
    public void withNoAllowedHostSuffixesEveryPageIsRefusedAndNoCookiesAreWritten() {
        assertFalse(WebPageView.isHostAllowed("https://pay.example.test/order"));
        // User info before the host does not get a URL past the filter.
        assertFalse(WebPageView.isHostAllowed("https://user@pay.example.test/"));
        // A file URL carries no host and is refused as well.
        assertFalse(WebPageView.isHostAllowed("file:///sdcard/page.html"));
        assertFalse(CookieHelper.setAuthCookies(RuntimeEnvironment.getApplication(), "https://pay.example.test/order"));
    }

    @Test
    public void aLinkToAHostOutsideTheAllowedOnesIsNotFollowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new WebPageView(activity, new HashMap<String, String>()).onCreate();
        // The lookup goes by position, the first child of the content view's first child, so a
        // change to the layout onCreate builds breaks it.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);

        // A true result means the client handles the URL itself rather than letting the view load
        // it, so nothing is loaded.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.example.test/order"));
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // an image of the page fails to load: the page stays, with no error page in its place
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://pay.example.test/logo.png"); }
            // A false value here marks the request as a subresource, not the page itself.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }, null);
        // No error page or other URL was loaded in reply to the error.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
