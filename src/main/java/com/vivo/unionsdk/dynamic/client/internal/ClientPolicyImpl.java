package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.client.VivoSdkClient;
import com.vivo.unionsdk.client.VivoSdkImpl;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;

/**
 * The built-in policy: the client goes through the plug-in client's service, the degraded one
 * answers by itself; the activities seen before the client was made go to the state manager.
 */
public class ClientPolicyImpl implements IClientPolicy {
    @Override
    public ISdkClient createDegradeClient(Context context) {
        return new VivoSdkImpl();
    }

    @Override
    public ISdkClient createClient(Context context, String name, SparseArray<ActivityInfo> activities, int timeout) {
        ActivityStateManager.getInstance().init(context, activities);
        return new VivoSdkClient();
    }
}
