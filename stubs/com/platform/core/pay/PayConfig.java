// Stand-in for the billing SDK's pay text config (com.platform.core.pay); billing is not part of this project.
package com.platform.core.pay;

import android.app.Application;
import android.content.Context;

/** The pay texts by name: the app's string resource of that name, "" when it has none. */
public class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String name) {
        Context context;
        try {
            context = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return "";
        }
        if (context == null || name == null || name.isEmpty()) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
