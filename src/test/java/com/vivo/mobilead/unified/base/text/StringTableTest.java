/*
 * Checks that a message id with a blank entry falls back to the caller's default, and that
 * getString returns the blank entry itself.
 */
package com.vivo.mobilead.unified.base.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringTableTest {

    @Test
    public void blankHiddenMessagesFallBackToTheDefault() {
        assertEquals("server said no", StringTable.getStringOrDefault(20001, "server said no"));
        assertEquals("", StringTable.getString(2));
    }
}
