/*
 * Defines the application's Dagger component and the adapter through which the rest of the app
 * asks for injection. The component is built over UIModule, DataModule, NetworkModule and
 * AssistantModule and is singleton-scoped, so its @Singleton bindings are shared by every object
 * it injects. Each inject overload writes the @Inject members of the object passed in.
 * Initializer.init builds the component from the application and its ServiceInfo, then wraps it in
 * Graph, whose injectX methods forward to the matching overload. DeeplinkHandler and
 * DeviceSessionGuardActivity call getGraph().injectX(this) in onCreate right after super.onCreate,
 * before their injected fields are read.
 */
package com.weldatra.advodroid.dinjection;

import com.weldatra.advodroid.SCGraph;
import com.weldatra.advodroid.WeldaTraApplication;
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
import com.weldatra.advodroid.api.base.ServiceInfo;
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
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.UIModule;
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

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application's component. DaggerSCComponentsMap implements it; the app reaches it through
 * the SCGraph that Initializer.init returns.
 */
@Singleton
@Component(modules = {UIModule.class, DataModule.class, NetworkModule.class, AssistantModule.class})
public interface SCComponentsMap {
  // A members-injection method: Dagger generates code that writes every @Inject field and method
  // of the argument's declared type and its supertypes from the component's bindings. It creates
  // nothing, so the object must already exist, and any value set earlier in an @Inject field is
  // replaced.
  void inject(WeldaTraApplication weldaTraApplication);

  void inject(MainActivity mainActivity);

  void inject(WelcomeActivity welcomeActivity);

  // Fills apiJobManagerHandler and cacheManager through
  // DeviceSessionGuardActivity_MembersInjector. The activity requests this in onCreate, before it
  // binds its layout.
  void inject(DeviceSessionGuardActivity deviceSessionGuardActivity);

  // Fills mAuthenticationService through PasswordLoginIdentityFragment_MembersInjector; the
  // fragment declares no other members.
  void inject(PasswordLoginIdentityFragment passwordLoginIdentityFragment);

  void inject(PushNotificationManager pushNotificationManager);

  void inject(DeviceToken deviceToken);

  // Gives DeviceSessionGuardManager its nAdminService. Its static isSupported does not depend on
  // this, so it works on a manager that was never injected.
  void inject(DeviceSessionGuardManager deviceSessionGuardManager);

  void inject(ProgramDataHelper programDataHelper);

  void inject(MultiTenantLoginActivity multiTenantLoginActivity);

  void inject(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment);

  void inject(MultitenantProgamListActivity multitenantProgamListActivity);

  // Java picks an overload by the argument's compile-time type. A subclass instance passed here
  // therefore receives only the @Inject members declared in BaseAuthorizationManager and its
  // supertypes, not those its own class adds.
  void inject(BaseAuthorizationManager baseAuthorizationManager);

  void inject(AuthorizationActivity authorizationActivity);

  void inject(ProgramListActivity activity);

  void inject(SliderImageView sliderImageView);

  // Same base-type rule as the BaseAuthorizationManager overload: whatever subclass is passed,
  // only BaseArticleCardClickHandler's own and inherited @Inject members are written.
  void inject(BaseArticleCardClickHandler baseArticleCardClickHandler);

  void inject(SCActionClickHandler scActionClickHandler);

  void inject(SubmitContentActivity submitContentActivity);

  void inject(SubmissionStatsFragment submissionStatsFragment);

  void inject(SubmitSummaryListFragment submitSummaryListFragment);

  void inject(SubmissionHandler submissionHandler);

  void inject(RecentActivityListFragment recentActivityListFragment);

  void inject(SearchViewAllListFragment searchViewAllListFragment);

  void inject(LikesListFragment likesListFragment);

  void inject(LoginActivity activity);

  void inject(LoginRegistrationFragment fragment);

