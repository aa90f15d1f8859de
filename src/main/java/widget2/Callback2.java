package widget2;

/** Told whether a step (such as the exit dialog) succeeded or failed. */
public interface Callback2 {
    void onSuccess();

    void onFailure();
}
