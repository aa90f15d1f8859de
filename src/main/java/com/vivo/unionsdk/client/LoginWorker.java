package com.vivo.unionsdk.client;

import com.vivo.unionsdk.auth.SyncCallback;
import com.vivo.unionsdk.utils.ThreadUtils;

/** Once the cookies are written, opens the account page on the main thread. */
class LoginWorker implements SyncCallback {
    final LoginRunnable runnable;

    LoginWorker(LoginRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        ThreadUtils.runOnUiThread(new LoginSuccessTask(this));
    }
}
