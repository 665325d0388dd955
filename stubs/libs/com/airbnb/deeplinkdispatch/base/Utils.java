package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for DeepLinkDispatch 5.x's base.Utils (com.airbnb.deeplinkdispatch.base), which no
 * registry serves: the one member the registry calls. The strings are joined into the bytes of the
 * match index.
 */
public final class Utils {

    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            sb.append(s);
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
