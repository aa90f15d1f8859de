package com.qq.e.comm.plugin.splash;

import java.util.concurrent.atomic.AtomicReference;

import reporting.ReportBuilder;

/**
 * One splash request: its position, app and ad settings, and what the reports need.
 */
public class DeviceStatus {
    public String posId;
    public String appId;
    public String adInfo;
    public int adType;
    public int count;
    public int dataSize;
    public int adSource;
    public Object extra;
    public SplashDispatcher.LoadCallback callback;
    public boolean bidding;
    public boolean fullScreen;
    /**
     * Empty until the show decision is known.
     */
    public final AtomicReference<Boolean> showFlag = new AtomicReference<>();

    public String getPosId() {
        return posId;
    }

    public ReportBuilder createReport() {
        return ReportBuilder.create(posId);
    }
}
