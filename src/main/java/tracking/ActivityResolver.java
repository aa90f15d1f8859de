package tracking;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ad.tracking.AdInfo;
import app.ad.provider.RequestFactory;

/**
 * Merges a scene's request over the default one and reads the text of a scene from the merged
 * info's JSON array (one entry per scene).
 */
public class ActivityResolver implements RequestFactory {

    /**
     * Each value of the scene's request wins unless it is empty or equals the filter; then the
     * default's value is taken. A missing request gives the other one.
     */
    @Override
    public AdInfo mergeRequests(AdInfo scene, AdInfo dflt, String filter) {
        if (scene == null || dflt == null) {
            return scene != null ? scene : dflt;
        }
        AdInfo merged = new AdInfo();
        try {
            for (Field field : AdInfo.class.getFields()) {
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String value = (String) field.get(scene);
                if (value == null || value.isEmpty() || value.equals(filter)) {
                    value = (String) field.get(dflt);
                }
                field.set(merged, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return merged;
    }

    /**
     * The entry at the scene's index of the info's JSON array; "" when there is none.
     */
    @Override
    public String extractText(AdInfo advtInfo, int scene) {
        try {
            return new JSONArray(advtInfo.jsonArrayValue).optString(scene);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Takes the input as the info's JSON array and adds its entries to the list; input that is no
     * JSON array changes nothing.
     */
    @Override
    public void fillParams(String input, AdInfo advtInfo, List<String> list) {
        try {
            JSONArray array = new JSONArray(input);
            advtInfo.jsonArrayValue = input;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            // not a JSON array
        }
    }
}
