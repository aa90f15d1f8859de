package com.vivo.unionsdk.cmd;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A command between the game's SDK and the plug-in client: its key and its parameters, which travel
 * as a JSON object of strings.
 */
public abstract class BaseCommand {
    private final int commandKey;
    protected final Map<String, String> params = new HashMap<>();

    protected BaseCommand(int commandKey) {
        this.commandKey = commandKey;
    }

    public int getCommandKey() {
        return commandKey;
    }

    public String getJsonArg() {
        return new JSONObject(params).toString();
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    protected void addParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    /** Takes the parameters of a command that came from the client. */
    public void readJsonArg(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, object.optString(key));
        }
    }

    /** Runs a command that came from the client; success tells whether its parameters could be read. */
    public void doExec(Context context, boolean success) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + commandKey + ")" + params;
    }
}
