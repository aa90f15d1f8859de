/*
 * Builds the parameter map for one ad-list request and runs it as a Callable. The constructor does
 * all the work up front: it merges caller arguments, per-type extras and values read from
 * AdConfigHelper, AdManager and the screen helpers, then wraps the map in a DataRequest with an
 * AdListParser. call() executes that request through HttpRequest and both reports the parsed list
 * or the RequestException to the listener and returns the result.
 */
package com.vivo.mobilead.request;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.identifier.IdentifierHelper;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ScreenSize;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdConfigManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ScreenSizeManager;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.util.AdConfigHelper;
import com.vivo.mobilead.util.AdPosUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ScreenUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class AdListTask implements Callable<List<AdModel>> {

    private AdListListener listener;

    private DataRequest request;

    public AdListTask(String posId, String data, int adType, int requestWidth, int platformId,
                      int layoutType, int extendRequestMark, String posAttaches,
                      Map<String, String> advertiserAttaches,
                      HashMap<String, String> commonAttaches, AdListListener listener,
                      int nativePreloadType,int refreshTime,String p,
                      String token,int adteatures, int showTime){
        this.listener = listener;

        // Runs first, ahead of the getInteractionType() reads further down, and changes state held
        // in AdTypeUtils rather than in this task.
        AdTypeUtils.setAdType(adType);

        HashMap<String, String> extraAttaches = new HashMap<String, String>();
        extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 193), posId);
        extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 165), p);
        // putAll runs after posId and p are stored, so an advertiser entry with an equal key
        // replaces them, while every later put can in turn replace advertiser entries; a null map
        // adds nothing.
        if (advertiserAttaches != null) {
            extraAttaches.putAll(advertiserAttaches);
        }
        // -1 marks no refresh time; any other value, including 0, is sent as text, so 30 becomes
        // "30".
        if (refreshTime != -1) {
            extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 119), String.valueOf(refreshTime));
        }
        // Null or empty tokens are left out rather than sent blank, as are zero features below.
        if (!TextUtils.isEmpty(token)){
            extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 133), token);
        }
        if (adteatures != 0) {
            extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 253), String.valueOf(adteatures));
        }
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 46), String.valueOf(showTime));

        // Null or empty data becomes the empty string, so this entry always has a non-null value.
        String inputData = "";
        if (!TextUtils.isEmpty(data)) {
            inputData = data;
        }
        // Only one branch runs: type 2 sends a stored preference (1 when unset) plus a fixed
        // value, type 4 its requestWidth (720 is sent as "720"), type 5 its nativePreloadType, and
        // every other type the current interaction type.
        switch (adType) {
            case 2:
                extraAttaches.put(AgreementHolder.decode(new byte[]{}, 148), String.valueOf(AdConfigManager.getPreferences().getInt(AgreementHolder.decode(new byte[]{}, 132), 1)));
                extraAttaches.put(AgreementHolder.decode(new byte[]{}, 190), KeyedDecryptor.decode(new byte[]{}, 25));
                break;
            case 4:
                extraAttaches.put(AgreementHolder.decode(new byte[]{}, 247), String.valueOf(requestWidth));
                break;
            case 5:
                extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 66), String.valueOf(nativePreloadType));
                break;
            default:
                extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 25), String.valueOf(AdTypeUtils.getInteractionType()));
                break;
        }
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 111), AdTypeUtils.getInteractionType() + "");
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 78) , platformId + "");
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 62), inputData);
        // The common attributes travel as one Base64-encoded JSON string; when serialization
        // yields null or empty text the entry is skipped.
        String encodeData = HttpUtils.mapToJson(commonAttaches);
        if (!TextUtils.isEmpty(encodeData)){
            encodeData = HttpUtils.base64Encode(encodeData);
            extraAttaches.put(AgreementHolder.decode(new byte[]{}, 204), encodeData);
        }

        String userAgent = AdConfigHelper.getInstance().getUserAgent();
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 249),userAgent);

        if (SystemUtils.isVivoPhone() && AdConfigHelper.getInstance().isPosInfoEnabled()) {
            extraAttaches.put(AgreementHolder.decode(new byte[]{}, 165), AdPosUtils.getInstance().getPosInfo(adType));
        }
        Context context = AdManager.getInstance().getContext();
        // Without a context neither screen size nor the device identifier is sent; a null
        // ScreenSize drops only width and height.
        if (context != null) {
            ScreenSize screenSize = ScreenSizeManager.getInstance().getScreenSize(context);
            if (screenSize != null) {
                extraAttaches.put(AgreementHolder.decode(new byte[]{}, 214), screenSize.getWidth() + "");
                extraAttaches.put(AgreementHolder.decode(new byte[]{}, 195), screenSize.getHeight() + "");
            }
            if (SystemUtils.isVivoPhone()) {
                String duid = IdentifierHelper.getDuid(context);
                extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 76), duid);
            }
        }
        // layoutType is sent only for platform 2 combined with ad type 5.
        if (2 == platformId && 5 == adType) {
            extraAttaches.put(AgreementHolder.decode(new byte[]{}, 2), String.valueOf(layoutType));
        }

        String appKey = AdManager.getInstance().getAppKey();
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 253), appKey);
        extraAttaches.put(KeyedDecryptor.decode(new byte[]{}, 47), String.valueOf(extendRequestMark));

        String redHeight = ScreenUtils2.getRedHeight();
        extraAttaches.put(AgreementHolder.decode(new byte[]{}, 0), redHeight);
        // The parser is built with the same adType and nativePreloadType used above.
        request = new DataRequest(2, com.vivo.mobilead.model.UrlConstants.AD_URL, extraAttaches, null, new AdListParser(adType,nativePreloadType));
    }

    /**
     * Runs the request on the calling thread. A RequestException yields onFailure with its code
     * and message and a null return; any other exception skips the listener and propagates to the
     * caller of call().
     */
    @Override
    public List<AdModel> call() throws Exception {
        HttpRequest requestImpl = new HttpRequest(request);
        try{
            List<AdModel> adsList = (List<AdModel>) requestImpl.execute();
            if (listener != null) {
                listener.onSuccess(adsList);
            }
            return adsList;
        }catch (RequestException e){
            if (listener != null) {
                listener.onFailure(e.getErrorCode(),e.getErrorMsg());
            }
            return null;
        }
    }
}
