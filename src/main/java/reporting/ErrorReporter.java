/*
 * Wraps splash stat events in report.ErrorReporter events and sends them at once. reportEvent
 * sends zero as the second value and no params.
 */
package reporting;

import static report.ErrorReporter.send;

import report.ErrorReporter.Event;

/**
 * Splash stat events, sent through report.ErrorReporter.
 */
public final class ErrorReporter {

    public static void report(int eventId, ReportBuilder report, int value1, int value2, Object params) {
        send(new Event(eventId, report, value1, value2, params));
    }

    public static void reportEvent(int eventId, ReportBuilder report, int value) {
        send(new Event(eventId, report, value, 0, null));
    }
}
