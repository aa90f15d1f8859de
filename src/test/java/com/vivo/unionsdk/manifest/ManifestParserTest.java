/*
 * Checks that ManifestParser, given a manifest XML with one activity, one service and one
 * meta-data entry, returns a ManifestInfo with none of them, since its tag names are blank hidden
 * strings.
 */
package com.vivo.unionsdk.manifest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestParserTest {
    @Test
    public void withBlankHiddenTagNamesTheSdkManifestParserRecognisesNoEntry() {
        Application app = RuntimeEnvironment.getApplication();
        String xml = "<manifest><application><activity name=\"a.B\"/><service name=\"a.S\"/>"
                + "<meta-data name=\"k\" value=\"v\"/></application></manifest>";
        // Each element sits under application inside manifest, as in an Android manifest, yet none
        // is matched.
        ManifestInfo info = ManifestParser.parse(app, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(0, info.getActivities().size());
        assertEquals(0, info.getServices().size());
        assertEquals(0, info.getMetaData().size());
    }
}
