/*
 * Sends fixed-code reward reports to ErrorReporter: one for a load, one carrying a stage reason,
 * and a show report whose two flags each map false to 1 and true to 2.
 */
package app.reward.impl;

import app.report.ErrorReporter;
import app.report.SessionInfo;

public class RewardReporter {

    public static void reportLoad(SessionInfo sessionInfo) {
        ErrorReporter.report(1401000, sessionInfo);
    }

    public static void reportStage(SessionInfo sessionInfo, int reason) {
        ErrorReporter.reportWithStage(1401001, sessionInfo, reason);
    }

    public static void reportShow(SessionInfo sessionInfo, boolean isUseCache, boolean isValidId) {
        int category = isUseCache ? 2 : 1;
        int code = isValidId ? 2 : 1;
        ErrorReporter.reportDetailed(1401002, sessionInfo, category, code, null);
    }
}
