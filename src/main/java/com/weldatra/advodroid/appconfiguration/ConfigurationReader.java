/*
 * Answers content-permission checks from the lists the CacheManager holds: contributor channels,
 * content settings, create and edit configs, and the role. Every check reads the cache at call
 * time, so each answer follows the latest cached profile.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads what the signed-in member may do with content from the permissions of their cached
 * profile.
 */
public class ConfigurationReader {

    @Inject
    public CacheManager cacheManager;

    @Inject
    public ConfigurationReader(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /**
     * PUBLISH when the member contributes to every one of the channels, so content goes out
     * directly; SUBMIT when it waits for review.
     */
    public PublishConfigurationType getPublishConfigurationType(List<String> channelIds) {
        // Example: ids a and b with contributor channels a, b and c give PUBLISH, and ids a and d
        // give SUBMIT. An empty list gives SUBMIT, because containsAll of an empty list is true
        // and only the isEmpty check stops it.
        List<String> contributorChannels = cacheManager.getContributorChannels();
        return !channelIds.isEmpty() && contributorChannels.containsAll(channelIds)
                ? PublishConfigurationType.PUBLISH : PublishConfigurationType.SUBMIT;
    }

    public boolean isPublishEnabled() {
        return isEnabled(PublishConfigurationType.PUBLISH);
    }

    public boolean isEnabled(PublishConfigurationType type) {
        // Matches the type's string value, such as publish, against the cached content settings.
        return cacheManager.getContentSettings().contains(type.getValue());
    }

    public boolean isPublishingAllowed() {
        // True when the member contributes to at least one channel, whatever the content settings
        // say.
        return !cacheManager.getContributorChannels().isEmpty();
    }

    public boolean isCommentAllowedOnCreate() {
        return cacheManager.getCreateContentConfigs().contains(PublishConfigurationType.COMMENT.getValue());
    }

    public boolean isCommentAllowedOnEdit() {
        return cacheManager.getEditContentConfigs().contains(PublishConfigurationType.COMMENT.getValue());
    }

    public boolean isShareAllowedOnCreate() {
        return cacheManager.getCreateContentConfigs().contains(PublishConfigurationType.SHARE.getValue());
    }

    public boolean isShareAllowedOnEdit() {
        return cacheManager.getEditContentConfigs().contains(PublishConfigurationType.SHARE.getValue());
    }

    public UserRoleConfigurationType getUserRole() {
        // A null role, or one not listed, maps to UNKNOWN.
        return UserRoleConfigurationType.Companion.fromRole(cacheManager.getUserRole());
    }
}
