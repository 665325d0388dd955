/*
 * Inflates several data-binding layouts in a plain Activity and checks what the generated bindings
 * show and which handler methods their clicks call. Each test sets data and handlers, then calls
 * executePendingBindings so the views reflect them at once. Clicks are recorded in the shared taps
 * list through handler subclasses. layout() attaches a view to the activity and idles the main
 * looper so RecyclerViews create their children before they are clicked. The last test checks
 * MultiTypeDataBoundAdapter's view types and range notifications without laying anything out.
 */
package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingGroupsTest {
    /**
     * A resumed activity, created for each test instance, serves as the inflation context and as
     * the host that records started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Recorded clicks, as position:title or a label with the item title, compared in order.
     */
    private final List<String> taps = new ArrayList<>();

    private <T extends ViewDataBinding> T inflate(int layout) {
        // The FrameLayout parent supplies layout params, while false leaves the view unattached
        // until layout() sets it.
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, new FrameLayout(activity), false);
    }

    private static Feed feed(String title, String description) {
        Feed feed = new Feed();
        feed.setTitle(title);
        feed.setDescription(description);
        // An empty Attributes gives bindings that read the feed's attributes an object rather than
        // null.
        feed.setAttributes(new Attributes());
        return feed;
    }

    private BaseArticleCardClickHandler cardHandler() {
        // Only onCardClick is overridden, so a card click records its position and title instead
        // of running the base handler.
        return new BaseArticleCardClickHandler(activity, null, "test", null, new CompositeDisposable()) {
            @Override
            public void onCardClick(ImageView view, Feed feed, int position) {
                taps.add(position + ":" + feed.getTitle());
            }
        };
    }

    private void layout(View view) {
        activity.setContentView(view);
        // Idling runs the layout work posted to the main looper, so list rows exist afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noteShowsTheFeedAndItsBarOpensComments() {
        ActivityNoteBinding note = inflate(R.layout.activity_note);
        Feed feed = feed("Walk", "<b>Sunday</b> 10am");
        ScBottomActionBar bar = new ScBottomActionBar();
        bar.setFeedItem(feed);
        note.setData(feed);
        note.setBottomBarData(bar);
        // openComments is overridden so a tap on the comments icon is recorded with the item's
        // title.
        note.setBottomBarButtonHandler(new SCActionClickHandler("s", "note", "note", true, new CompositeDisposable()) {
            @Override
            public void openComments(View v, Feed item, int position) {
                taps.add("comments:" + item.getTitle());
            }
        });
        note.executePendingBindings();

        assertTrue(note instanceof ActivityNoteBindingImpl);
        assertEquals("Walk", note.noteContentTitle.getText().toString());
        // The description's HTML shows without tags: the bold markup around Sunday is dropped and
        // the text reads "Sunday 10am".
        assertEquals("Sunday 10am", note.noteContent.getText().toString());
        note.bottomactionbar.commentsIcon.performClick();
        assertEquals(Arrays.asList("comments:Walk"), taps);
    }

    @Test
    public void profileCardShowsChannelRowsOrItsEmptyState() {
        ProfileCardViewModel card = inflate(R.layout.profile_card);
        card.multistate.setViewForState(R.layout.user_profile_loading_state, 3);
        UserProfileCarouselCardModel model = new UserProfileCarouselCardModel("7");
        model.setCarouselCards(Arrays.asList(new CarouselPromotedChannelCard("c1", feed("Bake sale", null), "7")));
        card.setData(model);
        card.setButtonHandler(cardHandler());
        card.executePendingBindings();
        // Laying out the card lets dataList create its one row before it is clicked.
        layout(card.getRoot());

        assertTrue(card instanceof ProfileCardViewModelImpl);
        assertEquals(View.VISIBLE, card.imageLayout.getVisibility());
        assertEquals(1, card.dataList.getChildCount());
        Screens.show(activity, "9-profile-card");
        // Clicking row 0 passes position 0 and the channel card's feed to onCardClick.
        card.dataList.getChildAt(0).performClick();
        assertEquals(Arrays.asList("0:Bake sale"), taps);

        // Turning on the empty state hides the image layout and moves the multistate view to state
        // 2.
        model.setShowEmptyState(true);
        card.executePendingBindings();
        assertEquals(View.GONE, card.imageLayout.getVisibility());
        assertEquals(2, card.multistate.getViewState());
    }

    @Test
    public void carouselShowsTitleAndRowsAndItsFooterOpensExplore() {
        CarouselCardViewModel carousel = inflate(R.layout.carousel_card);
        List<ShortListCardDataModel> rows = new ArrayList<>();
        for (String title : new String[]{"One", "Two"}) {
            rows.add(new ShortListCardDataModel(feed(title, "d"), ApplicationConstants.ShortListType.RECENT, "a"));
        }
        carousel.setData(new CarouselCardModel("Latest", rows));
        carousel.setButtonHandler(cardHandler());
        carousel.executePendingBindings();
        layout(carousel.getRoot());

        assertEquals("Latest", ((CarouselCardViewModelImpl) carousel).titleCarouselCards.getText().toString());
        assertEquals(2, carousel.carousel.getAdapter().getItemCount());
        // A click on the first carousel row reports position 0 and that row's title.
        carousel.carousel.getChildAt(0).performClick();
        assertEquals(Arrays.asList("0:One"), taps);

        CarouselFooterViewBinding footer = inflate(R.layout.carousel_footer_view);
        // With no data bound the footer click starts nothing; after a
        // CarouselFollowingSLFooterModel is bound, the click opens ExploreActivity.
        footer.getRoot().performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        footer.setData(new CarouselFollowingSLFooterModel());
        footer.executePendingBindings();
        footer.getRoot().performClick();
        assertEquals(ExploreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadRowShowsProgressThenErrorWithRetry() {
        UploadingShortListRowBindingImpl row = inflate(R.layout.uploading_short_list_row);
        UploadContentShortListCardDataModel upload = new UploadContentShortListCardDataModel(
                "Clip", null, ApplicationConstants.SubmissionState.UPLOADING_VIDEO);
        // A progress of 40f shows as "40%" while the uploading layout is visible.
        upload.setProgress(40f);
        row.setData(upload);
        row.setCardClickHandler(new UploadVideoClickHandler() {
            // Each of the three handler methods records its own label, so the list shows which one
            // a click called.
            public void onRetryUploadingClick(View v, UploadContentShortListCardDataModel d) { taps.add("retry:" + d.getTitle()); }
            public void onCancelUploadingClick(View v, UploadContentShortListCardDataModel d) { taps.add("cancel"); }
            public void onRemoveFromUplodingListClick(View v, UploadContentShortListCardDataModel d) { taps.add("remove"); }
        });
        row.executePendingBindings();
        layout(row.getRoot());
        Screens.show(activity, "9-upload-row");
        assertEquals("Clip", row.titleText.getText().toString());
        assertEquals("40%", row.progressText.getText().toString());
        assertEquals(View.VISIBLE, row.uploadingLayout.getVisibility());
        assertEquals(View.GONE, row.errorLayout.getVisibility());

        // After setError, the error layout replaces the uploading layout, and retry passes the
        // same data model to the handler.
        upload.setError(true);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.errorLayout.getVisibility());
        assertEquals(View.GONE, row.uploadingLayout.getVisibility());
        row.retryButton.performClick();
        assertEquals(Arrays.asList("retry:Clip"), taps);

        UploadContentShortlistCardViewModel card = inflate(R.layout.upload_content_shortlist_card);
        UploadContentShortListCardModel cardModel = new UploadContentShortListCardModel();
        card.setData(cardModel);
        card.executePendingBindings();
        // The card root carries the tag UPLOAD_TAG, and the nested row binding receives the same
        // model instance.
        assertEquals("UPLOAD_TAG", card.root.getTag());
        assertSame(cardModel, card.shortListCardItem.getData());
    }

    /** Rows and the carousel footer are two view types; appends and removals report their own ranges. */
    @Test
    public void multiTypeAdapterReportsTypesAndRanges() {
        // The layout id that getLayoutResId returns also serves as the view type, so footer and
        // rows get two types.
        MultiTypeDataBoundAdapter<Object> adapter = new MultiTypeDataBoundAdapter<Object>() {
            @Override
            public int getLayoutResId(int position) {
                return getItem(position) instanceof CarouselFollowingSLFooterModel ? R.layout.carousel_footer_view : R.layout.short_list_row;
            }
        };
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { events.add("+" + start + "," + count); }

            @Override
            public void onItemRangeRemoved(int start, int count) { events.add("-" + start + "," + count); }
        });
        ShortListCardDataModel row = new ShortListCardDataModel(feed("R", null), ApplicationConstants.ShortListType.RECENT, "a");
        // setItems adds no range event; appending two items after the first three reports +3,2,
        // and removing index 1 reports -1,1.
        adapter.setItems(Arrays.asList(row, row, row));
        adapter.appendItems(Arrays.asList(row, new CarouselFollowingSLFooterModel()));
        adapter.removeItemAt(1);

        assertEquals(Arrays.asList("+3,2", "-1,1"), events);
        assertEquals(R.layout.short_list_row, adapter.getItemViewType(0));
        // After the removal the footer has moved from index 4 to index 3.
        assertEquals(R.layout.carousel_footer_view, adapter.getItemViewType(3));
        FrameLayout parent = new FrameLayout(activity);
        // onCreateViewHolder inflates the layout whose id is the view type, so each type yields
        // its matching binding class.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(3)).binding instanceof CarouselFooterViewBindingImpl);
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).binding instanceof ShortListRowBindingImpl);
    }
}
