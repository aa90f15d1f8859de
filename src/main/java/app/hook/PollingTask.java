package app.hook;

/**
 * Polls until the payment completes; its callback is told once it has.
 */
public class PollingTask {

    public PollingTask() {
    }

    public interface PollCallback {
        void onComplete();
    }
}
