package com.weldatra.advodroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server writes them (ISO 8601 in UTC, e.g. 2020-05-01T10:00:00Z) and as the app
 * shows them.
 */
public class DateUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Null when the text is not a server date.
     */
    public static Date parseDate(String serverDate) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Locale.US keeps the
        // digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Only a literal Z suffix matches. Fractional seconds or a numeric offset such as +02:00
        // give null.
        try {
            return serverDate == null ? null : format.parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        // The device locale is used here, so month and day names follow the user's language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A server date shown in the given pattern; null when the text is not a server date.
     */
    public static String formatDate(String serverDate, String pattern) {
        Date date = parseDate(serverDate);
        return date != null ? format(date, pattern) : null;
    }
}
