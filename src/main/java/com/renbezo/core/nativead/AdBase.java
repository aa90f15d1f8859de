/*
 * Holds the data of one native ad: title, description, button text, image URLs, icon URL, logo and
 * large bitmaps, source, origin, warning and domain strings, and a render type. It also holds the
 * listeners for downloads, video playback, icon loading, clicks and view registration. The
 * constructor that takes a session keeps only that session in mADParam. Every method in the class
 * is declared native. Subclasses such as NativeAd fill the protected fields and override some of
 * the getters.
 */
package com.renbezo.core.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.GARVODOR.ads.AdSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdBase {

    static {
        // Runs once when the class is initialized, before any constructor or static member of
        // AdBase is used.
        mFSNf.classes2Init0(547);
    }
    /**
     * 单图
     */
    public static final String Ad_Render_Type_SignleImg = null;
    /**
     * 多组图
     */
    public static final String Ad_Render_Type_GroupImgs = null;
    /**
     * 视频
     */
    public static final String Ad_Render_Type_Video = null;
    /**
     * 模板
     */
    public static final String Ad_Render_Type_Model = null;
    protected AdSession mADParam;
    protected String adName;
    protected String adCompany;
    protected String adVersion;
    protected String mTitle;
    protected String mDesc;
    protected DownloadListener mDownloadListener;
    protected VideoAdListener mMediaListener;
    protected ViewClickListener mRegisterViewClickListener;
    protected String mButtonText;
    /**
     * Starts as an empty list rather than null, so an ad made by either constructor has a non-null
     * image list until something replaces it.
     */
    protected List<String> mImageList = new ArrayList<>();
    protected HashMap extInfo;
    protected Object data;
    protected String mAdSource;
    protected String mAdFrom;
    protected String mAdWarning;
    /**
     * logo
     */
    protected Bitmap mLogoBitmap;
    protected RegisterViewListener mRegisterViewListener;
    protected RegisterListener mRegisterListener;
    protected IconLoadListener mIconLoadSuccessListener;
    protected String mIconUrl;
    protected String mPackageName;
    protected View mediaView;
    protected String mAdDomain;
    protected Bitmap bigBitmap;
    protected String renderType;

    /**
     * Leaves mADParam and every other reference field except mImageList null.
     */
    public AdBase() {
    }

    /**
     * The context argument is not stored. AdContainerView reads the session back through
     * getADParam and skips its setup when that returns null.
     */
    public AdBase(Context context, AdSession adSession) {
        super();
        this.mADParam = adSession;
    }

    public native String getAdName();

    public native void setAdName(String str);

    public native String getAdCompany();

    public native void setAdCompany(String str);

    public native String getAdVersion();

    public native void setAdVersion(String str);

    public native String getTitle();

    public native String getDesc();

    public native AdSession getADParam();

    public native void onViewClick(PolicyAction policyAction, View view);

    /**
     * The first two overloads differ only in the layout-params type. A call with a
     * FrameLayout.LayoutParams argument resolves to the second one under Java's most-specific
     * rule, and that overload matches RegisterListener's signature.
     */
    public native void registerView(ViewGroup viewGroup, List<View> list, ViewGroup.LayoutParams layoutParams);

    public native void registerView(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams);

    /**
     * Same parameters as RegisterViewListener.registerAd: the container is described by an
     * AdViewBinder instead of a ViewGroup.
     */
    public native void registerView(AdViewBinder adViewBinder, List<View> list, FrameLayout.LayoutParams layoutParams);

    public native void destory();

    public native Bitmap getAdLogo();

    public native String getRenderType();

    public native Bitmap getBigBitmap();

    public native String getButtonText();

    public native String getIconUrl();

    public native String getAdSource();

    public native void setAdSource(String str);

    public native String getAdFrom();

    public native void setAdFrom(String str);

    public native String getAdWarning();

    public native void setAdWarning(String str);


    public native void setDownloadListener(DownloadListener downloadListener);

    public native void setIconLoadSuccessListener(IconLoadListener iconLoadListener);

    public native String getAdDomain();

    public native void setAdDomain(String str);

    public native void setBigBitmap(Bitmap bitmap);

    public native List<String> getImageList();

    public native View getMediaView();

    public native void setMediaListener(VideoAdListener videoAdListener);
}
