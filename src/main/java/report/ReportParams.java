package report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values sent with one stat event.
 */
public class ReportParams {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public ReportParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
