package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** A sign-up for paying by agreement (withholding). */
public class SignPayInfo {
    private String cpAgreementNo;
    private String uid;

    public SignPayInfo(String cpAgreementNo) {
        this.cpAgreementNo = cpAgreementNo;
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** True when the agreement number the sign-up needs is there. */
    public boolean check() {
        return !TextUtils.isEmpty(cpAgreementNo);
    }

    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<>();
        VivoPayInfo.put(map, "cpAgreementNo", cpAgreementNo);
        VivoPayInfo.put(map, "uid", uid);
        return map;
    }

    @Override
    public String toString() {
        return "SignPayInfo" + toMapParams();
    }
}
