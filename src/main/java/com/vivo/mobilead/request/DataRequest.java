/*
 * Builds an ad data request whose URL and parameters are prepared once, optionally encrypted, and
 * then cached, and turns the binary HTTP response into a parsed object. The constructor fills the
 * shared params map with device info and calls setPaused(true), which getUrl later reads to decide
 * whether to encrypt. getUrl has two paths: for method 1 the parameters are appended to the URL,
 * and for any other method the base URL is kept and the parameters stay in the map. getHeaders
 * hands out that same map, so it reflects whatever getUrl added or removed. parse reads the
 * response bytes, decodes them with the header charset and passes the JSON to the ResponseParser.
 */
package com.vivo.mobilead.request;

import android.text.TextUtils;

import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.parser.ResponseParser;
import com.vivo.mobilead.util.CipherHelper;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.VOpenLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

import org.json.JSONException;
import org.json.JSONObject;

public class DataRequest extends BaseRequest {

    /**
     * Also returned as is by getHeaders, so entries merged in or removed by getUrl show up there.
     */
    protected HashMap<String, String> params; //可能是get请求时的url参数，也可能是post请求时的body内容。
    private ResponseParser parser;
    private String result;  // 缓存request的url

    public DataRequest(int method, String url, HashMap<String, String> params, RequestConfig config, ResponseParser parser) {
        super(method, url, config);
        this.params = params;
        this.parser = parser;

        // Set before any getUrl call, so the first call takes the encryption path unless something
        // clears the flag in between.
        setPaused(true);

        // A null argument is replaced by an empty map, so later code can add to it without its own
        // null check.
        if(this.params == null){
            this.params = new HashMap<String, String>();
        }
        RequestParams.putDeviceInfo(this.params);
    }

    @Override
    public String getUrl() {

        //缓存request的url
        if(TextUtils.isEmpty(result)) {
            CipherHelper helper = CipherHelper.getInstance();
            String url = super.getUrl();
            int method = getType();
            boolean isGrantSuccess = true;
            // Method 1 puts the parameters into the URL string. Other methods leave them in the
            // params map.
            if (method == 1) {
                String urlComb = RequestParams.appendParams(url, params);
                String secretKey = "";
                if(isPaused()) {
                    try {
                        // Any Throwable here clears isGrantSuccess, so the branch below falls back
                        // to the plain urlComb with an empty secret.
                        secretKey = helper.encryptString(urlComb, helper.getKey());
                    } catch (Throwable e) {
                        isGrantSuccess = false;
                        VOpenLog.w(StringDecoderA.decode(new byte[]{}, 43),
                                StringDecoderA.decode(new byte[]{}, 244) + e.getMessage());
                    }
                }
                String postResult;
                // Both conditions must hold: the flag is still set and encryption did not throw.
                if(isPaused() && isGrantSuccess) {
                    postResult = HttpUtils.postWithParams(urlComb, false,  secretKey, false);
                    result = HttpUtils.appendEncodedParam(secretKey, ByteStringDecrypter.decryptToString(new byte[]{}, 248), postResult);
                } else {
                    postResult = HttpUtils.postWithParams(urlComb, true,  "", false);
                    result = HttpUtils.appendEncodedParam(urlComb, StringDecoderA.decode(new byte[]{}, 117), postResult);
                }

                LogUtil.d(StringDecoderA.decode(new byte[]{}, 221), StringDecoderA.decode(new byte[]{}, 236) +result);

            } else {
                // The URL stays unchanged here, and the parameters go through the map instead.
                result = url;
                if(isPaused()) {
                    try {
                        byte[] key = helper.getKey();
                        String[] keys = RequestParams.getKeys();
                        // Only the entries named by RequestParams.getKeys are passed to
                        // encryptParams. A null or empty result leaves params untouched.
                        Map<String, String> paramsNeedEnc = RequestParams.filterParams(params, keys);
                        Map<String, String> ret = helper.encryptParams(paramsNeedEnc, key);
                        if(ret != null && ret.size() > 0) {
                            params.putAll(ret);
                        }
                    } catch (Throwable e) {
                        isGrantSuccess = false;
                        String appId;
                        String posId;
                        String eventId;
                        // These three values are read only so that reportError can tag the
                        // failure.
                        if (params != null) {
                            appId = params.get(ByteStringDecrypter.decryptToString(new byte[]{}, 183));
                            posId = params.get(StringDecoderA.decode(new byte[]{}, 185));
                            eventId = params.get(ByteStringDecrypter.decryptToString(new byte[]{}, 55));
                        } else {
                            appId = "";
                            posId = "";
                            eventId = "";
                        }
                        ParamReplacer.getInstance().reportError(e, true, appId, posId, eventId);
                        VOpenLog.w(ByteStringDecrypter.decryptToString(new byte[]{}, 205), StringDecoderA.decode(new byte[]{}, 238) + e.getMessage());
                    }
                }
                // Runs whether or not encryption succeeded. After a failure, params still holds
                // only the unencrypted entries.
                HttpUtils.requestWithResultMap(result, params);
                // 加密成功后移除已加密的明文参数
                if(isPaused() && isGrantSuccess) {
                    String[] keys = RequestParams.getKeys();
                    for (String k : keys) {
                        params.remove(k);
                    }
                }
            }
            // Records the outcome of this first build. Cached calls do not run this line again.
            setCancelled(isGrantSuccess);
        }
        return result;
    }

    @Override
    public Object parse(HttpResponse response) throws RequestException {
        try {
            //返回的是二进制流，直接解码
            byte[] contentBytes = new byte[0];
            // On IOException the array stays empty and decoding continues with no bytes.
            try {
                contentBytes = HttpUtils.readAllBytes(response.content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String decodedRet = new String(contentBytes, HttpUtils.parseCharset(response.headers, ByteStringDecrypter.decryptToString(new byte[]{}, 60)));
            String content;
            JSONObject data;
            // A JSONException becomes code 402120. Any other failure while passing through or
            // building the object becomes 402121.
            try {
                content = HttpUtils.passThrough(decodedRet);
                data = new JSONObject(content);
                LogUtil.d(StringDecoderA.decode(new byte[]{}, 165), StringDecoderA.decode(new byte[]{}, 230) + content);
            } catch (JSONException e) {
                LogUtil.e(StringDecoderA.decode(new byte[]{}, 86), StringDecoderA.decode(new byte[]{}, 146), e);
                throw new RequestException(402120, ByteStringDecrypter.decryptToString(new byte[]{}, 215));
            } catch (Exception e) {
                LogUtil.e(ByteStringDecrypter.decryptToString(new byte[]{}, 156), StringDecoderA.decode(new byte[]{}, 44), e);
                throw new RequestException(402121, StringDecoderA.decode(new byte[]{}, 29));
            }
            // With no parser, a successfully decoded response yields null.
            return parser != null ? parser.parse(data) : null;
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(StringDecoderA.decode(new byte[]{}, 167), StringDecoderA.decode(new byte[]{}, 89), e);
        } catch (JSONException e) {
            LogUtil.e(ByteStringDecrypter.decryptToString(new byte[]{}, 197), StringDecoderA.decode(new byte[]{}, 193), e);
        }
        throw new RequestException(402121, StringDecoderA.decode(new byte[]{}, 214));
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live parameter map, not a copy.
        return this.params;
    }
}
