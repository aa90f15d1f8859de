package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** A game's order: what is bought, for how much, and for whom. Made with its {@link Builder}. */
public class VivoPayInfo {
    private String appId;
    private String cpOrderNo;
    private String productName;
    private String productDesc;
    private String orderAmount;
    private String vivoSignature;
    private String extUid;
    private String notifyUrl;
    private String expireTime;
    private String extInfo;
    private String transNo;
    private String accessOpenid;
    private String cpAgreementNo;
    private String uid;
    private String token;
    private boolean withHoldPay;
    private boolean pushBySdk;
    private final Map<String, String> extParams = new HashMap<>();

    public String getAppId() {
        return appId;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getExtUid() {
        return extUid;
    }

    public void setExtUid(String extUid) {
        this.extUid = extUid;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getAccessOpenid() {
        return accessOpenid;
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isWithHoldPay() {
        return withHoldPay;
    }

    public void setWithHoldPay(boolean withHoldPay) {
        this.withHoldPay = withHoldPay;
    }

    public void setPushBySdk(boolean pushBySdk) {
        this.pushBySdk = pushBySdk;
    }

    public Map<String, String> getExtraMap() {
        return extParams;
    }

    /** The key the game's callback waits under: the SDK's trade number, else the game's order number. */
    public String getCallbackKey() {
        return TextUtils.isEmpty(transNo) ? cpOrderNo : transNo;
    }

    /** True when the order is paid for a second (game-side) user number. */
    public boolean hasSecondNum() {
        return !TextUtils.isEmpty(extUid);
    }

    /** Older pay clients take the amount in yuan rather than in fen. */
    public void unitConvert() {
        if (!TextUtils.isEmpty(orderAmount)) {
            try {
                orderAmount = new BigDecimal(orderAmount).movePointLeft(2).toPlainString();
            } catch (NumberFormatException ignored) {
                // left as the game gave it
            }
        }
    }

    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<>(extParams);
        put(map, "appId", appId);
        put(map, "cpOrderNumber", cpOrderNo);
        put(map, "productName", productName);
        put(map, "productDesc", productDesc);
        put(map, "orderAmount", orderAmount);
        put(map, "vivoSignature", vivoSignature);
        put(map, "extUid", extUid);
        put(map, "notifyUrl", notifyUrl);
        put(map, "expireTime", expireTime);
        put(map, "extInfo", extInfo);
        put(map, "transNo", transNo);
        put(map, "accessOpenid", accessOpenid);
        put(map, "cpAgreementNo", cpAgreementNo);
        put(map, "uid", uid);
        put(map, "token", token);
        map.put("withholding", String.valueOf(withHoldPay));
        map.put("pushBySdk", String.valueOf(pushBySdk));
        return map;
    }

    static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    public String toString() {
        return "VivoPayInfo" + toMapParams();
    }

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId) {
            info.appId = appId;
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            info.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setProductName(String productName) {
            info.productName = productName;
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            info.productDesc = productDesc;
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            info.orderAmount = orderAmount;
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            info.vivoSignature = vivoSignature;
            return this;
        }

        public Builder setExtUid(String extUid) {
            info.extUid = extUid;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            info.notifyUrl = notifyUrl;
            return this;
        }

        public Builder setExpireTime(String expireTime) {
            info.expireTime = expireTime;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            info.extInfo = extInfo;
            return this;
        }

        public Builder appendExtParams(String key, String value) {
            info.extParams.put(key, value);
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}
