package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.explore.ExploreActivity;

/**
 * The footer at the end of the followed channels carousel: a tap opens explore to follow more.
 */
public class CarouselFollowingSLFooterModel extends BaseObservable {

    public void onClick(View view) {
        // Starts the activity from the view's own context with no flags, so explore joins that
        // context's task.
        view.getContext().startActivity(new Intent(view.getContext(), ExploreActivity.class));
    }
}
