package app.events;

public final class ListenerRegistry {

    /** Told of the events of the ad it was registered for. */
    public interface Listener {
        void reportEvent(int event);
    }
}
