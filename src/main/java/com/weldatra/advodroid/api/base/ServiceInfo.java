/*
 * The prefixes are computed once, when the object is built. A later change of the base-URL setting
 * needs a new ServiceInfo. Example: base "B" gives "B/api/v1/" and "B/assistant/api/".
 */
package com.weldatra.advodroid.api.base;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;

/**
 * The URL prefixes of the backend, all built from the one base-URL setting and all ending in "/".
 */
public class ServiceInfo {
    public final String mServiceApiPrefix;
    public final String mV1ApiPath;
    public final String mV2ApiPath;
    public final String mV3ApiPath;
    public final String mAssistantServerPrefix;
    public final String mAssistantServiceApiPrefix;

    public ServiceInfo(WeldaTraApplication application) {
        mServiceApiPrefix = StateManager.getBaseUrl(application) + "/";
        mV1ApiPath = mServiceApiPrefix + "api/v1/";
        mV2ApiPath = mServiceApiPrefix + "api/v2/";
        mV3ApiPath = mServiceApiPrefix + "api/v3/";
        mAssistantServerPrefix = mServiceApiPrefix + "assistant/";
        mAssistantServiceApiPrefix = mAssistantServerPrefix + "api/";
    }
}
