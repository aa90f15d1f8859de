/*
 * Inspects an ad's view hierarchy to report visibility, opacity, screen bounds and sibling views
 * that may cover it, and separately decides whether an ad's level passes a request's limit. Most
 * methods walk upward from a view through each parent for as long as the parent is a ViewGroup.
 * Occlusion reports take the view's global visible rect, then at every level test the siblings
 * that come later in child order than the current node for rectangle intersection. Several methods
 * report an alpha of zero as 100 percent. Output is built as strings or JSON joined with decoded
 * separators.
 */
package com.vivo.mobilead.util.visibility;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;

import java.util.ArrayList;
import java.util.List;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.vivo.mobilead.model.AdRequest;

public class ViewVisibilityUtils {

    /**
     * Blocks only when a limit is set (not -1), settings exist, the ad is not exempt and its level
     * reaches the limit; for example, with limit 3, level 3 gives false and level 2 gives true. A
     * null model or request allows the ad.
     */
    public static boolean isAdAllowed(AdModel adModel, AdRequest adRequest) {
        if(adModel != null && adRequest != null && adRequest.levelLimit != - 1){
            AdSettings adSettings = adModel.getAdSettings();
            if(adSettings != null && !adSettings.isExempt() && adSettings.getLevel() >= adRequest.levelLimit){
                return false;
            }
        }
        return true;
    }

