/*
 * Parses a single-ad response. It reads the status code and message, and on code 1 passes the
 * nested ad object to `AdModelFactory`. Any other code throws a `RequestException` whose level and
 * text come from `StringTable`, with the server message as the fallback text. A null `data`
 * returns null.
 */
package com.vivo.mobilead.parser;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.manager.AdModelFactory;
import com.vivo.mobilead.model.AdInfo;
import com.vivo.mobilead.request.RequestException;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.util.LogUtil;

import app.crypto.StringDecoderA;
import crypto.StringDeobfuscater;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoParser extends ResponseParser {
    @Override
    public Object parseData(JSONObject data) throws RequestException, JSONException {
        AdInfo adInfo = null;
        if (data != null) {
            LogUtil.d(StringDecoderA.decode(new byte[]{}, 0), StringDecoderA.decode(new byte[]{}, 162) + data);
            int code = JsonParserUtil.getInt(StringDeobfuscater.decryptToString(new byte[]{}, 247), data);
            String msg = JsonParserUtil.getString(StringDecoderA.decode(new byte[]{}, 210), data);
            LogUtil.d(StringDecoderA.decode(new byte[]{}, 44), StringDecoderA.decode(new byte[]{}, 242) + code + StringDeobfuscater.decryptToString(new byte[]{}, 169) + msg);
            // Only code 1 counts as success; every other value, including a missing code, goes to
            // the exception branch.
            if (code == 1) {
                JSONObject adData = JsonParserUtil.getObject(StringDecoderA.decode(new byte[]{}, 85), data);
                // A missing ad object is only logged. It is still passed to `createAdInfo`, so the
                // result for that case depends on the factory.
                if (adData == null) {
                    LogUtil.d(StringDeobfuscater.decryptToString(new byte[]{}, 144), StringDeobfuscater.decryptToString(new byte[]{}, 139));
                } else {
                    LogUtil.d(StringDecoderA.decode(new byte[]{}, 147), StringDeobfuscater.decryptToString(new byte[]{}, 84));
                }
                adInfo = AdModelFactory.getInstance().createAdInfo(adData);
            } else {
                throw new RequestException(StringTable.parseLevel(code), StringTable.getStringOrDefault(code, msg));
            }
        }

        return adInfo;
    }
}
