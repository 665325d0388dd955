/*
 * Holds only an injected FeedDataRepository field; nothing else is declared.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import javax.inject.Inject;

public class SliderImageView {
    @Inject
    public FeedDataRepository feedDataRepository;
}
