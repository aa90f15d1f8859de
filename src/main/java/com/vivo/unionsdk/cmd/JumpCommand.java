package com.vivo.unionsdk.cmd;

import android.app.Activity;

import java.util.Map;

/** Asks the client to open one of its pages (the jump type) for the game's activity. */
public class JumpCommand extends BaseCommand {
    public JumpCommand(Activity activity, int jumpType, Map<String, String> extras) {
        super(25);
        addParam("jumpType", String.valueOf(jumpType));
        addParam("packageName", activity.getPackageName());
        addParams(extras);
    }
}
