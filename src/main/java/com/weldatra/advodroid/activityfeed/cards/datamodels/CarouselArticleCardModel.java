/*
 * Builds a feed card model that pages through an item's images, with static helpers that bind it
 * to a ViewPager and dot indicator and load one image into a full-screen PhotoView. The
 * constructor fills mImageUrls once. The pager adapter reads its page count and URLs from that
 * list. The page-change listener writes the selected index into currentPage, which
 * getContentDescription reads and which setupViewPager uses to put a rebound pager back on the
 * page last shown.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.customviews.MeasuredViewPager;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of an item with several images, paged through with a dot indicator.
 */
public class CarouselArticleCardModel extends ArticleCardModel {
    /**
     * Zero-based index of the page on screen, written only by the pager's page-change listener; it
     * lives on the model, so a pager bound again starts on the page last shown.
     */
    public final ObservableInt currentPage = new ObservableInt();
    /**
     * Filled only in the constructor; it stays empty when the item has neither shareable images
     * nor a non-blank background, which gives a card with zero pages.
     */
    public final List<String> mImageUrls = new ArrayList<>();

    public CarouselArticleCardModel(Feed feedItem) {
        super(feedItem);
        // One page per image of the item, as its full-screen pages; the background when it lists none
        List<ImageUrl> images = feedItem.getAttributes() != null ? feedItem.getAttributes().getShareableImageUrls() : null;
        // Shareable images win over the background: when both exist, only the shareable ones
        // become pages; null attributes count as no images.
        if (images != null && !images.isEmpty()) {
            for (ImageUrl image : images) {
                mImageUrls.add(image.getUrl());
            }
        } else if (StringUtils.isNotBlank(feedItem.getBackgroundImageUri())) {
            mImageUrls.add(feedItem.getBackgroundImageUri());
        }
    }

    public int getItemCount() {
        return mImageUrls.size();
    }

    /**
     * Read out for accessibility, e.g. "2 of 5".
     */
    public String getContentDescription() {
        // The page index is zero-based, so a card on index 1 of 5 images reads "2 / 5".
        return (currentPage.get() + 1) + " / " + getItemCount();
    }

    /**
     * One page per image; a tap on an image opens the item, and the indicator follows the pages.
     */
    public static void setupViewPager(MeasuredViewPager viewPager, CarouselArticleCardModel model,
                                      BaseArticleCardClickHandler handler, TabLayout indicator,
                                      ScBottomActionBar bottomBarData) {
        // A null model binds nothing and leaves any adapter already on the pager in place.
        if (model == null) {
            return;
        }
        // A new adapter on every bind, reading the model's list at call time, so its page count is
        // the list's current size.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return model.getItemCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so identity is the whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.loadIntoView(container.getContext(), model.mImageUrls.get(position), image);
                if (handler != null) {
                    // The page index is passed along so the handler knows which image was tapped;
                    // without a handler the image takes no clicks.
                    image.setOnClickListener(v -> handler.onCardClick(image, model.mFeedItem, position));
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are removed from it, and a page that comes back is built
                // and loaded anew by instantiateItem.
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                model.currentPage.set(position);
                // notifyChange makes data binding re-read the model's bound values, such as the
                // content description.
                model.notifyChange();
            }
        });
        // Runs after setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages.
        viewPager.setCurrentItem(model.currentPage.get());
        // The indicator builds one tab per adapter page, so it is set up only after the adapter is
        // on the pager.
        indicator.setupWithViewPager(viewPager);
    }

    /**
     * Loads the image at the position into the full-screen view; the progress bar hides once the
     * load ends, loaded or failed.
     */
    public static void loadFullScreenImage(PhotoView imageView, ProgressBar progressBar,
                                           List<ImageUrl> imageUrls, int position) {
        // A null list loads nothing and leaves the progress bar showing.
        if (imageUrls == null) {
            return;
        }
        // The position indexes the list passed in, not the model's mImageUrls.
        GlideLoader.loadIntoViewWithListener(imageView.getContext(), imageUrls.get(position).getUrl(), imageView,
                new BaseRequestListener<Drawable>() {
                    @Override
                    public void onFinished() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
