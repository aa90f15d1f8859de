/*
 * Implements SessionMeasurer for one PolicyContainer, fixed at construction, turning a given
 * AdSession into an int through measure.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;

public class ResolverMetric implements SessionMeasurer {
    public final PolicyContainer owner;

    static { mFSNf.classes2Init0(529); }

    public ResolverMetric(PolicyContainer owner) {
        this.owner = owner;
    }

    @Override
    public native int measure(AdSession session);
}
