package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the game engine's player activity: the engine itself is not part of this project. */
public class UnityPlayerActivity extends Activity {
}
