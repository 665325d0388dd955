package com.weldatra.advodroid.api.base;

/**
 * Base of the backend services: holds the URL prefixes their requests are built from.
 */
public class BaseService {
    /**
     * Null until setServiceInfo is called.
     */
    protected ServiceInfo mServiceInfo;

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }
}
