/*
 * Sends splash exposure, event, result and start reports and compares the codes captured by a
 * ReportCollector rule, in send order. Each captured entry also keeps its source, so the tests can
 * check which builder was sent and which flag it carried.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;

import report.ReportCollector;
import reporting.ReportBuilder;

public class SplashReportTest {

    /**
     * Collects every report sent during a test; codes() joins them with spaces.
     */
    @Rule
    public final ReportCollector reports = new ReportCollector();

    @Test
    public void exposureAndEventBucketsAreCapped() {
        // Set before any report is built, since the event report below is compared under this
        // size.
        SplashConfig.defaultSize = 3000;
        ReportBuilder report = ReportBuilder.create("pos");
        SplashReport.reportSplashExposure(true, report, 1200, false);
        SplashReport.reportSplashExposure(false, report, 12000, true);
        DeviceStatus status = new DeviceStatus();
        status.dataSize = 999;
        SplashReport.reportSplashEvent(status, 7, true);
        // Six codes in send order: two for each exposure call and two for the event.
        assertEquals("1013010/2/6 1013021/2/2 1013009/20/6 1013021/1/20 1010062/7/1 1013022/1/1", reports.codes());
        assertSame(report, reports.sent.get(0).source);
    }

    @Test
    public void resultAndStartCarryWeightFlagAndPosition() {
        DeviceStatus status = new DeviceStatus();
        status.posId = "pos";
        status.bidding = true;
        SplashReport.reportSplashResult(status, null);
        status.showFlag.set(false);
        status.bidding = false;
        SplashReport.reportSplashResult(status, 3);
        status.fullScreen = true;
        SplashReport.reportSplashStart(status);
        // Four calls but only three codes are expected, so a null status sends nothing.
        SplashReport.reportSplashStart(null);
        assertEquals("1401002/11/0 1401001/10/3 1401000/10/1", reports.codes());
        // The first report, from the bidding result, carries no flag. The second carries the FALSE
        // set through showFlag.
        assertNull(((ReportBuilder) reports.sent.get(0).source).flag);
        assertEquals(Boolean.FALSE, ((ReportBuilder) reports.sent.get(1).source).flag);
    }
}
