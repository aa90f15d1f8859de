package com.vivo.unionsdk.manifest;

/** An entry of a manifest, known by its name. */
public class ServiceInfo {
    private final String componentName;

    public ServiceInfo(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentName() {
        return componentName;
    }
}
