package com.libExtention;

/** Age-rating icons of the agreement screen (fixed in res/values/public_other2.xml). */
public final class DrawableIds {
    public static final int resIdFirst = 0x7f080400;
    public static final int resIdSecond = 0x7f080401;
    public static final int resIdThird = 0x7f080402;
}
