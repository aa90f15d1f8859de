/*
 * Final class with no members besides its implicit default constructor.
 */
package com.bytedance.sdk.component.adexpress.widget;

public final class OOOooo_2 {
}
