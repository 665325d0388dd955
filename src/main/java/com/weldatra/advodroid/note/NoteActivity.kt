/*
 * Shows one cached feed item as a note on a screen that is dismissed by swiping down, and binds it
 * and a bottom action bar into the layout. The feed id comes from the intent, and the item is read
 * from the shared cache before the layout is bound, because everything after binding depends on it
 * being present. The screen then observes the repository's live data for that id and rebinds on
 * each non-null update. When the item enables acknowledgement, the screen tints the acknowledge
 * button and subscribes to EventBus, registering on create and resume and unregistering on pause,
 * to restore the button after a failed acknowledgement.
 */
package com.weldatra.advodroid.note

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.SwipeDismissActivity
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.customviews.SCActionClickHandler
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar
import com.weldatra.advodroid.databinding.ActivityNoteBinding
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.ui.ToastUtil
import com.weldatra.advodroid.util.ui.UIUtil
import com.weldatra.advodroid.util.ui.UtilColor
import com.weldatra.hfic.android.googleplay.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteActivity : SwipeDismissActivity() {
    // binding
    private lateinit var mViewBinding: ActivityNoteBinding
    /**
     * Stays null when the intent has no usable id or the cache misses; then the binding gets no
     * data, no bottom bar is set up and the status bar is left alone.
     */
    private var feed: Feed? = null

    @Inject
    lateinit var mFeedRepository: FeedDataRepository

    // reactive streams
    private val disposables = CompositeDisposable()

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun getDismissDirection(): DismissDirectionEnum {
        return DismissDirectionEnum.DOWN
    }

    /**
     * As task root there is no activity beneath to return to, so it finishes and lets
     * DeeplinkBackstackManagment.restoreBackstack act; otherwise it goes back normally with the
     * slide_down exit animation.
     */
    private fun goBack() {
        if (isTaskRoot) {
            finish()
            DeeplinkBackstackManagment.restoreBackstack(this)
        } else {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    private fun loadFeed(intent: Intent) {
        // A missing or blank "feed_id" leaves feed unchanged.
        val feedId = intent.getStringExtra("feed_id")
        if (StringUtils.isNotBlank(feedId)) {
            val cache = Cache.getInstance()
            // The cast is nullable, so a present id with no cached entry leaves feed null.
            feed = cache.getFeedCache()[feedId] as Feed?
        }
    }

    /**
     * Called once during setup and again after a failed acknowledgement event, so it re-enables
     * the button each time; the label is null when the feed has no acknowledgement.
     */
    private fun setupAcknowledgeButton() {
        // button
        val acknowledgement = feed?.attributes?.acknowledgement;
        val buttonLabel: String? = acknowledgement?.label
        var caButton = mViewBinding.bottomactionbar.acknowledgeButton
        val drawableButton: Drawable? = caButton.background
        if (drawableButton != null) {
            val row_second_button_color = AssetManager.getPrimaryColor(this)
            // MULTIPLY tints the existing background with the primary colour, keeping its shape
            // and shading.
            drawableButton.colorFilter =
                PorterDuffColorFilter(row_second_button_color, PorterDuff.Mode.MULTIPLY)
            caButton.background = drawableButton
        }
        caButton.text = buttonLabel
        caButton.isClickable = true
        caButton.isEnabled = true
        caButton.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * The status bar colour follows the feed's border colour; the light-status-bar flag exists
     * only from Android M on, hence the version check.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (null != feed) {
            val window = window
            val attributes: Attributes = feed!!.attributes
            UIUtil.setStatusBarColor(window, attributes.intBorderColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                var flags = decorView.systemUiVisibility

                // A dark status bar colour needs light icons, so the light-status-bar flag is
                // cleared with an and-mask; otherwise it is set with or.
                flags = if (UtilColor.isColorDark(attributes.intBorderColor))
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = flags
            }
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so that mFeedRepository is set before it is observed below.
        WeldaTraApplication.getSharedGraph().injectNoteActivity(this)
        // Pairs with the slide_down exit in goBack.
        this.overridePendingTransition(R.anim.slide_up, R.anim.hold)

        val intent = getIntent()

        // load the feed from the cache
        loadFeed(intent)

        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_note)
        mViewBinding = binding as ActivityNoteBinding

        // Routes through onBackPressed so the back button and the system back share goBack.
        mViewBinding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Make TextView scrollable
        val noteContent = mViewBinding.noteContent
        noteContent.setMovementMethod(ScrollingMovementMethod())


        if (null != feed) {
            mViewBinding.setData(feed)

            // bottom bar data
            val channelId: String? = getIntent().getStringExtra("channel_id")
            val loc: String? = getIntent().getStringExtra("location")
            val profileId: String? = getIntent().getStringExtra("profile_id")

            val actionHandler =
                SCActionClickHandler(
                    channelId,
                    loc,
                    profileId,
                    true,
                    disposables
                )

            val actionBarData = ScBottomActionBar()
            actionBarData.setFeedItem(feed)
            actionBarData.setPosition(-1)
            actionBarData.setReactionCounts(feed?.reactionCounts?.likes ?: 0)
            actionBarData.setIconColor(ContextCompat.getColor(this, R.color.black))
            actionBarData.setIconMuteColor(ContextCompat.getColor(this, R.color.black_10_fade))
            actionBarData.setHideTranslate(false)
            actionBarData.setBackgroundColor(resources.getColor(R.color.white))
            actionBarData.setShowAcknowledgeButton(feed?.showAcknowledgeButton() ?: false)

            mViewBinding.setBottomBarData(actionBarData)
            mViewBinding.setBottomBarButtonHandler(actionHandler)


            // Watch for updates
            val feedId = feed?.getFeedItemId()
            // Null emissions are ignored and the last feed is kept; the same actionBarData object
            // is updated and bound again so the bar reflects the new item. The lambda's feed
            // shadows the field, so this.feed is the field.
            mFeedRepository.getFeedLiveData(feedId).observe(this, Observer { feed ->
                if (null != feed) {
                    this.feed = feed
                    mViewBinding.setData(this.feed)
                    actionBarData.setFeedItem(this.feed)
                    mViewBinding.setBottomBarData(actionBarData)
                }
            })

            val enableAcknowledgeButton = feed?.enableAcknowledgeButton() ?: false
            val button_row =
                enableAcknowledgeButton
            // Registration happens only when acknowledgement is enabled; onResume repeats the same
            // condition and checks isRegistered first, because EventBus throws if a subscriber
            // registers twice.
            if (button_row) {

                setupAcknowledgeButton()

                // register for button updates
                EventBus.getDefault().register(this)
            }
        } // end of feed null check
    }

    /**
     * Delivered on the main thread, so the toast and button updates run on the UI thread; events
     * of other types and successful results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.type === AssistantEvent.EventType.TODO) {
            if (!event.result) {
                //we've errored out acknowledging the card.  Display an error
                ToastUtil.show(R.string.api_404_error)

                // reset the button so they can do it again.
                setupAcknowledgeButton()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers again after onPause unregistered, under the same condition that onCreate uses.
        if (feed?.enableAcknowledgeButton() == true && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters on every pause; onResume registers again when the acknowledge button is
        // enabled.
        EventBus.getDefault().unregister(this)
    }
}
