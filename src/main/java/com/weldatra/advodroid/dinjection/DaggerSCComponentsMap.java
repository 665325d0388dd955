/*
 * Builds and holds the app's dependency graph. A Builder collects four modules, and the
 * constructor runs initialize to wire a chain of providers: network services and local databases
 * feed data sources, which feed repositories, which feed cache managers and view model factories.
 * The many inject overloads then copy provider results into the fields of activities, fragments,
 * jobs, adapters, card models and handlers. Most providers are wrapped in DoubleCheck, so one
 * component instance hands the same object to every caller. For example, the application,
 * MainActivity and every job that asks for CacheManager get one shared instance. initialize has to
 * finish before any inject call, and the private constructor makes sure of that. A component built
 * from a second Builder keeps its own separate set of cached objects.
 */
package com.weldatra.advodroid.dinjection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.WeldaTraApplication_MembersInjector;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.AssetsLoadingActivity_MembersInjector;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainActivity_MembersInjector;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activity.WelcomeActivity_MembersInjector;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paging.ActivityFeedPagingAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paging.FeedsLoadingManager_MembersInjector;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker_MembersInjector;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.ErrorHandler_Factory;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_Factory;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader_MembersInjector;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity_MembersInjector;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider_MembersInjector;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall_MembersInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel;
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel;
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment_MembersInjector;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingViewModel_Factory;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel;
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel_Factory;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory;
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantPageListDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantResourcesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource;
import com.weldatra.advodroid.assistantredux.data.AssistantServicesPageKeyedDataSource_MembersInjector;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback;
import com.weldatra.advodroid.assistantredux.data.TodoBoundaryCallback_MembersInjector;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment_MembersInjector;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel_Factory;
import com.weldatra.advodroid.cache.AssistantDataCacheManager_Factory;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.CacheManager_Factory;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager_Factory;
import com.weldatra.advodroid.cache.EventCache;
import com.weldatra.advodroid.cache.EventCache_Factory;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager_Factory;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.JobCacheManager_Factory;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager_Factory;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment_MembersInjector;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver_MembersInjector;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCActionClickHandler_MembersInjector;
import com.weldatra.advodroid.customviews.SliderImageView;
import com.weldatra.advodroid.customviews.SliderImageView_MembersInjector;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository_Factory;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository_Factory;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource_Factory;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_MembersInjector;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule_ProvideSubmissionClickHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideApplicationDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideAssisntantRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideCacheDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideChannelRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedsActionRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideGlobalCompositeDisposableFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideJobRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProfileRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProgramsRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideRestrictionHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAdminServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideApiJobManagetHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAssistantServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAuthenticationServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideFeedActivityServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideSubmitContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideUserActionServiceFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideAppContextFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideEventQueueFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideProgramDrawableFactoryFactory;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler_MembersInjector;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.explore.ExploreActivity_MembersInjector;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.adminactions.LogoutJob_MembersInjector;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AssistantActionJob;
import com.weldatra.advodroid.job.useractions.AssistantActionJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper_MembersInjector;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.job.useractions.ImageUploadJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.PostShareJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob_MembersInjector;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager_MembersInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_MembersInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_MembersInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_MembersInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_MembersInjector;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.note.NoteActivity_MembersInjector;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment;
import com.weldatra.advodroid.preferences.PrimarySettingsFragment_MembersInjector;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_MembersInjector;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager_MembersInjector;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel_Factory;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory_Factory;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager_MembersInjector;
import com.weldatra.advodroid.ui.ViewModelFactory;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.BaseContentListFragment_MembersInjector;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler_MembersInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_MembersInjector;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.UserProfileAdapter_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_MembersInjector;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.DeviceToken_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper_MembersInjector;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Provider;

/**
 * Callers hold this through the SCComponentsMap interface, which build() returns. Every provider
 * field is public and is assigned once, inside initialize. Factories created there keep the
 * provider reference they were given, so reassigning a field later does not rewire anything that
 * was already built from it.
 */
public final class DaggerSCComponentsMap implements SCComponentsMap {
  /**
   * The application Context comes from UIModule and is cached. ProfileDataCacheManager,
   * RemoteChannelDataSource and the AssistantSearchViewModel factory all read this one provider.
   */
  public Provider<Context> contextProvider;

  /**
   * The main local database from DataModule. The profile, channel, job, feed and assistant data
   * sources and the cards model factory all share it, and it is also injected straight into
   * WeldaTraApplication and SubmissionHandler.
   */
  public Provider<ApplicationDataBase> applicationDataBaseProvider;

  public Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public Provider<ProfileDataSource> profileDataSourceProvider;

  /**
   * The user action service backs the remote profile, feed and channel sources and is injected
   * into most jobs. initialize therefore assigns it before any of those sources, even though it is
   * declared after remoteProfileDataSourceProvider.
   */
  public Provider<UserActionService> userActionServiceProvider;

  public Provider<FeedActivityService> feedActivityServiceProvider;

  public Provider<ContentService> contentServiceProvider;

  public Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  /**
   * The concrete profile repository. Callers outside the data layer are given
   * provideProfileRepositoryProvider instead, which is the DataModule binding built on top of this
   * one.
   */
  public Provider<ProfileDataRepository> profileDataRepositoryProvider;

  public Provider<ProfileRepository> provideProfileRepositoryProvider;

  public Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  public Provider<AdminService> adminServiceProvider;

  public Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  public Provider<ChannelDataSource> channelDataSourceProvider;

  /**
   * Held as the concrete factory type and not wrapped in DoubleCheck, so this component caches
   * nothing it returns. Both the channel and feed repositories receive this same factory object.
   */
  public CardsModelFactory_Factory cardsModelFactoryProvider;

  public Provider<ChannelDataRepository> channelDataRepositoryProvider;

  public Provider<ChannelRepository> provideChannelRepositoryProvider;

  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  public Provider<JobDataSource> jobDataSourceProvider;

  public Provider<JobDataRepository> jobDataRepositoryProvider;

  public Provider<JobRepository> provideJobRepositoryProvider;

  public Provider<JobCacheManager> jobCacheManagerProvider;

  public Provider<EventCache> eventCacheProvider;

  public Provider<AssistantService> assistantServiceProvider;

  /**
   * The next four assistant factories are kept unwrapped. The only cached point on the assistant
   * path is provideAssisntantRepositoryProvider, so code that needs a shared assistant repository
   * should read that field, not these.
   */
  public RemoteAssistantDataSource_Factory remoteAssistantDataSourceProvider;

  public Provider<CacheApplicationDataBase> provideCacheDBProvider;

  public AssistantDataSource_Factory assistantDataSourceProvider;

  public AssistantDataRepository_Factory assistantDataRepositoryProvider;

  public AssistantDataCacheManager_Factory assistantDataCacheManagerProvider;

  public Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  /**
   * The most widely injected object in the component. Its factory takes providers for the profile,
   * channel, job, event and assistant cache managers, so it can only be created after all five are
   * assigned.
   */
  public Provider<CacheManager> cacheManagerProvider;

  /**
   * A single CompositeDisposable from DataModule, cached and shared by WeldaTraApplication and
   * CustomTabBroadcastReceiver.
   */
  public Provider<CompositeDisposable> provideGlobalCompositeDisposableProvider;

  public Provider<FeedDataSource> feedDataSourceProvider;

  public Provider<FeedDataRepository> feedDataRepositoryProvider;

  public Provider<FeedRepository> provideFeedRepositoryProvider;

  public Provider<SubmitContentService> submitContentServiceProvider;

  public Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Built from NetworkModule together with jobCacheManagerProvider, and injected into many
   * screens, jobs, card models and handlers. Because it is cached, all of them share one handler.
   */
  public Provider<ApiJobManagerHandler> provideApiJobManagetHandlerProvider;

  /**
   * An EventQueue supplied by UIModule and cached, so MainActivity, fragments, dialogs and click
   * handlers all receive the same queue object.
   */
  public Provider<EventQueue> provideEventQueueProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Derived in DataModule from the FeedRepository binding, not from the concrete
   * FeedDataRepository. It must therefore be assigned after provideFeedRepositoryProvider.
   */
  public Provider<FeedsActionRepository> provideFeedsActionRepositoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  public Provider<ProgramsRepository> provideProgramsRepositoryProvider;

  /**
   * The restriction handler from DataModule. In this component only MainActivity receives it.
   */
  public Provider<RestrictionHandler> provideRestrictionHandlerProvider;

  public Provider<ContentPickerFactory> contentPickerFactoryProvider;

  /**
   * A cached FeedsCacheManager with no dependencies. It is distinct from the aggregate
   * CacheManager and goes to FeedsFragment and VideoPlayerActivity.
   */
  public Provider<FeedsCacheManager> feedsCacheManagerProvider;

  /**
   * The six view model factories below are not cached here. They are reached only through
   * viewModelProviders(), keyed by their ViewModel class.
   */
  public AssistantSearchViewModel_Factory assistantSearchViewModelProvider;

  public AssistantLandingViewModel_Factory assistantLandingViewModelProvider;

