/*
 * Final class that declares nothing, so only its type name is usable.
 */
package com.bytedance.adsdk.lottie.ln;

public final class o0OO0o_2 {
}
