package com.vivo.unionsdk.manifest;

/** A component (service, provider, receiver, activity) of a manifest. */
public class ComponentInfo extends ServiceInfo {
    public ComponentInfo(String componentName) {
        super(componentName);
    }
}
