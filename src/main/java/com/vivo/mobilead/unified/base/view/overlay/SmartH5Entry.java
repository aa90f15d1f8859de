/*
 * Builds and manages an overlay of four views for a smart H5 page: a white full-screen backdrop, a
 * full-screen AdWebView2, a corner tag and a skip button. The constructor creates all of them
 * once. attachViews adds any missing ones to a host RelativeLayout and detachViews removes them,
 * so the same views can move between hosts. Adding the web container starts its page preload, and
 * loadWeb binds the ad with the smart-H5 flag set. Show and hide only resume or pause the web
 * container's refresh.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.CornerDialog;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class SmartH5Entry {
    /**
     * Label for the skip button, applied in initViews.
     */
    private String skipLabel = KeyedDecryptor.decrypt(new byte[0], 180);
    private View backgroundView;
    /**
     * Assigned once in the constructor and never cleared, which is why loadWeb and setWebCallback
     * call it without a null check.
     */
    private AdWebView2 webContainer;
    private TextView skipText;
    private CornerDialog tagView;

    public SmartH5Entry(Context context) {
        initViews(context);
    }

    /**
     * Attachment is judged by the web container alone; the other three views are not checked.
     */
    public boolean isAttached(RelativeLayout root) {
        if (root == null) {
            return false;
        }

        return (webContainer != null) && (root.indexOfChild(webContainer) >= 0);
    }

    public void showWebContent() {
        if (this.webContainer != null) {
            this.webContainer.resumeRefresh();
        }
    }

    public void hideWebContent() {
        if (webContainer != null) {
            webContainer.pauseRefresh();
        }
    }

    public void loadWeb(AdModel adModel, String sourceUrl, BackUrlInfo backUrlInfo, int sceneType, int pageType) {
        webContainer.setSmartH5(true);
        webContainer.bindAd(adModel, sourceUrl, backUrlInfo, sceneType, pageType);
    }

    public void setFromType(int from) {
        if (webContainer != null) {
            webContainer.setFrom(from);
        }
    }

    /**
     * Children are added in a fixed order (backdrop, web, tag, skip), so in the default drawing
     * order later ones draw above earlier ones. Each add is skipped when the view is already a
     * child, so a repeated call neither duplicates views nor repeats the preload.
     */
    public void attachViews(RelativeLayout root, boolean attachSkip) {
        if (root == null) {
            return;
        }

        if (root.indexOfChild(backgroundView) < 0) {
            root.addView(backgroundView);
        }

        if (root.indexOfChild(webContainer) < 0) {
            root.addView(this.webContainer);

            // The preload runs only when the container is newly added, after its preload flag is
            // reset to 0.
            this.webContainer.setPreloadFlag(0);
            this.webContainer.preloadPage();
        }

        if (root.indexOfChild(tagView) < 0) {
            root.addView(tagView);
        }

        // When attachSkip is false, a skip button left by an earlier call is removed, so the flag
        // sets the current state rather than only adding.
        if (attachSkip) {
            if (root.indexOfChild(skipText) < 0) {
                root.addView(skipText);
            }
        } else {
            if (root.indexOfChild(skipText) >= 0) {
                root.removeView(skipText);
            }
        }
    }

    public void detachViews(RelativeLayout root) {
        if (root == null) {
            return;
        }
        // removeView has no effect on a view that is not a child, so this also works on a partly
        // attached host.
        root.removeView(backgroundView);
        root.removeView(webContainer);
        root.removeView(tagView);
        root.removeView(skipText);
    }

    public void setWebCallback(WebCallback callback) {
        webContainer.setWebCallback(callback);
    }

    public void setTagData(String tagIcon, String title, String desc) {
        if (tagView != null) {
            // The icon is taken from AdManager's bitmap cache by this key; nothing is downloaded
            // here.
            tagView.setTagInfo(AdManager.getInstance().getBitmap(tagIcon), title, desc, false);
        }
    }

    public void setSkipClickListener(View.OnClickListener listener) {
        if (skipText != null) {
            skipText.setOnClickListener(listener);
        }
    }

    public void destroyWeb() {
        if (webContainer != null) {
            webContainer.destroy();
        }
    }

    /**
     * Sizes are dp values converted by DensityUtils; at density 3.0 the skip button is about 164
     * by 76 pixels. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
     * which would make construction fail.
     */
    private void initViews(Context context) {
        RelativeLayout.LayoutParams backggroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Color.WHITE);
        backgroundView.setLayoutParams(backggroundParams);

        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer = new AdWebView2(context);
        webContainer.setLayoutParams(webParams);

        skipText = new TextView(context);
        GradientDrawable textGradientDrawable = new GradientDrawable();
        textGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        textGradientDrawable.setColor(Color.parseColor(KeyedDecryptor.decrypt(new byte[0], 33)));
        textGradientDrawable.setStroke(1, Color.parseColor(KeyedDecryptor.decrypt(new byte[0], 199)));
        textGradientDrawable.setCornerRadius(DensityUtils.dp2px(context, 12.67f));
        skipText.setText(skipLabel);
        skipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        skipText.setGravity(Gravity.CENTER);
        skipText.setTextColor(Color.parseColor(KeyedDecryptor.decrypt(new byte[0], 8)));
        skipText.setBackground(textGradientDrawable);
        int skipTextWidth = DensityUtils.dp2px(context, 54.67f);
        int skipTextHeight = DensityUtils.dp2px(context, 25.33f);
        // Pins the skip button to the top-right corner of the host.
        RelativeLayout.LayoutParams skipTextParams = new RelativeLayout.LayoutParams(skipTextWidth, skipTextHeight);
        skipTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Orientation is read once here, so the right margin (20 dp in portrait, 24.66 dp
        // otherwise) does not follow a later rotation of an existing instance.
        int orientation = DensityUtils.getOrientation(context);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            skipTextParams.rightMargin = DensityUtils.dp2px(context, 20.00f);
        } else {
            skipTextParams.rightMargin = DensityUtils.dp2px(context, 24.66f);
        }
        skipTextParams.topMargin = DensityUtils.dip2px(context, 19.33f);
        skipText.setLayoutParams(skipTextParams);

        // The tag sits at the top-left, 20 dp from the left and 25 dp from the top, with size-10
        // white text on a rounded rectangle with a 3 dp corner radius.
        tagView = new CornerDialog(context);
        GradientDrawable tagGradientDrawable = new GradientDrawable();
        tagGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        tagGradientDrawable.setColor(Color.parseColor(AgreementHolder.decrypt(new byte[0], 202)));
        tagGradientDrawable.setStroke(1, Color.parseColor(AgreementHolder.decrypt(new byte[0], 84)));
        tagGradientDrawable.setCornerRadius(DensityUtils.dp2px(context, 3.0f));
        this.tagView.setTagBackground(tagGradientDrawable);
        this.tagView.setTextStyle(10, Color.WHITE);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tagParams.leftMargin = DensityUtils.dip2px(context, 20.0f);
        tagParams.topMargin = DensityUtils.dip2px(context, 25.0f);
        tagView.setLayoutParams(tagParams);
    }
}
