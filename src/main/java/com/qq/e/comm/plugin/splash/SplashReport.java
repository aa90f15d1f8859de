/*
 * Sends splash metrics through ErrorReporter, each method emitting one or two events. Durations
 * and sizes are bucketed as value/500, capped at 20: 1200 gives 2, and 15000 gives 20. Methods
 * that take a DeviceStatus return without reporting when it is null.
 */
package com.qq.e.comm.plugin.splash;

import reporting.ErrorReporter;
import reporting.ReportBuilder;

public class SplashReport {
    public static void reportSplashExposure(boolean success, ReportBuilder report, int duration, boolean isBiddingNotify) {
        int defaultSize = SplashConfig.defaultSize;
        // Success reports event 1013010 and failure reports 1013009, each carrying the duration
        // bucket and the bucket of SplashConfig.defaultSize.
        int eventId = success ? 1013010 : 1013009;
        int min = Math.min(duration / 500, 20);
        ErrorReporter.report(eventId,
                report,
                min,
                Math.min(defaultSize / 500, 20),
                null);
        // A second event records bidding notification as 1 or 2, together with the same duration
        // bucket.
        ErrorReporter.report(1013021,
                report,
                isBiddingNotify ? 1 : 2,
                min,
                null);
    }

    public static void reportSplashEvent(DeviceStatus deviceStatus, int eventId, boolean isBiddingNotify) {
        if (deviceStatus == null) {
            return;
        }
        int min = Math.min(deviceStatus.dataSize / 500, 20);
        // Both events below share this one builder.
        ReportBuilder report = deviceStatus.createReport();
        ErrorReporter.report(1010062,
                report,
                eventId,
                min,
                null);
        ErrorReporter.report(1013022,
                report,
                isBiddingNotify ? 1 : 2,
                min,
                null);
    }

    public static void reportSplashResult(DeviceStatus deviceStatus, Integer num) {
        if (deviceStatus == null) {
            return;
        }
        // Bidding is encoded as 11, non-bidding as 10; reportSplashStart uses the same encoding.
        int biddingWeight = deviceStatus.bidding ? 11 : 10;
        ReportBuilder create = ReportBuilder.create(deviceStatus.getPosId());
        Boolean flag = deviceStatus.showFlag.get();
        // The flag is set only when present, so a null showFlag leaves the builder without it.
        if (flag != null) {
            create.setBoolean(flag);
        }
        // With no num, sends 1401002 through reportEvent without a value and stops; otherwise
        // 1401001 carries num.
        if (num == null) {
            ErrorReporter.reportEvent(1401002,
                    create,
                    biddingWeight);
            return;
        }
        ErrorReporter.report(1401001,
                create,
                biddingWeight,
                num,
                null);
    }

    public static void reportSplashStart(DeviceStatus deviceStatus) {
        if (deviceStatus == null) {
            return;
        }
        // Full screen maps to 1 and anything else to 2.
        int position = deviceStatus.fullScreen ? 1 : 2;
        int weight = deviceStatus.bidding ? 11 : 10;
        ErrorReporter.report(1401000,
                deviceStatus.createReport(),
                weight,
                position,
                null);
    }
}
