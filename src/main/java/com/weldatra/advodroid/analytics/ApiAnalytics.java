/*
 * Times one API request for analytics. start records the method, the full path with its query and
 * a short path, and stamps the start time. reportFailure then adds the elapsed seconds and sends a
 * failure event, so start must run before it.
 */
package com.weldatra.advodroid.analytics;

import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

public class ApiAnalytics {
    public long startTimeMillis;
    public BehaviorAnalytics.Builder builder;

    public void reportFailure() {
        long timeElapsedMillis = System.currentTimeMillis() - startTimeMillis;

        // Dividing by 1000.0 keeps the fraction, so 1500 ms becomes 1.5.
        double timeElapsed = timeElapsedMillis / 1000.0;

        builder.putProperty("elapsed", timeElapsed);

        builder.build().send("ADV:APIRequest:fail");
    }

    public void start(String requestUrl, String requestBody, String httpVerb) {

        Uri uri = Uri.parse(requestUrl);
        String path = uri.getPath();
        if (StringUtils.isNotBlank(uri.getQuery())) {
            path = path + "?" + uri.getQuery();
        }

        // Example: a request to /v1/users/42/posts?page=2 gives the path
        // "/v1/users/42/posts?page=2" and the short_path "/v1/users/:number/posts". The query is
        // cut off, and each slash followed by digits becomes /:number.
        String shortPath = path;
        if (shortPath.contains("?")) {
            int queryPos = shortPath.indexOf("?");
            shortPath = shortPath.substring(0, queryPos);
        }

        shortPath = shortPath.replaceAll("/\\d+", "/:number");

        builder = BehaviorAnalytics.newBuilder();
        builder.putProperty("method", httpVerb);
        builder.putProperty("short_path", shortPath);
        builder.putProperty("path", path);
        startTimeMillis = System.currentTimeMillis();
    }

}
