package com.mimelix.coloring.games.preschool.firebase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads the remote ad JSON (ad units, each an object with a "format") for the interstitial
 * cache, which preloads full-screen ads only.
 */
public class AdConfigParser {

    /**
     * The same JSON without the ad units whose format is "banner". Text that is empty or not JSON
     * is given back as it is.
     */
    public static String removeBannerAds(String json) {
        if (json == null || json.trim().isEmpty()) {
            return json;
        }
        try {
            Object root = new JSONTokener(json).nextValue();
            if (root instanceof JSONObject || root instanceof JSONArray) {
                return strip(root).toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static Object strip(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value, out = new JSONArray();
            for (int i = 0; i < in.length(); i++) {
                Object item = in.get(i);
                if (item instanceof JSONObject && "banner".equalsIgnoreCase(((JSONObject) item).optString("format"))) {
                    continue;
                }
                out.put(strip(item));
            }
            return out;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.put(key, strip(object.get(key)));
            }
        }
        return value;
    }
}
