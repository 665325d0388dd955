package com.weldatra.advodroid.appconfiguration.configurationtypes;

/**
 * What a member may do with content, by the names the profile's permission lists use.
 */
public enum PublishConfigurationType {
    /**
     * These strings must match the profile's permission lists exactly; ConfigurationReader
     * compares with contains.
     */
    PUBLISH("publish"),
    SUBMIT("submit"),
    COMMENT("comment"),
    TRANSLATE("translate"),
    SHARE("share");

    private final String value;

    PublishConfigurationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
