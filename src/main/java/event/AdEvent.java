package event;

/**
 * One ad event: its type code and its params.
 */
public class AdEvent {
    private final int type;
    private final Object[] params;

    public AdEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    /** The param at index, or null when it is missing or of another type. */
    public <T> T getParamAt(int index, Class<T> type) {
        if (params == null || index < 0 || index >= params.length) {
            return null;
        }
        Object param = params[index];
        return type.isInstance(param) ? type.cast(param) : null;
    }

    public <T> T getParam(Class<T> type) {
        return getParamAt(0, type);
    }

    public <T> T getData(Class<T> type) {
        return getParam(type);
    }
}