  public AssistantExploreViewModel_Factory assistantExploreViewModelProvider;

  public AssistantInboxViewModel_Factory assistantInboxViewModelProvider;

  public ChannelSelectionViewModel_Factory channelSelectionViewModelProvider;

  public AssistantDetailsViewModel_Factory assistantDetailsViewModelProvider;

  /**
   * Kept so the inject methods can call UIModule's program drawable provider method directly at
   * injection time. That object has no cached provider field.
   */
  public UIModule uiModule;

  /**
   * Kept for submissionStatsClickHandler(), which calls an AssistantModule method on every use
   * instead of reading a cached provider.
   */
  public AssistantModule assistantModule;

  /**
   * Only Builder.build calls this constructor. Running initialize here means every provider field
   * is set before the component reaches a caller.
   */
  private DaggerSCComponentsMap(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to get a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new immutable map on every call, pairing each of six ViewModel classes with its
   * factory. Java generics are invariant, so a Provider<AssistantSearchViewModel> cannot be
   * assigned to Provider<ViewModel> directly. The double casts through Class<?> and Provider<?>
   * get around that, but they are unchecked, so the compiler will not notice a class paired with
   * another view model's factory.
   */
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // ImmutableMap.Builder.build() throws IllegalArgumentException if two puts use the same key.
    // Each new view model needs exactly one new put, with its own class as the key. The iteration
    // order follows the order of the puts.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builder()
            .put(
                    (Class<? extends ViewModel>)(Class<?>) AssistantSearchViewModel.class, (Provider<ViewModel>) (Provider<?>) assistantSearchViewModelProvider)
            .put(
                    (Class<? extends ViewModel>)(Class<?>) AssistantLandingViewModel.class, (Provider<ViewModel>) (Provider<?>) assistantLandingViewModelProvider)
            .put(
                    (Class<? extends ViewModel>)(Class<?>) AssistantExploreViewModel.class, (Provider<ViewModel>) (Provider<?>) assistantExploreViewModelProvider)
            .put(
                    (Class<? extends ViewModel>)(Class<?>) AssistantInboxViewModel.class, (Provider<ViewModel>) (Provider<?>) assistantInboxViewModelProvider)
            .put(
                    (Class<? extends ViewModel>)(Class<?>) ChannelSelectionViewModel.class, (Provider<ViewModel>) (Provider<?>) channelSelectionViewModelProvider)
            .put(
                    (Class<? extends ViewModel>)(Class<?>) AssistantDetailsViewModel.class, (Provider<ViewModel>) (Provider<?>) assistantDetailsViewModelProvider)
            .build();
  }

  /**
   * Calls the AssistantModule provider method directly each time, passing the shared CacheManager
   * and EventQueue. This component caches nothing here, so each SubmissionStatsFragment injection
   * gets whatever that method returns on that call. It relies on assistantModule, which initialize
   * copies from the Builder, where build() supplies a default if none was set.
   */
  public final SubmissionStatsClickHandler submissionStatsClickHandler() {
    return AssistantModule_ProvideSubmissionClickHandlerFactory.proxyProvideSubmissionClickHandler(assistantModule, cacheManagerProvider.get(), provideEventQueueProvider.get());
  }

