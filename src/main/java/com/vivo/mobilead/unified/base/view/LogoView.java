/*
 * Ad mark row: a logo image followed by tag text, laid out horizontally and vertically centered.
 * Each part hides itself when it has nothing to show.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache3.AdManager;

/** The ad mark under an ad: the ad's logo, when it is to be shown, and its tag text. */
public class LogoView extends LinearLayout {
    private final ImageView logoView;
    private final TextView tagView;

    public LogoView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logoView = new ImageView(context);
        tagView = new TextView(context);
        addView(logoView);
        addView(tagView);
    }

    public void bindLogo(AdModel adModel, boolean showLogo, String sourceId) {
        // A null model or showLogo false hides only the logo; the tag is bound separately.
        if (adModel == null || !showLogo) {
            logoView.setVisibility(View.GONE);
            return;
        }
        // The bitmap comes from the ad manager's cache, looked up by the ad's icon URL.
        logoView.setImageBitmap(AdManager.getInstance().getBitmap(adModel.getIconUrl()));
        logoView.setVisibility(View.VISIBLE);
    }

    public void bindTag(AdModel adModel, String sourceId) {
        AdDisplayInfo info = adModel == null ? null : adModel.getDisplayInfo();
        String tag = info == null ? "" : info.getLabel();
        tagView.setText(tag);
        // A null or empty label hides the tag, leaving no empty gap beside the logo.
        tagView.setVisibility(tag == null || tag.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void applyLandscapeStyle() {
        // Text sizes are in sp: 10 in landscape, 11 in portrait.
        tagView.setTextSize(10f);
    }

    public void applyPortraitStyle() {
        tagView.setTextSize(11f);
    }
}
