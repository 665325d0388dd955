package com.weldatra.advodroid.assistantredux.search

import android.widget.Filter
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import org.apache.commons.lang3.StringUtils

class CommandButtonFilter(private val adapter: AutoCompleteCommandsAdapter,
                          private var originalList: List<ButtonItemModel>) : Filter() {

    /**
     * Reused and cleared each time, but whenever there is a constraint it is replaced with a new
     * list.
     */
    private var filteredList: MutableList<ButtonItemModel>  = ArrayList()

    override fun performFiltering(constraint: CharSequence?): FilterResults {

        filteredList.clear()

        val results = FilterResults()

        if (constraint == null || constraint.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            /**
             * To reduce the noise of irrelevant suggestions, only the items whose button text contains the
             * whole search text are shown if there are any. Otherwise the search words are matched one by one.
             */
            filteredList = originalList.filter {
                StringUtils.containsIgnoreCase(it.buttonModel.getButtonText(), constraint)
            }.toMutableList()

            if (filteredList.isEmpty()) {
                /**
                 * No item contains the whole search text: items are ranked by the total length of the
                 * search words their button text contains.
                 */
                val map = arrayListOf<ButtonItemModelWithCounter>()
                // Splitting on single spaces leaves empty terms where spaces repeat; each adds 0
                // to a count.
                val searchTerms = constraint.split(" ")
                originalList.forEach { menuItem ->
                    val count = searchTerms.sumBy { term ->
                        if (StringUtils.containsIgnoreCase(menuItem.buttonModel.getButtonText(), term)) {
                            // Items are weighted by the length of each matched word, so "open
                            // account" matching only "account" scores 7 and matching both scores
                            // 11.
                            term.length
                        } else 0
                    }
                    // Items matching no word are left out, so the result can be empty.
                    if (count > 0) {
                        map.add(ButtonItemModelWithCounter(count, menuItem))
                    }
                }

                if (map.size > 1) {
                    // A list of one item needs no sorting; ties keep their order in originalList.
                    map.sortByDescending { it.count }
                }
                filteredList = map.map { it.buttonItemModel }.toMutableList()
            }
        }

        results.values = filteredList
        results.count = filteredList.size

        BehaviorAnalytics.newBuilder()
                .putProperty("text", constraint)
                .putProperty("results", results.count > 0)
                .track("ADV:AssistantSearch:type")

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.filteredButtonList.run {
            clear()
            // The cast holds because performFiltering always stores a List<ButtonItemModel> in
            // values.
            addAll(results.values as List<ButtonItemModel>)
        }
        adapter.notifyDataSetChanged()
    }

    class ButtonItemModelWithCounter(val count: Int,
                                     val buttonItemModel: ButtonItemModel)
}
