/*
 * OkHttp callback tied to an ImageLoader, a key and a Context. Both methods are implemented
 * natively. For each enqueued call, OkHttp invokes either onFailure or onResponse, not both. Under
 * OkHttp's rules, the receiver of onResponse must close the response.
 */
package app.image2;

import android.content.Context;
import android.support.util.mFSNf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ImageLoader$FetchCallback implements Callback {
    public final ImageLoader loader;
    public final String key;
    public final Context context;

    // Native class initialization.
    static {
        mFSNf.classes2Init0(204);
    }

    public ImageLoader$FetchCallback(ImageLoader loader, String key, Context context) {
        this.loader = loader;
        this.key = key;
        this.context = context;
    }

    @Override
    public native void onFailure(Call call, IOException ioException);

    @Override
    public native void onResponse(Call call, Response response);
}
