/*
 * A mutable event record for one download task, carried in public fields and also read through
 * native getters. Each of the four constructors sets taskId and type plus a different subset of
 * the other fields. Fields a constructor does not set keep the Java defaults of 0 or null.
 */
package net.zendezo;

import android.support.util.mFSNf;

public class TaskEvent {
    public long taskId;
    public int type;
    public int state;
    public int code;
    public long size;
    public String path;
    public int progress;
    public String message;

    static {
        mFSNf.classes2Init0(386);
    }

    public native int OOOooo();

    public native long OoOoo();

    public native String o0OO0o();

    public native int oOOooO0();

    public TaskEvent(long taskId, int type, int progress, String message) {
        this.taskId = taskId;
        this.type = type;
        this.progress = progress;
        this.message = message;
    }

    /**
     * The compiler picks between this long overload and the int one below by the static type of
     * the fourth argument. new TaskEvent(id, t, s, 10) selects the int code constructor, while 10L
     * selects this size constructor.
     */
    public TaskEvent(long taskId, int type, int state, long size) {
        this.taskId = taskId;
        this.type = type;
        this.state = state;
        this.size = size;
    }

    public TaskEvent(long taskId, int type, int state, int code) {
        this.taskId = taskId;
        this.type = type;
        this.state = state;
        this.code = code;
    }

    public TaskEvent(long taskId, int type, String path) {
        this.taskId = taskId;
        this.type = type;
        this.path = path;
    }
}
