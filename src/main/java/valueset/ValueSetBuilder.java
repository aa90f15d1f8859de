/*
 * Collects values by integer index in a map, then freezes them into a read-only ValueSet. Typed
 * reads there fall back to null, 0f or false rather than throwing.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Packs call arguments by index into a ValueSet.
 */
public class ValueSetBuilder {

    /**
     * Built from an empty map, so every read of it gives null, 0f or false.
     */
    public static final ValueSet EMPTY_VALUES = new ValueSetBuilder(0).build();

    /** Answers every call with null. */
    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int funcId, ValueSet params, Class<T> valueType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }
    };

    /**
     * Keyed by argument index. A second put on the same index replaces the first.
     */
    private final Map<Integer, Object> values;

    private ValueSetBuilder(int capacity) {
        this.values = new HashMap<>(capacity);
    }

    public static ValueSetBuilder create(int capacity) {
        return new ValueSetBuilder(capacity);
    }

    public ValueSetBuilder putObject(int index, Object value) {
        values.put(index, value);
        return this;
    }

    public ValueSetBuilder putFloat(int index, float value) {
        values.put(index, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int index, boolean value) {
        values.put(index, value);
        return this;
    }

    public ValueSet build() {
        // Copied so that puts made after build leave sets already built unchanged, and the builder
        // can go on being used.
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int index, Class<T> type) {
                Object value = copy.get(index);
                // A value of another type gives null, not a ClassCastException: a Float at an
                // index read as String gives null.
                return type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public float floatValue(int index) {
                Object value = copy.get(index);
                // A missing index or a non-Float value gives 0f.
                return value instanceof Float ? (Float) value : 0f;
            }

            @Override
            public boolean booleanValue(int index) {
                // Null or any non-Boolean value reads as false.
                return Boolean.TRUE.equals(copy.get(index));
            }
        };
    }
}
