package app.executor;

/**
 * A task whose work is in {@link #execute()}; running it runs that hook.
 */
public abstract class TaskRunnable implements Runnable {

    public TaskRunnable() {
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
