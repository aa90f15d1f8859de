package com.app.nativebridge;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the process-wide lifecycle owner of the game. It keeps the owner only: the owner's
 * lifecycle is not asked for while the game activity's class is being set up.
 */
public class GameLifecycle {
    public final LifecycleOwner owner;

    public GameLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }
}
