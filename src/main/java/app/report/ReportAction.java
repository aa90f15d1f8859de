package app.report;

/**
 * The action a {@link ReportEvent} records.
 */
public class ReportAction {
}
