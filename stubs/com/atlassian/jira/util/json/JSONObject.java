/* Stand-in for Jira's API: a plain in-memory replacement that lets the plug-in build and run here; it is not Jira. */
package com.atlassian.jira.util.json;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSONObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject put(String key, Object value) throws JSONException {
        if (key == null) {
            throw new JSONException("Null key.");
        }
        values.put(key, value);
        return this;
    }

    /** The object as JSON text. */
    @Override
    public String toString() {
        return new Gson().toJson(values);
    }
}
