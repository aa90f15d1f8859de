package app.image;

/**
 * Runs a task on the main thread, where views can be drawn.
 */
public final class TaskDispatcher {

    public static void dispatch(Runnable task) {
        ThreadUtils2.post2(task);
    }
}
