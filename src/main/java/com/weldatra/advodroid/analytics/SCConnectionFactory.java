/*
 * Redirects the Segment client's HTTP calls to another host. Each URL keeps only its path, which
 * is appended to baseUrl, and every connection carries the given Authorization header.
 */
package com.weldatra.advodroid.analytics;

import android.net.Uri;

import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

public class SCConnectionFactory extends ConnectionFactory {
    public String authorization;
    public String baseUrl;

    public SCConnectionFactory(String authorization, String baseUrl) {
        super();
        this.authorization = authorization;
        this.baseUrl = baseUrl;
    }

    @Override
    public HttpURLConnection openConnection(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // For example, a URL with the path /v1/import opens baseUrl + "/v1/import"; the original
        // host and any query are dropped.
        HttpURLConnection connection = super.openConnection(this.baseUrl + path);
        connection.setRequestProperty("Authorization", authorization);
        return connection;
    }

    @Override
    public HttpURLConnection upload(String url, String writeKey) throws IOException {
        // The fixed URL only provides the path; openConnection() swaps in baseUrl as the host.
        HttpURLConnection connection = openConnection("https://api.segment.io/v1/import");

        // The body is gzip-compressed and streamed in chunks of the default size (0 selects it),
        // so its length need not be known in advance.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);

        return connection;
    }
}
