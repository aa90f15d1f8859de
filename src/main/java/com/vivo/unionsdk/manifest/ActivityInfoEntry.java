/*
 * Holds one manifest component's name, theme resource id and intent filters, as filled in by
 * PackageInfoReader for each activity and receiver; the name is passed to the ComponentInfo
 * superclass.
 */
package com.vivo.unionsdk.manifest;

import android.content.IntentFilter;

import java.util.ArrayList;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class ActivityInfoEntry extends ComponentInfo {
    /**
     * Kept in the order added; addIntentFilter skips null, so filters added through it are never
     * null.
     */
    private ArrayList<IntentFilter> intentFilters = new ArrayList<>();
    private int theme;

    public ActivityInfoEntry(String str) {
        super(str);
    }

    public void setTheme(int i) {
        this.theme = i;
    }

    @Override
    public String toString() {
        // Joins runtime-decoded text pieces around the component name and the list's own toString
        // of the filters.
        return AgreementHolder.decrypt(new byte[]{}, 124) + getComponentName() + AgreementHolder.decrypt(new byte[]{}, 201) + this.intentFilters + KeyedDecryptor.decrypt(new byte[]{}, 202);
    }

    public void addIntentFilter(IntentFilter intentFilter) {
        if (intentFilter != null) {
            this.intentFilters.add(intentFilter);
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller's changes to the list change this
     * entry.
     */
    public ArrayList<IntentFilter> getIntentFilters() {
        return this.intentFilters;
    }

    public int getTheme() {
        return this.theme;
    }
}
