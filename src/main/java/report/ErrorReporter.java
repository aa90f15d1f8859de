package report;

/**
 * Sends stat events: an event id, the report or ad it is about, two values and its params.
 */
public final class ErrorReporter {

    public static final class Event {
        public final int id;
        public final Object source;
        public final int value1;
        public final int value2;
        public final Object params;

        public Event(int id, Object source, int value1, int value2, Object params) {
            this.id = id;
            this.source = source;
            this.value1 = value1;
            this.value2 = value2;
            this.params = params;
        }
    }

    /** The stat service's upload; it is not part of this project. */
    public interface Sink {
        void send(Event event);
    }

    /** Where events go; until the stat service attaches, events are dropped. */
    public static volatile Sink sink;

    public static void send(Event event) {
        Sink current = sink;
        if (current != null) {
            current.send(event);
        }
    }

    public static void report(int eventId, Object source, Integer value1, Integer value2, ReportParams params) {
        send(new Event(eventId, source, value1 != null ? value1 : 0, value2 != null ? value2 : 0, params));
    }

    public static void report(int eventId, Object source, int value, ReportParams params) {
        send(new Event(eventId, source, value, 0, params));
    }

    public static void reportEvent(int eventId, AdParams params) {
        send(new Event(eventId, null, 0, 0, params));
    }
}
