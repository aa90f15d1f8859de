/*
 * Holder for a ProxyHandler plus native dispatch methods that take sessions, hosts, status codes
 * and method indexes. The constructor tries to build the ProxyHandler and, on any Exception,
 * prints the stack trace and leaves proxy null. Callers of getProxy must therefore handle null.
 * InvokeTask packs a dispatcher, session and host so the dispatch can run later on another thread
 * or handler.
 */
package com.GARVODOR.ads;

import proxy.ProxyHandler;

import android.support.util.mFSNf;

import com.renbezo.core.nativead.AdBase;

public class NativeDispatchProxy {
	/**
	 * Static and not assigned in Java, so it reads null until something sets it.
	 */
	public static NativeDispatchProxy instance;
	/**
	 * Static and not final, so any code can reassign this tag.
	 */
	public static String proxyTag = "NativeDispachProxy";
	public ProxyHandler proxy = null;

	static {
		mFSNf.classes2Init0(143);
	}

	/**
	 * Only an Exception thrown while building ProxyHandler is caught; an Error still propagates
	 * out of the constructor.
	 */
	public NativeDispatchProxy() {
		try {
			this.proxy = new ProxyHandler();
		} catch (Exception error) {
			error.printStackTrace();
		}
	}

	/**
	 * Returns null when ProxyHandler construction failed in the constructor.
	 */
	public static ProxyHandler getProxy(NativeDispatchProxy helper) {
		return helper.proxy;
	}

	public static native NativeDispatchProxy o0o0O0o0();

	public native Object O0o0oO(int index);

	public native boolean O0o0ooO0(AdSession ad, AdHost host);

	public native void OOOooo(String tag);

	public native boolean o0OO0o(AdSession ad);

	public native void o0o0oO0(int code);

	public native void oO0o0O(int status);

	public native void oOOooO0(int code);

	public native boolean oOo0OO(AdBase base, AdHost host);

	public native void ooOOOoo(int method, Object args);

	/**
	 * Static nested Runnable, so it holds no hidden outer reference and keeps only the three final
	 * fields set at construction.
	 */
	public static class InvokeTask implements Runnable{
		public final NativeDispatchProxy dispatcher;
		public final AdSession ad;
		public final AdHost host;

		static {
			mFSNf.classes2Init0(139);
		}

		public InvokeTask(NativeDispatchProxy dispatcher, AdSession ad, AdHost host) {
			this.dispatcher = dispatcher;
			this.ad = ad;
			this.host = host;
		}

		@Override
		public native void run();
	}
}
