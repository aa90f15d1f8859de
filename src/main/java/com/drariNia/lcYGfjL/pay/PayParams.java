/*
 * Carries one payment request: price, discount, quantity, product text, order number, URLs, sign,
 * channel, status and version. It also keeps a map of extra string pairs. The accessors are
 * native, while the public fields hold defaults. The map constructor fills an instance from string
 * key/value pairs through the setters. PayParamsMap turns an instance back into a string map
 * through the getters.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

import com.pay.channel.base.PayChannelBase;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class PayParams {
    static {
        mFSNf.classes2Init0(178);
    }

    public native HashMap<String, String> getExtraMap();

    public native String getNotifyUrl();

    public native String getPayUrl();

    public native int getPayType();

    public static native HashMap<String, String> toMap(PayParams params);

    public native int getFeeType();

    public native float getPrice();

    public native String getCallbackUrl();

    public native float getDiscount();

    public native int getQuantity();

    public native String getExtra();

    public native void setQuantity(int i);

    public native int getVersion();

    public native void setExtra(String str);

    public native void setDiscount(float f);

    public native void setFeeType(int i);

    public native void putExtra(String str, String extra);

    public native void setProductName(String str);

    public native void setCallbackUrl(String str);

    public native String getOrderNo();

    public native void setOrderNo(String str);

    public native void setProductDesc(String str);

    public native void setNotifyUrl(String str);

    public native void setStatus(int i);

    public native String getProductName();

    public native void setChannel(int i);

    public native void setVersion(int i);

    public native void setPrice(float f);

    public native void setPayUrl(String str);

    public native void setPayChannel(PayChannelBase channelBase);

    public native void setSign(String str);

    public native String getProductDesc();

    public native int getChannel();

    public native String getSign();

    public native int getStatus();

    // Fields
    public int channel = 0;
    /**
     * A new instance starts with feeType -4, status -1, version 1, discount 1.0 and price 0.0.
     * Strings start empty rather than null.
     */
    public int feeType = -4;
    /**
     * Receives entries whose key matches none of the known names in the map constructor, through
     * putExtra.
     */
    public HashMap<String, String> hashmap = new HashMap<>();
    public String orderNo = "";
    public int payType = 0;
    public String productDesc = "";
    public String productName = "";
    public int quantity = 0;
    public String sign = "";
    public float discount = 1.0f;
    public float price = 0.0f;
    public int status = -1;
    public int version = 1;
    public String payUrl = "";
    public String notifyUrl = "";
    public String extra = "";

    public String callbackUrl = "";

    /**
     * No-arg constructor: all values are the field defaults until the setters are called.
     */
    public PayParams() {
    }

    // Constructor
    public PayParams(HashMap<String, String> map) {
        // Each entry is routed by key. The first matching decoded name in the else-if chain wins,
        // and the value goes to that setter.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String hashMapKey = entry.getKey();
            String hashMapValue = entry.getValue();
            // Entries with a null key or a null value are skipped entirely, so the field keeps its
            // default.
            if (hashMapKey != null) {
                if (hashMapValue != null) {
                    if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 158))) {
                        setPayUrl(hashMapValue);
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 229))) {
                        setExtra(hashMapValue);
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 8))) {
                        setOrderNo(hashMapValue);
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 225))) {
                        // Integer.parseInt throws NumberFormatException on text like "2a" or an
                        // empty string. That exception leaves this constructor, so no object is
                        // returned.
                        setChannel(Integer.parseInt(hashMapValue));
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 231))) {
                        setSign(hashMapValue);
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 160))) {
                        // Float.parseFloat accepts forms like "0.8" or "8e-1". A non-numeric value
                        // throws NumberFormatException, the same as the integer fields.
                        setDiscount(Float.parseFloat(hashMapValue));
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 159))) {
                        setNotifyUrl(hashMapValue);
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 211))) {
                        setQuantity(Integer.parseInt(hashMapValue));
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 244))) {
                        setPrice(Float.parseFloat(hashMapValue));
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 78))) {
                        setStatus(Integer.parseInt(hashMapValue));
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 47))) {
                        setProductDesc(hashMapValue);
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 250))) {
                        setFeeType(Integer.parseInt(hashMapValue));
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 253))) {
                        setCallbackUrl(hashMapValue);
                    } else if (hashMapKey.equals(ByteStringDecrypter.decryptToString(new byte[]{}, 139))) {
                        setVersion(Integer.parseInt(hashMapValue));
                    } else if (hashMapKey.equals(StringDecoderA.decode(new byte[]{}, 96))) {
                        setProductName(hashMapValue);
                    } else {
                        // Unknown keys are not dropped but kept as extra pairs. For example, an
                        // entry ("k", "v") with no matching name ends up through putExtra("k",
                        // "v").
                        putExtra(hashMapKey, hashMapValue);
                    }
                }
            }
        }
    }

}
