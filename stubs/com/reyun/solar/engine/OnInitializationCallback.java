// Stand-in for the attribution SDK's initialization callback (the analytics service is not part of this project).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int level);
}
