package app.report;

/**
 * One statistics event: its id, and what the reporter adds to it.
 */
public class ReportEvent {
    public final int id;
    public ReportAction action;
    public long time;
    public Object session;
    public int stage;
    public int code;
    public Object extra;

    public ReportEvent(int id) {
        this.id = id;
    }

    public void setAction(ReportAction action) {
        this.action = action;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
