package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.BaseObservable;

/**
 * One resource row of the assistant resources card: what the row shows and where it sits, for
 * the tap tracking.
 */
public class ResourcesCardItemModel extends BaseObservable {
    /**
     * Plain fields: setting one notifies no binding even though the class is observable.
     */
    public String id;
    public int cardPosition;
    public String title;
    public String imageUrl;
    public String description;
}
