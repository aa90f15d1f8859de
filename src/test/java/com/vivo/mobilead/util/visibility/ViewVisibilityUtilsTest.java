/*
 * Checks that ViewVisibilityUtils reads alpha and visibility through a view's parents, using an
 * unattached chain of two FrameLayouts around a plain view.
 */
package com.vivo.mobilead.util.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewVisibilityUtilsTest {

    @Test
    public void alphaAndVisibilityAreTakenFromTheWholeHierarchy() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        View view = new View(app);
        outer.addView(inner);
        inner.addView(view);
        // With alphas 0.9, 0.5 and 0.2 from the view upward, the lowest is 0.2, giving 20 rather
        // than the product 0.09; the view's own alpha alone gives 90.
        view.setAlpha(0.9f);
        inner.setAlpha(0.5f);
        outer.setAlpha(0.2f);

        assertEquals(20, ViewVisibilityUtils.getLowestAlpha(view));
        assertEquals(90, ViewVisibilityUtils.getAlphaPercent(view));
        assertTrue(ViewVisibilityUtils.isVisibleInHierarchy(view));

        // Hiding only the middle parent makes the view count as invisible, with INVISIBLE as its
        // effective visibility, though its own flag is still VISIBLE.
        inner.setVisibility(View.INVISIBLE);
        assertFalse(ViewVisibilityUtils.isVisibleInHierarchy(view));
        assertEquals(View.INVISIBLE, ViewVisibilityUtils.getEffectiveVisibility(view));
    }
}
