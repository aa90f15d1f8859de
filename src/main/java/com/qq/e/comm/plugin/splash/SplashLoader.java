/*
 * Loads splash ads on a background executor for one bound DeviceStatus request, gated by an
 * Availability delegate. bindRequest must come before loadAsync, because it stores both the
 * request and the delegate that isStale checks. The background task fetches the ad list through
 * AdReporter, builds a ReportRequest from the request, and hands it to AdLoader with the request's
 * callback. reset clears the binding, so a task that runs afterwards sees isStale as true and does
 * nothing.
 */
package com.qq.e.comm.plugin.splash;

import ads.AdReporter;
import app.reward.api.Availability;
import app.reward.api.DelegatingAvailability;
import config.ConfigHolder;
import data.AdData;
import loader.AdLoader;
import request.ReportRequest;
import util.ReportExecutor;

import java.util.List;

public class SplashLoader {
    /**
     * Wraps the Availability given to bindRequest; SplashDispatcher passes one that reports
     * whether it is started.
     */
    public final DelegatingAvailability<AdData> dataHolder = new DelegatingAvailability<AdData>();
    public SplashLoadRunnable loadRunnable;
    public DeviceStatus request;
    public AdData adData;
    /**
     * Written from the executor thread through setAdList, so volatile makes the new list visible
     * to other threads.
     */
    public volatile List<AdData> adList = null;

    public boolean isStale() {
        return dataHolder.delegate == null || !dataHolder.isAvailable();
    }

    public void reset() {
        // Clears the runnable's own request before dropping the reference, so anyone still holding
        // that runnable no longer sees the old request.
        if (loadRunnable != null) {
            loadRunnable.request = null;
            loadRunnable = null;
        }
        dataHolder.delegate = null;
        request = null;
        adData = null;
        adList = null;
    }

    /**
     * Returns null for a null request; the type is always 1, and ConfigHolder's apply runs after
     * the fields are set and before the return.
     */
    public final ReportRequest buildReport(DeviceStatus deviceStatus) {
        if (deviceStatus == null) {
            return null;
        }
        ReportRequest report = new ReportRequest();
        report.setPlacementId(deviceStatus.posId);
        report.setAdInfo(deviceStatus.adInfo);
        report.setType(1);
        ConfigHolder.getInstance().apply();
        return report;
    }

    public void bindRequest(DeviceStatus request, Availability<AdData> availability) {
        this.request = request;
        dataHolder.delegate = availability;
    }

    public void loadAsync() {
        ReportExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                DeviceStatus deviceStatus = getRequest(SplashLoader.this);
                // Skips all work when no delegate is bound or it reports unavailable, for example
                // after SplashDispatcher.stop has set started to false and called reset.
                if (!isStale()) {
                    setAdList(SplashLoader.this,
                            AdReporter.getInstance().loadAds(deviceStatus.appId, deviceStatus.posId, deviceStatus.adInfo,
                                    deviceStatus.adType, deviceStatus.count, deviceStatus.extra));
                    ReportRequest report = buildAdView(SplashLoader.this, getRequest(SplashLoader.this));
                    // Only a non-null report whose isValid is true reaches AdLoader; otherwise the
                    // task ends after storing adList.
                    if (report != null) {
                        if (report.isValid()) {
                            AdLoader.load(report, deviceStatus.callback, new AdLoader.LoadListener() {

                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no request is bound, as after reset.
     */
    public void reportExposure() {
        DeviceStatus deviceStatus = request;
        if (deviceStatus == null) {
            return;
        }
        AdReporter.getInstance().reportExposure(deviceStatus.count, deviceStatus.extra, deviceStatus.appId, deviceStatus.posId, deviceStatus.adInfo, deviceStatus.adSource, deviceStatus.adType, null, 1);
    }

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static List setAdList(SplashLoader loader, List adList) {
        loader.adList = adList;
        return adList;
    }

    public static DeviceStatus getRequest(SplashLoader loader) {
        return loader.request;
    }

    public static ReportRequest buildAdView(SplashLoader loader, DeviceStatus deviceStatus) {
        return loader.buildReport(deviceStatus);
    }

    public static abstract class SplashLoadRunnable implements Runnable {
        public DeviceStatus request;
    }
}
