package com.vivo.unionsdk.manifest;

/** A meta-data entry of a manifest and the value it must have (empty: any value). */
public class MetaData extends ServiceInfo {
    private final String value;

    public MetaData(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
