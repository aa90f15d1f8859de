package com.vivo.unionsdk.open.shared;

import android.content.Context;
import android.util.SparseArray;

/** Makes the SDK clients: the one that answers the game, and the degraded one used when it can't. */
public interface IClientPolicy {
    ISdkClient createDegradeClient(Context context);

    ISdkClient createClient(Context context, String name, SparseArray<ActivityInfo> activities, int timeout);
}
