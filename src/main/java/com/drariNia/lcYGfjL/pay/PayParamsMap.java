/*
 * String map built from a PayParams snapshot at construction time. It puts 16 entries, each read
 * through a getter and stored under a decoded key. Later changes to the PayParams object do not
 * update the map. The params field still references the source object.
 */
package com.drariNia.lcYGfjL.pay;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class PayParamsMap extends HashMap<String,String> {
    public final PayParams params;

    public PayParamsMap(PayParams g) {
        this.params = g;
        // Numbers become text through String.valueOf. For example, feeType -4 becomes "-4" and a
        // float price of 1.0 becomes "1.0".
        String payType = String.valueOf(g.getPayType());
        put(StringDecoderA.decode(new byte[]{}, 131), payType);
        String version = String.valueOf(g.getVersion());
        put(StringDecoderA.decode(new byte[]{}, 251), version);
        String feeType = String.valueOf(g.getFeeType());
        put(StringDecoderA.decode(new byte[]{}, 172), feeType);
        // String.valueOf on a String argument resolves to valueOf(Object). A null URL or extra is
        // therefore stored as the four-character text "null".
        String notifyUrl = String.valueOf(g.getNotifyUrl());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 221), notifyUrl);
        String status = String.valueOf(g.getStatus());
        put(StringDecoderA.decode(new byte[]{}, 241), status);
        String payUrl = String.valueOf(g.getPayUrl());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 40), payUrl);
        // These string getters are stored directly, with no valueOf. A null result stays a null
        // value, which HashMap permits.
        String productDesc = g.getProductDesc();
        put(StringDecoderA.decode(new byte[]{}, 16), productDesc);
        String quantity = String.valueOf(g.getQuantity());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 195), quantity);
        String callbackUrl = g.getCallbackUrl();
        put(StringDecoderA.decode(new byte[]{}, 165), callbackUrl);
        String extra = String.valueOf(g.getExtra());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 147), extra);
        String sign =  g.getSign();
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 98), sign);
        String channel = String.valueOf(g.getChannel());
        put(StringDecoderA.decode(new byte[]{}, 188), channel);
        String price = String.valueOf(g.getPrice());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 177), price);
        String discount =  String.valueOf(g.getDiscount());
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 153), discount);
        String orderNo = g.getOrderNo();
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 81), orderNo);
        String productName = g.getProductName();
        put(ByteStringDecrypter.decryptToString(new byte[]{}, 162), productName);

    }
}
