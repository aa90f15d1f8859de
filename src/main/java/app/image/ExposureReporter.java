/*
 * Builds and sends an exposure report for an ad layout: a rate-limited, delayed job captures the
 * layout as a bitmap, records its view hierarchy, and uploads both with ad and device fields.
 * Control runs from reportExposure to fetchSetting and scheduleReport, whose delayed runnable
 * reads switches from the setting JSON and hands off through scheduleScreenshot and
 * postScreenshotTask to a ReportTask. That task's SubmitTask then calls forwardReport, sendReport
 * and dispatchReport in turn. The two static AtomicLongs are shared state: lastReportTime blocks
 * calls within reportIntervalMs, and each scheduled run may overwrite reportIntervalMs from the
 * setting.
 */
package app.image;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

import ad.AdContext;
import request.ReportRequest;
import callback.ReportCallback;
import report.ReportSender;
import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;
import app.http.key.KeyBuilder;
import config.ConfigHolder;

/**
 * 广告曝光截图上报：截取广告View，收集其视图树信息后上报
 */
public class ExposureReporter {

    //上次上报时间
    public static final AtomicLong lastReportTime = new AtomicLong(0);
    //上报截图的间隔
    public static final AtomicLong reportIntervalMs = new AtomicLong(60 * 1000); //默认1分钟

