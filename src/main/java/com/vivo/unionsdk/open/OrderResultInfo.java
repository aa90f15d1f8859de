package com.vivo.unionsdk.open;

/** The result of a pay, as the game's callback gets it. */
public class OrderResultInfo {
    private String cpOrderNumber;
    private String transNo;
    private String productPrice;
    private int resultCode;

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** The result for an order that ends before it is sent: its numbers and price, or null for no order. */
    public static OrderResultInfo fromOrderResultInfo(VivoPayInfo payInfo) {
        if (payInfo == null) {
            return null;
        }
        return new Builder().cpOrderNumber(payInfo.getCpOrderNo()).transNo(payInfo.getTransNo())
                .productPrice(payInfo.getOrderAmount()).build();
    }

    @Override
    public String toString() {
        return "OrderResultInfo{cpOrderNumber=" + cpOrderNumber + ", transNo=" + transNo + ", productPrice="
                + productPrice + ", resultCode=" + resultCode + "}";
    }

    public static class Builder {
        private final OrderResultInfo info = new OrderResultInfo();

        public Builder cpOrderNumber(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder transNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public Builder productPrice(String productPrice) {
            info.productPrice = productPrice;
            return this;
        }

        public Builder resultCode(int resultCode) {
            info.resultCode = resultCode;
            return this;
        }

        public OrderResultInfo build() {
            return info;
        }
    }
}
