package com.weldatra.advodroid.assistantredux.models;

/**
 * A card of the assistant lists; T is the data the card shows.
 */
public class BaseAssistantCardModel<T> {
    public enum CardType {
        /**
         * The adapter's view types are these ordinals, so reordering the constants changes the
         * view types.
         */
        RESOURCES, NOTIFICATION, SERVICES
    }

    public CardType type;
    public String id;
    public T data;
}
