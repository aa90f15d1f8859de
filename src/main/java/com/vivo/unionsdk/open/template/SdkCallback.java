package com.vivo.unionsdk.open.template;

public interface SdkCallback {
}
