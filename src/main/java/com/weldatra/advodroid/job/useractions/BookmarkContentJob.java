/*
 * Sends a bookmark or unbookmark reaction for one content item as a persisted job that waits for a
 * network and runs one at a time within its group. onRun injects the services, issues the request
 * and blocks on the future. Any throwable cancels the job at once, and onCancel then writes the
 * opposite flag to the stored item and posts a failure event.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Bookmarks (or unbookmarks) one content item through its "bookmarks" reaction. Like the like job,
 * a failed request is not retried: the stored flag is put back and a failure event is posted.
 */
public class BookmarkContentJob extends BaseJob {

    /**
     * Transient because the persisted job does not keep these. They are set again only by the
     * injection at the start of onRun.
     */
    @Inject
    public transient UserActionService nUserActionService;

    @Inject
    public transient FeedRepository feedRepository;

    public String program;
    public String session;
    public String feedItemId;
    public String contentId;
    public boolean isBookmarked;

    public BookmarkContentJob(String program, String session, String feedItemId, String contentId, boolean isBookmarked,
                              String feedJson, String position, String screenName, String sourceName, String sectionId) {
        // The shared group keeps bookmark requests in queue order, so a quick bookmark followed by
        // an unbookmark reaches the server in that order.
        super(new Params(Priority.HIGH).requireNetwork().persist().groupBy("bookmark_content_action"));
        this.program = program;
        this.session = session;
        this.feedItemId = feedItemId;
        this.contentId = contentId;
        this.isBookmarked = isBookmarked;
    }

    @Override
    public void onRun() throws Throwable {
        WeldaTraApplication.getInstance().getGraph().injectBookmarkContentJob(this);
        // The future is the success listener and also receives Volley errors through the listener
        // below, so get() either returns the response or throws.
        RequestFuture<String> answer = RequestFuture.newFuture();
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                answer.onErrorResponse(error);
            }
        };
        if (isBookmarked) {
            nUserActionService.postReaction(session, contentId, program, "bookmarks", answer, errorListener);
        } else {
            nUserActionService.deleteReaction(session, contentId, program, "bookmarks", answer, errorListener);
        }
        // get() has no timeout: the job thread waits until Volley delivers a response or an error.
        // The returned body is not read.
        answer.get();
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (throwable != null) {
            // Example: a failed bookmark (isBookmarked true) stores false, and the event carries
            // BOOKMARKED so that listeners know which action failed.
            feedRepository.setBookmarked(feedItemId, !isBookmarked).subscribe();
            EventBus.getDefault().post(new BookmarkContentEvent(feedItemId, ApplicationConstants.Status.FAILURE,
                    isBookmarked ? ApplicationConstants.BookmarkType.BOOKMARKED : ApplicationConstants.BookmarkType.UNBOOKMARKED));
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Cancelling on every throwable means a single failed attempt ends the job and hands that
        // throwable to onCancel.
        return RetryConstraint.CANCEL;
    }
}
