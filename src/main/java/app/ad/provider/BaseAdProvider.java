/*
 * Resolves display text for a scene. Subclasses build a scene-specific AdInfo and a default
 * AdInfo, the ActivityResolver mediator merges them, and text is then extracted from the merged
 * result. For scene 2 the text is also sent to ErrorReporter when the merged info's reportFlag is
 * "1".
 */
package app.ad.provider;

import report.ErrorReporter;
import report.ReportParams;

import tracking.ActivityResolver;
import ad.tracking.AdInfo;

public abstract class BaseAdProvider implements TextLookup {
    public final RequestFactory mediator = new ActivityResolver();

    public abstract AdInfo createDefaultRequest();

    public abstract AdInfo createRequest(int scene);

    public final AdInfo mergeRequests(AdInfo advtInfo, AdInfo advtInfo2) {
        RequestFactory requestFactory = this.mediator;
        if (requestFactory != null) {
            return requestFactory.mergeRequests(advtInfo, advtInfo2, String.valueOf(-999));
        }
        return null;
    }

    public final String extractText(AdInfo advtInfo, int scene) {
        RequestFactory requestFactory = this.mediator;
        // An absent mediator or a null merged info yields an empty string rather than a call into
        // the mediator.
        return (requestFactory == null || advtInfo == null) ? "" : requestFactory.extractText(advtInfo, scene);
    }

    @Override
    public String getText(int scene) {
        // The subclass hooks run in this order: the scene request first, then the default. A null
        // merge result gives empty text and skips the report.
        AdInfo advtInfo = mergeRequests(createRequest(scene), createDefaultRequest());
        String text = extractText(advtInfo, scene);
        // Scene 2 reports the resolved text when the merged info is flagged with "1"
        if (scene == 2 && advtInfo != null && "1".equals(advtInfo.reportFlag)) {
            ReportParams params = new ReportParams();
            params.put("msg", text);
            ErrorReporter.report(9300004, null, 0, params);
        }
        return text;
    }
}
