package protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of one request's execution, by name.
 */
public class AuthRequest {

    private final Map<String, Object> attributes = new HashMap<>();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}
