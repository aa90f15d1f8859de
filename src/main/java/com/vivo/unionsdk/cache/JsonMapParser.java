/*
 * Turns a config response into a flat string map. It takes a nested object from the response,
 * reads one of its fields as a JSON-encoded string, parses that text and copies each top-level key
 * with its value as a string.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;

import com.vivo.unionsdk.request.DataParser;
import com.vivo.unionsdk.request.ResponseData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class JsonMapParser extends DataParser {

	@Override
    public ResponseData parseData(JSONObject object) throws JSONException {
		// A missing object or field makes getJSONObject or getString throw JSONException to the
		// caller.
		String json = object.getJSONObject(StringDecoder.decode(new byte[]{}, 222))
				.getString(ByteStringDecrypter.decode(new byte[]{}, 131));
		JSONObject jsonObject = new JSONObject(json);
		Map<String, String> map = new HashMap<>();
		Iterator<String> iterator = jsonObject.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			map.put(key, jsonObject.getString(key));
		}
		ResponseData data = new ResponseData();
		data.setData(map);
		return data;
	}

	public JsonMapParser(Context context) {
	}
}
