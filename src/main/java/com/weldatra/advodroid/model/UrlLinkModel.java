package com.weldatra.advodroid.model;

/**
 * The link a member typed into the link dialog.
 */
public class UrlLinkModel {
    public String url;

    public UrlLinkModel(String url) {
        this.url = url;
    }
}
