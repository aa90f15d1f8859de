// Stand-in for androidx.work's Data: a worker's input values by key.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }
}
