/*
 * Declares the injection graph that WeldaTraApplication builds once in onCreate and shares
 * process-wide through getSharedGraph. Every method takes one object that already exists, such as
 * an activity, fragment, job, adapter, card model, data source, handler or helper, and returns
 * nothing, so the object is filled in place and the caller reads the results from its own fields.
 * WeldaTraApplication.initComponent gets the implementation from SCComponentsMap.Initializer.init,
 * passing the application and a freshly built ServiceInfo, and stores it in the graph field. The
 * graph field is null until that call, so every inject call must come after initComponent has run
 * in onCreate.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

/**
 * Each method has its own name, so no call is resolved by overloading: the caller picks the method
 * by name, and the compiler accepts any argument whose type is the declared parameter type or a
 * subtype of it.
 */
public interface SCGraph {
    /**
     * Called once from WeldaTraApplication.initComponent, right after the graph is built.
     * Until then the application's database, cache manager and disposable fields stay null.
     */
    void injectWeldaTraApplication(WeldaTraApplication weldaTraApplication);

    void injectMainActivity(MainActivity mainActivity);

    void injectSubmitContentActivity(SubmitContentActivity activity);

    /**
     * Jobs are handed over after their caller has constructed them, like screens are; the graph
     * does not create them, and a job that never passes through here keeps whatever values its own
     * fields start with.
     */
    void injectSubmitContentJob(SubmitContentJob job);

    void injectMultitenantProgamListActivity(MultitenantProgamListActivity activity);

    void injectProgramListActivity(ProgramListActivity activity);

    void injectShareIntentBlankActivity(ShareIntentBlankActivity activity);

    void injectActivityFeedAdapter(ActivityFeedAdapter activityFeedAdapter);

    void injectFeedsFragment(FeedsFragment feedsFragment);

    void injectFeedFragment(FeedFragment feedFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectNoteActivity(NoteActivity noteActivity);

    void injectProfileEventsHandler(ProfileEventsHandler profileEventsHandler);

    void injectSnackBarEventsHandler(SnackBarEventsHandler snackBarEventsHandler);

    void injectFetchFeedItemJob(FetchFeedItemJob job);

    void injectPostShareJob(PostShareJob job);

    void injectAcknowledgeNotificationJob(AcknowledgeNotificationJob job);

    void injectAssistantActionJob(AssistantActionJob job);

    void injectLikeContentJob(LikeContentJob job);

    void injectBookmarkContentJob(BookmarkContentJob job);

    void injectVisibilityTracker(VisibilityTracker visibilityTracker);

    void injectConfigurationReader(ConfigurationReader configurationReader);

    void injectLoginRegistrationFragment(LoginRegistrationFragment loginRegistrationFragment);

    /**
     * Declared on the base fragment type, so any subclass of BaseContentListFragment can be passed
     * here; which method a list fragment calls is decided by name at the call site, not by its
     * runtime type.
     */
    void injectBaseContentListFragment(BaseContentListFragment contentListFragment);

    void injectActivityEditArticle(ActivityEditArticle activityEditArticle);

    void injectContentPickerManager(ContentPickerManager contentPickerManager);

    void injectContentViewedJob(ContentViewedJob job);

    void injectResetUnviewedCounterJob(ResetUnviewedCounterJob job);

    void injectSubmitAnswerJob(SubmitAnswerJob job);

    void injectUpdateContentJob(UpdateContentJob job);

    /**
     * Card data models take part in the graph the same way activities do, so these non-UI objects
     * must also be passed in once they are constructed.
     */
    void injectOnboardingVideoCardDataModel(OnboardingVideoCardDataModel onboardingVideoCardDataModel);

    void injectDeepLinkingFragment(DeepLinkingFragment deepLinkingFragment);

    void injectBaseQuestionCardModel(BaseQuestionCardModel baseQuestionCardModel);

    void injectOnboardingQuestionsCardDataModel(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel);

    void injectExploreActivity(ExploreActivity activity);

    void injectLikesListFragment(LikesListFragment fragment);

    void injectRecentActivityListFragment(RecentActivityListFragment fragment);

    void injectSubmitSummaryListFragment(SubmitSummaryListFragment fragment);

    void injectBookmarkListFragment(BookmarkListFragment fragment);

    void injectSearchViewAllListFragment(SearchViewAllListFragment fragment);

    void injectCommentsWebViewActivity(CommentsWebViewActivity activity);

    void injectFeedWebViewActivity(FeedWebViewActivity activity);

    void injectSubmissionStatsFragment(SubmissionStatsFragment submissionStatsFragment);

    void injectSuperActivity(SuperActivity superActivity);

    void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);

    void injectLogoutJob(LogoutJob job);

    void injectUploadVideoJob(UploadVideoJob job);

    void injectBottomSheetShareDialog(BottomSheetShareDialog bottomSheetShareDialog);

    void injectAssistantSearchFragment(AssistantSearchFragment assistantSearchFragment);

    /**
     * WeldaTraApplication.createNotificationChannel reads PushNotificationManager.CHANNEL_ID
     * statically, so creating the channel needs no manager instance and no call here.
     */
    void injectPushNotificationManager(PushNotificationManager pushNotificationManager);

    void injectAllCommandsFragment(AllCommandsFragment allCommandsFragment);

    void injectLoginBootStrapActivity(LoginBootStrapActivity loginBootStrapActivity);

    void injectSliderImageView(SliderImageView sliderImageView);

    void injectCarouselCardListAdapter(CarouselCardListAdapter carouselCardListAdapter);

