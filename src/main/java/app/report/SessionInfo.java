package app.report;

/**
 * The load session that a report belongs to.
 */
public class SessionInfo {
}
