// Stand-in for the billing SDK's pay channel base as the channels extend it (com.base.pay.channel); billing is not part of this project.
package com.base.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drariNia.lcYGfjL.pay.PayParams;

/** A pay channel: the billing SDK drives it through these calls; it is also the channel PayParams names. */
public abstract class PayChannelBase extends com.pay.channel.base.PayChannelBase {

    public abstract String getFeeInfoFileName();

    public abstract int getPayAttribute();

    public abstract int getPayType();

    public abstract boolean init(Context context);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void onPause(Activity activity);

    public abstract void onPayFinish(PayParams params);

    public abstract void onResume(Activity activity);

    public abstract void pay(Activity activity, PayParams params);

    public abstract void reportUserGameInfo(String userId, String userName, int level, String serverId,
            String serverName, String roleId, int vipLevel, int power, String extra);
}
