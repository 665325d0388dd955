package com.weldatra.advodroid.api.model;

/**
 * The invite link the member can share.
 */
public class InviteFriendsLinkModel {
    /**
     * There is no serialized name, so Gson maps the JSON key url by the field name.
     */
    public String url;
}
