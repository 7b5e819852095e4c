package net.duohuo.core.net;

import com.alibaba.fastjson.JSONObject;

/** Stand-in for the app's core library: a request's answer, a success when it is a JSON object. */
public class Result {

    private final JSONObject json;

    Result(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return json != null;
    }

    public JSONObject json() {
        return json;
    }
}
