/*
 * Resolves which binding class wraps a view inflated from each of the app's layouts, and maps tags
 * and property ids back to names. getDataBinder first tests three layouts directly, then turns the
 * resource id into a private case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the view tag
 * against "layout/<name>_0" and constructs the binding. getLayoutId and convertBrIdToString read
 * two nested holder tables that mirror the layout table and BR. collectDependencies names one
 * further mapper. All tables are static, filled in static initialisers and only read afterwards,
 * so calls share no changing state.
 */
package com.weldatra.advodroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.weldatra.advodroid.databinding.ActivityAssistantExploreBindingImpl;
import com.weldatra.advodroid.databinding.ActivityChannelsSelectionBindingImpl;
import com.weldatra.advodroid.databinding.ActivityNoteBindingImpl;
import com.weldatra.advodroid.databinding.ArticleAttributionSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.ArticleMessageCardViewModelImpl;
import com.weldatra.advodroid.databinding.ArticleTextSectionBindingImpl;
import com.weldatra.advodroid.databinding.AssistantResourceItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantServicesCardBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodoAdditionalInfoConnectionRequestBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodoAdditionalInfoSubmissionBindingImpl;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBindingImpl;
import com.weldatra.advodroid.databinding.BaseViewModelImpl;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselArticlesCardsViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselFullScreenItemBindingImpl;
import com.weldatra.advodroid.databinding.CarouselHeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.ChannelExploreCardBinding;
import com.weldatra.advodroid.databinding.ChannelSelectionItemBinding;
import com.weldatra.advodroid.databinding.FeedLoadingItemBinding;
import com.weldatra.advodroid.databinding.FeedWebViewViewModelImpl;
import com.weldatra.advodroid.databinding.FragmentFeedBindingImpl;
import com.weldatra.advodroid.databinding.MainMenuFragmentBindingImpl;
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.ScActionLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ScImageViewModel;
import com.weldatra.advodroid.databinding.ShareListBindingImpl;
import com.weldatra.advodroid.databinding.ShareListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.StatsListAdditionalRowBinding;
import com.weldatra.advodroid.databinding.StickerItemBinding;
import com.weldatra.advodroid.databinding.StatsListMainRowBinding;
import com.weldatra.advodroid.databinding.SubmissionLoadingBinding;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivity;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBinding;
import com.weldatra.advodroid.databinding.ToolbarBindingImpl;
import com.weldatra.advodroid.databinding.UrlEntryDataBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileViewModelImpl;
import com.weldatra.advodroid.databinding.VideoCardViewModelImpl;
import com.weldatra.advodroid.submitcontent.channelselection.ItemChannelSelectionSectionBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered through addMapper by androidx.databinding.DataBinderMapperImpl. It has no instance
 * fields, so any two instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers private to this class, unrelated to R.layout ids; LAYOUT_TOOLBAR is 38 whatever
   * id R.layout.toolbar has. Each must be unique, as duplicate case labels do not compile, and
   * above zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTEXPLORE = 1;
  private static final int LAYOUT_ACTIVITYCHANNELSSELECTION = 2;
  private static final int LAYOUT_ACTIVITYFEEDWEBVIEW = 3;
  private static final int LAYOUT_ACTIVITYMAINBOTTOMNAV = 4;
  private static final int LAYOUT_ACTIVITYNOTE = 5;
  private static final int LAYOUT_ACTIVITYSUBMITCONTENT = 6;
  private static final int LAYOUT_ALERTPRIVACY = 7;
  private static final int LAYOUT_ARTICLEATTRIBUTIONSECTION = 8;
  private static final int LAYOUT_ARTICLEBUBBLETEXTSECTION = 9;
  private static final int LAYOUT_ARTICLEMESSAGECARD = 10;
  private static final int LAYOUT_ARTICLETEXTSECTION = 11;
  private static final int LAYOUT_ASSISTANTRESOURCEITEMVIEW = 12;
  /**
   * 70 and 71 break the run from 1; the numbers need not be contiguous or follow declaration
   * order, since they are used only as table values and case labels.
   */
  private static final int LAYOUT_ASSISTANTSEARCHFRAGMENT = 70;
  private static final int LAYOUT_ASSISTANTSERVICESCARD = 71;
  private static final int LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST = 13;
  private static final int LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION = 14;
  private static final int LAYOUT_BASEFRAGMENTCONTAINER = 15;
  private static final int LAYOUT_BASEFRAGMENTTOOLBAR = 16;
  private static final int LAYOUT_CAROUSELARTICLESCARDS = 17;
  private static final int LAYOUT_CAROUSELFULLSCREENITEM = 18;
  private static final int LAYOUT_CAROUSELHEADERCARD = 19;
  private static final int LAYOUT_CHANNELSELECTIONITEM = 20;

  private static final int LAYOUT_CHANNELEXPLORECARD = 80;
  private static final int LAYOUT_FEEDLOADINGITEM = 21;
  /**
   * 90, 111 and 112 belong to three separate question card layouts, each with its own put, case
   * and tag, so removing any one of those pieces leaves that layout without a binding.
   */
  private static final int LAYOUT_QUESTIONTEXTCARD = 90;

  private static final int LAYOUT_QUESTIONCHOICECARD = 111;

  private static final int LAYOUT_QUESTIONDATECARD = 112;
  private static final int LAYOUT_FRAGMENTEDITUSERPROFILE = 22;
  private static final int LAYOUT_FRAGMENTFEED = 23;
  private static final int LAYOUT_FRAGMENTMAINMENU = 24;
  private static final int LAYOUT_ITEMCHANNELSELECTIONCATEGORY = 25;
  private static final int LAYOUT_PROFILESHORTLISTCARD = 26;
  private static final int LAYOUT_SCACTIONLAYOUT = 27;
  private static final int LAYOUT_SCIMAGEVIEW = 28;
  private static final int LAYOUT_SHARELIST = 29;
  private static final int LAYOUT_SHARELISTROW = 30;
  private static final int LAYOUT_SHORTLISTCARD = 31;
  private static final int LAYOUT_SHORTLISTROW = 32;
  private static final int LAYOUT_STATSLISTADDITIONALROW = 33;
  private static final int LAYOUT_STATSLISTMAINROW = 34;
  private static final int LAYOUT_SUBMISSIONLOADING = 35;
  private static final int LAYOUT_SUBMISSIONNORECENTACTIVITY = 36;
  private static final int LAYOUT_SUBMITPREFERENCESBOTTOMSHEET = 37;
  private static final int LAYOUT_TOOLBAR = 38;
  private static final int LAYOUT_URLENTRYDATA = 39;
  private static final int LAYOUT_USERPROFILE = 40;
  private static final int LAYOUT_USERPROFILELOADINGSTATE = 41;
  private static final int LAYOUT_VIDEOCARD = 42;
  private static final int LAYOUT_VIEWSUBMISSION = 43;
  /**
   * 110 sits between 43 and 44 here; where a constant is declared has no effect, only its value.
   */
  private static final int LAYOUT_STICKERITEM = 110;
  private static final int LAYOUT_CAROUSELCARD = 44;
  private static final int LAYOUT_CAROUSELFOOTERVIEW = 45;
  private static final int LAYOUT_PROFILECARD = 46;
  private static final int LAYOUT_UPLOADCONTENTSHORTLISTCARD = 47;
  private static final int LAYOUT_UPLOADINGSHORTLISTCARD = 48;
  /**
   * Adding a layout takes four matching edits: a constant here, a put in the static block, a case
   * in getDataBinder and an entry in InnerLayoutIdLookup. Without the put, getDataBinder returns
   * null for that layout even if its case exists; without the case, the lookup succeeds but the
   * switch falls through to null.
   */
  private static final int LAYOUT_UPLOADINGSHORTLISTROW = 49;

  /**
   * Resource id to case number. 43 is only the starting capacity; the array grows to hold the 56
   * puts below. SparseIntArray keeps keys sorted, finds them by binary search and answers 0 for a
   * key it lacks.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class loads, so the table is complete before any getDataBinder call reads
    // it, and no code writes to it afterwards. The puts follow the order of the constants, but
    // order does not matter because each is keyed by its own layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_assistant_explore, LAYOUT_ACTIVITYASSISTANTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_channels_selection, LAYOUT_ACTIVITYCHANNELSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_feed_webview, LAYOUT_ACTIVITYFEEDWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_main_bottom_nav, LAYOUT_ACTIVITYMAINBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.activity_submit_content, LAYOUT_ACTIVITYSUBMITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.alert_privacy, LAYOUT_ALERTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.article_attribution_section, LAYOUT_ARTICLEATTRIBUTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.article_bubble_text_section, LAYOUT_ARTICLEBUBBLETEXTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.article_message_card, LAYOUT_ARTICLEMESSAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.article_text_section, LAYOUT_ARTICLETEXTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.assistant_resource_item_view, LAYOUT_ASSISTANTRESOURCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.assistant_search_fragment, LAYOUT_ASSISTANTSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.assistant_services_card, LAYOUT_ASSISTANTSERVICESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.assistant_todo_additional_info_connection_request, LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.assistant_todo_additional_info_submission, LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.base_fragment_container, LAYOUT_BASEFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.base_fragment_toolbar, LAYOUT_BASEFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.carousel_articles_cards, LAYOUT_CAROUSELARTICLESCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.carousel_full_screen_item, LAYOUT_CAROUSELFULLSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.carousel_header_card, LAYOUT_CAROUSELHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.channel_selection_item, LAYOUT_CHANNELSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.channel_explore_card, LAYOUT_CHANNELEXPLORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.feed_loading_item, LAYOUT_FEEDLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.question_text_card, LAYOUT_QUESTIONTEXTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.question_choice_card, LAYOUT_QUESTIONCHOICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.question_date_card, LAYOUT_QUESTIONDATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.fragment_edit_user_profile, LAYOUT_FRAGMENTEDITUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.item_channel_selection_category, LAYOUT_ITEMCHANNELSELECTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.profile_shortlist_card, LAYOUT_PROFILESHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.sc_action_layout, LAYOUT_SCACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.sc_image_view, LAYOUT_SCIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.share_list, LAYOUT_SHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.share_list_row, LAYOUT_SHARELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.short_list_card, LAYOUT_SHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.short_list_row, LAYOUT_SHORTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.stats_list_additional_row, LAYOUT_STATSLISTADDITIONALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.stats_list_main_row, LAYOUT_STATSLISTMAINROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.submission_loading, LAYOUT_SUBMISSIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.submission_no_recent_activity, LAYOUT_SUBMISSIONNORECENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.submit_preferences_bottom_sheet, LAYOUT_SUBMITPREFERENCESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.url_entry_data, LAYOUT_URLENTRYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.user_profile, LAYOUT_USERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.user_profile_loading_state, LAYOUT_USERPROFILELOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.video_card, LAYOUT_VIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.view_submission, LAYOUT_VIEWSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.carousel_card, LAYOUT_CAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.carousel_footer_view, LAYOUT_CAROUSELFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.profile_card, LAYOUT_PROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.upload_content_shortlist_card, LAYOUT_UPLOADCONTENTSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.uploading_short_list_card, LAYOUT_UPLOADINGSHORTLISTCARD);
    // Last put: these are the same 56 layouts that have a case in the switch and a key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.hfic.android.googleplay.R.layout.uploading_short_list_row, LAYOUT_UPLOADINGSHORTLISTROW);
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when this mapper does not
   * handle the layout. Example: R.layout.toolbar looks up 38, LAYOUT_TOOLBAR; a tag of
   * "layout/toolbar_0" yields a ToolbarBindingImpl, any other non-null tag throws
   * IllegalArgumentException, and a null tag throws RuntimeException before the switch is reached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // These three layouts are matched before the table and need both the layout id and the exact
    // tag. They have no put, so when the tag differs, even when it is null, the lookup below gives
    // 0 and the call returns null rather than throwing.
    if (layoutId == com.weldatra.hfic.android.googleplay.R.layout.login_registration && "layout/login_registration_0".equals(view.getTag())) return new com.weldatra.advodroid.databinding.LoginRegistrationBindingImpl(component, view);
    if (layoutId == com.weldatra.hfic.android.googleplay.R.layout.session_guard && "layout/session_guard_0".equals(view.getTag())) return new com.weldatra.advodroid.databinding.SessionGuardViewModelImpl(component, view);
    if (layoutId == com.weldatra.hfic.android.googleplay.R.layout.verify_fingerprint && "layout/verify_fingerprint_0".equals(view.getTag())) return new com.weldatra.advodroid.databinding.VerifyFingerprintViewModelImpl(component, view);
    // Turns the resource id into a case number. For R.layout.sticker_item this gives 110 and the
    // switch picks LAYOUT_STICKERITEM; for R.layout.login_registration, which has no put, it gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids outside the table skip the tag checks entirely, so an unknown layout never throws here
    // and the method ends with null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all cases. Each case compares with String.equals, which
      // is false for any tag object that is not a String, so such a tag ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag fails before the switch for every listed layout, with a RuntimeException
      // whose message does not name the layout; only a tag that is present but wrong gets the
      // layout-specific message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 56 table values has a case, and every case either returns a binding or throws,
      // so a listed layout never reaches the final null.
      switch(localizedLayoutId) {
        // Each case accepts one tag: the layout name with a "layout/" prefix and a "_0" suffix,
        // the same string InnerLayoutIdLookup maps back to this layout's id. Changing the tag here
        // without changing that key makes this check and getLayoutId disagree.
        case  LAYOUT_ACTIVITYASSISTANTEXPLORE: {
          if ("layout/activity_assistant_explore_0".equals(tag)) {
            return new ActivityAssistantExploreBindingImpl(component, view);
          }
          // The message carries the received tag, so a view tagged for some other layout shows
          // both this layout's name and the tag it actually had.
          throw new IllegalArgumentException("The tag for activity_assistant_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELSSELECTION: {
          if ("layout/activity_channels_selection_0".equals(tag)) {
            return new ActivityChannelsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channels_selection is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name: activity_feed_webview is bound
        // by FeedWebViewViewModelImpl, and several cases below do likewise, so look up a layout's
        // binding in this switch rather than by name.
        case  LAYOUT_ACTIVITYFEEDWEBVIEW: {
          if ("layout/activity_feed_webview_0".equals(tag)) {
            return new FeedWebViewViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBOTTOMNAV: {
          if ("layout/activity_main_bottom_nav_0".equals(tag)) {
            return new BottomNavigationActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTE: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        // SubmitContentNewViewModel has no Impl suffix but is built with the same component and
        // view arguments as every other binding here.
        case  LAYOUT_ACTIVITYSUBMITCONTENT: {
          if ("layout/activity_submit_content_0".equals(tag)) {
            return new SubmitContentNewViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTPRIVACY: {
          if ("layout/alert_privacy_0".equals(tag)) {
            return new PrivacyPolicyDialogViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEATTRIBUTIONSECTION: {
          if ("layout/article_attribution_section_0".equals(tag)) {
            return new ArticleAttributionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_attribution_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEBUBBLETEXTSECTION: {
          if ("layout/article_bubble_text_section_0".equals(tag)) {
            return new ArticleBubbleTextSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_bubble_text_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEMESSAGECARD: {
          if ("layout/article_message_card_0".equals(tag)) {
            return new ArticleMessageCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_message_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLETEXTSECTION: {
          if ("layout/article_text_section_0".equals(tag)) {
            return new ArticleTextSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_text_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTRESOURCEITEMVIEW: {
          if ("layout/assistant_resource_item_view_0".equals(tag)) {
            return new AssistantResourceItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_resource_item_view is invalid. Received: " + tag);
        }
        // LAYOUT_ASSISTANTSEARCHFRAGMENT is 70 yet its case sits among the small numbers; case
        // labels match by value, so their order in the switch is free.
        case  LAYOUT_ASSISTANTSEARCHFRAGMENT: {
          if ("layout/assistant_search_fragment_0".equals(tag)) {
            return new AssistantSearchFragmentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSERVICESCARD: {
          if ("layout/assistant_services_card_0".equals(tag)) {
            return new AssistantServicesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_services_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTTODOADDITIONALINFOCONNECTIONREQUEST: {
          if ("layout/assistant_todo_additional_info_connection_request_0".equals(tag)) {
            return new AssistantTodoAdditionalInfoConnectionRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_todo_additional_info_connection_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTTODOADDITIONALINFOSUBMISSION: {
          if ("layout/assistant_todo_additional_info_submission_0".equals(tag)) {
            return new AssistantTodoAdditionalInfoSubmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_todo_additional_info_submission is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTCONTAINER: {
          if ("layout/base_fragment_container_0".equals(tag)) {
            return new BaseViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTTOOLBAR: {
          if ("layout/base_fragment_toolbar_0".equals(tag)) {
            return new BaseFragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELARTICLESCARDS: {
          if ("layout/carousel_articles_cards_0".equals(tag)) {
            return new CarouselArticlesCardsViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_articles_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELFULLSCREENITEM: {
          if ("layout/carousel_full_screen_item_0".equals(tag)) {
            return new CarouselFullScreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_full_screen_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELHEADERCARD: {
          if ("layout/carousel_header_card_0".equals(tag)) {
            return new CarouselHeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELEXPLORECARD: {
          if ("layout/channel_explore_card_0".equals(tag)) {
            return new ChannelExploreCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_explore_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSELECTIONITEM: {
          if ("layout/channel_selection_item_0".equals(tag)) {
            return new ChannelSelectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLOADINGITEM: {
          if ("layout/feed_loading_item_0".equals(tag)) {
            return new FeedLoadingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_loading_item is invalid. Received: " + tag);
        }
        // This and the next two cases each accept only their own layout's tag; a view whose layout
        // id is question_text_card but whose tag names the choice or date card throws here.
        case  LAYOUT_QUESTIONTEXTCARD: {
          if ("layout/question_text_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.QuestionTextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_text_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONCHOICECARD: {
          if ("layout/question_choice_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.QuestionTextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_choice_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONDATECARD: {
          if ("layout/question_date_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.QuestionTextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_date_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUSERPROFILE: {
          if ("layout/fragment_edit_user_profile_0".equals(tag)) {
            return new ProfileEditFragmentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMENU: {
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new MainMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        // This binding's class comes from the submitcontent.channelselection package, per the
        // import, not from the databinding package that the other imported bindings use.
        case  LAYOUT_ITEMCHANNELSELECTIONCATEGORY: {
          if ("layout/item_channel_selection_category_0".equals(tag)) {
            return new ItemChannelSelectionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_selection_category is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESHORTLISTCARD: {
          if ("layout/profile_shortlist_card_0".equals(tag)) {
            return new ProfileShortlistCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_shortlist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SCACTIONLAYOUT: {
          if ("layout/sc_action_layout_0".equals(tag)) {
            return new ScActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_action_layout is invalid. Received: " + tag);
        }
        // ScImageViewModel, like SubmissionLoadingBinding and SubmissionNoRecentActivity below, is
        // named without the Impl suffix; it is constructed the same way.
        case  LAYOUT_SCIMAGEVIEW: {
          if ("layout/sc_image_view_0".equals(tag)) {
            return new ScImageViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELIST: {
          if ("layout/share_list_0".equals(tag)) {
            return new ShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELISTROW: {
          if ("layout/share_list_row_0".equals(tag)) {
            return new ShareListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTCARD: {
          if ("layout/short_list_card_0".equals(tag)) {
            return new ShortlistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTROW: {
          if ("layout/short_list_row_0".equals(tag)) {
            return new ShortListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSLISTADDITIONALROW: {
          if ("layout/stats_list_additional_row_0".equals(tag)) {
            return new StatsListAdditionalRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_list_additional_row is invalid. Received: " + tag);
        }
        case  LAYOUT_STATSLISTMAINROW: {
          if ("layout/stats_list_main_row_0".equals(tag)) {
            return new StatsListMainRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stats_list_main_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMISSIONLOADING: {
          if ("layout/submission_loading_0".equals(tag)) {
            return new SubmissionLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submission_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMISSIONNORECENTACTIVITY: {
          if ("layout/submission_no_recent_activity_0".equals(tag)) {
            return new SubmissionNoRecentActivity(component, view);
          }
          throw new IllegalArgumentException("The tag for submission_no_recent_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITPREFERENCESBOTTOMSHEET: {
          if ("layout/submit_preferences_bottom_sheet_0".equals(tag)) {
            return new SubmitPreferencesBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_preferences_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_URLENTRYDATA: {
          if ("layout/url_entry_data_0".equals(tag)) {
            return new UrlEntryDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for url_entry_data is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILE: {
          if ("layout/user_profile_0".equals(tag)) {
            return new UserProfileViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILELOADINGSTATE: {
          if ("layout/user_profile_loading_state_0".equals(tag)) {
            return new UserProfileLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCARD: {
          if ("layout/video_card_0".equals(tag)) {
            return new VideoCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERITEM: {
          if ("layout/sticker_item_0".equals(tag)) {
            return new StickerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBMISSION: {
          if ("layout/view_submission_0".equals(tag)) {
            return new SubmissionMediaViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
        }
        // From here on the binding classes are written fully qualified instead of imported; the
        // checks and results work as in the cases above.
        case  LAYOUT_CAROUSELCARD: {
          if ("layout/carousel_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.CarouselCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELFOOTERVIEW: {
          if ("layout/carousel_footer_view_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.CarouselFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECARD: {
          if ("layout/profile_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.ProfileCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_card is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADCONTENTSHORTLISTCARD: {
          if ("layout/upload_content_shortlist_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.UploadContentShortlistCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_content_shortlist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADINGSHORTLISTCARD: {
          if ("layout/uploading_short_list_card_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.UploadContentShortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uploading_short_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADINGSHORTLISTROW: {
          if ("layout/uploading_short_list_row_0".equals(tag)) {
            return new com.weldatra.advodroid.databinding.UploadingShortListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uploading_short_list_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is neither one of the three direct matches with its exact tag
    // nor in the table, because every case above returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several views. It returns null for a null or empty array,
   * and for ids outside the table, without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here first means views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; 0 for an unlisted id skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag there throws for a listed layout, as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so any call that gets past the tag check returns null; no layout
      // is given a multi-view binding by this mapper.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns "layout/<name>_0" into the layout's R.layout
   * id, or 0 when unknown. Example: "layout/toolbar_0" gives R.layout.toolbar, while
   * "layout/toolbar_1" or "toolbar" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching the map, so a null tag does not load InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block; later calls
    // only read the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null first keeps a missing key from throwing NullPointerException when the
    // Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is not one of the 18 listed; 195
   * gives "viewModel" and 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup; SparseArray.get returns null for an id it lacks, and
    // that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the data binding library's base-adapters mapper as this mapper's only dependency. A new
   * list and a new mapper are built on every call; capacity 1 fits that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose table is built when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl loads. Each pair equals a BR constant and its name, so a property added
   * to BR needs a pair here too, or its id converts to null.
   */
  private static class InnerBrLookup {
    /**
     * Starting capacity 18 matches the 18 pairs put below and the 18 constants of BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // 0 maps to "_all", BR's id for all properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionHandler");
      // Ids jump from 1 to 17 and on up to 195; the gaps cost nothing, since SparseArray stores
      // only the keys present and finds them by binary search.
      sKeys.put(17, "bottomBarButtonHandler");
      sKeys.put(18, "bottomBarData");
      sKeys.put(25, "buttonHandler");
      sKeys.put(27, "callback");
      sKeys.put(28, "cardClickHandler");
      sKeys.put(30, "categories");
      sKeys.put(36, "clickHandler");
      sKeys.put(49, "data");
      sKeys.put(78, "fetcher");
      sKeys.put(81, "fm");
      sKeys.put(114, "listener");
      sKeys.put(118, "loginButtonHandler");
      sKeys.put(136, "position");
      sKeys.put(139, "profileClickHandler");
      sKeys.put(158, "searchDelegate");
      sKeys.put(195, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-id map behind getLayoutId, built on first use. Its keys are the tags the
   * cases in getDataBinder accept, and its values are the same 56 layout ids as in
   * INTERNAL_LAYOUT_ID_LOOKUP, in the same order.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 43 is a starting size only; the HashMap resizes as the 56 entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key must equal, character for character, the tag its layout's case checks; renaming a
      // layout means changing the key, the case's tag and the exception text together.
      sKeys.put("layout/activity_assistant_explore_0", com.weldatra.hfic.android.googleplay.R.layout.activity_assistant_explore);
      sKeys.put("layout/activity_channels_selection_0", com.weldatra.hfic.android.googleplay.R.layout.activity_channels_selection);
      sKeys.put("layout/activity_feed_webview_0", com.weldatra.hfic.android.googleplay.R.layout.activity_feed_webview);
      sKeys.put("layout/activity_main_bottom_nav_0", com.weldatra.hfic.android.googleplay.R.layout.activity_main_bottom_nav);
      sKeys.put("layout/activity_note_0", com.weldatra.hfic.android.googleplay.R.layout.activity_note);
      sKeys.put("layout/activity_submit_content_0", com.weldatra.hfic.android.googleplay.R.layout.activity_submit_content);
      sKeys.put("layout/alert_privacy_0", com.weldatra.hfic.android.googleplay.R.layout.alert_privacy);
      sKeys.put("layout/article_attribution_section_0", com.weldatra.hfic.android.googleplay.R.layout.article_attribution_section);
      sKeys.put("layout/article_bubble_text_section_0", com.weldatra.hfic.android.googleplay.R.layout.article_bubble_text_section);
      sKeys.put("layout/article_message_card_0", com.weldatra.hfic.android.googleplay.R.layout.article_message_card);
      sKeys.put("layout/article_text_section_0", com.weldatra.hfic.android.googleplay.R.layout.article_text_section);
      sKeys.put("layout/assistant_resource_item_view_0", com.weldatra.hfic.android.googleplay.R.layout.assistant_resource_item_view);
      sKeys.put("layout/assistant_search_fragment_0", com.weldatra.hfic.android.googleplay.R.layout.assistant_search_fragment);
      sKeys.put("layout/assistant_services_card_0", com.weldatra.hfic.android.googleplay.R.layout.assistant_services_card);
      sKeys.put("layout/assistant_todo_additional_info_connection_request_0", com.weldatra.hfic.android.googleplay.R.layout.assistant_todo_additional_info_connection_request);
      sKeys.put("layout/assistant_todo_additional_info_submission_0", com.weldatra.hfic.android.googleplay.R.layout.assistant_todo_additional_info_submission);
      sKeys.put("layout/base_fragment_container_0", com.weldatra.hfic.android.googleplay.R.layout.base_fragment_container);
      sKeys.put("layout/base_fragment_toolbar_0", com.weldatra.hfic.android.googleplay.R.layout.base_fragment_toolbar);
      sKeys.put("layout/carousel_articles_cards_0", com.weldatra.hfic.android.googleplay.R.layout.carousel_articles_cards);
      sKeys.put("layout/carousel_full_screen_item_0", com.weldatra.hfic.android.googleplay.R.layout.carousel_full_screen_item);
      sKeys.put("layout/carousel_header_card_0", com.weldatra.hfic.android.googleplay.R.layout.carousel_header_card);
      sKeys.put("layout/channel_explore_card_0", com.weldatra.hfic.android.googleplay.R.layout.channel_explore_card);
      sKeys.put("layout/channel_selection_item_0", com.weldatra.hfic.android.googleplay.R.layout.channel_selection_item);
      sKeys.put("layout/feed_loading_item_0", com.weldatra.hfic.android.googleplay.R.layout.feed_loading_item);
      sKeys.put("layout/question_text_card_0", com.weldatra.hfic.android.googleplay.R.layout.question_text_card);
      sKeys.put("layout/question_choice_card_0", com.weldatra.hfic.android.googleplay.R.layout.question_choice_card);
      sKeys.put("layout/question_date_card_0", com.weldatra.hfic.android.googleplay.R.layout.question_date_card);
      sKeys.put("layout/fragment_edit_user_profile_0", com.weldatra.hfic.android.googleplay.R.layout.fragment_edit_user_profile);
      sKeys.put("layout/fragment_feed_0", com.weldatra.hfic.android.googleplay.R.layout.fragment_feed);
      sKeys.put("layout/fragment_main_menu_0", com.weldatra.hfic.android.googleplay.R.layout.fragment_main_menu);
      sKeys.put("layout/item_channel_selection_category_0", com.weldatra.hfic.android.googleplay.R.layout.item_channel_selection_category);
      sKeys.put("layout/profile_shortlist_card_0", com.weldatra.hfic.android.googleplay.R.layout.profile_shortlist_card);
      sKeys.put("layout/sc_action_layout_0", com.weldatra.hfic.android.googleplay.R.layout.sc_action_layout);
      sKeys.put("layout/sc_image_view_0", com.weldatra.hfic.android.googleplay.R.layout.sc_image_view);
      sKeys.put("layout/share_list_0", com.weldatra.hfic.android.googleplay.R.layout.share_list);
      sKeys.put("layout/share_list_row_0", com.weldatra.hfic.android.googleplay.R.layout.share_list_row);
      sKeys.put("layout/short_list_card_0", com.weldatra.hfic.android.googleplay.R.layout.short_list_card);
      sKeys.put("layout/short_list_row_0", com.weldatra.hfic.android.googleplay.R.layout.short_list_row);
      sKeys.put("layout/stats_list_additional_row_0", com.weldatra.hfic.android.googleplay.R.layout.stats_list_additional_row);
      sKeys.put("layout/stats_list_main_row_0", com.weldatra.hfic.android.googleplay.R.layout.stats_list_main_row);
      sKeys.put("layout/submission_loading_0", com.weldatra.hfic.android.googleplay.R.layout.submission_loading);
      sKeys.put("layout/submission_no_recent_activity_0", com.weldatra.hfic.android.googleplay.R.layout.submission_no_recent_activity);
      sKeys.put("layout/submit_preferences_bottom_sheet_0", com.weldatra.hfic.android.googleplay.R.layout.submit_preferences_bottom_sheet);
      sKeys.put("layout/toolbar_0", com.weldatra.hfic.android.googleplay.R.layout.toolbar);
      sKeys.put("layout/url_entry_data_0", com.weldatra.hfic.android.googleplay.R.layout.url_entry_data);
      sKeys.put("layout/user_profile_0", com.weldatra.hfic.android.googleplay.R.layout.user_profile);
      sKeys.put("layout/user_profile_loading_state_0", com.weldatra.hfic.android.googleplay.R.layout.user_profile_loading_state);
      sKeys.put("layout/video_card_0", com.weldatra.hfic.android.googleplay.R.layout.video_card);
      sKeys.put("layout/view_submission_0", com.weldatra.hfic.android.googleplay.R.layout.view_submission);
      sKeys.put("layout/sticker_item_0", com.weldatra.hfic.android.googleplay.R.layout.sticker_item);
      sKeys.put("layout/carousel_card_0", com.weldatra.hfic.android.googleplay.R.layout.carousel_card);
      sKeys.put("layout/carousel_footer_view_0", com.weldatra.hfic.android.googleplay.R.layout.carousel_footer_view);
      sKeys.put("layout/profile_card_0", com.weldatra.hfic.android.googleplay.R.layout.profile_card);
      sKeys.put("layout/upload_content_shortlist_card_0", com.weldatra.hfic.android.googleplay.R.layout.upload_content_shortlist_card);
      sKeys.put("layout/uploading_short_list_card_0", com.weldatra.hfic.android.googleplay.R.layout.uploading_short_list_card);
      // Last entry; no code writes to this map after the static block.
      sKeys.put("layout/uploading_short_list_row_0", com.weldatra.hfic.android.googleplay.R.layout.uploading_short_list_row);
    }
  }
}
