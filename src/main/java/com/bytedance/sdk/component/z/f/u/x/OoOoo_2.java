/*
 * Final class that declares nothing, so only its type name is usable.
 */
package com.bytedance.sdk.component.z.f.u.x;

public final class OoOoo_2 {
}
