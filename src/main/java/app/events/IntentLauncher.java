/*
 * Starts the activity whose class name DeviceIdProvider supplies and passes the ad model's app id
 * and object id as extras.
 */
package app.events;

import android.content.Context;
import android.content.Intent;

import app.ad.model.AdModel;
import app.image.DeviceIdProvider;

/**
 * Opens an ad's video in the SDK's delegate activity.
 */
public final class IntentLauncher {

    public static void launch(Context context, AdModel model, boolean newTask) {
        Intent intent = new Intent();
        // The class name is resolved within the package of the given context.
        intent.setClassName(context, DeviceIdProvider.getPrimaryValue());
        intent.putExtra("appid", model.getAppId());
        intent.putExtra("objectId", model.getObjectId());
        if (newTask) {
            // Callers starting from a context that is not an activity must pass true, or Android
            // refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
