/*
 * A callback that receives an ad's config and its request together in one call.
 */
package app.ad.callback;

import ad.model.AdConfig;
import ad.model.AdRequest;

public interface ResultCallback {
    void onResult(AdConfig config, AdRequest request);
}
