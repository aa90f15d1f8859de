/*
 * Abstract callback: subclasses implement onUid to receive a uid, while the setters store seven
 * ids in private fields that only this class can reach.
 */
package com.vivo.mobilead.antifraud.identity;

/** Hears the user id name the collector found, and holds the ids the device info saved. */
public abstract class UidListener {
    /**
     * Each id is replaced whole by its setter and stays null until that setter is called.
     */
    private String keyId;
    private String fileId;
    private String secondaryPrefId;
    private String pathListId;
    private String packagePrefId;
    private String externalFileId;
    private String firstAvailableId;

    /**
     * The one method a subclass must supply; the setters are inherited as they are.
     */
    public abstract void onUid(String uid);

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setSecondaryPrefId(String secondaryPrefId) {
        this.secondaryPrefId = secondaryPrefId;
    }

    public void setPathListId(String pathListId) {
        this.pathListId = pathListId;
    }

    public void setPackagePrefId(String packagePrefId) {
        this.packagePrefId = packagePrefId;
    }

    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFirstAvailableId(String firstAvailableId) {
        this.firstAvailableId = firstAvailableId;
    }
}
