/*
 * Checks that a KsFeedNativeAd which finds no ad reports failure code 402130 exactly once and
 * never calls onAdReady. This holds whether the position id is empty, non-numeric or numeric. With
 * a null ad model, its price is expected to stay -3003 both before and after the load.
 */
package com.vivo.mobilead.unified.feed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KsFeedNativeAdTest {

    /**
     * Counts onAdReady calls and keeps each onAdFailed code in order; show, click and close calls
     * are ignored.
     */
    static class Outcomes implements UnifiedVivoNativeExpressAdListener {
        final List<Integer> failures = new ArrayList<>();
        int ready;

        @Override public void onAdReady(VivoNativeExpressView view) { ready++; }
        @Override public void onAdShow(VivoNativeExpressView view) { }
        @Override public void onAdClick(VivoNativeExpressView view) { }
        @Override public void onAdClose(VivoNativeExpressView view) { }
        @Override public void onAdFailed(VivoAdError error) { failures.add(error.getCode()); }
    }

    private static List<Integer> load(String positionId) {
        KsFeedNativeAd ad = new KsFeedNativeAd(RuntimeEnvironment.getApplication(), new AdParams.Builder(positionId).build());
        Outcomes outcomes = new Outcomes();
        ad.setListener(outcomes);
        // Failures are read right after loadAd returns, so the test expects the failure to be
        // reported on the calling thread.
        ad.loadAd();
        assertEquals(0, outcomes.ready);
        return outcomes.failures;
    }

    @Test
    public void loadsThatFindNoAdReportLoadFailure402130() {
        // no position, a position that is not a number, and a position the (unfilled) service answers with no ad
        assertEquals("[402130]", load("").toString());
        assertEquals("[402130]", load("abc").toString());
        assertEquals("[402130]", load("123").toString());
    }

    @Test
    public void withoutAWonBidThereIsNoPriceAndNoLoad() {
        KsFeedNativeAd ad = new KsFeedNativeAd(RuntimeEnvironment.getApplication(), new AdParams.Builder("123").build());
        Outcomes outcomes = new Outcomes();
        ad.setListener(outcomes);
        // -3003 is the price read before any load has happened.
        assertEquals(-3003, ad.getPrice());
        // A null ad model with 10 as the second argument still ends in a single 402130 failure and
        // leaves the price unchanged.
        ad.loadWithAdModel(null, 10);
        assertEquals("[402130]", outcomes.failures.toString());
        assertEquals(-3003, ad.getPrice());
    }
}
