package com.weldatra.advodroid.util.network;

import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * URL helpers for texts and endpoints.
 */
public class UrlUtil {

    /**
     * Returns the text as given.
     */
    public static String decode(String text, String tag) {
        return text;
    }

    /**
     * Makes sure the base URL ends with a slash, so paths can be appended.
     */
    public static String buildUrl(String baseUrl, String tag) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Wraps each web URL of the text in an HTML link.
     */
    public static String linkifyUrls(String text, String tag) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String url = matcher.group();
            // quoteReplacement keeps a $ or a backslash in the URL from being read as a group
            // reference.
            matcher.appendReplacement(out, Matcher.quoteReplacement("<a href=\"" + url + "\">" + url + "</a>"));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