    void injectTodoBoundaryCallback(TodoBoundaryCallback todoBoundaryCallback);

    void injectAssistantDataSourceFactory(AssistantDataSourceFactory assistantDataSourceFactory);

    void injectAssistantUserActionsHandler(AssistantUserActionsHandler assistantUserActionsHandler);

    void injectAssistantPageListDataSource(AssistantPageListDataSource assistantPageListDataSource);

    void injectNotificationCardModel(NotificationCardModel notificationCardModel);

    void injectNotificationCardItemModel(NotificationCardItemModel notificationCardItemModel);

    void injectUserProfileFragment(UserProfileFragment userProfileFragment);

    void injectUserProfileEditFragment(UserProfileEditFragment userProfileEditFragment);

    void injectUserProfileActivity(UserProfileActivity userProfileActivity);

    void injectUserProfileAdapter(UserProfileAdapter userProfileAdapter);

    void injectUploadProfileImageJob(UploadProfileImageJob uploadProfileImageJob);

    /**
     * The parameter is an ImageUploadHelper, so code that injects an ImageUploadHelper calls this
     * method by this name.
     */
    void injectLikeFrequencyHelper(ImageUploadHelper imageUploadHelper);

    /**
     * Takes a ContentDeepLinkDialogFragment; DeepLinkingFragment and DeeplinkHandler each go
     * through their own methods.
     */
    void injectDeepLinkDialogFragment(ContentDeepLinkDialogFragment deepLinkDialogFragment);

    void injectAssistantLandingFragment(AssistantLandingFragment assistantLandingFragment);

    void injectAssistantInboxFragment(AssistantInboxFragment assistantInboxFragment);

    void injectAssistantInboxWidgetSmall(AssistantInboxWidgetSmall assistantInboxWidgetSmall);

    void injectAssistantNotificationsFragment(AssistantNotificationsFragment assistantNotificationsFragment);

    void injectAssistantExploreFragment(AssistantExploreFragment assistantExploreFragment);

    /**
     * WeldaTraApplication.getProgramDataHelper constructs the shared ProgramDataHelper with new on
     * first use, bound to ProcessLifecycleOwner, and keeps it in a static field; onActivityResumed
     * calls it on every process resume.
     */
    void injectProgramDataHelper(ProgramDataHelper programDataHelper);

    void injectAssistantDetailsFragment(AssistantDetailsFragment assistantDetailsFragment);

    void injectAssistantContentActivity(AssistantContentActivity assistantContentActivity);

    void injectImageUploadJob(ImageUploadJob imageUploadJob);

    void injectSCActionClickHandler(SCActionClickHandler scActionClickHandler);

    void injectSubmissionHandler(SubmissionHandler submissionHandler);

    void injectUpdateProgramMemberShipJob(UpdateProgramMemberShipJob upload);

    void injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu bottomSheetOverflowMenu);

    void injectFollowChannelJob(FollowChannelJob followChannelJob);

    void injectMultiTenantLoginActivity(MultiTenantLoginActivity multiTenantLoginActivity);

    void injectChannelsSelectionActivity(ChannelsSelectionActivity activity);

    void injectFeedsLoadingManager(FeedsLoadingManager feedsLoadingManager);

    void injectSCPreferencesFragment(SCPreferencesFragment scPreferencesFragment);

    void injectPrimarySettingsFragment(PrimarySettingsFragment primaryFragment);

    void injectAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource);

    void injectAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource);

    void injectActivityFeedPagingAdapter(ActivityFeedPagingAdapter activityFeedPagingAdapter);

    /**
     * Used for the screen-lock session guard. WeldaTraApplication.onActivityResumed checks
     * DeviceSessionGuardManager.isSupported statically without going through this graph.
     */
    void injectDeviceSessionGuardManager(DeviceSessionGuardManager deviceSessionGuardManager); 
    
    void injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment passwordLoginIdentityFragment);

    /**
     * WeldaTraApplication.onActivityResumed starts DeviceSessionGuardActivity through newIntent,
     * and onCreate builds the graph in initComponent before registerLifecycleCallbacks adds that
     * observer, so the graph exists by the time the activity can be launched from there.
     */
    void injectDeviceSessionGuardActivity(DeviceSessionGuardActivity deviceSessionGuardActivity); 

    void injectConfirmIdentityActivity(ConfirmIdentityActivity confirmIdentityActivity);

    void injectChannelFeedActivity(ChannelFeedActivity channelFeedActivity); 

    void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);
    
    void injectMultitenantLoginRegistrationFragment(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment); 

    void injectAssistantInboxDataProvider(AssistantInboxDataProvider assistantInboxDataProvider);

    void injectSwitchProgramEventHandler(SwitchProgramEventHandler switchProgramEventHandler);

    void injectAssetsLoadingActivity(AssetsLoadingActivity assetsLoadingActivity);

    void injectWelcomeActivity(WelcomeActivity welcomeActivity);

    void injectDeeplinkHandler(DeeplinkHandler deeplinkHandler);

    void injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver customTabBroadcastReceiver);

    /**
     * BaseArticleCardClickHandler and BaseAuthorizationManager are taken at their declared types,
     * so instances of any subclass can be passed to these two methods.
     */
    void injectBaseArticleCardClickHandler(BaseArticleCardClickHandler baseArticleCardClickHandler);

    void injectBaseAuthorizationManager(BaseAuthorizationManager baseAuthorizationManager);

    void injectDeviceToken(DeviceToken deviceToken);
}
