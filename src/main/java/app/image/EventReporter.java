/*
 * Builds a ReportEvent from an id, action and time and hands it to ErrorReporter. reportDefault
 * does the same with the fixed id 2300002.
 */
package app.image;

import app.report.ErrorReporter;
import app.report.ReportAction;
import app.report.ReportEvent;

public class EventReporter {

    public static void reportEvent(int eventId, ReportAction action, long timeMillis) {
        ReportEvent event = new ReportEvent(eventId);
        event.setAction(action);
        event.setTime(timeMillis);
        ErrorReporter.report(event);
    }

    public static void reportDefault(ReportAction action, long timeMillis) {
        int eventId = 2300002;
        reportEvent(eventId, action, timeMillis);
    }
}
