package net.duohuo.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Stand-in for the app's core library: reads JSON; a missing array reads as empty. */
public class SafeJsonUtil {

    public static String getString(JSONArray array, String index) {
        return array.getString(Integer.parseInt(index));
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        JSONArray array = object.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}