  // With field injection, a job object built with new has null @Inject fields until it is passed
  // to its overload here; the job overloads run through FetchFeedItemJob down to LogoutJob.
  void inject(FetchFeedItemJob fetchFeedItemJob);

  void inject(AcknowledgeNotificationJob acknowledgeNotificationJob);

  void inject(SubmitAnswerJob submitAnswerJob);

  void inject(AssistantActionJob assistantActionJob);

  void inject(ResetUnviewedCounterJob resetUnviewedCounterJob);

  void inject(BookmarkContentJob bookmarkContentJob);

  void inject(FollowChannelJob followChannelJob);

  void inject(ImageUploadJob imageUploadJob);

  // Reached from Graph.injectLikeFrequencyHelper, the one Graph method that takes an
  // ImageUploadHelper.
  void inject(ImageUploadHelper imageUploadHelper);

  void inject(ContentViewedJob contentViewedJob);

  void inject(LikeContentJob likeContentJob);

  void inject(SubmitContentJob submitContentJob);

  void inject(UploadVideoJob uploadVideoJob);

  void inject(UpdateContentJob updateContentJob);

  void inject(PostShareJob postShareJob);

  void inject(UploadProfileImageJob uploadProfileImageJob);

  void inject(UpdateProgramMemberShipJob updateProgramMemberShipJob);

  void inject(LogoutJob logoutJob);

  void inject(FeedFragment feedFragment);

  void inject(FeedsLoadingManager feedsLoadingManager);

  void inject(BookmarkListFragment bookmarkListFragment);

  void inject(ActivityFeedAdapter activityFeedAdapter);

  void inject(ActivityFeedPagingAdapter activityFeedPagingAdapter);

  // This overload and the separate overloads for LikesListFragment, BookmarkListFragment and the
  // other list fragments all exist. A list fragment held in a BaseContentListFragment variable
  // resolves here and gets only the base class's members.
  void inject(BaseContentListFragment baseContentListFragment);

  void inject(VisibilityTracker visibilityTracker);

  void inject(ConfirmIdentityActivity confirmIdentityActivity);

  void inject(UserProfileEditFragment userProfileEditFragment);

  void inject(UserProfileFragment userProfileFragment);

  void inject(UserProfileAdapter userProfileAdapter);

  void inject(BottomSheetShareDialog bottomSheetShareDialog);

  void inject(UserProfileActivity userProfileActivity);

  void inject(CustomTabBroadcastReceiver customTabBroadcastReceiver);

  void inject(SCPreferencesFragment scPreferencesFragment);

  void inject(ShareIntentBlankActivity shareIntentBlankActivity);

  void inject(VideoPlayerActivity videoPlayerActivity);

  void inject(PrimarySettingsFragment primarySettingsFragment);

  void inject(AssetsLoadingActivity assetsLoadingActivity);

  void inject(LoginBootStrapActivity loginBootStrapActivity);

  void inject(AssistantDetailsFragment fragment);

  void inject(AssistantUserActionsHandler assistantUserActionsHandler);

  void inject(AssistantPageListDataSource assistantPageListDataSource);

  void inject(AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource);

  void inject(AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource);

  void inject(AssistantDataSourceFactory assistantDataSourceFactory);

  void inject(AssistantContentActivity assistantContentActivity);

  void inject(OnboardingVideoCardDataModel onboardingVideoCardDataModel);

  void inject(NotificationCardItemModel notificationCardItemModel);

  void inject(NotificationCardModel notificationCardModel);

  // Base-type overload: for any subclass it writes only BaseQuestionCardModel's own and inherited
  // @Inject members.
  void inject(BaseQuestionCardModel baseQuestionCardModel);

  void inject(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel);

  void inject(ActivityEditArticle activityEditArticle);

  void inject(AllCommandsFragment allCommandsFragment);

  void inject(AssistantExploreFragment fragment);

  void inject(AssistantInboxFragment fragment);

  void inject(AssistantLandingFragment fragment);

  void inject(AssistantNotificationsFragment fragment);

