package com.weldatra.advodroid.assistantredux.models;

/**
 * The details a full to-do card shows under its title: the attribution line and its icon.
 */
public class BaseFullCardModelItem {
    /**
     * Plain holder with public fields; callers fill both.
     */
    public String attribution;
    public String iconUrl;
}
