/*
 * Collects an ad id, an ad name, a remark and content, and turns them into a JSONObject under
 * decoded keys. The remark and the content default to "", while the id and the name default to
 * null. JSONObject.put with a null value drops the key, so unset ids are left out of the output.
 */
package com.vivo.mobilead.cache;

import com.vivo.mobilead.util.LogUtil;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

import org.json.JSONObject;

public class ReportData {
    private String adId;
    private String adName;
    private String remark = "";
    private String content = "";

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(ByteStringDecrypter.decryptToString(new byte[0], 60), this.adId);
            json.put(ByteStringDecrypter.decryptToString(new byte[0], 48), this.adName);
            json.put(StringDecoderA.decode(new byte[0], 204), this.remark);
            json.put(StringDecoderA.decode(new byte[0], 102), this.content);
            // Returns a new object on each call, so later setter calls do not change JSON that was
            // built earlier.
            return json;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderA.decode(new byte[0], 190));
            sb.append(e);
            LogUtil.error(StringDecoderA.decode(new byte[0], 69), sb.toString());
            // Callers must handle a null result, which comes back whenever put throws.
            return null;
        }
    }
}