    /**
     * The path starts with the view's own name and alpha, then adds each ancestor's simple class
     * name and alpha; only the view itself must be VISIBLE, because ancestors' visibility is not
     * checked.
     */
    public static String getViewPath(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return "";
        StringBuilder path = new StringBuilder();
        path.append(describeView(view));
        View parent = view;
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            path.append(ByteStringDecrypter.decode(new byte[0], 142));
            path.append(parent.getClass().getSimpleName())
                    .append(ByteStringDecrypter.decode(new byte[0], 76))
                    .append((int)(parent.getAlpha() == 0 ? 1 * 100 : parent.getAlpha() * 100));
        }
        return path.toString();
    }

    /**
     * 获取视图透明度百分比（透明度为 0 时按 100 计），出错返回 -1
     */
    public static int getLowestAlpha(View view) {
        if (view == null) return -1;
        try {
            // Only the view's own zero alpha is raised to 1. A zero-alpha ancestor still pulls the
            // minimum to 0, so a view with alpha 0 under a parent with 0.4 returns 40, while a
            // view with 1 under a parent with 0 returns 0.
            float lowestAlpha = view.getAlpha() == 0 ? 1f : view.getAlpha();
            View parent = view;
            while (parent.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) parent.getParent();
                if (parent.getAlpha() < lowestAlpha) {
                    lowestAlpha = parent.getAlpha();
                }
            }
            return (int) (lowestAlpha * 100);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取单个视图的透明度百分比
     */
    public static int getAlphaPercent(View view) {
        // Returns -1 for a non-VISIBLE view so that it stays distinct from a real 0 percent.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return -1;
        }
        float alpha = view.getAlpha() == 0 ? 1f : view.getAlpha();
        return (int) (alpha * 100);
    }

        /**
         * 以 JSON 数组形式返回逐级向上、与 view 可见区域相交的上层兄弟视图信息；
         * 任一父层级不可见时返回 null。
         */
        public static JSONArray getOccludingViewsJson(View view) {
            if (view == null || view.getVisibility() != View.VISIBLE) return null;
            Rect viewRect = new Rect();
            // A view with no visible area on screen returns null, just like an invisible view.
            if (!view.getGlobalVisibleRect(viewRect)) return null;

            clampRect(viewRect); // 取坐标绝对值

            JSONArray occludingList = new JSONArray();
            View current = view;
            ViewGroup parent;

            while (current.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) current.getParent();

                // 如果父层级被隐藏，直接返回 null
                if (parent.getVisibility() != View.VISIBLE) return null;

                // If current is not found, index equals childCount and no siblings are scanned at
                // this level.
                int index = indexOfChild(current, parent);
                for (int i = index + 1; i < parent.getChildCount(); i++) {
                    View sibling = parent.getChildAt(i);
                    Rect siblingRect = new Rect();
                    sibling.getGlobalVisibleRect(siblingRect);

                    // Both rects go through the same absolute-value clamp, so a left edge of -20
                    // becomes 20 on both sides of the comparison.
                    clampRect(siblingRect);

                    // Rect.intersects needs a real overlap, so siblings that only touch an edge
                    // are not listed.
                    if (Rect.intersects(viewRect, siblingRect)) {
                        JSONObject info = getViewInfoJson(sibling);
                        // Siblings that are not VISIBLE, or whose JSON put fails, produce null and
                        // are left out.
                        if (info != null) {
                            occludingList.put(info);
                        }
                    }
                }

                // At higher levels the comparison still uses the original view's rect, not the
                // parent's rect.
                current = parent;
            }
            return occludingList;
        }

        /**
         * 返回 View 的基本信息 JSON 格式：{类名: 屏幕坐标}
         */
            private static JSONObject getViewInfoJson(View view) {
                if (view == null || view.getVisibility() != View.VISIBLE) return null;
                int[] loc = new int[2];
                // Bounds come from the screen location plus the full width and height, not the
                // clipped visible rect; location (10,20) with size 100x50 gives right 110 and
                // bottom 70.
                view.getLocationOnScreen(loc);
                int left = loc[0];
                int top = loc[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();

                StringBuilder info = new StringBuilder();
                info.append(left).append(ByteStringDecrypter.decode(new byte[]{}, 235))
                        .append(top).append(ByteStringDecrypter.decode(new byte[]{}, 177))
                        .append(right).append(StringDecoder.decryptToString(new byte[]{(byte)-125}, 175))
                        .append(bottom);

                // A failed put returns null, and the caller drops it.
                try {
                    JSONObject infoJson = new JSONObject();
                    infoJson.put(view.getClass().getSimpleName(), info.toString());
                    return infoJson;
                } catch (Exception e) {
                    return null;
                }
            }

            /**
             * 返回指定 View 的屏幕边界信息
             */
                public static String getViewBounds(View view) {
                    if (view == null || view.getVisibility() != View.VISIBLE) {
                        return "";
                    }

                    // Same bounds arithmetic as getViewInfoJson, returned as a plain string.
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    int left = loc[0];
                    int top = loc[1];
                    int right = left + view.getWidth();
                    int bottom = top + view.getHeight();

                    return left + ByteStringDecrypter.decode(new byte[]{}, 168) + top
                            + ByteStringDecrypter.decode(new byte[]{}, 132) + right
                            + StringDecoder.decryptToString(new byte[]{(byte)-64}, 236) + bottom;
                }


        /**
         * 获取 View 与上方遮挡 View 的信息描述
         */
            public static String getOverlapInfo(View view) {
                // Null from the helper, meaning the view or an ancestor is not VISIBLE or the view
                // has no visible area, becomes an empty string.
                List<String> overlaps = getOverlappingViewInfos(view);
                if (overlaps == null) return "";
                StringBuilder result = new StringBuilder();
                int count = 0;
                for (String item : overlaps) {
                    // count grows only for kept items, so separators go only between non-empty
                    // entries; the list [a, "", b] gives a, separator, b.
                    if (!TextUtils.isEmpty(item)) {
                        if (count++ > 0) {
                            result.append(StringDecoder.decryptToString(new byte[]{(byte)106}, 81));
                        }
                        result.append(item);
                    }
                }
                return result.toString();
            }

    /**
     * 返回 View 的基本信息字符串
     */
    private static String getViewInfo(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        // Class name first, then the same left, top, right and bottom values as getViewBounds.
        return view.getClass().getSimpleName() +
                StringDecoder.decryptToString(new byte[]{(byte)127}, 69) +
                left + StringDecoder.decryptToString(new byte[]{(byte)-89}, 139) +
                top + ByteStringDecrypter.decode(new byte[]{}, 193) +
                right + ByteStringDecrypter.decode(new byte[]{}, 238) +
                bottom;
    }

    /**
     * Walks the hierarchy the same way as getOccludingViewsJson but collects strings; invisible
     * siblings add empty strings, which getOverlapInfo filters out.
     */
    private static List<String> getOverlappingViewInfos(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        Rect viewRect = new Rect();
        if (!view.getGlobalVisibleRect(viewRect)) return null;
        clampRect(viewRect); // 确保全局可视坐标无负数
        List<String> result = new ArrayList<>();
        View current = view;
        ViewGroup parent;
        while (current.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) current.getParent();
            if (parent.getVisibility() != View.VISIBLE) return null;
            int index = indexOfChild(current, parent);
            for (int i = index + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                clampRect(siblingRect); // 取坐标绝对值
                if (Rect.intersects(viewRect, siblingRect)) {
                    result.add(getViewInfo(sibling));
                }
            }
            current = parent;
        }
        return result;
    }

    /**
     * Returns the first non-VISIBLE state found, checking the view and then each ancestor upward,
     * so a GONE parent under an INVISIBLE grandparent gives GONE; null gives GONE.
     */
    public static int getEffectiveVisibility(View view) {
        if (view == null) return View.GONE;
        int visibility = view.getVisibility();
        View parent = view;
        if (visibility != View.VISIBLE) {
            return view.getVisibility();
        }
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return parent.getVisibility();
            }
        }
        return View.VISIBLE;
    }

    /**
     * True only if the view and every ViewGroup ancestor are VISIBLE; alpha and on-screen area are
     * ignored.
     */
    public static boolean isVisibleInHierarchy(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        View parent = view;
        while (parent.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) parent.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Name plus alpha percent, with zero shown as 100; unlike getViewPath it does not check
     * visibility.
     */
    private static String describeView(View view) {
        if (view == null) return "";
        return view.getClass().getSimpleName() + StringDecoder.decryptToString(new byte[]{(byte)67}, 121) +
                (int)(view.getAlpha() == 0 ? 1 * 100 : view.getAlpha() * 100);
    }

    // 未找到时返回子视图数量
    private static int indexOfChild(View child, ViewGroup parent) {
        // Matches by reference; returning childCount makes callers' loops, which start at index +
        // 1, run zero times.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == child) {
                return i;
            }
        }
        return parent.getChildCount();
    }

    /**
     * Each edge is replaced by its absolute value, so (-30, 10, 50, 60) becomes (30, 10, 50, 60);
     * a null rect is ignored.
     */
    private static void clampRect(Rect rect) {
        if (rect == null) return;
        rect.set(
                Math.abs(rect.left),
                Math.abs(rect.top),
                Math.abs(rect.right),
                Math.abs(rect.bottom)
        );
    }
}
