/*
 * Singleton holding ad configuration as string key-value pairs in configValues, an optional
 * AdListenerSet and a loaded flag, all public and mutable. The static accessor and the
 * Context-taking methods are declared native, so which of them fills the map, builds the listener
 * set or sets configLoaded cannot be traced in Java. Callers read configLoaded, or call the
 * boolean o0o0O0o0, before relying on the map contents.
 */
package com.GARVODOR.ads;

import app.core2.SingletonBase;

import android.content.Context;
import android.support.util.mFSNf;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;

import app.ui.overlay.AdListenerSet;

public class AdConfig extends SingletonBase {
	public String decodedValue = ByteStringDecrypter.decryptToString(new byte[]{89, 104, 74, 43, 72, 50, 119, 69, 82, 81, 70, 77, 76, 85, 77, 105, 82, 83, 66, 83, 10}, 49);

	/**
	 * A plain HashMap with no locking, so writes from more than one thread need outside
	 * synchronization.
	 */
	public HashMap<String, String> configValues = new HashMap<>();
	public AdListenerSet configListener = null;
	public boolean configLoaded = false;

	static {
		mFSNf.classes2Init0(215);
	}

	public static native AdConfig OOOooo();

	public native void O0o0ooO0(Context context);
	public final native String OoOoo();
	public native AdListenerSet o0OO0o(Context context);
	public native boolean o0o0O0o0();
	public native void oOOooO0(Context context);
}