  void inject(AssistantSearchFragment fragment);

  // Sets mJobManagerHandler, mCacheManager and assistantRepository. DeeplinkHandler requests this
  // at the top of onCreate, before it parses the incoming link.
  void inject(DeeplinkHandler deeplinkHandler);

  void inject(ContentPickerManager contentPickerManager);

  void inject(AssistantInboxWidgetSmall assistantInboxWidgetSmall);

  void inject(AssistantInboxDataProvider assistantInboxDataProvider);

  void inject(FeedsFragment feedsFragment);

  void inject(NoteActivity noteActivity);

  void inject(CommentsWebViewActivity commentsWebViewActivity);

  void inject(FeedWebViewActivity feedWebViewActivity);

  void inject(ChannelsSelectionActivity channelsSelectionActivity);

  void inject(ChannelFeedActivity channelFeedActivity);

  void inject(ExploreActivity exploreActivity);

  void inject(SnackBarEventsHandler snackBarEventsHandler);

  // Writes mFeedActivityService through DeepLinkingFragment_MembersInjector.injectMFeedService.
  void inject(DeepLinkingFragment deepLinkingFragment);

  void inject(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment);

  void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu);

  void inject(SwitchProgramEventHandler switchProgramEventHandler);

  void inject(ProfileEventsHandler profileEventsHandler);

  void inject(CarouselCardListAdapter carouselCardListAdapter);

  void inject(TodoBoundaryCallback todoBoundaryCallback);

  // Base-type overload: it fills SuperActivity's members and those of its supertypes, whatever
  // subclass is passed.
  void inject(SuperActivity superActivity);

  void inject(ConfigurationReader configurationReader);

  // Static holder for the component factory. The private constructor blocks instances, and as a
  // class nested in an interface it is implicitly public and static.
  final class Initializer {
    private Initializer() {
    }

    /**
     * Builds the component for the application and hands it out as the SCGraph that
     * WeldaTraApplication.getGraph() returns.
     */
    public static SCGraph init(WeldaTraApplication app, ServiceInfo serviceInfo) {
      // The builder receives module instances built from the application, and NetworkModule also
      // receives serviceInfo. build() returns a new component, so each call to init yields its own
      // set of @Singleton objects, not shared with any graph built before.
      SCComponentsMap components = DaggerSCComponentsMap.builder()
          .setUiModule(new UIModule(app))
          .setDataModule(new DataModule(app))
          .setNetworkModule(new NetworkModule(app, serviceInfo))
          .build();
      // Callers get the SCGraph interface, not the component, so they reach the inject overloads
      // only through Graph's named methods.
      return new Graph(components);
    }
  }

  /**
   * SCGraph's injectX(X) calls, each passed to the component's inject(X).
   */
  final class Graph implements SCGraph {
    /**
     * Set once in the constructor; every injection through this Graph uses this one component and
     * therefore the same singletons.
     */
    private final SCComponentsMap components;

    /**
     * Package-private, so code outside com.weldatra.advodroid.dinjection can obtain a Graph only
     * from Initializer.init.
     */
    Graph(SCComponentsMap components) {
      this.components = components;
    }

      @Override
      public void injectWeldaTraApplication(WeldaTraApplication weldaTraApplication) {
        components.inject(weldaTraApplication);
      }

      /**
       * Forwards to inject(MainActivity), which writes MainActivity's own members and those of its
       * supertypes.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        components.inject(mainActivity);
      }

      @Override
      public void injectSubmitContentActivity(SubmitContentActivity activity) {
        components.inject(activity);
      }

      /**
       * The job methods in this class each call the overload for the job's exact type. A job's
       * fields stay null until its method here runs.
       */
      @Override
      public void injectSubmitContentJob(SubmitContentJob job) {
        components.inject(job);
      }

      @Override
      public void injectMultitenantProgamListActivity(MultitenantProgamListActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectProgramListActivity(ProgramListActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectShareIntentBlankActivity(ShareIntentBlankActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectActivityFeedAdapter(ActivityFeedAdapter activityFeedAdapter) {
        components.inject(activityFeedAdapter);
      }

      @Override
      public void injectFeedsFragment(FeedsFragment feedsFragment) {
        components.inject(feedsFragment);
      }

      @Override
      public void injectFeedFragment(FeedFragment feedFragment) {
        components.inject(feedFragment);
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
        components.inject(loginActivity);
      }

      @Override
      public void injectNoteActivity(NoteActivity noteActivity) {
        components.inject(noteActivity);
      }

      @Override
      public void injectProfileEventsHandler(ProfileEventsHandler profileEventsHandler) {
        components.inject(profileEventsHandler);
      }

      @Override
      public void injectSnackBarEventsHandler(SnackBarEventsHandler snackBarEventsHandler) {
        components.inject(snackBarEventsHandler);
      }

      @Override
      public void injectFetchFeedItemJob(FetchFeedItemJob job) {
        components.inject(job);
      }

      @Override
      public void injectPostShareJob(PostShareJob job) {
        components.inject(job);
      }

      @Override
      public void injectAcknowledgeNotificationJob(AcknowledgeNotificationJob job) {
        components.inject(job);
      }

      @Override
      public void injectAssistantActionJob(AssistantActionJob job) {
        components.inject(job);
      }

      @Override
      public void injectLikeContentJob(LikeContentJob job) {
        components.inject(job);
      }

      @Override
      public void injectBookmarkContentJob(BookmarkContentJob job) {
        components.inject(job);
      }

      @Override
      public void injectVisibilityTracker(VisibilityTracker visibilityTracker) {
        components.inject(visibilityTracker);
      }

      @Override
      public void injectConfigurationReader(ConfigurationReader configurationReader) {
        components.inject(configurationReader);
      }

      @Override
      public void injectLoginRegistrationFragment(LoginRegistrationFragment loginRegistrationFragment) {
        components.inject(loginRegistrationFragment);
      }

      @Override
      public void injectBaseContentListFragment(BaseContentListFragment contentListFragment) {
        components.inject(contentListFragment);
      }

      @Override
      public void injectActivityEditArticle(ActivityEditArticle activityEditArticle) {
        components.inject(activityEditArticle);
      }

      @Override
      public void injectContentPickerManager(ContentPickerManager contentPickerManager) {
        components.inject(contentPickerManager);
      }

      @Override
      public void injectContentViewedJob(ContentViewedJob job) {
        components.inject(job);
      }

      @Override
      public void injectResetUnviewedCounterJob(ResetUnviewedCounterJob job) {
        components.inject(job);
      }

      @Override
      public void injectSubmitAnswerJob(SubmitAnswerJob job) {
        components.inject(job);
      }

      @Override
      public void injectUpdateContentJob(UpdateContentJob job) {
        components.inject(job);
      }

      @Override
      public void injectOnboardingVideoCardDataModel(OnboardingVideoCardDataModel onboardingVideoCardDataModel) {
        components.inject(onboardingVideoCardDataModel);
      }

      @Override
      public void injectDeepLinkingFragment(DeepLinkingFragment deepLinkingFragment) {
        components.inject(deepLinkingFragment);
      }

      /**
       * Resolves to the base-class overload, so a subclass passed here receives only members
       * declared in BaseQuestionCardModel and above; injectOnboardingQuestionsCardDataModel calls
       * its own overload.
       */
      @Override
      public void injectBaseQuestionCardModel(BaseQuestionCardModel baseQuestionCardModel) {
        components.inject(baseQuestionCardModel);
      }

      @Override
      public void injectOnboardingQuestionsCardDataModel(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel) {
        components.inject(onboardingQuestionsCardDataModel);
      }

      @Override
      public void injectExploreActivity(ExploreActivity activity) {
        components.inject(activity);
      }

      /**
       * The list-fragment methods from here to injectSearchViewAllListFragment each call the
       * overload for the exact fragment type, which also writes members inherited from any base
       * class.
       */
      @Override
      public void injectLikesListFragment(LikesListFragment fragment) {
        components.inject(fragment);
      }

      @Override
      public void injectRecentActivityListFragment(RecentActivityListFragment fragment) {
        components.inject(fragment);
      }

      @Override
      public void injectSubmitSummaryListFragment(SubmitSummaryListFragment fragment) {
        components.inject(fragment);
      }

      @Override
      public void injectBookmarkListFragment(BookmarkListFragment fragment) {
        components.inject(fragment);
      }

      @Override
      public void injectSearchViewAllListFragment(SearchViewAllListFragment fragment) {
        components.inject(fragment);
      }

      @Override
      public void injectCommentsWebViewActivity(CommentsWebViewActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectFeedWebViewActivity(FeedWebViewActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectSubmissionStatsFragment(SubmissionStatsFragment submissionStatsFragment) {
        components.inject(submissionStatsFragment);
      }

      @Override
      public void injectSuperActivity(SuperActivity superActivity) {
        // Base-type path: a SuperActivity subclass gets only the members SuperActivity declares or
        // inherits.
        components.inject(superActivity);
      }

      @Override
      public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
        components.inject(videoPlayerActivity);
      }

      @Override
      public void injectLogoutJob(LogoutJob job) {
        components.inject(job);
      }

      @Override
      public void injectUploadVideoJob(UploadVideoJob job) {
        components.inject(job);
      }

      @Override
      public void injectBottomSheetShareDialog(BottomSheetShareDialog bottomSheetShareDialog) {
        components.inject(bottomSheetShareDialog);
      }

      @Override
      public void injectAssistantSearchFragment(AssistantSearchFragment assistantSearchFragment) {
        components.inject(assistantSearchFragment);
      }

      @Override
      public void injectPushNotificationManager(PushNotificationManager pushNotificationManager) {
        components.inject(pushNotificationManager);
      }

      @Override
      public void injectAllCommandsFragment(AllCommandsFragment allCommandsFragment) {
        components.inject(allCommandsFragment);
      }

      @Override
      public void injectLoginBootStrapActivity(LoginBootStrapActivity loginBootStrapActivity) {
        components.inject(loginBootStrapActivity);
      }

      @Override
      public void injectSliderImageView(SliderImageView sliderImageView) {
        components.inject(sliderImageView);
      }

      @Override
      public void injectCarouselCardListAdapter(CarouselCardListAdapter carouselCardListAdapter) {
        components.inject(carouselCardListAdapter);
      }

      @Override
      public void injectTodoBoundaryCallback(TodoBoundaryCallback todoBoundaryCallback) {
        components.inject(todoBoundaryCallback);
      }

      @Override
      public void injectAssistantDataSourceFactory(AssistantDataSourceFactory assistantDataSourceFactory) {
        components.inject(assistantDataSourceFactory);
      }

      @Override
      public void injectAssistantUserActionsHandler(AssistantUserActionsHandler assistantUserActionsHandler) {
        components.inject(assistantUserActionsHandler);
      }

      @Override
      public void injectAssistantPageListDataSource(AssistantPageListDataSource assistantPageListDataSource) {
        components.inject(assistantPageListDataSource);
      }

      @Override
      public void injectNotificationCardModel(NotificationCardModel notificationCardModel) {
        components.inject(notificationCardModel);
      }

      @Override
      public void injectNotificationCardItemModel(NotificationCardItemModel notificationCardItemModel) {
        components.inject(notificationCardItemModel);
      }

      @Override
      public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
        components.inject(userProfileFragment);
      }

      @Override
      public void injectUserProfileEditFragment(UserProfileEditFragment userProfileEditFragment) {
        components.inject(userProfileEditFragment);
      }

      @Override
      public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
        components.inject(userProfileActivity);
      }

      @Override
      public void injectUserProfileAdapter(UserProfileAdapter userProfileAdapter) {
        components.inject(userProfileAdapter);
      }

      @Override
      public void injectUploadProfileImageJob(UploadProfileImageJob uploadProfileImageJob) {
        components.inject(uploadProfileImageJob);
      }

      /**
       * Takes an ImageUploadHelper and reaches inject(ImageUploadHelper); this is the name to call
       * for the helper, since injectImageUploadJob reaches the job's overload instead.
       */
      @Override
      public void injectLikeFrequencyHelper(ImageUploadHelper imageUploadHelper) {
        components.inject(imageUploadHelper);
      }

      /**
       * Takes a ContentDeepLinkDialogFragment, so it resolves to
       * inject(ContentDeepLinkDialogFragment).
       */
      @Override
      public void injectDeepLinkDialogFragment(ContentDeepLinkDialogFragment deepLinkDialogFragment) {
        components.inject(deepLinkDialogFragment);
      }

      @Override
      public void injectAssistantLandingFragment(AssistantLandingFragment assistantLandingFragment) {
        components.inject(assistantLandingFragment);
      }

      @Override
      public void injectAssistantInboxFragment(AssistantInboxFragment assistantInboxFragment) {
        components.inject(assistantInboxFragment);
      }

      @Override
      public void injectAssistantInboxWidgetSmall(AssistantInboxWidgetSmall assistantInboxWidgetSmall) {
        components.inject(assistantInboxWidgetSmall);
      }

      @Override
      public void injectAssistantNotificationsFragment(AssistantNotificationsFragment assistantNotificationsFragment) {
        components.inject(assistantNotificationsFragment);
      }

      @Override
      public void injectAssistantExploreFragment(AssistantExploreFragment assistantExploreFragment) {
        components.inject(assistantExploreFragment);
      }

      @Override
      public void injectProgramDataHelper(ProgramDataHelper programDataHelper) {
        components.inject(programDataHelper);
      }

      @Override
      public void injectAssistantDetailsFragment(AssistantDetailsFragment assistantDetailsFragment) {
        components.inject(assistantDetailsFragment);
      }

      @Override
      public void injectAssistantContentActivity(AssistantContentActivity assistantContentActivity) {
        components.inject(assistantContentActivity);
      }

      @Override
      public void injectImageUploadJob(ImageUploadJob imageUploadJob) {
        components.inject(imageUploadJob);
      }

      @Override
      public void injectSCActionClickHandler(SCActionClickHandler scActionClickHandler) {
        components.inject(scActionClickHandler);
      }

      @Override
      public void injectSubmissionHandler(SubmissionHandler submissionHandler) {
        components.inject(submissionHandler);
      }

      @Override
      public void injectUpdateProgramMemberShipJob(UpdateProgramMemberShipJob upload) {
        components.inject(upload);
      }

      @Override
      public void injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu bottomSheetOverflowMenu) {
        components.inject(bottomSheetOverflowMenu);
      }

      @Override
      public void injectFollowChannelJob(FollowChannelJob followChannelJob) {
        components.inject(followChannelJob);
      }

      @Override
      public void injectMultiTenantLoginActivity(MultiTenantLoginActivity multiTenantLoginActivity) {
        components.inject(multiTenantLoginActivity);
      }

      @Override
      public void injectChannelsSelectionActivity(ChannelsSelectionActivity activity) {
        components.inject(activity);
      }

      @Override
      public void injectFeedsLoadingManager(FeedsLoadingManager feedsLoadingManager) {
        components.inject(feedsLoadingManager);
      }

      @Override
      public void injectSCPreferencesFragment(SCPreferencesFragment scPreferencesFragment) {
        components.inject(scPreferencesFragment);
      }

      @Override
      public void injectPrimarySettingsFragment(PrimarySettingsFragment primaryFragment) {
        components.inject(primaryFragment);
      }

      @Override
      public void injectAssistantServicesPageKeyedDataSource(AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource) {
        components.inject(assistantServicesPageKeyedDataSource);
      }

      @Override
      public void injectAssistantResourcesPageKeyedDataSource(AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource) {
        components.inject(assistantResourcesPageKeyedDataSource);
      }

      @Override
      public void injectActivityFeedPagingAdapter(ActivityFeedPagingAdapter activityFeedPagingAdapter) {
        components.inject(activityFeedPagingAdapter);
      }

      /**
       * Writes nAdminService through DeviceSessionGuardManager_MembersInjector.
       */
      @Override
      public void injectDeviceSessionGuardManager(DeviceSessionGuardManager deviceSessionGuardManager) {
        components.inject(deviceSessionGuardManager);
      }

      @Override
      public void injectPasswordLoginIdentityFragment(PasswordLoginIdentityFragment passwordLoginIdentityFragment) {
        components.inject(passwordLoginIdentityFragment);
      }

      /**
       * Called from DeviceSessionGuardActivity.onCreate. A null argument fails with a
       * NullPointerException at the first field write in
       * DeviceSessionGuardActivity_MembersInjector.
       */
      @Override
      public void injectDeviceSessionGuardActivity(DeviceSessionGuardActivity deviceSessionGuardActivity) {
        components.inject(deviceSessionGuardActivity);
      }

      @Override
      public void injectConfirmIdentityActivity(ConfirmIdentityActivity confirmIdentityActivity) {
        components.inject(confirmIdentityActivity);
      }

      @Override
      public void injectChannelFeedActivity(ChannelFeedActivity channelFeedActivity) {
        components.inject(channelFeedActivity);
      }

      @Override
      public void injectAuthorizationActivity(AuthorizationActivity authorizationActivity) {
        components.inject(authorizationActivity);
      }

      @Override
      public void injectMultitenantLoginRegistrationFragment(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment) {
        components.inject(multitenantLoginRegistrationFragment);
      }

      @Override
      public void injectAssistantInboxDataProvider(AssistantInboxDataProvider assistantInboxDataProvider) {
        components.inject(assistantInboxDataProvider);
      }

      @Override
      public void injectSwitchProgramEventHandler(SwitchProgramEventHandler switchProgramEventHandler) {
        components.inject(switchProgramEventHandler);
      }

      @Override
      public void injectAssetsLoadingActivity(AssetsLoadingActivity assetsLoadingActivity) {
        components.inject(assetsLoadingActivity);
      }

      @Override
      public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
        components.inject(welcomeActivity);
      }

      /**
       * Called at the start of DeeplinkHandler.onCreate, so its three fields are set before the
       * link is matched against the registry.
       */
      @Override
      public void injectDeeplinkHandler(DeeplinkHandler deeplinkHandler) {
        components.inject(deeplinkHandler);
      }

      @Override
      public void injectCustomTabBroadcastReceiver(CustomTabBroadcastReceiver customTabBroadcastReceiver) {
        components.inject(customTabBroadcastReceiver);
      }

      /**
       * Base-type path: the overload is picked by the parameter type, so members added by a
       * subclass of BaseArticleCardClickHandler are left unset.
       */
      @Override
      public void injectBaseArticleCardClickHandler(BaseArticleCardClickHandler baseArticleCardClickHandler) {
        components.inject(baseArticleCardClickHandler);
      }

      /**
       * Base-type path like injectBaseArticleCardClickHandler: members added by a subclass of
       * BaseAuthorizationManager are left unset.
       */
      @Override
      public void injectBaseAuthorizationManager(BaseAuthorizationManager baseAuthorizationManager) {
        components.inject(baseAuthorizationManager);
      }

      @Override
      public void injectDeviceToken(DeviceToken deviceToken) {
        // Forwards to inject(DeviceToken); the same component and singletons serve this call as
        // every other method in Graph.
        components.inject(deviceToken);
      }
  }
}
