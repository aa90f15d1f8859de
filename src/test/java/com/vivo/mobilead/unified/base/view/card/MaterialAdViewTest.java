package com.vivo.mobilead.unified.base.view.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialAdViewTest {

    @Test
    public void materialCardWithBlankColoursStopsAtItsCloseButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialAdView view = new MaterialAdView(activity, 52);
        assertThrows(StringIndexOutOfBoundsException.class, () -> view.render(new AdModel(), null));
        // the material and its ad mark were built before the close button's colour stopped it
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void eachInfoLinkOpensTheTipPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialAdView view = new MaterialAdView(activity, 52);
        AdModel ad = new AdModel() {
            @Override
            public AdDisplayInfo getDisplayInfo() {
                return new AdDisplayInfo();
            }
        };
        // the popup is for the card's own ad, which rendering binds before the blank colour stops it
        assertThrows(StringIndexOutOfBoundsException.class, () -> view.render(ad, null));
        LinearLayout row = view.createLinkRow(ad, false, "", 100, 100, Color.BLACK, false);
        assertNotNull(row);
        // blank label and hint add no text of their own: the row is the three links and their two dividers
        assertEquals(5, row.getChildCount());
        for (int i = 0; i < 5; i += 2) {
            ShadowAlertDialog.reset();
            row.getChildAt(i).performClick();
            AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(popup);
            assertTrue(popup.isShowing());
            popup.dismiss();
        }
    }
}
