package com.weldatra.advodroid.deeplinking.router;

/**
 * A parsed app deep link (sc://host/segment...). The type comes from the host; links whose host
 * names no RouteType have a null type.
 */
public class Route {

    /**
     * RouteHelper.parse matches the host to these names ignoring case. A new constant gives links
     * with that host a type; no other registration is needed.
     */
    public enum RouteType {
        POST,
        SUBMIT,
        FEEDFILTER,
        CONTENTS,
        APPROVAL,
        RESOURCES,
        SEARCH
    }

    /**
     * Null when the host matches no RouteType.
     */
    private final RouteType type;
    private final String pageName;
    /**
     * Null when the link has no path.
     */
    private final String filter;

    public Route(RouteType type, String pageName, String filter) {
        this.type = type;
        this.pageName = pageName;
        this.filter = filter;
    }

    public RouteType getType() {
        return type;
    }

    /** The host, which for the tab links (sc://assistant, sc://menu) is the tab's name. */
    public String getPageName() {
        return pageName;
    }

    /** The first path segment, e.g. the filter of sc://feedfilter/{filter}. */
    public String getFilter() {
        return filter;
    }
}
