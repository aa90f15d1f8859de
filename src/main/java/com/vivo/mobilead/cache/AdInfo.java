/*
 * Holds one cached ad record: its ids, creation timestamp, mode, retry count and expiry, plus
 * URLs, display data, position, priority and a template, mostly behind plain getters and setters.
 * The two-argument constructor creates a new record stamped with the current time, and the
 * six-argument one restores the timing and retry fields from given values. getSlotId derives the
 * slot id from the ad id and stores it in the slotId field, which toString later prints.
 * replaceParams is a static helper that substitutes map values into a link through ParamReplacer
 * and logs both the map and the result.
 */
package com.vivo.mobilead.cache;

import app.secure.NativeLog;

import android.text.TextUtils;

import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.model.template.AdTemplate;
import com.vivo.mobilead.util.LogUtil;

import java.util.Map;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

import org.json.JSONObject;

public class AdInfo {
    private String adId;
    private long expireTime;
    private int mode;
    private long timestamp;
    private String placementId;
    private String slotId;
    /**
     * Status starts at 0 and changes only through setStatus.
     */
    private int status = 0;
    private String downloadUrl;
    private String clickUrl;
    private int retryCount;
    private boolean valid = true;
    private String appName;
    private String iconUrl;
    private String deepLink;
    private String extra;
    private int position;
    private AdTemplate template;
    private int priority;

    public AdInfo(String adId, String placementId) {
        this.adId = adId;
        this.placementId = placementId;
        // A new record takes its timestamp from the wall clock at construction, uses mode 1,
        // starts with zero retries and gets -1 as its expiry.
        this.timestamp = System.currentTimeMillis();
        this.mode = 1;
        this.retryCount = 0;
        this.expireTime = -1;
    }

    /**
     * Every timing and retry field comes from the caller, and nothing is defaulted or checked.
     */
    public AdInfo(String adId, String placementId, long timestamp, int mode, int retryCount, long expireTime) {
        this.adId = adId;
        this.placementId = placementId;
        this.timestamp = timestamp;
        this.mode = mode;
        this.retryCount = retryCount;
        this.expireTime = expireTime;
    }

    public String getAdId() {
        return adId;
    }

    /** The id of the request the record stands for: its ad id. */
    public String getRequestId() {
        return adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getMode() {
        return mode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // Takes up to three characters that follow the marker in the ad id.
    public String getSlotId() {
        // The presence check and the index lookup each use their own decoded string. When the
        // check fails, slotId keeps its earlier value, which is null if nothing has set it yet.
        if (!TextUtils.isEmpty(adId) && adId.contains(StringDecoderA.decode(new byte[0], 157))) {
            // The slot id starts 6 characters after the position that indexOf returns.
            int idStart = adId.indexOf(StringDecoderA.decode(new byte[0], 242)) + 6;
            int idEnd = idStart + 3;
            // Example: if the lookup returns 4, idStart is 10 and idEnd is 13. A 20-character id
            // yields substring(10, 13). For a 13-character id, 13 > 12 is true, so substring(10)
            // still returns three characters, and a shorter tail yields whatever remains.
            if(idEnd > adId.length() -1) {
                slotId = adId.substring(idStart);
            } else {
                slotId = adId.substring(idStart, idEnd);
            }
            LogUtil.debug(StringDecoderA.decode(new byte[0], 208), ByteStringDecrypter.decryptToString(new byte[0], 124) + slotId);
        }
        return slotId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getStatus() {
        return status;
    }

    public boolean isValid() {
        return valid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdTemplate getTemplate() {
        return template;
    }

    public void setTemplate(AdTemplate template) {
        this.template = template;
    }

    public static String replaceParams(String adLink, Map<String, String> map) {
        // A null map returns the link unchanged and logs nothing.
        if (map != null) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                // Entries whose value is null or empty are skipped, so they leave their key text
                // in the link. The order of replacement follows the map's iteration order.
                if (!TextUtils.isEmpty(value)) {
                    adLink = ParamReplacer.replace(adLink, key, value);
                }
            }
            // Logs the whole map as JSON and then the link after substitution.
            NativeLog.log(StringDecoderA.decode(new byte[0], 88), new JSONObject(map).toString());
            NativeLog.log(StringDecoderA.decode(new byte[0], 27), adLink);
        }
        return adLink;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setRetryCount(int retry) {
        this.retryCount = retry;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeepLink() {
        // Never returns null, and an unset deep link comes back as "".
        return TextUtils.isEmpty(deepLink) ? "" : deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public String toString() {
        // Prints the slotId field as stored, so it shows null until getSlotId has found a slot id.
        return ByteStringDecrypter.decryptToString(new byte[0], 86) + expireTime + ByteStringDecrypter.decryptToString(new byte[0], 131) + adId + ByteStringDecrypter.decryptToString(new byte[0], 168) + timestamp + StringDecoderA.decode(new byte[0], 64) + mode + StringDecoderA.decode(new byte[0], 11) + retryCount + ByteStringDecrypter.decryptToString(new byte[0], 153) + placementId + StringDecoderA.decode(new byte[0], 107) + appName + StringDecoderA.decode(new byte[0], 78) + iconUrl + StringDecoderA.decode(new byte[0], 29) + downloadUrl + StringDecoderA.decode(new byte[0], 162) + position + ByteStringDecrypter.decryptToString(new byte[0], 126) + status + StringDecoderA.decode(new byte[0], 228) + slotId + ByteStringDecrypter.decryptToString(new byte[0], 82) + deepLink + ByteStringDecrypter.decryptToString(new byte[0], 139);
    }
}
