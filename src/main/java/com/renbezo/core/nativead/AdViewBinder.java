/*
 * Gathers the root view of an ad layout and the resource ids of its parts into one set of fields.
 * The parts are title, body, icon, advertiser, price, rating, stars, media, description and
 * call-to-action. A Builder is created around the root view and its public int fields are set,
 * directly or through its native setters. The AdViewBinder constructor then copies each value once
 * through the Builder's static getters. After that the ids are final, while adView can still be
 * replaced. AdBase.registerView and RegisterViewListener accept the finished binder.
 */
package com.renbezo.core.nativead;

import android.support.util.mFSNf;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class AdViewBinder {
    static {
        mFSNf.classes2Init0(278);
    }

    /**
     * The only non-final field, so any holder of the binder can swap the root view after
     * construction.
     */
    public View adView;
    /**
     * Always 0 for binders built from a Builder, because Builder.layoutId is final and fixed at 0.
     */
    public final int layoutId;
    public final int iconId;
    public final int titleId;
    public final int bodyId;
    public final int callToActionId;
    public final int priceId;
    public final int ratingId;
    public final int starsId;
    public final int mediaId;
    public final int advertiserId;
    public final int descId;

    /**
     * Copies every Builder value once, so later changes to the Builder do not reach this binder. A
     * null builder throws NullPointerException at the first getter call.
     */
    public AdViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.bodyId = Builder.getBodyId(builder);
        this.iconId = Builder.getIconId(builder);
        this.advertiserId = Builder.getAdvertiserId(builder);
        this.priceId = Builder.getPriceId(builder);
        this.ratingId = Builder.getRatingId(builder);
        this.mediaId = Builder.getMediaId(builder);
        this.adView = Builder.getMainView(builder);
        this.descId = Builder.getDescId(builder);
        this.starsId = Builder.getStarsId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
    }

    public native View OoOoo() ;

    public static final class Builder {
        static {
            mFSNf.classes2Init0(180);
        }

        public View mainView;
        /**
         * Final and initialized to 0, so no builder can carry any other layout id.
         */
        public final int layoutId = 0;
        /**
         * Any id left unset keeps the int default 0, and the binder copies that 0 unchanged.
         */
        public int titleId;
        public int iconId;
        public int descId;
        public int bodyId;
        public int advertiserId;
        public int mediaId;
        public int priceId;
        public int ratingId;
        public int starsId;
        public int callToActionId;

        /**
         * mainView may be null. It becomes the binder's adView.
         */
        public Builder(View mainView) {
            Collections.emptyMap();
            this.mainView = mainView;
        }

        /**
         * These static getters let AdViewBinder's constructor read each field. They return the
         * value as is, with no range or validity check.
         */
        public static int getRatingId(Builder builder) {
            return builder.ratingId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getStarsId(Builder builder) {
            return builder.starsId;
        }

        public static View getMainView(Builder builder) {
            return builder.mainView;
        }

        public static int getDescId(Builder builder) {
            return builder.descId;
        }

        public static int getAdvertiserId(Builder builder) {
            return builder.advertiserId;
        }

        public static int getMediaId(Builder builder) {
            return builder.mediaId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getPriceId(Builder builder) {
            return builder.priceId;
        }

        public static int getIconId(Builder builder) {
            return builder.iconId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getBodyId(Builder builder) {
            return builder.bodyId;
        }

        @NonNull
        public final native Builder OOoO0(int id) ;

        @NonNull
        public final native Builder Oo0ooOO(int id) ;

        @NonNull
        public final native Builder o0OO0o(int id) ;

        @NonNull
        public final native Builder o0o0O0o0(int id) ;

        @NonNull
        public final native Builder o0o0oO0(int id) ;

        @NonNull
        public final native Builder oO0o0O0(int id) ;

        /**
         * Ends the builder chain by producing the AdViewBinder.
         */
        @NonNull
        public final native AdViewBinder oOOooO0() ;
    }
}
