/*
 * Tests how ConfigData parses a JSON root into a status, two layout specs and two item
 * collections. The shape of the value under "" decides which of these get filled.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDataTest {

    /**
     * Every key the parser reads is a hidden string, blank here, so each field comes from the one
     * entry named "": an array of items gives both item lists, and no layout spec.
     */
    @Test
    public void blankHiddenKeysReadEveryFieldFromTheBlankNamedEntry() throws Exception {
        // The root maps "" to an array holding one object whose "" is 7.
        JSONObject root = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", 7)));

        ConfigData data = new ConfigData(root);

        // The status stays 0, as the root's value there is an array, not a number.
        assertEquals(0, data.status);
        assertNull(data.portraitSpec);
        assertNull(data.landscapeSpec);
        ConfigData.ItemDetail detail = data.itemList.items.get(0);
        // The one item is reachable both by position and by the key "7".
        assertSame(detail, data.itemList.itemsByKey.get("7"));
        assertEquals(7, detail.order);
        assertEquals(7, detail.depth);
        assertEquals(1, data.items.size());
        ConfigData.ItemSummary summary = data.itemsById.get("7");
        assertSame(summary, data.items.get(0));
        assertEquals(7, summary.level);
    }

    @Test
    public void blankNamedObjectGivesBothLayoutSpecsAndNoItems() throws Exception {
        // Here the root maps "" to an object with "" set to 12, so only the specs are filled.
        JSONObject root = new JSONObject().put("", new JSONObject().put("", 12));

        ConfigData data = new ConfigData(root);

        assertNotNull(data.portraitSpec);
        assertEquals(12, data.landscapeSpec.margin);
        // With no array the item list stays null, but the items list is made empty.
        assertNull(data.itemList);
        assertEquals(0, data.items.size());
        // A null root leaves items null, unlike a root lacking arrays, which gives an empty list.
        assertNull(new ConfigData(null).items);
    }
}
