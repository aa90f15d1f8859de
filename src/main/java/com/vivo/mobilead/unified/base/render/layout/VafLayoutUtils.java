/*
 * Static helpers for the virtual-view ad layouts. parseRect turns a bracketed four-value text into
 * an AdRect, converting each value to pixels with dpToPx or Utils.dp2px depending on its suffix.
 * getActionString pulls one field out of a view's JSON action parameter. getScaleRatio clamps the
 * configured native express width between the getBannerSize width and the screen width in dp, then
 * divides it by that screen width to get a scale factor. No state is kept between calls.
 */
package com.vivo.mobilead.unified.base.render.layout;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.AdRect;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.framework.ViewManager;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.util.VVLog;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils2;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

import org.json.JSONObject;

/**
 * VafLayout utility class
 */
public final class VafLayoutUtils {
    /**
     * Parse the rectangle through the incoming string
     */
    public static AdRect parseRect(VafContext vafContext, String value) {
        if (value != null) {
            value = value.trim();

            // Only text wrapped in the expected opening and closing markers is parsed; anything
            // else is logged and yields null. The substring below drops exactly one character from
            // each end.
            if (value.startsWith(StringDecoderA.decode(new byte[]{22}, 77)) && value.endsWith(StringDecoderA.decode(new byte[]{102}, 59))) {
                value = value.substring(1, value.length() - 1);
                String[] args = value.split(ByteStringDecrypter.decrypt(new byte[]{}, 205));

                // Exactly four parts are required, in left, top, right, bottom order; any other
                // count is logged with the count and yields null.
                if (args.length == 4) {
                    float[] params = new float[args.length];
                    int i = 0;
                    // i is declared outside the loop so that, if parsing throws, it still points
                    // at the failing part and the check below rejects the whole rect.
                    try {
                        for (; i < args.length; i++) {
                            // Values with this suffix are taken as they are; values with the
                            // second suffix go through the ViewManager's rp conversion; bare
                            // numbers are converted with Utils.dp2px.
                            if (args[i].endsWith(ByteStringDecrypter.decrypt(new byte[]{}, 94))) {
                                params[i] = Float.parseFloat(args[i].substring(0, args[i].length() - ByteStringDecrypter.decrypt(new byte[]{}, 94).length()));
                            } else if (args[i].endsWith(StringDecoderA.decode(new byte[]{14, 126}, 124))) {
                                    params[i] = dpToPx(vafContext, Float.parseFloat(args[i].substring(0, args[i].length() - StringDecoderA.decode(new byte[]{14, 126}, 124).length())));
                            } else {
                                params[i] = Utils.dp2px(Float.parseFloat(args[i]));
                            }
                        }
                    } catch (Exception e) {
                        // parsing stops at the first invalid value
                    }
                    // Reached only when all four values parsed, so a partly filled params array is
                    // never returned.
                    if (i == args.length) {
                        AdRect trackLimit = new AdRect();
                        trackLimit.setLeft(params[0]);
                        trackLimit.setTop(params[1]);
                        trackLimit.setRight(params[2]);
                        trackLimit.setBottom(params[3]);
                        return trackLimit;
                    }
                } else {
                    VVLog.e(ByteStringDecrypter.decrypt(new byte[]{}, 106), ByteStringDecrypter.decrypt(new byte[]{}, 42) + args.length);
                }
            } else {
                VVLog.e(ByteStringDecrypter.decrypt(new byte[]{}, 129), ByteStringDecrypter.decrypt(new byte[]{}, 130));
            }
        }
        return null;
    }

    /**
     * 通过ViewManager将rp值转为px，无上下文或ViewManager时直接取整返回
     *
     * @param dp 待转换的值
     * @return px值
     */
    public static int dpToPx(VafContext vafContext, double dp) {
        // Without a context or ViewManager the value is only truncated, not scaled: 3.7 becomes 3.
        if (vafContext == null) {
            return (int) dp;
        }
        ViewManager viewManager = vafContext.getViewManager();
        return viewManager != null?viewManager.rp2px(dp):(int) dp;
    }

    /**
     * 获取view的动作参数
     */
    public static String getActionString(ViewBase viewBase) {
        // Every failure path (null view, empty parameter or unparseable JSON) returns an empty
        // string rather than null, so callers can use the result directly.
        if (viewBase == null) {
            return "";
        }
        String parm = viewBase.getActionParam();
        if (TextUtils.isEmpty(parm)) {
            return "";
        }
        if (com.vivo.advv.TextUtils.isEmpty(parm)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(parm);
            return JsonParserUtil.getString(ByteStringDecrypter.decrypt(new byte[]{}, 228), jsonObject);
        } catch (Exception e) {
            return "";
        }

    }


    /**
     * 获取对应型号 banner比例尺寸
     */
    public static int[] getBannerSize(int bannerType) {
        // Unknown types fall through to the same pair as types 5 and 6, which is 240 and 210;
        // types 3 and 4 also share a pair.
        switch (bannerType) {
            case 1:
                return new int[]{240,173};
            case 2:
                return new int[]{240,125};
            case 3:
                return new int[]{240,100};
            case 4:
                return new int[]{240,100};
            case 5:
                return new int[]{240,210};
            case 6:
                return new int[]{240,210};
            case 7:
                return new int[]{131,292};
        }
        return new int[]{240,210};

    }

    public static float getScaleRatio(AdParams adParams, Context context, int viewWidth) {
        if (adParams != null) {

            if (context != null) {
                // 首先判断屏幕尺寸和视图设置的尺寸
                int screenWidth = DensityUtils.px2dip(context, ScreenUtils2.getScreenWidth(context));
                // Guards the division below; a zero screen width gives a neutral ratio of 1.
                if (screenWidth == 0) {
                    return 1.0f;
                }

                // viewWidth is used here as the banner type key, and only the first value of the
                // returned pair is read, as the lower bound for the width.
                int[] bannerSize = getBannerSize(viewWidth);

                // A width of -1 means unset and defaults to 360. The width is then clamped between
                // bannerSize[0] and screenWidth. With a 392 dp screen, 360 stays as it is and
                // gives 360/392 ≈ 0.918; 500 becomes 392 and gives 1.0; 100 with type 1 becomes
                // 240 and gives about 0.612.
                int expressWidth = adParams.getNativeExpressWidth() == -1 ? 360 : adParams.getNativeExpressWidth();
                if (expressWidth > screenWidth) {
                    //如果模板宽度大于屏幕宽度
                    expressWidth = screenWidth;
                } else if (expressWidth < bannerSize[0]) {
                    //如果模板宽度小于默认banner宽度
                    expressWidth = bannerSize[0];
                }
                float scaleRadio = (float) expressWidth / (float) screenWidth;
                return scaleRadio;
            }
        }
        return 1.0f;
    }
}
