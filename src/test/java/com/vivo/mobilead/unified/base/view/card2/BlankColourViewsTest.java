/*
 * Checks that each app-panel view throws StringIndexOutOfBoundsException when it parses its blank
 * text colours. AppInfoView and AdCardView fail in their constructors. The container, card banner
 * and super-big banner fail only in setData, where they build their panel.
 */
package com.vivo.mobilead.unified.base.view.card2;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.vivo.ad.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app panels' text colours are hidden strings; blank, Color.parseColor stops the views that build one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlankColourViewsTest {

    @Test
    public void appInfoViewWithBlankTextColoursStopsInItsConstructor() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(StringIndexOutOfBoundsException.class, () -> new AppInfoView(app));
    }

    @Test
    public void appCardWithBlankTextColoursStopsInItsConstructor() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(StringIndexOutOfBoundsException.class, () -> new AdCardView(app));
    }

    @Test
    public void rewardLayoutsStopWhereTheyBuildTheirAppPanel() {
        Application app = RuntimeEnvironment.getApplication();
        // These three constructors succeed; the failure comes only from setData, so a change that
        // builds the panel earlier would move the exception into the constructor.
        AdBaseView container = new AdContainerView(app);
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> container.setData(new AdModel(), null, "", 1, 1, true));
        BaseBannerView card = new CardBannerView(app);
        assertThrows(StringIndexOutOfBoundsException.class, () -> card.setData(new AdModel(), null, "", 1, 1, true));
        BaseBannerView big = new SuperBigBannerView(app);
        assertThrows(StringIndexOutOfBoundsException.class, () -> big.setData(new AdModel(), null, "", 1, 1, true));
    }
}
