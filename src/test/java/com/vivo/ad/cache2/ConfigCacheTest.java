package com.vivo.ad.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigCacheTest {

    /**
     * The token and time keys are both the blank hidden string "": a fresh cache hands out a new token and asks the
     * config provider, but the time saved after the token overwrites it, so the next read of the token fails.
     */
    @Test
    public void freshCacheIssuesTokenWhoseTimeOverwritesItUnderBlankHiddenKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("cache2", Context.MODE_PRIVATE);
        long before = System.currentTimeMillis();

        String token = ConfigCache.getConfig(context, prefs);

        assertTrue(token.matches("\\d+"));
        assertEquals(1, prefs.getAll().size());
        long saved = prefs.getLong("", 0);
        assertTrue(saved >= before && saved <= System.currentTimeMillis());
        try {
            ConfigCache.getConfig(context, prefs);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
