/*
 * Collects manifest entries in separate lists by kind. The add methods append in call order and
 * keep duplicates, and the getters return the live lists, so callers see later additions and can
 * change them. Services are stored as ComponentInfo and providers as ActivityInfoEntry: an entry
 * of another type is rewrapped by its name and keeps nothing else. The drawable, layout and string
 * lists have no add method and fill only through their getters.
 */
package com.vivo.unionsdk.manifest;

import java.util.ArrayList;

/** The components, permissions and meta-data the SDK's own manifest asks the app to declare. */
public class ManifestInfo {
    private final ArrayList<ActivityInfoEntry> activities = new ArrayList<>();
    private final ArrayList<ActivityInfoEntry> unthemedActivities = new ArrayList<>();
    private final ArrayList<ActivityInfoEntry> receivers = new ArrayList<>();
    private final ArrayList<ComponentInfo> services = new ArrayList<>();
    private final ArrayList<ActivityInfoEntry> providers = new ArrayList<>();
    private final ArrayList<String> permissions = new ArrayList<>();
    private final ArrayList<String> usesPermissions = new ArrayList<>();
    private final ArrayList<String> usesFeatures = new ArrayList<>();
    private final ArrayList<MetaData> metaData = new ArrayList<>();
    private final ArrayList<String> drawables = new ArrayList<>();
    private final ArrayList<String> layouts = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();

    /**
     * Null entries and duplicates are appended as given; nothing is checked.
     */
    public void addActivity(ActivityInfoEntry entry) {
        activities.add(entry);
    }

    public void addUnthemedActivity(ActivityInfoEntry entry) {
        unthemedActivities.add(entry);
    }

    public void addReceiver(ActivityInfoEntry entry) {
        receivers.add(entry);
    }

    public void addService(ServiceInfo info) {
        // A MetaData passed here loses its value: a ComponentInfo is kept as it is, and anything
        // else becomes a new ComponentInfo with the same name.
        services.add(info instanceof ComponentInfo ? (ComponentInfo) info : new ComponentInfo(info.getComponentName()));
    }

    public void addProvider(ServiceInfo info) {
        // The same rewrapping as addService, toward ActivityInfoEntry: an entry of any other type
        // becomes a new ActivityInfoEntry holding only its name.
        providers.add(info instanceof ActivityInfoEntry ? (ActivityInfoEntry) info : new ActivityInfoEntry(info.getComponentName()));
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void addUsesPermission(String permission) {
        usesPermissions.add(permission);
    }

    public void addUsesFeature(String feature) {
        usesFeatures.add(feature);
    }

    public void addMetaData(MetaData data) {
        metaData.add(data);
    }

    public ArrayList<ActivityInfoEntry> getActivities() {
        return activities;
    }

    public ArrayList<ActivityInfoEntry> getUnthemedActivities() {
        return unthemedActivities;
    }

    public ArrayList<ActivityInfoEntry> getReceivers() {
        return receivers;
    }

    public ArrayList<ComponentInfo> getServices() {
        return services;
    }

    public ArrayList<ActivityInfoEntry> getProviders() {
        return providers;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public ArrayList<String> getUsesPermissions() {
        return usesPermissions;
    }

    public ArrayList<String> getUsesFeatures() {
        return usesFeatures;
    }

    public ArrayList<MetaData> getMetaData() {
        return metaData;
    }

    public ArrayList<String> getDrawables() {
        return drawables;
    }

    public ArrayList<String> getLayouts() {
        return layouts;
    }

    public ArrayList<String> getStrings() {
        return strings;
    }
}
