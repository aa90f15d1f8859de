/*
 * Checks that JsonMapParser reads a config map from a JSON string nested two levels deep under the
 * blank key, and that ConfigManager returns the caller's default for a key it lacks.
 */
package com.vivo.unionsdk.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigParseTest {
    @Test
    @SuppressWarnings("unchecked")
    public void configValuesAreParsedUnderTheBlankHiddenKeysAndUnknownOnesReadTheirDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The inner value is itself a JSON string, so the parser must decode it a second time to
        // reach minSdk and switch.
        JSONObject answer = new JSONObject().put("", new JSONObject().put("", "{\"minSdk\":\"23\",\"switch\":\"1\"}"));

        Map<String, String> values = (Map<String, String>) new JsonMapParser(app).parseData(answer).getData();

        assertEquals("23", values.get("minSdk"));
        assertEquals("1", values.get("switch"));
        // init runs before getConfig; the unknown key yields the given fallback.
        ConfigManager.getInstance().init(app);
        assertEquals("fallback", ConfigManager.getInstance().getConfig("unknown", "fallback"));
    }
}
