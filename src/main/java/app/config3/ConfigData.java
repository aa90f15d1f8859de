/*
 * Parses one JSON configuration object into plain public fields: two integers, two optional layout
 * specs, a detailed item list, and a list plus key map of item summaries. The constructor does all
 * the work in one pass, and each nested class reads its own fields with opt getters, so a missing
 * field becomes a default instead of an error. The nested classes are inner, not static, so they
 * are built from inside a ConfigData instance. Parse failures are caught and printed, and whatever
 * was filled before the failure is kept.
 */
package app.config3;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;
import app.secure.NativeLog;

import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigData {

    static {
        // Runs once when the class is initialized, before any constructor or native method here is
        // used.
        mFSNf.classesInit0(236);
    }

    public class ItemSummary {
        public String key;
        public int order;
        public int width;
        public int height;
        public int level;

        /**
         * order and level fall back to -1 when absent or not numeric, while width and height fall
         * back to 0, so -1 marks a missing order or level.
         */
        public ItemSummary(JSONObject json) {
            key = json.optString(ByteStringDecrypter.decrypt(new byte[]{}, 192));
            order = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 189), -1);
            width = json.optInt(StringDecoder.decode(new byte[]{}, 201));
            height = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 216));
            level = json.optInt(StringDecoder.decode(new byte[]{}, 238), -1);
        }

        public static String getKey(ItemSummary summary) {
            return summary.key;
        }
    }

    public class ItemList {
        /**
         * items keeps every parsed entry in array order, while itemsByKey keeps only the last
         * entry put for each key; two entries sharing a key give items size 2 and map size 1.
         */
        public List<ItemDetail> items;
        public HashMap<String, ItemDetail> itemsByKey;

        public ItemList(JSONArray jsonArray) {
            items = new ArrayList<>();
            itemsByKey = new HashMap<>();
            // One catch wraps the whole loop: if element i is not an object, getJSONObject throws,
            // entries 0 to i-1 stay and the rest are skipped.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    ItemDetail item = new ItemDetail(json);
                    items.add(item);
                    itemsByKey.put(item.key, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ItemDetail {
        public String key;
        public int order;
        public int width;
        public int height;
        public int x;
        public int y;
        public int weight;
        public int level;
        public int depth;

        /**
         * Only depth has an explicit -1 fallback; every other int defaults to 0 when missing.
         */
        public ItemDetail(JSONObject json) {
            key = json.optString(ByteStringDecrypter.decrypt(new byte[]{}, 213));
            order = json.optInt(StringDecoder.decode(new byte[]{}, 113));
            width = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 150));
            height = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 129));
            x = json.optInt(StringDecoder.decode(new byte[]{}, 3));
            y = json.optInt(ByteStringDecrypter.decrypt(new byte[]{},
                    145));
            weight = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 233));
            level = json.optInt(StringDecoder.decode(new byte[]{}, 156));
            depth = json.optInt(StringDecoder.decode(new byte[]{}, 14), -1);
        }
    }

    public class LayoutSpec {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int padding;
        public int margin;

        /**
         * Each side, padding and margin defaults to 0 when missing.
         */
        public LayoutSpec(JSONObject json) {
            left = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 73));
            top = json.optInt(StringDecoder.decode(new byte[]{}, 193));
            right = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 61));
            bottom = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 254));
            padding = json.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 127));
            margin = json.optInt(StringDecoder.decode(new byte[]{}, 220));
        }
    }

    public String tag = ConfigData.class.getSimpleName();
    public HashMap<String, ItemSummary> itemsById;
    public int status;
    public int total;
    public List<ItemSummary> items;
    public LayoutSpec portraitSpec;
    public ItemList itemList;
    public LayoutSpec landscapeSpec;

    public ConfigData(JSONObject rootJson) {
        // A null root logs and returns early, so items and itemsById stay null rather than empty
        // and every int stays 0.
        if (rootJson == null) {
            NativeLog.log(tag,
                    ByteStringDecrypter.decrypt(new byte[]{}, 132));
            return;
        }
        try {
            status = rootJson.optInt(StringDecoder.decode(new byte[]{90, 81, 49, 105, 70, 85, 111, 110, 82, 106,
                    52, 61, 10}, 22));
            total = rootJson.optInt(StringDecoder.decode(new byte[]{}, 96));
            if (rootJson.optJSONObject(StringDecoder.decode(new byte[]{}, 109)) != null) {
                portraitSpec = new LayoutSpec(rootJson.optJSONObject(StringDecoder.decode(new byte[]{}, 113)));
            }
            // Only a missing landscape spec is logged; a missing portrait spec leaves portraitSpec
            // null without a log.
            if (rootJson.optJSONObject(StringDecoder.decode(new byte[]{}, 254)) != null) {
                landscapeSpec = new LayoutSpec(rootJson.optJSONObject(ByteStringDecrypter.decrypt(new byte[]{}, 52)));
            } else {
                NativeLog.log(tag,
                        StringDecoder.decode(new byte[]{}, 178));
            }
            if (rootJson.optJSONArray(ByteStringDecrypter.decrypt(new byte[]{}, 95)) != null) {
                itemList = new ItemList(rootJson.optJSONArray(StringDecoder.decode(new byte[]{}, 120)));
            }
            JSONArray allItemsArray = rootJson.optJSONArray(ByteStringDecrypter.decrypt(new byte[]{}, 188));
            // Both collections are created before the array check, so a missing or empty array
            // gives empty, non-null collections.
            items = new ArrayList<>();
            itemsById = new HashMap<>();
            if (allItemsArray != null && allItemsArray.length() > 0) {
                for (int i = 0; i < allItemsArray.length(); i++) {
                    JSONObject itemJson = allItemsArray.getJSONObject(i);
                    ItemSummary summary = new ItemSummary(itemJson);
                    // As in ItemList, the map keeps the last summary per key while the list keeps
                    // all of them.
                    itemsById.put(ItemSummary.getKey(summary), summary);
                    items.add(summary);
                }
            }
        } catch (Exception e) {
            // Parsing stops where the exception happened, and fields set earlier keep their
            // values.
            e.printStackTrace();
        }
    }

    /**
     * A call to these native methods throws UnsatisfiedLinkError unless a native implementation
     * has been bound.
     */
    public native ItemList o0OO0o();

    public native int O0o0ooO0();

    public native int OoOoo();

    public native LayoutSpec OOOooo();

    public native LayoutSpec oOOooO0();
}
