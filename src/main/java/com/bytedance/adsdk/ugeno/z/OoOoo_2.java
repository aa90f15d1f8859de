/*
 * Final class with no fields or methods besides the implicit constructor.
 */
package com.bytedance.adsdk.ugeno.z;

public final class OoOoo_2 {
}
