package callback;

/**
 * Told of the result of a report upload; every member is optional.
 */
public interface ReportCallback {
}