    /**
     * 组装截图与视图信息并上报
     */
    public static void sendReport(Bitmap img, int quality, AdContext adContext, String adId,
                                  Boolean secure, JSONObject extra, String cset, int viewType) {
        // The image is compressed and encoded before any JSON is built, so a null img throws here
        // and nothing is sent.
        String base64Img = encodeBitmap(quality, img);

        JSONObject extrasTemp = new JSONObject();
        // hasConfig is reported as 1 or 0 further down; a non-empty cset that fails to parse still
        // reports 1 with an empty extrasTemp.
        boolean hasConfig = !TextUtils.isEmpty(cset);
        if (hasConfig) {
            try {
                // Values are read with optString, so a missing field becomes an empty string
                // instead of failing; a cset that is not valid JSON throws here and skips all
                // copying.
                JSONObject configjs = new JSONObject(cset);
                String enabled = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 188));
                String end_time = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 239));
                String device_ad_ecpm_md5 = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 179));
                String device_ad_position_md5 = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 84));
                String device_ad_template_md5 = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 42));
                String update_interval_in_min = configjs.optString(ByteStringDecrypter.decrypt(new byte[]{}, 81));
                String extra_value = configjs.optString(StringDecoder.decode(new byte[]{}, 78));

                // The seven values are written under keys decoded separately from the ones used to
                // read them, so outgoing names need not match incoming ones.
                extrasTemp.put(ByteStringDecrypter.decrypt(new byte[]{}, 102), enabled);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 253), end_time);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 170), device_ad_ecpm_md5);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 112), device_ad_position_md5);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 190), device_ad_template_md5);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 85), update_interval_in_min);
                extrasTemp.put(StringDecoder.decode(new byte[]{}, 246), extra_value);
            } catch (Throwable ignore) {
            }
        }


        // A JSONException ends the filling early, but the partly built object is still passed to
        // dispatchReport.
        JSONObject postJson = new JSONObject();
        try {
            // adId is written under two separately decoded keys, here and again below.
            postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 57), adId);
            postJson.put(StringDecoder.decode(new byte[]{}, 111), adContext.getAppId());
            postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 155), adContext.getPosId());
            postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 78), adContext.getPlacementId());
            postJson.put(StringDecoder.decode(new byte[]{}, 136), adId);
            postJson.put(StringDecoder.decode(new byte[]{}, 28), base64Img);
            postJson.put(StringDecoder.decode(new byte[]{}, 241), android.os.Build.VERSION.RELEASE);
            postJson.put(StringDecoder.decode(new byte[]{}, 112), android.os.Build.PRODUCT);
            postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 249), adContext.getTraceId());
            postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 113));
            // The view-tree JSON is sent as its string form and left out entirely when ReportTask
            // could not build it.
            if (extra != null) {
                postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 55), extra.toString());
            }
            // extrasTemp is nested as an object and is sent even when empty.
            postJson.put(StringDecoder.decode(new byte[]{}, 157), extrasTemp);
            postJson.put(StringDecoder.decode(new byte[]{}, 0), viewType);
            postJson.put(StringDecoder.decode(new byte[]{}, 252), hasConfig ? 1 : 0);
            // Three-state window flag: true is sent as 1 and false as 2 under one key, while null
            // (no Activity window found) is sent as 0 under a different key.
            if (secure != null) {
                postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 11), secure ? 1 : 2);
            } else {
                postJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 108), 0);
            }
        } catch (JSONException ignore) {
        }

        // Uploads the report.
        dispatchReport(postJson, adContext);
    }

    /**
     * 按配置延迟截图上报，上报间隔内只执行一次
     *
     * @param view         广告所在布局
     * @param adContext    广告上下文
     * @param endTime      延迟执行的秒数
     * @param configChoice 上报配置（JSON）
     * @param extraInfo    自定义参数信息
     * @param button       需要在视图树中标记的View
     */
    public static void scheduleReport(View view,
                                      AdContext adContext,
                                      int endTime,
                                      String configChoice,
                                      String extraInfo,
                                      View button) {
        long currTime = System.currentTimeMillis();
        // For example, with the default 60,000 ms, a call 30 seconds after the last accepted one
        // returns here; the check uses wall-clock time, so a clock set backwards gives a negative
        // difference and also blocks.
        if (currTime - lastReportTime.get() < reportIntervalMs.get()) { //防止频繁广告上报
            return;
        }
        // The time is stamped before the delayed work runs, so an accepted call uses up the
        // interval even if the runnable later finds the switch off or the view gone.
        lastReportTime.set(currTime); //更新上报时间
        // Weak references let the layout and the marked view be collected during the delay;
        // ReportTask then finds null and stops.
        WeakReference weakView = new WeakReference<>(view);
        WeakReference weakButton = new WeakReference<>(button);
        // Runs on the scheduled pool after endTime seconds; reportExposure passes 0.
        ThreadPools.scheduledPool.schedule(new Runnable() {
            @Override
            public void run() {
                // These defaults apply if configChoice cannot be parsed, and ttfly at 0 then turns
                // reporting off.
                int ttfly = 0;
                String md5Rule = "";
                String adId = "";
                int end_time = 60;
                //获取透传参数
                try {
                    JSONObject jsonObject = new JSONObject(configChoice);
                    // ttfly is the on switch here and is later carried into ReportTask as
                    // reportType, which SubmitTask passes on as the WEBP quality.
                    ttfly = jsonObject.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 219));
                    adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 80));
                    // A non-empty md5Rule must equal the placement id or nothing is reported; an
                    // empty rule lets every placement through.
                    md5Rule = jsonObject.optString(ByteStringDecrypter.decrypt(new byte[]{}, 93));
                    end_time = jsonObject.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 230), 60);
                    // Minutes from the setting become milliseconds, defaulting to 1 minute: a
                    // value of 5 gives 300,000 ms. It affects only later scheduleReport calls,
                    // since this one has already passed the throttle.
                    getReportIntervalMs().set(jsonObject.optInt(ByteStringDecrypter.decrypt(new byte[]{}, 97), 1) * 60 * 1000L);
                } catch (JSONException ignore) {
                }
                //开关
                if (ttfly <= 0 || (!TextUtils.isEmpty(md5Rule) && !md5Rule.equals(adContext.getPlacementId()))) {
                    //不开启上报功能
                    return;
                }
                //开始上报
                scheduleScreenshot(weakView, adContext, extraInfo, ttfly, adId, end_time, weakButton);
            }
        }, endTime, TimeUnit.SECONDS);
    }

    /*
     * 构建view树，从当前view到所有父view（下到上），包含兄弟view信息
     */
    public static JSONObject buildViewTree(View view, JSONArray children, View marked) throws Throwable {
        // The result is rooted at the highest ViewGroup ancestor, with children placed inside the
        // entry for view.
        return buildParentTree(view, children, marked);
    }

    /*
     * 单个view的信息，view为空时记录占位信息
     */
    public static JSONObject buildViewJson(View view, JSONArray children, View marked) throws JSONException {
        // The entry stores the View object itself plus size, position and visibility.
        JSONObject viewJson = new JSONObject();
        if (view != null) {
            viewJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 174), view);
            viewJson.put(StringDecoder.decode(new byte[]{}, 147), view.getWidth());
            viewJson.put(StringDecoder.decode(new byte[]{}, 221), view.getHeight());
            viewJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 158), view.getX());
            viewJson.put(StringDecoder.decode(new byte[]{}, 255), view.getY());
            viewJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 142), view.getVisibility());
            // The marked flag is set only when marked is the very same object as view.
            if (marked != null && marked == view) {
                viewJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 33), true);
            }
        } else {
            // A null view gets a placeholder field instead of the metrics.
            viewJson.put(ByteStringDecrypter.decrypt(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 91));
        }
        // Android's JSONObject.put removes the mapping for a null value, so entries built with
        // null children carry no children field.
        viewJson.put(StringDecoder.decode(new byte[]{}, 27), children);
        return viewJson;
    }

    /*
     * 查询配置
     */
    public static String fetchSetting(String configKey, AdContext adContext) {
        // The config is refreshed before every lookup.
        ConfigHolder.getConfig().refresh();
        // The lookup key combines configKey with the session token; optString returns an empty
        // string when the session has no such entry, which reportExposure treats as off.
        String key = KeyBuilder.buildKey(configKey, adContext.getToken());
        return adContext.getSession().optString(key);
    }

    public static AtomicLong getReportIntervalMs() {
        return reportIntervalMs;
    }

    public static void postScreenshotTask(WeakReference<View> weakView,
                                          AdContext adContext,
                                          String extraInfo,
                                          int ttfly,
                                          String adId,
                                          int end_time,
                                          WeakReference<View> button) {
        // Arguments are reordered into the constructor: button becomes parentRef, end_time becomes
        // timeoutSeconds, ttfly becomes reportType and extraInfo becomes configJson.
        TaskDispatcher.dispatch(new ReportTask(weakView, button, end_time, ttfly, adContext, adId, extraInfo));
    }

    /*
     * 逐级向上遍历父view，每一级收集所有兄弟view信息
     */
    public static JSONObject buildParentTree(View view, JSONArray children, View marked) throws Throwable {
        // Walks upward: for view V inside G1 inside G2, the first call lists every child of G1 and
        // gives only V's entry the passed children. The recursion then lists G2's children with
        // G1's entry holding that list, and ends at G2, whose parent is not a ViewGroup, returning
        // G2's entry.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int childCount = group.getChildCount();
            JSONArray siblings = new JSONArray();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                // Only the child on the path from the starting view keeps its subtree; other
                // siblings get no children.
                siblings.put(buildViewJson(child, child == view ? children : null, marked));
            }
            return buildParentTree(group, siblings, marked);
        }
        return buildViewJson(view, children, marked);
    }

    public static Bitmap captureBitmap(View child) {
        return getViewBitmap(child);
    }

    /*
     * 将截图压缩为webp并做Base64编码
     */
    public static String encodeBitmap(int quality, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // quality is read by Bitmap.compress in the 0 to 100 range; Base64.DEFAULT inserts line
        // breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /*
     * 递归收集所有子view信息
     */
    public static JSONArray collectChildrenJson(View view, View marked) throws Throwable {
        // Walks downward depth first; a non-ViewGroup yields an empty array, and each ViewGroup
        // child gets its own recursive array, so deep hierarchies deepen the call stack.
        JSONArray array = new JSONArray();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                array.put(buildViewJson(child, child instanceof ViewGroup ? collectChildrenJson(child, marked) : null, marked));
            }
        }
        return array;
    }

    public static void forwardReport(Bitmap img, int quality, AdContext adContext, String adId,
                                     Boolean secure, JSONObject extras, String cset, int viewType) {
        sendReport(img, quality, adContext, adId, secure, extras, cset, viewType);
    }

    public static void reportExposure(View parent, AdContext adContext, String extraInfo, View button) {
        // Reads a setting under a decoded key; an empty setting stops here, otherwise it becomes
        // configChoice with no delay.
        String cset = fetchSetting(StringDecoder.decode(new byte[]{}, 161), adContext);
        if (TextUtils.isEmpty(cset)) {
            return;
        }
        scheduleReport(parent, adContext, 0, cset, extraInfo, button);
    }

    // 通过 gdtadv 获取View的截图
    public static Bitmap getViewBitmap(View view) {
        // The result may be null, which ReportTask checks before going on.
        return (Bitmap) gdtadv.getobjresult(438, 1, view);
    }

    public static JSONArray collectViewJson(View child, View marked) throws Throwable {
        return collectChildrenJson(child, marked);
    }

    public static void scheduleScreenshot(WeakReference weakView,
                                          AdContext adContext,
                                          String extraInfo,
                                          int ttfly,
                                          String adId,
                                          int end_time,
                                          WeakReference button) {
        postScreenshotTask(weakView, adContext, extraInfo, ttfly, adId, end_time, button);
    }

    public static void dispatchReport(JSONObject postData, AdContext adContext) {
        // Sends as report type 1011 with the session and token from adContext and an empty
        // callback body, so the outcome is not handled here.
        ReportSender.send(1011, postData, new ReportRequest(adContext.getSession(), adContext.getToken(), null),
                new ReportCallback() {});
    }
}
