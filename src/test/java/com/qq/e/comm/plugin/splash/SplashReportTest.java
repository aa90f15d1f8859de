package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import report.ErrorReporter;
import reporting.ReportBuilder;

public class SplashReportTest {

    private final List<ErrorReporter.Event> sent = new ArrayList<>();

    @Before
    public void collect() {
        ErrorReporter.sink = sent::add;
    }

    @After
    public void detach() {
        ErrorReporter.sink = null;
    }

    private String codes() {
        StringBuilder out = new StringBuilder();
        for (ErrorReporter.Event e : sent) {
            out.append(e.id).append('/').append(e.value1).append('/').append(e.value2).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void exposureAndEventBucketsAreCapped() {
        SplashConfig.defaultSize = 3000;
        ReportBuilder report = ReportBuilder.create("pos");
        SplashReport.reportSplashExposure(true, report, 1200, false);
        SplashReport.reportSplashExposure(false, report, 12000, true);
        DeviceStatus status = new DeviceStatus();
        status.dataSize = 999;
        SplashReport.reportSplashEvent(status, 7, true);
        assertEquals("1013010/2/6 1013021/2/2 1013009/20/6 1013021/1/20 1010062/7/1 1013022/1/1", codes());
        assertSame(report, sent.get(0).source);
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
        SplashReport.reportSplashStart(null);
        assertEquals("1401002/11/0 1401001/10/3 1401000/10/1", codes());
        assertNull(((ReportBuilder) sent.get(0).source).flag);
        assertEquals(Boolean.FALSE, ((ReportBuilder) sent.get(1).source).flag);
    }
}
