package net.duohuo.core.net;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/** Stand-in for the app's core library: an HTTP GET; the property net.host replaces the server. */
public class Net {

    private String url;
    private final StringBuilder query = new StringBuilder();

    public static Net url(String url) {
        Net net = new Net();
        net.url = url;
        return net;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void param(String key, String value) {
        query.append(query.length() == 0 ? '?' : '&')
                .append(URLEncoder.encode(key, UTF_8)).append('=').append(URLEncoder.encode(value, UTF_8));
    }

    public void get(Task<Result> task) {
        String host = System.getProperty("net.host");
        JSONObject json = null;
        try (InputStream in = new URL((host == null ? url : url.replaceFirst("^\\w+://[^/]+", host)) + query).openStream()) {
            json = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        } catch (Exception e) {
            // Not a success.
        }
        task.onResult(new Result(json));
    }
}
