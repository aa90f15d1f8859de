package ad;

import org.json.JSONObject;

/**
 * One shown ad as its exposure report sees it: its ids, its token, and the settings of its
 * session.
 */
public class AdContext {
    public String appId;
    public String posId;
    public String placementId;
    public String traceId;
    public String token;
    public JSONObject session = new JSONObject();

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getToken() {
        return token;
    }

    public JSONObject getSession() {
        return session;
    }
}
