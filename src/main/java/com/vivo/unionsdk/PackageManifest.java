/*
 * Collects an installed package's components into four maps keyed by component name, plus the
 * package's meta-data bundle. The four maps hold activities, receivers, services, and the
 * components added through addNamedComponent. Adding an entry whose name is already present
 * replaces the earlier entry.
 */
package com.vivo.unionsdk;

import android.os.Bundle;

import com.vivo.unionsdk.manifest.ActivityInfoEntry;
import com.vivo.unionsdk.manifest.ComponentInfo;

import java.util.HashMap;
import java.util.Map;

/** What the installed app's package declares, by component name. */
public class PackageManifest {
    /**
     * Activities and receivers share the ActivityInfoEntry type, while services and providers use
     * ComponentInfo.
     */
    private final Map<String, ActivityInfoEntry> activities = new HashMap<>();
    private final Map<String, ActivityInfoEntry> receivers = new HashMap<>();
    private final Map<String, ComponentInfo> services = new HashMap<>();
    private final Map<String, ComponentInfo> providers = new HashMap<>();
    private Bundle metaData;

    public void addActivity(ActivityInfoEntry entry) {
        activities.put(entry.getComponentName(), entry);
    }

    public void addReceiver(ActivityInfoEntry entry) {
        receivers.put(entry.getComponentName(), entry);
    }

    public void addService(ComponentInfo info) {
        services.put(info.getComponentName(), info);
    }

    public void addNamedComponent(ComponentInfo info) {
        providers.put(info.getComponentName(), info);
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    /**
     * The getters hand out the live maps, so a change made by a caller also changes this manifest.
     */
    public Map<String, ActivityInfoEntry> getActivities() {
        return activities;
    }

    public Map<String, ActivityInfoEntry> getReceivers() {
        return receivers;
    }

    public Map<String, ComponentInfo> getServices() {
        return services;
    }

    public Map<String, ComponentInfo> getProviders() {
        return providers;
    }
}
