/*
 * Turns a multi-ad response into a list of `AdModel`, one per array element, kept in order.
 * `category` and `scene` are fixed at construction and matter only for one error code. Every path
 * except a successful list ends in a `RequestException`.
 */
package com.vivo.mobilead.parser;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.request.RequestException;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;
import com.vivo.mobilead.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.crypto.StringDecoderA;
import crypto.StringDeobfuscater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser extends ResponseParser {
    private int category;
    private int scene;

    public AdListParser(int category, int scene) {
        this.category = category;
        this.scene = scene;
    }

    @Override
    public Object parseData(JSONObject json) throws RequestException, JSONException {
        if (json != null) {
            int code = JsonParserUtil.getInt(StringDecoderA.decode(new byte[]{}, 111), json);
            String msg = JsonParserUtil.getString(StringDeobfuscater.decryptToString(new byte[]{}, 133), json);
            LogUtil.d(StringDeobfuscater.decryptToString(new byte[]{}, 106), StringDecoderA.decode(new byte[]{}, 171) + code + StringDecoderA.decode(new byte[]{}, 58) + msg);
            if (code == 1) {
                JSONArray ja = JsonParserUtil.getJSONArray(StringDeobfuscater.decryptToString(new byte[]{}, 115), json);
                List<AdModel> list = new ArrayList<AdModel>();
                // On success, an empty array gives an empty list. A missing array falls through to
                // the generic 402121 exception below.
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        // `getJSONObject` throws `JSONException` if an element is not an object,
                        // which aborts the whole parse.
                        list.add(new AdModel(ja.getJSONObject(i)));
                    }
                    return list;
                }
            } else {
                // Only error code 20240401 together with category 5 and scene 43 switches the exit
                // float off before throwing. Every other failure just throws.
                if (code == 20240401 && category == 5 && scene == 43) {
                    ExitFloatManager.getInstance().setEnabled(false);
                }
                throw new RequestException(StringTable.parseLevel(code), StringTable.getStringOrDefault(code, msg));
            }
        }
        // Reached for a null `json` or for a success response with no array.
        throw new RequestException(402121, StringDecoderA.decode(new byte[]{}, 199));
    }
}
