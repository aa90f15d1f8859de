package com.vivo.ad.mark;

import android.content.Context;

import com.vivo.ad.view.CornerDialog;
import com.vivo.mobilead.cache3.AdManager;

/** The ad mark in a corner of an ad: the tag's icon (from the image cache), its title and its description. */
public class AdMarkView extends CornerDialog {

    public AdMarkView(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final String iconUrl;
        private final String title;
        private final String desc;

        public Builder(Context context, String iconUrl, String title, String desc) {
            this.context = context;
            this.iconUrl = iconUrl;
            this.title = title;
            this.desc = desc;
        }

        public AdMarkView build() {
            AdMarkView view = new AdMarkView(context);
            view.setTagInfo(AdManager.getInstance().getBitmap(iconUrl), title, desc, false);
            return view;
        }
    }
}
