package report;

import org.json.JSONObject;

import callback.ReportCallback;
import request.ReportRequest;

/**
 * Sends a report's data to the stat service, as an {@link ErrorReporter.Event} whose source is
 * the request and whose params are the data.
 */
public final class ReportSender {

    public static void send(int reportId, JSONObject data, ReportRequest request, ReportCallback callback) {
        ErrorReporter.send(new ErrorReporter.Event(reportId, request, 0, 0, data));
    }
}
