package com.unity3d.player;

/** Stand-in for the game engine's player: the engine itself is not part of this project. */
public class UnityPlayer {
}
