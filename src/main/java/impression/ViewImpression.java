package impression;

import android.view.View;

import ad.tracking.AdInfo;
import ads.AdModel;
import host.AdContext;
import request.AdHost;

/**
 * One tracked impression: the view (under its identity id) showing an ad, and the extra text
 * registered with it.
 */
public class ViewImpression implements AdHost {
    public final int id;
    public final AdModel ad;
    public View view;
    public String extra;

    public ViewImpression(int id, View view, AdModel ad) {
        this.id = id;
        this.view = view;
        this.ad = ad;
    }

    /**
     * Lets go of the view when the id is this impression's.
     */
    public void detach(int id) {
        if (this.id == id) {
            view = null;
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public AdInfo getAdInfo() {
        return ad != null ? ad.adInfo : null;
    }

    @Override
    public AdContext getAdContext() {
        return ad;
    }
}
