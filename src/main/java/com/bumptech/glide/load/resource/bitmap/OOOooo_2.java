/*
 * Final class that declares nothing, so only its type name is usable.
 */
package com.bumptech.glide.load.resource.bitmap;

public final class OOOooo_2 {
}
