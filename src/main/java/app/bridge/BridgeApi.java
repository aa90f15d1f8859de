/*
 * Declares the bridge service's calls by signature only: placement-keyed checks and counts,
 * code-and-message reports, a JSON lookup by key and flag, and an int-callback request.
 */
package app.bridge;

import callback.IntCallback;

import org.json.JSONObject;

/**
 * The ad bridge service that the native registry hands out.
 */
public interface BridgeApi {
    void O0o0ooO0();

    boolean o0o0O0o0();

    void O0o0oO(IntCallback callback, int id, String placement, String extra);

    void OOOooo(int code, String message);

    JSONObject OoOoo(String key, boolean flag);

    boolean oOOooO0(boolean flag, String placement, String extra);

    int o0OO0o(String placement, String adUnitId);

    void o0o0oO0(int code, String placement, String extra);

    boolean oOo0OO(String placement);
}
