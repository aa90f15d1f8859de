package request;

import android.content.Context;

import ad.tracking.AdInfo;

/**
 * Loads a request's info in a context from its template source.
 */
public class ContextAdLoader {
    public final Context context;
    public final AdTemplateSource source;

    public ContextAdLoader(Context context, AdTemplateSource source) {
        this.context = context;
        this.source = source;
    }

    public AdInfo load() {
        return source.template();
    }
}
