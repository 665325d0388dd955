/*
 * Checks that SCConnectionFactory moves any Segment URL onto its own base URL, keeping the path,
 * and sends the write key unchanged as the Authorization header. A new local listener for each
 * test records every request as path, Authorization header and body, unzipped when marked gzip. It
 * answers every request with a 200 settings JSON.
 */
package com.weldatra.advodroid.analytics;

import static org.junit.Assert.assertEquals;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class SCConnectionFactoryTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Each entry is {path, Authorization header, body}, in that order.
     */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();

    @Before
    public void startListener() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                // The raw bytes are read first and then gunzipped from memory.
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            requests.add(new String[]{exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Authorization"),
                    new String(body, StandardCharsets.UTF_8)});
            byte[] answer = "{\"integrations\":{\"Segment.io\":{\"apiKey\":\"local_write_key\"}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopListener() {
        server.stop(0);
    }

    /** Any Segment URL keeps only its path: the host becomes the base URL and the key is sent as is. */
    @Test
    public void connectionKeepsPathAndSendsKeyRaw() throws Exception {
        HttpURLConnection connection = new SCConnectionFactory("key", baseUrl)
                .openConnection("https://cdn-settings.segment.com/v1/projects/key/settings");
        // The segment.com scheme and host are replaced by baseUrl, and /v1/projects/key/settings
        // is kept unchanged.
        assertEquals(baseUrl + "/v1/projects/key/settings", connection.getURL().toString());
        // getResponseCode sends the request, so the listener sees nothing before this line.
        assertEquals(200, connection.getResponseCode());
        // Index 1 is the Authorization header, expected to be exactly "key"; if no request arrives
        // within 5 s, poll yields null and the indexing throws.
        assertEquals("key", requests.poll(5, TimeUnit.SECONDS)[1]);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Copies 4 KB at a time until read returns -1.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
