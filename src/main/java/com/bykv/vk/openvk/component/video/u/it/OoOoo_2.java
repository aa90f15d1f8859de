/*
 * Final class with no fields, methods or nested types of its own.
 */
package com.bykv.vk.openvk.component.video.u.it;

public final class OoOoo_2 {
}
