/*
 * Keeps one assistant list's type, title and ids and turns them into a paged list of cards. load
 * stores these values and then calls buildPagedList, which derives the endpoint from the list type
 * and ids. It hands that endpoint, with the shared disposables and the fetching callback, to a new
 * data source factory and a new boundary callback factory. mListType is lateinit, so getEndpoint
 * and buildPagedList only work after load has set it. Each rebuild replaces mPagedListLiveData, so
 * observers must read it again after load.
 */
package com.weldatra.advodroid.assistantredux

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.hfic.android.googleplay.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class AssistantDetailsViewModel @Inject constructor(private val cacheManager: CacheManager) : ViewModel() {
    /**
     * Shared with both factories built in buildPagedList, so their subscriptions are collected in
     * one place.
     */
    val disposables = CompositeDisposable()

    var mListTitle: String = ""
        private set
    lateinit var mListType: ApplicationConstants.AssistantListType
        private set
    private var ids: String = ""

    lateinit var mSourceFactory: AssistantDataSourceFactory
        private set
    lateinit var mBoundaryCallbackFactory: BoundaryCallbackFactory
        private set
    var mPagedListLiveData: LiveData<PagedList<BaseAssistantCardModel<*>>>? = null
        private set
    /**
     * Read only when the factories are built; setting it later does not reach factories that
     * already exist.
     */
    var dataFetchingCallback: AssistantDetailsFragment.DataFetchingCallback? = null

    /**
     * The ids are put into the endpoint only when StringUtils.isNotBlank accepts them; otherwise the
     * template is returned unchanged, and list types without a branch get an empty endpoint.
     */
    fun getEndpoint(): String {
        var endpoint: String
        when (mListType) {
            ApplicationConstants.AssistantListType.NOTIFICATIONS -> {
                // Unlike the other branches, this endpoint comes from the CacheManager singleton
                // and the app state key rather than from the injected cacheManager.
                endpoint = CacheManager.getInstance().assistantDataCacheManager.getProgramEndpoint("notifications", StateManager.getAppStateKey())
                if (StringUtils.isNotBlank(ids)) {
                    // Here the ids go into a query parameter, while the other branches put them
                    // into a placeholder of the endpoint template.
                    endpoint = endpoint + "?ids=" + ids
                }
            }
            ApplicationConstants.AssistantListType.ANSWERED_POLLS -> endpoint = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("answered_polls")
            ApplicationConstants.AssistantListType.TODO -> endpoint = if (StringUtils.isBlank(ids)) {
                cacheManager.assistantDataCacheManager.getBootstrapEndpoints("todos")
            } else {
                var todoEndpoint = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("todo")
                if (StringUtils.isNotBlank(ids)) {
                    todoEndpoint = todoEndpoint.replace("\${todo}", ids, ignoreCase = true)
                }
                todoEndpoint + "single_item_request"
            }
            ApplicationConstants.AssistantListType.POLL -> {
                val pollEndpoint = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("poll")
                // For example, with ids "7" every "${id}" in the poll template, in any letter
                // case, becomes "7", and "single_item_request" is then appended.
                val idAdded = if (StringUtils.isNotBlank(ids)) pollEndpoint.replace("\${id}", ids, ignoreCase = true)
                else pollEndpoint
                endpoint = idAdded + "single_item_request"
            }
            ApplicationConstants.AssistantListType.SERVICE -> {
                endpoint = cacheManager.assistantDataCacheManager.getDeeplinkEndpoint("service")
                if (StringUtils.isNotBlank(ids)) {
                    endpoint = endpoint.replace("\${service}", ids, ignoreCase = true)
                }
            }
            else -> endpoint = ""
        }
        return endpoint
    }

    fun load(listType: ApplicationConstants.AssistantListType,
                      listTitle: String,
                      ids: String,
                      dataFetchingCallback: AssistantDetailsFragment.DataFetchingCallback?) {
        this.mListType = listType
        this.mListTitle = listTitle
        this.dataFetchingCallback = dataFetchingCallback
        this.ids = ids
        // Must follow the assignments above, since buildPagedList reads mListType, ids and
        // dataFetchingCallback.
        buildPagedList()
    }

    fun buildPagedList() {
        val context = WeldaTraApplication.getInstance()
        val pageSize = context.resources.getInteger(R.integer.feed_per_page_size)

        // pagedlist config
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(pageSize)
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .build()

        // getEndpoint is called once for each factory; with the state unchanged, both factories
        // get the same string.
        mSourceFactory = AssistantDataSourceFactory(mListType, disposables, getEndpoint(),
                dataFetchingCallback, HashMap())

        mBoundaryCallbackFactory = BoundaryCallbackFactory(disposables, getEndpoint(), dataFetchingCallback)
        mPagedListLiveData = LivePagedListBuilder(mSourceFactory, config)
                .setBoundaryCallback(mBoundaryCallbackFactory.createBoundaryCallback(mListType))
                .build()
    }

    /**
     * Releases both factories' resources; mSourceFactory is checked with isInitialized before its
     * cleanup is called.
     */
    fun sourceCacheCleanup() {
        mBoundaryCallbackFactory.cleanup()
        if (::mSourceFactory.isInitialized) {
            mSourceFactory.cleanup()
        }
    }
}
