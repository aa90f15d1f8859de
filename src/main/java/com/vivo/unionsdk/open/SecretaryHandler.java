package com.vivo.unionsdk.open;

public interface SecretaryHandler {
    void onMessageCountChanged(int count);

    void onSecretaryEnable(boolean enable, int type);
}
