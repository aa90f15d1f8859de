package app.report;

import app.image.Logger;

/**
 * The ad SDK's statistics reporter: each overload builds a {@link ReportEvent}. Stand-in for the
 * upload to the SDK's statistics server, which can't be had: an event is only logged.
 */
public final class ErrorReporter {

    public static void report(ReportEvent event) {
        Logger.logVerbose("report %d stage %d code %d", event.id, event.stage, event.code);
    }

    public static void report(int id, SessionInfo session) {
        report(event(id, session, 0, 0, null));
    }

    public static void reportWithStage(int id, SessionInfo session, int stage) {
        report(event(id, session, stage, 0, null));
    }

    public static void reportDetailed(int id, SessionInfo session, int stage, int code, Object extra) {
        report(event(id, session, stage, code, extra));
    }

    public static void report(int id, Object session, int stage, int code, Object extra) {
        report(event(id, session, stage, code, extra));
    }

    private static ReportEvent event(int id, Object session, int stage, int code, Object extra) {
        ReportEvent event = new ReportEvent(id);
        event.session = session;
        event.stage = stage;
        event.code = code;
        event.extra = extra;
        event.setTime(System.currentTimeMillis());
        return event;
    }
}