  /**
   * Wraps a freshly built provider map in a new ViewModelFactory on every call. Each fragment or
   * activity injected with one gets its own factory object, but all of them are built over the
   * same view model factory fields.
   */
  public final ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders());
  }

  /**
   * Wires the graph in dependency order. Each create call receives the current value of the
   * provider fields passed to it, so a field must be assigned before any later line uses it. For
   * example, moving the userActionServiceProvider assignment below remoteProfileDataSourceProvider
   * would pass null into RemoteProfileDataSource_Factory. DoubleCheck.provider only defers and
   * caches creation, so no service, database or repository is built here; each one is created on
   * its provider's first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // The provider for every Context consumer. Other providers get the Context by capturing this
    // field, not by calling UIModule again.
    this.contextProvider = DoubleCheck.provider(UIModule_ProvideAppContextFactory
            .create(Builder.getUiModule(builder)));

    // DataModule supplies the main database. Wrapping it in DoubleCheck means the first get()
    // creates it and every later get() returns that same database.
    this.applicationDataBaseProvider = DoubleCheck.provider(DataModule_ProvideApplicationDBFactory
            .create(Builder.getDataModule(builder)));

    // Assigned ahead of the profile sources because the remote profile source, the remote feed
    // source and the remote channel source all take it as input.
    this.userActionServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserActionServiceFactory
            .create(Builder.getNetworkModule(builder)));

    // The remote profile source uses only the user action service. The line after combines it with
    // the main database into the profile data source.
    this.remoteProfileDataSourceProvider = DoubleCheck.provider(RemoteProfileDataSource_Factory
            .create(userActionServiceProvider));

    this.profileDataSourceProvider = DoubleCheck.provider(ProfileDataSource_Factory
            .create(applicationDataBaseProvider, remoteProfileDataSourceProvider));

    // The feed activity and content services come next because the remote feed source needs both,
    // plus the user action service.
    this.feedActivityServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFeedActivityServiceFactory
            .create(Builder.getNetworkModule(builder)));

    this.contentServiceProvider = DoubleCheck.provider(NetworkModule_ProvideContentServiceFactory
            .create(Builder.getNetworkModule(builder)));

    // Combines three services into one cached remote feed source. Both the profile repository and,
    // further down, the feed data source reuse this same instance.
    this.remoteFeedDataSourceProvider = DoubleCheck.provider(RemoteFeedDataSource_Factory
            .create(feedActivityServiceProvider, userActionServiceProvider, contentServiceProvider));

    // The profile repository reads both the profile data source and the remote feed source. That
    // is why the feed services have to be assigned before this line.
    this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory
            .create(profileDataSourceProvider, remoteFeedDataSourceProvider));

    // DataModule takes the concrete repository provider and exposes the result as a
    // ProfileRepository. Both layers are cached, so every injected ProfileRepository is the same
    // object.
    this.provideProfileRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProfileRepositoryFactory
            .create(Builder.getDataModule(builder), profileDataRepositoryProvider));

    // The profile cache manager needs the Context and the interface-typed profile repository, both
    // assigned above.
    this.profileDataCacheManagerProvider = DoubleCheck.provider(ProfileDataCacheManager_Factory
            .create(contextProvider, provideProfileRepositoryProvider));

    // The admin service backs the remote channel, remote programs and remote assistant sources and
    // the landing view model. It is also injected into most activities and into several handlers
    // and jobs.
    this.adminServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAdminServiceFactory
            .create(Builder.getNetworkModule(builder)));

    // The remote channel source draws on the admin service, the user action service and the
    // Context, so all three must already be assigned.
    this.remoteChannelDataSourceProvider = DoubleCheck.provider(RemoteChannelDataSource_Factory
            .create(adminServiceProvider, userActionServiceProvider, contextProvider));

    // Combines the main database with the remote channel source, following the same
    // local-plus-remote pattern as the profile source.
    this.channelDataSourceProvider = DoubleCheck.provider(ChannelDataSource_Factory
            .create(applicationDataBaseProvider, remoteChannelDataSourceProvider));

    // This factory is shared unwrapped by ChannelDataRepository below and FeedDataRepository
    // later. Each of those gets the factory itself as its provider.
    this.cardsModelFactoryProvider = CardsModelFactory_Factory
            .create(applicationDataBaseProvider);

    this.channelDataRepositoryProvider = DoubleCheck.provider(ChannelDataRepository_Factory
            .create(channelDataSourceProvider, cardsModelFactoryProvider));

    // As with profiles, DataModule turns the concrete channel repository into the
    // ChannelRepository binding. The channel cache manager, click handlers, jobs and activities
    // all read that binding.
    this.provideChannelRepositoryProvider = DoubleCheck.provider(DataModule_ProvideChannelRepositoryFactory
            .create(Builder.getDataModule(builder), channelDataRepositoryProvider));

    this.channelCacheManagerProvider = DoubleCheck.provider(ChannelCacheManager_Factory
            .create(provideChannelRepositoryProvider));

    // The job chain runs from the database through the data source, repository and DataModule
    // binding to the cache manager. It must come before provideApiJobManagetHandlerProvider, which
    // takes jobCacheManagerProvider.
    this.jobDataSourceProvider = DoubleCheck.provider(JobDataSource_Factory
            .create(applicationDataBaseProvider));

    this.jobDataRepositoryProvider = DoubleCheck.provider(JobDataRepository_Factory
            .create(jobDataSourceProvider));

    this.provideJobRepositoryProvider = DoubleCheck.provider(DataModule_ProvideJobRepositoryFactory
            .create(Builder.getDataModule(builder), jobDataRepositoryProvider));

    this.jobCacheManagerProvider = DoubleCheck.provider(JobCacheManager_Factory
            .create(provideJobRepositoryProvider));

    // EventCache has no dependencies. It is still cached, so CacheManager_Factory always gets the
    // same instance from this provider.
    this.eventCacheProvider = DoubleCheck.provider(EventCache_Factory.create());

    // The assistant service is used by the remote assistant source and injected directly into
    // AssistantActionJob.
    this.assistantServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAssistantServiceFactory
            .create(Builder.getNetworkModule(builder)));

    // Not wrapped in DoubleCheck. It combines the admin and assistant services for
    // AssistantDataSource.
    this.remoteAssistantDataSourceProvider = RemoteAssistantDataSource_Factory
            .create(adminServiceProvider, assistantServiceProvider);

    // A second database, separate from the main one. In this component only AssistantDataSource
    // reads it.
    this.provideCacheDBProvider = DoubleCheck.provider(DataModule_ProvideCacheDBFactory
            .create(Builder.getDataModule(builder)));

    // The assistant data source reads the main database, the remote assistant source and the cache
    // database. None of the assistant factories up to the DataModule binding cache their result.
    this.assistantDataSourceProvider = AssistantDataSource_Factory
            .create(applicationDataBaseProvider,
               remoteAssistantDataSourceProvider,
               provideCacheDBProvider);

    this.assistantDataRepositoryProvider = AssistantDataRepository_Factory
            .create(assistantDataSourceProvider);

    // The first cached point on the assistant path. Every consumer that takes AssistantRepository,
    // including the four assistant view model factories, goes through this field.
    this.provideAssisntantRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssisntantRepositoryFactory
            .create(Builder.getDataModule(builder), assistantDataRepositoryProvider));

    // The assistant cache manager is built from the interface-typed repository and is itself
    // unwrapped. Its only consumer here is CacheManager.
    this.assistantDataCacheManagerProvider = AssistantDataCacheManager_Factory
            .create(provideAssisntantRepositoryProvider);

    // CacheManager needs all five sub-cache providers, so it must follow the profile, channel,
    // job, event and assistant blocks. ConfigurationReader and most of the inject methods depend
    // on it in turn.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory
            .create(profileDataCacheManagerProvider,
                     channelCacheManagerProvider,
                     jobCacheManagerProvider,
                     eventCacheProvider,
               assistantDataCacheManagerProvider));

    // The global CompositeDisposable is created by DataModule and cached. Anything disposed
    // through it affects every holder, because they all share one instance.
    this.provideGlobalCompositeDisposableProvider = DoubleCheck.provider(DataModule_ProvideGlobalCompositeDisposableFactory
            .create(Builder.getDataModule(builder)));

    // The feed data source reuses the main database and the same cached remote feed source that
    // the profile repository already holds.
    this.feedDataSourceProvider = DoubleCheck.provider(FeedDataSource_Factory
            .create(applicationDataBaseProvider, remoteFeedDataSourceProvider));

    // The feed repository shares the unwrapped cards model factory with the channel repository.
    this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory
            .create(feedDataSourceProvider,
               cardsModelFactoryProvider));

    // The FeedRepository binding that most jobs, fragments and card models receive. A few screens
    // are injected with the concrete feedDataRepositoryProvider instead.
    this.provideFeedRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedRepositoryFactory
            .create(Builder.getDataModule(builder), feedDataRepositoryProvider));

    this.submitContentServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSubmitContentServiceFactory
            .create(Builder.getNetworkModule(builder)));

    // ConfigurationReader is created by its factory from the cached CacheManager. The same type
    // can also be filled by inject(ConfigurationReader).
    this.configurationReaderProvider = DoubleCheck.provider(ConfigurationReader_Factory
            .create(cacheManagerProvider));

    // NetworkModule builds the job manager handler from jobCacheManagerProvider. The job block
    // above therefore has to run first, or this factory would receive null.
    this.provideApiJobManagetHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideApiJobManagetHandlerFactory
            .create(Builder.getNetworkModule(builder), jobCacheManagerProvider));

    // The event queue comes from UIModule and is cached for the whole component.
    this.provideEventQueueProvider = DoubleCheck.provider(UIModule_ProvideEventQueueFactory.create(Builder.getUiModule(builder)));

    // The authentication service is used by the login screens, BaseAuthorizationManager,
    // PasswordLoginIdentityFragment and SubmitAnswerJob.
    this.authenticationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticationServiceFactory
            .create(Builder.getNetworkModule(builder)));

    this.provideFeedsActionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedsActionRepositoryFactory
            .create(Builder.getDataModule(builder), provideFeedRepositoryProvider));

    // ErrorHandler has no dependencies and is cached, so every screen that shows errors shares one
    // handler.
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create());

    // The programs chain runs from the admin service through the remote source and the concrete
    // repository to the DataModule binding. ProgramDataHelper takes the binding, while
    // MultitenantProgamListActivity takes the concrete repository provider.
    this.remoteProgramsDataSourceProvider = DoubleCheck.provider(RemoteProgramsDataSource_Factory
            .create(adminServiceProvider));

    this.programsDataRepositoryProvider = DoubleCheck.provider(ProgramsDataRepository_Factory
            .create(remoteProgramsDataSourceProvider));

    this.provideProgramsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProgramsRepositoryFactory
            .create(Builder.getDataModule(builder), programsDataRepositoryProvider));

    // Copied out of the Builder here because the component does not keep the Builder. Later inject
    // calls read this field instead.
    this.uiModule = Builder.getUiModule(builder);

    this.provideRestrictionHandlerProvider = DoubleCheck.provider(DataModule_ProvideRestrictionHandlerFactory
            .create(Builder.getDataModule(builder)));

    // When the caller never called setAssistantModule, build() has already placed a default
    // AssistantModule in the Builder. This read therefore gets a module on the normal construction
    // path.
    this.assistantModule = Builder.getAssistantModule(builder);

    // ContentPickerFactory takes no inputs and is cached. It is injected only into
    // ContentPickerManager.
    this.contentPickerFactoryProvider = DoubleCheck.provider(ContentPickerFactory_Factory.create());

    this.feedsCacheManagerProvider = DoubleCheck.provider(FeedsCacheManager_Factory.create());

    // The view model factories come last because they consume repositories, cache managers, the
    // error handler and the Context, all set above. This search factory uses four of those.
    this.assistantSearchViewModelProvider = AssistantSearchViewModel_Factory
            .create(provideAssisntantRepositoryProvider,
               errorHandlerProvider,
               contextProvider,
               cacheManagerProvider);

    // The landing view model takes the admin service and the assistant repository binding.
    this.assistantLandingViewModelProvider = AssistantLandingViewModel_Factory
            .create(adminServiceProvider,
               provideAssisntantRepositoryProvider);

    // The explore and inbox view models below take the same pair of inputs: the assistant
    // repository binding and CacheManager.
    this.assistantExploreViewModelProvider = AssistantExploreViewModel_Factory
            .create(provideAssisntantRepositoryProvider,
               cacheManagerProvider);

    this.assistantInboxViewModelProvider = AssistantInboxViewModel_Factory
            .create(provideAssisntantRepositoryProvider,
               cacheManagerProvider);

    // The channel selection view model pairs the ChannelRepository binding with the channel cache
    // manager.
    this.channelSelectionViewModelProvider = ChannelSelectionViewModel_Factory
            .create(provideChannelRepositoryProvider,
               channelCacheManagerProvider);

    // The details view model needs only CacheManager.
    this.assistantDetailsViewModelProvider = AssistantDetailsViewModel_Factory
            .create(cacheManagerProvider);
  }

  /**
   * Each inject overload hands its argument to the matching injectX helper and ignores the
   * returned instance. Overloads are chosen by static type, so an object passed as its supertype
   * gets only that supertype's fields. For example, a MainActivity typed as SuperActivity would
   * reach injectSuperActivity and receive the admin service and cache manager, but not the event
   * queue.
   */
  @Override
  public void inject(WeldaTraApplication weldaTraApplication) {
    injectWeldaTraApplication(weldaTraApplication);
  }

  /**
   * MainActivity has its own overload so that both the SuperActivity fields and the
   * MainActivity-specific fields get filled.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(DeviceSessionGuardActivity deviceSessionGuardActivity) {
    injectDeviceSessionGuardActivity(deviceSessionGuardActivity);
  }

  @Override
  public void inject(PasswordLoginIdentityFragment passwordLoginIdentityFragment) {
    injectPasswordLoginIdentityFragment(passwordLoginIdentityFragment);
  }

  @Override
  public void inject(PushNotificationManager pushNotificationManager) {
    injectPushNotificationManager(pushNotificationManager);
  }

  @Override
  public void inject(DeviceToken deviceToken) {
    injectDeviceToken(deviceToken);
  }

  @Override
  public void inject(DeviceSessionGuardManager deviceSessionGuardManager) {
    injectDeviceSessionGuardManager(deviceSessionGuardManager);
  }

  @Override
  public void inject(ProgramDataHelper programDataHelper) {
    injectProgramDataHelper(programDataHelper);
  }

  @Override
  public void inject(MultiTenantLoginActivity multiTenantLoginActivity) {
    injectMultiTenantLoginActivity(multiTenantLoginActivity);
  }

  @Override
  public void inject(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment) {
    injectMultitenantLoginRegistrationFragment(multitenantLoginRegistrationFragment);
  }

  @Override
  public void inject(MultitenantProgamListActivity multitenantProgamListActivity) {
    injectMultitenantProgamListActivity(multitenantProgamListActivity);
  }

  /**
   * BaseAuthorizationManager gets four services plus CacheManager from
   * injectBaseAuthorizationManager. A subclass passed through this overload receives only those
   * fields.
   */
  @Override
  public void inject(BaseAuthorizationManager baseAuthorizationManager) {
    injectBaseAuthorizationManager(baseAuthorizationManager);
  }

  @Override
  public void inject(AuthorizationActivity authorizationActivity) {
    // This injector is empty because the given type doesn't have any dependencies requiring injection.
  }

  @Override
  public void inject(ProgramListActivity activity) {
    injectProgramListActivity(activity);
  }

  @Override
  public void inject(SliderImageView sliderImageView) {
    injectSliderImageView(sliderImageView);
  }

  @Override
  public void inject(BaseArticleCardClickHandler baseArticleCardClickHandler) {
    injectBaseArticleCardClickHandler(baseArticleCardClickHandler);
  }

  @Override
  public void inject(SCActionClickHandler scActionClickHandler) {
    injectSCActionClickHandler(scActionClickHandler);
  }

  @Override
  public void inject(SubmitContentActivity submitContentActivity) {
    injectSubmitContentActivity(submitContentActivity);
  }

  @Override
  public void inject(SubmissionStatsFragment submissionStatsFragment) {
    injectSubmissionStatsFragment(submissionStatsFragment);
  }

  @Override
  public void inject(SubmitSummaryListFragment submitSummaryListFragment) {
    injectSubmitSummaryListFragment(submitSummaryListFragment);
  }

  @Override
  public void inject(SubmissionHandler submissionHandler) {
    injectSubmissionHandler(submissionHandler);
  }

  @Override
  public void inject(RecentActivityListFragment recentActivityListFragment) {
    injectRecentActivityListFragment(recentActivityListFragment);
  }

  @Override
  public void inject(SearchViewAllListFragment searchViewAllListFragment) {
    injectSearchViewAllListFragment(searchViewAllListFragment);
  }

  @Override
  public void inject(LikesListFragment likesListFragment) {
    injectLikesListFragment(likesListFragment);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginRegistrationFragment fragment) {
    // This injector is empty because the given type doesn't have any dependencies requiring injection.
  }

  @Override
  public void inject(FetchFeedItemJob fetchFeedItemJob) {
    injectFetchFeedItemJob(fetchFeedItemJob);
  }

  @Override
  public void inject(AcknowledgeNotificationJob acknowledgeNotificationJob) {
    injectAcknowledgeNotificationJob(acknowledgeNotificationJob);
  }

  @Override
  public void inject(SubmitAnswerJob submitAnswerJob) {
    injectSubmitAnswerJob(submitAnswerJob);
  }

  @Override
  public void inject(AssistantActionJob assistantActionJob) {
    injectAssistantActionJob(assistantActionJob);
  }

  @Override
  public void inject(ResetUnviewedCounterJob resetUnviewedCounterJob) {
    injectResetUnviewedCounterJob(resetUnviewedCounterJob);
  }

  @Override
  public void inject(BookmarkContentJob bookmarkContentJob) {
    injectBookmarkContentJob(bookmarkContentJob);
  }

  @Override
  public void inject(FollowChannelJob followChannelJob) {
    injectFollowChannelJob(followChannelJob);
  }

  @Override
  public void inject(ImageUploadJob imageUploadJob) {
    injectImageUploadJob(imageUploadJob);
  }

  @Override
  public void inject(ImageUploadHelper imageUploadHelper) {
    injectImageUploadHelper(imageUploadHelper);
  }

  @Override
  public void inject(ContentViewedJob contentViewedJob) {
    injectContentViewedJob(contentViewedJob);
  }

  @Override
  public void inject(LikeContentJob likeContentJob) {
    injectLikeContentJob(likeContentJob);
  }

  @Override
  public void inject(SubmitContentJob submitContentJob) {
    injectSubmitContentJob(submitContentJob);
  }

  @Override
  public void inject(UploadVideoJob uploadVideoJob) {
    injectUploadVideoJob(uploadVideoJob);
  }

  @Override
  public void inject(UpdateContentJob updateContentJob) {
    injectUpdateContentJob(updateContentJob);
  }

  @Override
  public void inject(PostShareJob postShareJob) {
    injectPostShareJob(postShareJob);
  }

  @Override
  public void inject(UploadProfileImageJob uploadProfileImageJob) {
    injectUploadProfileImageJob(uploadProfileImageJob);
  }

  @Override
  public void inject(UpdateProgramMemberShipJob updateProgramMemberShipJob) {
    injectUpdateProgramMemberShipJob(updateProgramMemberShipJob);
  }

  @Override
  public void inject(LogoutJob logoutJob) {
    injectLogoutJob(logoutJob);
  }

  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  @Override
  public void inject(FeedsLoadingManager feedsLoadingManager) {
    injectFeedsLoadingManager(feedsLoadingManager);
  }

  @Override
  public void inject(BookmarkListFragment bookmarkListFragment) {
    injectBookmarkListFragment(bookmarkListFragment);
  }

  @Override
  public void inject(ActivityFeedAdapter activityFeedAdapter) {
    injectActivityFeedAdapter(activityFeedAdapter);
  }

  @Override
  public void inject(ActivityFeedPagingAdapter activityFeedPagingAdapter) {
    injectActivityFeedPagingAdapter(activityFeedPagingAdapter);
  }

  /**
   * Fills only the cache field declared for BaseContentListFragment. Subclasses that need their
   * own services have their own overloads, which fill this cache field as well.
   */
  @Override
  public void inject(BaseContentListFragment baseContentListFragment) {
    injectBaseContentListFragment(baseContentListFragment);
  }

  @Override
  public void inject(VisibilityTracker visibilityTracker) {
    injectVisibilityTracker(visibilityTracker);
  }

  @Override
  public void inject(ConfirmIdentityActivity confirmIdentityActivity) {
    injectConfirmIdentityActivity(confirmIdentityActivity);
  }

  @Override
  public void inject(UserProfileEditFragment userProfileEditFragment) {
    injectUserProfileEditFragment(userProfileEditFragment);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);
  }

  @Override
  public void inject(UserProfileAdapter userProfileAdapter) {
    injectUserProfileAdapter(userProfileAdapter);
  }

  @Override
  public void inject(BottomSheetShareDialog bottomSheetShareDialog) {
    injectBottomSheetShareDialog(bottomSheetShareDialog);
  }

  @Override
  public void inject(UserProfileActivity userProfileActivity) {
    injectUserProfileActivity(userProfileActivity);
  }

  @Override
  public void inject(CustomTabBroadcastReceiver customTabBroadcastReceiver) {
    injectCustomTabBroadcastReceiver(customTabBroadcastReceiver);
  }

  @Override
  public void inject(SCPreferencesFragment scPreferencesFragment) {
    injectSCPreferencesFragment(scPreferencesFragment);
  }

  @Override
  public void inject(ShareIntentBlankActivity shareIntentBlankActivity) {
    injectShareIntentBlankActivity(shareIntentBlankActivity);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    injectVideoPlayerActivity(videoPlayerActivity);
  }

  @Override
  public void inject(PrimarySettingsFragment primarySettingsFragment) {
    injectPrimarySettingsFragment(primarySettingsFragment);
  }

  @Override
  public void inject(AssetsLoadingActivity assetsLoadingActivity) {
    injectAssetsLoadingActivity(assetsLoadingActivity);
  }

  @Override
  public void inject(LoginBootStrapActivity loginBootStrapActivity) {
    injectLoginBootStrapActivity(loginBootStrapActivity);
  }

  @Override
  public void inject(AssistantDetailsFragment fragment) {
    injectAssistantDetailsFragment(fragment);
  }

  @Override
  public void inject(AssistantUserActionsHandler assistantUserActionsHandler) {
    injectAssistantUserActionsHandler(assistantUserActionsHandler);
  }

  @Override
  public void inject(AssistantPageListDataSource assistantPageListDataSource) {
    injectAssistantPageListDataSource(assistantPageListDataSource);
  }

  @Override
  public void inject(AssistantServicesPageKeyedDataSource assistantServicesPageKeyedDataSource) {
    injectAssistantServicesPageKeyedDataSource(assistantServicesPageKeyedDataSource);
  }

  @Override
  public void inject(AssistantResourcesPageKeyedDataSource assistantResourcesPageKeyedDataSource) {
    injectAssistantResourcesPageKeyedDataSource(assistantResourcesPageKeyedDataSource);
  }

  @Override
  public void inject(AssistantDataSourceFactory assistantDataSourceFactory) {
    injectAssistantDataSourceFactory(assistantDataSourceFactory);
  }

  @Override
  public void inject(AssistantContentActivity assistantContentActivity) {
    injectAssistantContentActivity(assistantContentActivity);
  }

  @Override
  public void inject(OnboardingVideoCardDataModel onboardingVideoCardDataModel) {
    injectOnboardingVideoCardDataModel(onboardingVideoCardDataModel);
  }

  @Override
  public void inject(NotificationCardItemModel notificationCardItemModel) {
    injectNotificationCardItemModel(notificationCardItemModel);
  }

  @Override
  public void inject(NotificationCardModel notificationCardModel) {
    injectNotificationCardModel(notificationCardModel);
  }

  @Override
  public void inject(BaseQuestionCardModel baseQuestionCardModel) {
    injectBaseQuestionCardModel(baseQuestionCardModel);
  }

  @Override
  public void inject(OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel) {
    injectOnboardingQuestionsCardDataModel(onboardingQuestionsCardDataModel);
  }

  @Override
  public void inject(ActivityEditArticle activityEditArticle) {
    injectActivityEditArticle(activityEditArticle);
  }

  @Override
  public void inject(AllCommandsFragment allCommandsFragment) {
    injectAllCommandsFragment(allCommandsFragment);
  }

  @Override
  public void inject(AssistantExploreFragment fragment) {
    injectAssistantExploreFragment(fragment);
  }

  @Override
  public void inject(AssistantInboxFragment fragment) {
    injectAssistantInboxFragment(fragment);
  }

  @Override
  public void inject(AssistantLandingFragment fragment) {
    injectAssistantLandingFragment(fragment);
  }

  @Override
  public void inject(AssistantNotificationsFragment fragment) {
    injectAssistantNotificationsFragment(fragment);
  }

  @Override
  public void inject(AssistantSearchFragment fragment) {
    injectAssistantSearchFragment(fragment);
  }

  @Override
  public void inject(DeeplinkHandler deeplinkHandler) {
    injectDeeplinkHandler(deeplinkHandler);
  }

  @Override
  public void inject(ContentPickerManager contentPickerManager) {
    injectContentPickerManager(contentPickerManager);
  }

  @Override
  public void inject(AssistantInboxWidgetSmall assistantInboxWidgetSmall) {
    injectAssistantInboxWidgetSmall(assistantInboxWidgetSmall);
  }

  @Override
  public void inject(AssistantInboxDataProvider assistantInboxDataProvider) {
    injectAssistantInboxDataProvider(assistantInboxDataProvider);
  }

  @Override
  public void inject(FeedsFragment feedsFragment) {
    injectFeedsFragment(feedsFragment);
  }

  @Override
  public void inject(NoteActivity noteActivity) {
    injectNoteActivity(noteActivity);
  }

  @Override
  public void inject(CommentsWebViewActivity commentsWebViewActivity) {
    injectCommentsWebViewActivity(commentsWebViewActivity);
  }

  @Override
  public void inject(FeedWebViewActivity feedWebViewActivity) {
    injectFeedWebViewActivity(feedWebViewActivity);
  }

  @Override
  public void inject(ChannelsSelectionActivity channelsSelectionActivity) {
    injectChannelsSelectionActivity(channelsSelectionActivity);
  }

  @Override
  public void inject(ChannelFeedActivity channelFeedActivity) {
    injectChannelFeedActivity(channelFeedActivity);
  }

  @Override
  public void inject(ExploreActivity exploreActivity) {
    injectExploreActivity(exploreActivity);
  }

  @Override
  public void inject(SnackBarEventsHandler snackBarEventsHandler) {
    injectSnackBarEventsHandler(snackBarEventsHandler);
  }

  @Override
  public void inject(DeepLinkingFragment deepLinkingFragment) {
    injectDeepLinkingFragment(deepLinkingFragment);
  }

  @Override
  public void inject(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment) {
    injectContentDeepLinkDialogFragment(contentDeepLinkDialogFragment);
  }

  @Override
  public void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu) {
    injectBottomSheetOverFlowMenu(bottomSheetOverFlowMenu);
  }

  @Override
  public void inject(SwitchProgramEventHandler switchProgramEventHandler) {
    injectSwitchProgramEventHandler(switchProgramEventHandler);
  }

  @Override
  public void inject(ProfileEventsHandler profileEventsHandler) {
    injectProfileEventsHandler(profileEventsHandler);
  }

  @Override
  public void inject(CarouselCardListAdapter carouselCardListAdapter) {
    injectCarouselCardListAdapter(carouselCardListAdapter);
  }

  @Override
  public void inject(TodoBoundaryCallback todoBoundaryCallback) {
    injectTodoBoundaryCallback(todoBoundaryCallback);
  }

  /**
   * This overload fills only the admin service and cache manager. Activities with further fields
   * of their own use their dedicated overloads instead.
   */
  @Override
  public void inject(SuperActivity superActivity) {
    injectSuperActivity(superActivity);
  }

  @Override
  public void inject(ConfigurationReader configurationReader) {
    injectConfigurationReader(configurationReader);
  }

  /**
   * Gives the application the shared CacheManager, the main database and the global
   * CompositeDisposable. All three providers are cached, so these are the same objects this
   * component later hands to activities and jobs.
   */
  public final WeldaTraApplication injectWeldaTraApplication(
      WeldaTraApplication instance) {
    WeldaTraApplication_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    WeldaTraApplication_MembersInjector.injectAppDb(instance, applicationDataBaseProvider.get());
    WeldaTraApplication_MembersInjector.injectGlobalCompositeDisposable(instance, provideGlobalCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Fills the SuperActivity fields first, then MainActivity's own. The two cache manager fields
   * end up pointing at one CacheManager, because both reads go through the same DoubleCheck
   * provider.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectNEventQueue(instance, provideEventQueueProvider.get());
    // The program drawable factory is obtained by calling UIModule at each injection, not from a
    // cached provider. UserProfileActivity and AssistantInboxDataProvider get theirs the same way.
    MainActivity_MembersInjector.injectMProgramDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.proxyProvideProgramDrawableFactory(uiModule));
    MainActivity_MembersInjector.injectMRestrictionHandler(instance, provideRestrictionHandlerProvider.get());
    return instance;
  }

  /**
   * Fills only the two fields declared for SuperActivity. Subclass helpers such as
   * injectMainActivity repeat these two lines before setting their own fields.
   */
  public final SuperActivity injectSuperActivity(SuperActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * WelcomeActivity needs only the admin service.
   */
  public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * The session guard screen gets the shared job manager handler and CacheManager.
   */
  public final DeviceSessionGuardActivity injectDeviceSessionGuardActivity(
      DeviceSessionGuardActivity instance) {
    DeviceSessionGuardActivity_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    DeviceSessionGuardActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The first authenticationServiceProvider.get() anywhere in the component creates the service,
   * and every later reader shares it.
   */
  public final PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment(
      PasswordLoginIdentityFragment instance) {
    PasswordLoginIdentityFragment_MembersInjector.injectMAuthenticationService(instance, authenticationServiceProvider.get());
    return instance;
  }

  /**
   * Push notification handling gets only the job manager handler. Reading it forces the job cache
   * chain to exist, because the handler's provider takes jobCacheManagerProvider.
   */
  public final PushNotificationManager injectPushNotificationManager(PushNotificationManager instance) {
    PushNotificationManager_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  public final DeviceToken injectDeviceToken(DeviceToken instance) {
    DeviceToken_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * The field filled here is named NAdminService, but it receives the same cached admin service as
   * every other caller.
   */
  public final DeviceSessionGuardManager injectDeviceSessionGuardManager(
      DeviceSessionGuardManager instance) {
    DeviceSessionGuardManager_MembersInjector.injectNAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * ProgramDataHelper takes the interface bindings for the assistant, programs and profile
   * repositories, plus the admin service and CacheManager. It touches more of the graph than most
   * injection targets.
   */
  public final ProgramDataHelper injectProgramDataHelper(ProgramDataHelper instance) {
    ProgramDataHelper_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    ProgramDataHelper_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ProgramDataHelper_MembersInjector.injectMAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    ProgramDataHelper_MembersInjector.injectMProgramsRepository(instance, provideProgramsRepositoryProvider.get());
    ProgramDataHelper_MembersInjector.injectMProfileRepository(instance, provideProfileRepositoryProvider.get());
    return instance;
  }

  /**
   * The multi-tenant login screen gets both the authentication and admin services.
   */
  public final MultiTenantLoginActivity injectMultiTenantLoginActivity(
      MultiTenantLoginActivity instance) {
    MultiTenantLoginActivity_MembersInjector.injectAuthenticationService(instance, authenticationServiceProvider.get());
    MultiTenantLoginActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * This fragment gets only the shared EventQueue.
   */
  public final MultitenantLoginRegistrationFragment injectMultitenantLoginRegistrationFragment(
      MultitenantLoginRegistrationFragment instance) {
    MultitenantLoginRegistrationFragment_MembersInjector.injectNEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The programs repository field is filled from programsDataRepositoryProvider, the concrete
   * cached repository, not from the DataModule binding. Whether the two refer to one object
   * depends on DataModule.
   */
  public final MultitenantProgamListActivity injectMultitenantProgamListActivity(
      MultitenantProgamListActivity instance) {
    MultitenantProgamListActivity_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMProgramsRepository(instance, programsDataRepositoryProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * Fills four fields: the admin, authentication and user action services and CacheManager. All
   * four come from cached providers.
   */
  public final BaseAuthorizationManager injectBaseAuthorizationManager(BaseAuthorizationManager instance) {
    BaseAuthorizationManager_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectAuthenticationService(instance, authenticationServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectNUserActionService(instance, userActionServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectNCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The program list screen gets only the admin service.
   */
  public final ProgramListActivity injectProgramListActivity(ProgramListActivity instance) {
    ProgramListActivity_MembersInjector.injectNAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Receives the concrete FeedDataRepository, which is the object the FeedRepository binding was
   * built from in initialize.
   */
  public final SliderImageView injectSliderImageView(SliderImageView instance) {
    SliderImageView_MembersInjector.injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Click handling on article cards gets the event queue, CacheManager, job handler and
   * ChannelRepository binding. Subclasses passed through this overload receive only these four.
   */
  public final BaseArticleCardClickHandler injectBaseArticleCardClickHandler(
      BaseArticleCardClickHandler instance) {
    BaseArticleCardClickHandler_MembersInjector.injectQueue(instance, provideEventQueueProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the FeedsActionRepository binding and the feed activity service in addition to the usual
   * cache, queue and job handler. The job handler goes into a field named Job.
   */
  public final SCActionClickHandler injectSCActionClickHandler(SCActionClickHandler instance) {
    SCActionClickHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SCActionClickHandler_MembersInjector.injectQueue(instance, provideEventQueueProvider.get());
    SCActionClickHandler_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    SCActionClickHandler_MembersInjector.injectJob(instance, provideApiJobManagetHandlerProvider.get());
    SCActionClickHandler_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * The submit screen itself needs only CacheManager. SubmissionHandler, injected separately,
   * holds the submission services.
   */
  public final SubmitContentActivity injectSubmitContentActivity(SubmitContentActivity instance) {
    SubmitContentActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields. The last one comes from submissionStatsClickHandler(), which calls
   * AssistantModule on each injection, while the other six come from cached providers.
   */
  public final SubmissionStatsFragment injectSubmissionStatsFragment(SubmissionStatsFragment instance) {
    SubmissionStatsFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    SubmissionStatsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    SubmissionStatsFragment_MembersInjector.injectJob(instance, provideApiJobManagetHandlerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectProfileRepository(instance, provideProfileRepositoryProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectSubmissionStatsClickHandler(instance, submissionStatsClickHandler());
    return instance;
  }

  /**
   * The base-class cache field and this fragment's own cache manager field both receive the single
   * cached CacheManager. The content service is set in between.
   */
  public final SubmitSummaryListFragment injectSubmitSummaryListFragment(
      SubmitSummaryListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * SubmissionHandler gathers the submission service, job handler, CacheManager, channel cache
   * manager, event queue, actions repository, ConfigurationReader and main database. Its first
   * injection can create whichever of those do not exist yet.
   */
  public final SubmissionHandler injectSubmissionHandler(SubmissionHandler instance) {
    SubmissionHandler_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
    SubmissionHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    SubmissionHandler_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    SubmissionHandler_MembersInjector.injectConfigurationReader(instance, configurationReaderProvider.get());
    SubmissionHandler_MembersInjector.injectAppDatabase(instance, applicationDataBaseProvider.get());
    return instance;
  }

  /**
   * Same pattern as the other content list fragments: the BaseContentListFragment cache first,
   * then the content service and this fragment's own CacheManager field.
   */
  public final RecentActivityListFragment injectRecentActivityListFragment(
      RecentActivityListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    RecentActivityListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    RecentActivityListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The search view-all list repeats the content list pattern, with the base cache followed by its
   * own service and cache fields.
   */
  public final SearchViewAllListFragment injectSearchViewAllListFragment(
      SearchViewAllListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    SearchViewAllListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    SearchViewAllListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Unlike its sibling list fragments, the likes list has no cache manager field of its own. It
   * gets only the base cache and the content service.
   */
  public final LikesListFragment injectLikesListFragment(LikesListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    LikesListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    return instance;
  }

  /**
   * The login screen gets the authentication service and CacheManager.
   */
  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMAuthenticationService(instance, authenticationServiceProvider.get());
    LoginActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * This job reads only the FeedRepository binding.
   */
  public final FetchFeedItemJob injectFetchFeedItemJob(FetchFeedItemJob instance) {
    FetchFeedItemJob_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Acknowledging a notification involves the feed repository, the user action service and the
   * FeedsActionRepository, which is itself derived from the feed repository.
   */
  public final AcknowledgeNotificationJob injectAcknowledgeNotificationJob(
      AcknowledgeNotificationJob instance) {
    AcknowledgeNotificationJob_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    AcknowledgeNotificationJob_MembersInjector.injectUserService(instance, userActionServiceProvider.get());
    AcknowledgeNotificationJob_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * SubmitAnswerJob is one of the few jobs that also takes the authentication service.
   */
  public final SubmitAnswerJob injectSubmitAnswerJob(SubmitAnswerJob instance) {
    SubmitAnswerJob_MembersInjector.injectNUserActionService(instance, userActionServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectNAuthenticationService(instance, authenticationServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectNFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the raw assistant service and the assistant repository binding, so the job can reach the
   * server both directly and through the repository.
   */
  public final AssistantActionJob injectAssistantActionJob(AssistantActionJob instance) {
    AssistantActionJob_MembersInjector.injectAssistantService(instance, assistantServiceProvider.get());
    AssistantActionJob_MembersInjector.injectAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * Resetting the unviewed counter needs only the feed activity service.
   */
  public final ResetUnviewedCounterJob injectResetUnviewedCounterJob(
      ResetUnviewedCounterJob instance) {
    ResetUnviewedCounterJob_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * The bookmark, follow, content-viewed and like jobs each pair the user action service with one
   * repository binding: feed for most, channel for FollowChannelJob.
   */
  public final BookmarkContentJob injectBookmarkContentJob(BookmarkContentJob instance) {
    BookmarkContentJob_MembersInjector.injectNUserActionService(instance, userActionServiceProvider.get());
    BookmarkContentJob_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  public final FollowChannelJob injectFollowChannelJob(FollowChannelJob instance) {
    FollowChannelJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    FollowChannelJob_MembersInjector.injectChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  /**
   * Runs the five ImageUploadHelper injectors before its own ConfigurationReader injector. The
   * helper injectors accept this job, so it gets every field injectImageUploadHelper sets, plus
   * one more.
   */
  public final ImageUploadJob injectImageUploadJob(ImageUploadJob instance) {
    ImageUploadHelper_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    ImageUploadHelper_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    ImageUploadHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ImageUploadHelper_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    ImageUploadHelper_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
    ImageUploadJob_MembersInjector.injectMConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Five fields shared with ImageUploadJob. Passing an ImageUploadJob here would skip that job's
   * ConfigurationReader.
   */
  public final ImageUploadHelper injectImageUploadHelper(ImageUploadHelper instance) {
    ImageUploadHelper_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    ImageUploadHelper_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    ImageUploadHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ImageUploadHelper_MembersInjector.injectJobRepository(instance, provideJobRepositoryProvider.get());
    ImageUploadHelper_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
    return instance;
  }

  public final ContentViewedJob injectContentViewedJob(ContentViewedJob instance) {
    ContentViewedJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    ContentViewedJob_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  public final LikeContentJob injectLikeContentJob(LikeContentJob instance) {
    LikeContentJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    LikeContentJob_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * SubmitContentJob gets the submission service, CacheManager and ConfigurationReader. The
   * reader's first get() also needs CacheManager, which is cached and shared.
   */
  public final SubmitContentJob injectSubmitContentJob(SubmitContentJob instance) {
    SubmitContentJob_MembersInjector.injectNSubmitService(instance, submitContentServiceProvider.get());
    SubmitContentJob_MembersInjector.injectNCacheManager(instance, cacheManagerProvider.get());
    SubmitContentJob_MembersInjector.injectMConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Video upload uses the widest set of the upload jobs: both content services, CacheManager, the
   * job repository binding, the channel cache manager and ConfigurationReader.
   */
  public final UploadVideoJob injectUploadVideoJob(UploadVideoJob instance) {
    UploadVideoJob_MembersInjector.injectNSubmitCService(instance, submitContentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectNContentService(instance, contentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    UploadVideoJob_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMConfigurationReader(instance, configurationReaderProvider.get());
    return instance;
  }

  /**
   * Updating content needs the submission service, the feed repository binding, the job handler,
   * ConfigurationReader and the FeedsActionRepository.
   */
  public final UpdateContentJob injectUpdateContentJob(UpdateContentJob instance) {
    UpdateContentJob_MembersInjector.injectMSubmitService(instance, submitContentServiceProvider.get());
    UpdateContentJob_MembersInjector.injectMFeedsRepository(instance, provideFeedRepositoryProvider.get());
    UpdateContentJob_MembersInjector.injectMJob(instance, provideApiJobManagetHandlerProvider.get());
    UpdateContentJob_MembersInjector.injectMConfigurationReader(instance, configurationReaderProvider.get());
    UpdateContentJob_MembersInjector.injectMFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Sharing a post gets the user action service, CacheManager and the FeedsActionRepository, which
   * goes into a field named FeedActionRepository.
   */
  public final PostShareJob injectPostShareJob(PostShareJob instance) {
    PostShareJob_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    PostShareJob_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    PostShareJob_MembersInjector.injectFeedActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Profile image upload needs only the user action service, unlike the more general image upload
   * helper.
   */
  public final UploadProfileImageJob injectUploadProfileImageJob(UploadProfileImageJob instance) {
    UploadProfileImageJob_MembersInjector.injectNUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Program membership updates pair the admin service with the feed repository binding.
   */
  public final UpdateProgramMemberShipJob injectUpdateProgramMemberShipJob(
      UpdateProgramMemberShipJob instance) {
    UpdateProgramMemberShipJob_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    UpdateProgramMemberShipJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The logout job needs only the admin service.
   */
  public final LogoutJob injectLogoutJob(LogoutJob instance) {
    LogoutJob_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * FeedFragment fields are filled here. DeepLinkingFragment repeats these three lines before
   * setting its own field.
   */
  public final FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * FeedsFragment is given FeedsCacheManager, not the aggregate CacheManager, plus the job handler
   * and the FeedRepository binding.
   */
  public final FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    FeedsFragment_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    FeedsFragment_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    FeedsFragment_MembersInjector.injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * The paging loader needs only the FeedRepository binding.
   */
  public final FeedsLoadingManager injectFeedsLoadingManager(FeedsLoadingManager instance) {
    FeedsLoadingManager_MembersInjector.injectFeedsRepo(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The bookmark list follows the same base-then-own order, so its two cache fields share one
   * CacheManager.
   */
  public final BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    BookmarkListFragment_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    BookmarkListFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Both feed adapters get only CacheManager. The paging adapter's field is named MCacheManager.
   */
  public final ActivityFeedAdapter injectActivityFeedAdapter(ActivityFeedAdapter instance) {
    ActivityFeedAdapter_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final ActivityFeedPagingAdapter injectActivityFeedPagingAdapter(
      ActivityFeedPagingAdapter instance) {
    ActivityFeedPagingAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final BaseContentListFragment injectBaseContentListFragment(BaseContentListFragment instance) {
    BaseContentListFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Impression tracking gets CacheManager only.
   */
  public final VisibilityTracker injectVisibilityTracker(VisibilityTracker instance) {
    VisibilityTracker_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Identity confirmation gets CacheManager, the job handler and the user action service.
   */
  public final ConfirmIdentityActivity injectConfirmIdentityActivity(
      ConfirmIdentityActivity instance) {
    ConfirmIdentityActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectNApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * The profile edit fragment takes the same three dependencies as ConfirmIdentityActivity, in a
   * different order.
   */
  public final UserProfileEditFragment injectUserProfileEditFragment(
      UserProfileEditFragment instance) {
    UserProfileEditFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * Five fields, including the ProfileRepository binding and ErrorHandler. Its first injection can
   * create the profile repository chain if nothing has read it yet.
   */
  public final UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMContentService(instance, contentServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileRepository(instance, provideProfileRepositoryProvider.get());
    UserProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * The profile adapter gets CacheManager and the event queue.
   */
  public final UserProfileAdapter injectUserProfileAdapter(UserProfileAdapter instance) {
    UserProfileAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileAdapter_MembersInjector.injectNEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The share dialog gets the event queue, the job handler and the FeedsActionRepository.
   */
  public final BottomSheetShareDialog injectBottomSheetShareDialog(BottomSheetShareDialog instance) {
    BottomSheetShareDialog_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetShareDialog_MembersInjector.injectMNApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetShareDialog_MembersInjector.injectMNFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * The only field set here is the program drawable factory, obtained from UIModule at injection
   * time.
   */
  public final UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    UserProfileActivity_MembersInjector.injectMProgramDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.proxyProvideProgramDrawableFactory(uiModule));
    return instance;
  }

  /**
   * This receiver takes the global CompositeDisposable, the same instance held by
   * WeldaTraApplication, along with the job handler, CacheManager, event queue and feed repository
   * binding.
   */
  public final CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver(
      CustomTabBroadcastReceiver instance) {
    CustomTabBroadcastReceiver_MembersInjector.injectApiJobManager(instance, provideApiJobManagetHandlerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectMCompositeDisposable(instance, provideGlobalCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * The settings fragment receives the event queue in a field named GlobalBusService.
   */
  public final SCPreferencesFragment injectSCPreferencesFragment(SCPreferencesFragment instance) {
    SCPreferencesFragment_MembersInjector.injectNAdminService(instance, adminServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectNApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SCPreferencesFragment_MembersInjector.injectGlobalBusService(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The share intent screen gets only the user action service.
   */
  public final ShareIntentBlankActivity injectShareIntentBlankActivity(
      ShareIntentBlankActivity instance) {
    ShareIntentBlankActivity_MembersInjector.injectMUserActionService(instance, userActionServiceProvider.get());
    return instance;
  }

  /**
   * The cache manager field here is filled from feedsCacheManagerProvider. This screen therefore
   * shares the FeedsCacheManager that FeedsFragment holds, not the aggregate CacheManager.
   */
  public final VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    VideoPlayerActivity_MembersInjector.injectMCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * The primary settings screen needs only the job handler.
   */
  public final PrimarySettingsFragment injectPrimarySettingsFragment(PrimarySettingsFragment instance) {
    PrimarySettingsFragment_MembersInjector.injectNApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Gets the admin service and the concrete FeedDataRepository. The field is named
   * MFeedRepository, but it is not filled from the FeedRepository binding.
   */
  public final AssetsLoadingActivity injectAssetsLoadingActivity(AssetsLoadingActivity instance) {
    AssetsLoadingActivity_MembersInjector.injectMAdminService(instance, adminServiceProvider.get());
    AssetsLoadingActivity_MembersInjector.injectMFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Login bootstrap gets only the admin service.
   */
  public final LoginBootStrapActivity injectLoginBootStrapActivity(LoginBootStrapActivity instance) {
    LoginBootStrapActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    return instance;
  }

  /**
   * Sets the CacheManager field on a ConfigurationReader passed in by the caller.
   */
  public final ConfigurationReader injectConfigurationReader(ConfigurationReader instance) {
    ConfigurationReader_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The ViewModelFactory comes from viewModelFactory(), so this fragment gets its own factory
   * object. Its CacheManager is the shared one.
   */
  public final AssistantDetailsFragment injectAssistantDetailsFragment(
      AssistantDetailsFragment instance) {
    AssistantDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    AssistantDetailsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The assistant action handler gets the event queue, the job handler and CacheManager.
   */
  public final AssistantUserActionsHandler injectAssistantUserActionsHandler(
      AssistantUserActionsHandler instance) {
    AssistantUserActionsHandler_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    AssistantUserActionsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    AssistantUserActionsHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The page list source gets the assistant repository binding and CacheManager.
   */
  public final AssistantPageListDataSource injectAssistantPageListDataSource(
      AssistantPageListDataSource instance) {
    AssistantPageListDataSource_MembersInjector.injectMRepository(instance, provideAssisntantRepositoryProvider.get());
    AssistantPageListDataSource_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The services page source needs only the assistant repository binding.
   */
  public final AssistantServicesPageKeyedDataSource injectAssistantServicesPageKeyedDataSource(
      AssistantServicesPageKeyedDataSource instance) {
    AssistantServicesPageKeyedDataSource_MembersInjector.injectMRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * Its repository field is filled from provideFeedRepositoryProvider, the FeedRepository binding,
   * unlike the services page source, which takes the assistant repository.
   */
  public final AssistantResourcesPageKeyedDataSource injectAssistantResourcesPageKeyedDataSource(
      AssistantResourcesPageKeyedDataSource instance) {
    AssistantResourcesPageKeyedDataSource_MembersInjector.injectMRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The data source factory gets the assistant repository binding.
   */
  public final AssistantDataSourceFactory injectAssistantDataSourceFactory(
      AssistantDataSourceFactory instance) {
    AssistantDataSourceFactory_MembersInjector.injectMRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * The assistant content screen gets only CacheManager.
   */
  public final AssistantContentActivity injectAssistantContentActivity(
      AssistantContentActivity instance) {
    AssistantContentActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The onboarding video card gets the job handler in a field named Job.
   */
  public final OnboardingVideoCardDataModel injectOnboardingVideoCardDataModel(
      OnboardingVideoCardDataModel instance) {
    OnboardingVideoCardDataModel_MembersInjector.injectJob(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Both notification card models take only CacheManager, in fields named NCacheManager.
   */
  public final NotificationCardItemModel injectNotificationCardItemModel(
      NotificationCardItemModel instance) {
    NotificationCardItemModel_MembersInjector.injectNCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final NotificationCardModel injectNotificationCardModel(NotificationCardModel instance) {
    NotificationCardModel_MembersInjector.injectNCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The question card base and the onboarding questions card both get the job handler and the
   * FeedRepository binding. Each has its own injector, because the overload is picked by static
   * type.
   */
  public final BaseQuestionCardModel injectBaseQuestionCardModel(BaseQuestionCardModel instance) {
    BaseQuestionCardModel_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseQuestionCardModel_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  public final OnboardingQuestionsCardDataModel injectOnboardingQuestionsCardDataModel(
      OnboardingQuestionsCardDataModel instance) {
    OnboardingQuestionsCardDataModel_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    OnboardingQuestionsCardDataModel_MembersInjector.injectFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Article editing gets only the job handler.
   */
  public final ActivityEditArticle injectActivityEditArticle(ActivityEditArticle instance) {
    ActivityEditArticle_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * The commands list reads the assistant repository binding directly instead of through a view
   * model.
   */
  public final AllCommandsFragment injectAllCommandsFragment(AllCommandsFragment instance) {
    AllCommandsFragment_MembersInjector.injectRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * The explore, inbox and search fragments each get a new ViewModelFactory from
   * viewModelFactory(). The field names differ: VmProviderFactory, ViewModelProvider and
   * ViewModelFactory.
   */
  public final AssistantExploreFragment injectAssistantExploreFragment(AssistantExploreFragment instance) {
    AssistantExploreFragment_MembersInjector.injectVmProviderFactory(instance, viewModelFactory());
    return instance;
  }

  public final AssistantInboxFragment injectAssistantInboxFragment(AssistantInboxFragment instance) {
    AssistantInboxFragment_MembersInjector.injectViewModelProvider(instance, viewModelFactory());
    return instance;
  }

  /**
   * The landing fragment gets both a fresh ViewModelFactory and the shared CacheManager.
   */
  public final AssistantLandingFragment injectAssistantLandingFragment(
      AssistantLandingFragment instance) {
    AssistantLandingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    AssistantLandingFragment_MembersInjector.injectCache(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The shared CacheManager goes into a field named NAssistantNotificationCacheManager.
   */
  public final AssistantNotificationsFragment injectAssistantNotificationsFragment(
      AssistantNotificationsFragment instance) {
    AssistantNotificationsFragment_MembersInjector.injectNAssistantNotificationCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final AssistantSearchFragment injectAssistantSearchFragment(AssistantSearchFragment instance) {
    AssistantSearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Deep link handling gets CacheManager, the assistant repository binding and the job handler.
   */
  public final DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    DeeplinkHandler_MembersInjector.injectAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    DeeplinkHandler_MembersInjector.injectMJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * ContentPickerManager receives the cached ContentPickerFactory.
   */
  public final ContentPickerManager injectContentPickerManager(ContentPickerManager instance) {
    ContentPickerManager_MembersInjector.injectContentPickerFactory(instance, contentPickerFactoryProvider.get());
    return instance;
  }

  /**
   * The home screen widget reads the assistant repository binding, the same cached instance the
   * assistant screens use.
   */
  public final AssistantInboxWidgetSmall injectAssistantInboxWidgetSmall(
      AssistantInboxWidgetSmall instance) {
    AssistantInboxWidgetSmall_MembersInjector.injectRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * The widget's data provider gets the assistant repository and a program drawable factory
   * obtained from UIModule at injection time.
   */
  public final AssistantInboxDataProvider injectAssistantInboxDataProvider(
      AssistantInboxDataProvider instance) {
    AssistantInboxDataProvider_MembersInjector.injectRepository(instance, provideAssisntantRepositoryProvider.get());
    AssistantInboxDataProvider_MembersInjector.injectProgramDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.proxyProvideProgramDrawableFactory(uiModule));
    return instance;
  }

  /**
   * The note screen gets the concrete FeedDataRepository in a field named FeedsRepository.
   */
  public final NoteActivity injectNoteActivity(NoteActivity instance) {
    NoteActivity_MembersInjector.injectFeedsRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * The SuperActivity fields are set first, then the web view's own job handler field.
   */
  public final CommentsWebViewActivity injectCommentsWebViewActivity(
      CommentsWebViewActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    CommentsWebViewActivity_MembersInjector.injectMJob(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Same order as the comments web view. Its own field receives the concrete FeedDataRepository.
   */
  public final FeedWebViewActivity injectFeedWebViewActivity(FeedWebViewActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedWebViewActivity_MembersInjector.injectMCmFeedsRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Channel selection gets only a new ViewModelFactory. Its ChannelSelectionViewModel entry comes
   * from the map built in viewModelProviders().
   */
  public final ChannelsSelectionActivity injectChannelsSelectionActivity(
      ChannelsSelectionActivity instance) {
    ChannelsSelectionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * The SuperActivity fields come first. Then come the ChannelRepository binding, ErrorHandler,
   * the job handler and the channel cache manager, which the channel repository above also feeds.
   */
  public final ChannelFeedActivity injectChannelFeedActivity(ChannelFeedActivity instance) {
    SuperActivity_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SuperActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ChannelFeedActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectJob(instance, provideApiJobManagetHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  /**
   * The explore screen gets the job handler, the ChannelRepository binding and ErrorHandler.
   */
  public final ExploreActivity injectExploreActivity(ExploreActivity instance) {
    ExploreActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ExploreActivity_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ExploreActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * The snackbar handler gets only the job handler.
   */
  public final SnackBarEventsHandler injectSnackBarEventsHandler(SnackBarEventsHandler instance) {
    SnackBarEventsHandler_MembersInjector.injectNApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Runs all three FeedFragment injectors, then sets its own feed service field. Both feed service
   * fields receive the single cached feed activity service.
   */
  public final DeepLinkingFragment injectDeepLinkingFragment(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectFeedService(instance, feedActivityServiceProvider.get());
    DeepLinkingFragment_MembersInjector.injectMFeedService(instance, feedActivityServiceProvider.get());
    return instance;
  }

  /**
   * The content deep link dialog gets the feed activity service and the job handler.
   */
  public final ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment(
      ContentDeepLinkDialogFragment instance) {
    ContentDeepLinkDialogFragment_MembersInjector.injectFeedActivityService(instance, feedActivityServiceProvider.get());
    ContentDeepLinkDialogFragment_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * The overflow menu gets CacheManager, the event queue, the job handler and the content service.
   */
  public final BottomSheetOverFlowMenu injectBottomSheetOverFlowMenu(
      BottomSheetOverFlowMenu instance) {
    BottomSheetOverFlowMenu_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectContentService(instance, contentServiceProvider.get());
    return instance;
  }

  /**
   * Program switching gets the admin service and CacheManager.
   */
  public final SwitchProgramEventHandler injectSwitchProgramEventHandler(
      SwitchProgramEventHandler instance) {
    SwitchProgramEventHandler_MembersInjector.injectAdminService(instance, adminServiceProvider.get());
    SwitchProgramEventHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The profile event handler needs only the job handler.
   */
  public final ProfileEventsHandler injectProfileEventsHandler(ProfileEventsHandler instance) {
    ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * The carousel adapter gets only CacheManager.
   */
  public final CarouselCardListAdapter injectCarouselCardListAdapter(CarouselCardListAdapter instance) {
    CarouselCardListAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final TodoBoundaryCallback injectTodoBoundaryCallback(TodoBoundaryCallback instance) {
    TodoBoundaryCallback_MembersInjector.injectAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects modules before build(). UIModule, DataModule and NetworkModule are required, while
   * AssistantModule is optional. The setters return this so calls can be chained.
   */
  public static final class Builder {
    public UIModule uiModule;

    public DataModule dataModule;

    public NetworkModule networkModule;

    public AssistantModule assistantModule;

    /**
     * These static accessors let initialize read modules from the Builder. getDataModule and
     * getNetworkModule are called once for each provider that needs them and return the same
     * module object every time.
     */
    public static UIModule getUiModule(Builder builder) {
      return builder.uiModule;
    }

    public static DataModule getDataModule(Builder builder) {
      return builder.dataModule;
    }

    public static NetworkModule getNetworkModule(Builder builder) {
      return builder.networkModule;
    }

    public static AssistantModule getAssistantModule(Builder builder) {
      return builder.assistantModule;
    }

    /**
     * Private, so code outside this class obtains a Builder only through
     * DaggerSCComponentsMap.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here,
     * at the setter.
     */
    public Builder setAssistantModule(AssistantModule assistantModule) {
      this.assistantModule = Preconditions.checkNotNull(assistantModule);
      return this;
    }

    /**
     * Checks the required modules in a fixed order: UI, then Data, then Network. For example, a
     * Builder given only setUiModule fails with an IllegalStateException whose message names
     * DataModule's canonical class name. NetworkModule is not reported until DataModule is set.
     */
    public SCComponentsMap build() {
      if (uiModule == null) {
        throw new IllegalStateException(UIModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Falls back to a no-argument AssistantModule, so callers may skip setAssistantModule
      // entirely.
      if (assistantModule == null) {
        this.assistantModule = new AssistantModule();
      }
      // Each call creates a separate component with its own DoubleCheck caches. Building twice
      // yields two CacheManagers, two databases and two of each service.
      return new DaggerSCComponentsMap(this);
    }

    /**
     * Like the other setters, this rejects null immediately and stores the module for build() to
     * check.
     */
    public Builder setUiModule(UIModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * DataModule supplies both databases, the repository bindings, the restriction handler and the
     * global CompositeDisposable.
     */
    public Builder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * NetworkModule supplies the seven services and the job manager handler.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
