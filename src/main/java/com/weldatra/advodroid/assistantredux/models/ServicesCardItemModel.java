package com.weldatra.advodroid.assistantredux.models;

/**
 * One service row of the assistant services card and its place in the card.
 */
public class ServicesCardItemModel {
    public String id;
    /**
     * Where the row sits in its card, reported with the row's taps.
     */
    public int cardPosition;
    public String title;
    public String endpoint;
}
