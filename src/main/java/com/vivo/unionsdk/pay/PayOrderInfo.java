package com.vivo.unionsdk.pay;

/** The order a web payment runs under: who pays and the order's numbers. */
public class PayOrderInfo {
    private final String userId;
    private final String tradeNo;
    private final String transNo;

    public PayOrderInfo(String userId, String tradeNo, String transNo) {
        this.userId = userId;
        this.tradeNo = tradeNo;
        this.transNo = transNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
