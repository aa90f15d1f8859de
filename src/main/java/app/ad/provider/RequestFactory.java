/*
 * Contract for merging two AdInfo objects under a filter string, extracting scene text, and
 * filling parameters.
 */
package app.ad.provider;

import java.util.List;

import ad.tracking.AdInfo;

public interface RequestFactory {
    String extractText(AdInfo advtInfo, int scene);

    void fillParams(String input, AdInfo advtInfo, List<String> list);

    AdInfo mergeRequests(AdInfo advtInfo, AdInfo advtInfo2, String filter);
}
