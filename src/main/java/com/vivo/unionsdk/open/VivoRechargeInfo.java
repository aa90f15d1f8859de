package com.vivo.unionsdk.open;

import java.util.HashMap;
import java.util.Map;

/** A recharge of the user's balance. */
public class VivoRechargeInfo {
    private String transNo;

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<>();
        VivoPayInfo.put(map, "transNo", transNo);
        return map;
    }
}
