/*
 * Wraps a JSONObject so that each constructor leaves a usable object: null, blank or unparseable
 * text yields an empty object, and parse errors are logged instead of thrown. The put methods skip
 * empty keys and null values and return this, so calls can be chained.
 */
package app.image;

import android.text.TextUtils;

import app.crypto.StringDecoderA;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams {

    public static final String TAG = StringDecoderA.decode(new byte[]{}, 220);
    public JSONObject json;

    public static JsonParams parse(String jsonString) {
        return new JsonParams(jsonString);
    }

    public JsonParams() {
        this.json = new JSONObject();
    }

    public JsonParams(JSONObject jsonObject) {
        this.json = (jsonObject != null) ? jsonObject : new JSONObject();
    }

    /**
     * Text whose lowercase form equals a decoded constant is treated like blank input and gives an
     * empty object. Any JSONException also falls back to an empty object.
     */
    public JsonParams(String jsonString) {
        super();
        try {
            if (
                    jsonString != null &&
                            !jsonString.trim().isEmpty() &&
                            !jsonString.toLowerCase().equals(StringDecoderA.decode(new byte[]{}, 242))
                    ) {
                this.json = new JSONObject(jsonString);
            } else {
                this.json = new JSONObject();
            }
        } catch (JSONException je) {
            Logger.logWarning(TAG, je.getMessage(), je);
            this.json = new JSONObject();
        }

    }

    /**
     * An empty value is skipped, so the key stays absent instead of being stored as an empty
     * string.
     */
    public JsonParams putString(String key, String value) {
        try {
            if (
                    !TextUtils.isEmpty(key) &&
                            !TextUtils.isEmpty(value)
                    ) {
                json.put(key, value);
            }
        } catch (JSONException je) {
            Logger.logWarning(TAG, je.getMessage(), je);
        }
        return this;
    }

    /**
     * Any non-null value is passed to JSONObject.put. If put throws, for example for a NaN double,
     * the error is logged and the object is left unchanged.
     */
    public JsonParams putValue(String key, Object value) {
        try {
            if (
                    !TextUtils.isEmpty(key) &&
                            (value != null)
                    ) {
                json.put(key, value);
            }
        } catch (JSONException je) {
            Logger.logWarning(TAG, je.getMessage(), je);
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
