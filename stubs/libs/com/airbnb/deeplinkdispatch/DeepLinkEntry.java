package com.airbnb.deeplinkdispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for DeepLinkDispatch's DeepLinkEntry (com.airbnb.deeplinkdispatch, not served in the
 * 5.x line the registry is written for): one URI template with {placeholders} and the class it
 * opens. A template without a query also matches the same URI with a query appended, and one
 * with a query matches the URI with more query parameters after it.
 */
public final class DeepLinkEntry {

    /**
     * Only CLASS here; the library's Type also has METHOD, for entries that call a method.
     */
    public enum Type {
        CLASS
    }

    private final Class<?> activityClass;
    private final List<String> parameters = new ArrayList<>();
    private final Pattern pattern;

    /**
     * method is ignored, so every entry here stands for a class.
     */
    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, String method) {
        this.activityClass = activityClass;
        StringBuilder regex = new StringBuilder();
        // the further query goes where the template's query ends: before its #fragment, if any
        int end = uriTemplate.indexOf('#') < 0 ? uriTemplate.length() : uriTemplate.indexOf('#');
        appendTemplate(regex, uriTemplate.substring(0, end));
        if (uriTemplate.indexOf('?') < 0) {
            regex.append("(?:\\?[^#]*)?");
        } else {
            regex.append("(?:&[^#]*)?");
        }
        appendTemplate(regex, uriTemplate.substring(end));
        this.pattern = Pattern.compile(regex.toString());
    }

    private void appendTemplate(StringBuilder regex, String template) {
        Matcher m = Pattern.compile("\\{([^}]+)\\}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/?#&]+)");
            parameters.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }



    public boolean matches(String uri) {
        return uri != null && pattern.matcher(uri).matches();
    }

    /** The placeholder values of a matching uri, by placeholder name. */
    public Map<String, String> getParameters(String uri) {
        Map<String, String> values = new HashMap<>();
        Matcher m = pattern.matcher(uri);
        if (m.matches()) {
            for (int i = 0; i < parameters.size(); i++) {
                values.put(parameters.get(i), m.group(i + 1));
            }
        }
        return values;
    }
}
