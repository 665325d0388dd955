package com.weldatra.advodroid.submitcontent.channelselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.databinding.ActivityChannelsSelectionBinding
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.ui.ViewModelFactory
import com.weldatra.advodroid.util.text.TextWatcherAdapter
import com.weldatra.hfic.android.googleplay.R
import javax.inject.Inject

/**
 * The channel picker of the composer: it gets the chosen ids under "args" and the content type
 * under "content_type", lists the channels that may take the submission (searchable), and done
 * returns the chosen ids under "args".
 */
class ChannelsSelectionActivity : AppCompatActivity(), ChannelSelectionListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: ChannelSelectionViewModel
    private lateinit var adapter: ChannelSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because viewModelFactory is lateinit and reading it earlier
        // throws.
        WeldaTraApplication.getInstance().graph.injectChannelsSelectionActivity(this)
        val binding: ActivityChannelsSelectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_channels_selection)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChannelSelectionViewModel::class.java)
        binding.setViewModel(viewModel)

        adapter = ChannelSelectionAdapter(this)
        binding.channelsList.layoutManager = LinearLayoutManager(this)
        binding.channelsList.adapter = adapter
        viewModel.modelsLiveData.observe(this, Observer { models -> adapter.updateItems(models) })

        binding.searchView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                viewModel.search(s.toString())
            }
        })
        binding.backButton.setOnClickListener { finish() }
        binding.doneButton.setOnClickListener { onDone() }

        // A missing "args" extra fails at !!, and a missing or wrong "content_type" fails at the
        // cast, so callers must pass both.
        viewModel.setup(intent.getParcelableExtra("args")!!,
                intent.getSerializableExtra("content_type") as SubmitContentType)
    }

    /**
     * A channel of a kind that cannot be combined with the chosen ones is refused with a toast.
     */
    override fun onChannelSelected(model: ChannelSelectionModel) {
        // False means the selection was refused. The list is redrawn only when something changed.
        if (viewModel.toggleSelection(model, true)) {
            adapter.notifyDataSetChanged()
        } else {
            viewModel.showExcludedSectionToast()
        }
    }

    private fun onDone() {
        // The result goes back under the same "args" key it arrived with.
        setResult(Activity.RESULT_OK, Intent().putExtra("args", viewModel.publishChannelsModel))
        finish()
    }
}
