/*
 * Lists pending relation requests and lets the user confirm or deny each one. The adapter calls
 * back into this activity, which passes the request's personId to the view model. After every
 * confirm or deny, and on each pull to refresh, the list is requested again. Any way of leaving
 * the screen, including the toolbar back button, goes through returnResult.
 */
package com.caltatia.ui.managefamily.relationrequests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caltatia.R
import com.caltatia.databinding.ActivityRelationRequestsBinding
import com.caltatia.network.responses.profileresponses.GetRelationRequestForResultObject
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.addOnBackPressedListener
import com.caltatia.utils.listener.RelationRequestItemListener
import com.caltatia.utils.or
import com.caltatia.utils.setGone
import com.caltatia.utils.setVisible
import com.caltatia.utils.showAlertDialogTheme

class RelationRequestsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RelationRequestItemListener {

    companion object {
        fun createIntent(context: Context) = Intent(context, RelationRequestsActivity::class.java)
    }

    private val binding by lazy { ActivityRelationRequestsBinding.inflate(layoutInflater) }
    private val viewModel: RelationRequestsViewModel by viewModels()

    /**
     * The activity itself is the listener, so the confirm and deny taps come to onConfirmClicked
     * and onDenyClicked.
     */
    private val relationRequestsAdapter by lazy { RelationRequestsAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // System back goes to returnResult instead of the default finish, so the caller always
        // receives a result.
        addOnBackPressedListener { returnResult() }

        setupToolbar()
        setupObservers()

        binding.rvRelationRequest.run {
            adapter = relationRequestsAdapter
            layoutManager = LinearLayoutManager(this@RelationRequestsActivity)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.tvEmptyInfo.text = getString(R.string.there_is_no_pending_request)

        viewModel.requestGetRelationRequestFor()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent("Relation Requests View", RelationRequestsActivity::class.java.name)
    }

    private fun setupToolbar() = binding.toolbar.apply {
        setTitle(getString(R.string.pending_requests))
        // The toolbar back goes through onBackPressedDispatcher, the same path a system back
        // takes.
        onBackClick { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupObservers() {
        viewModel.getViewState.observe(this) { state ->
            when (state) {
                is RelationRequestsViewState.LoadingState -> showProgressDialog()
                is RelationRequestsViewState.SuccessState -> {
                    dismissProgressDialog()
                    setList(state.list)
                }
                is RelationRequestsViewState.ConfirmSuccessState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        title = getString(R.string.relation_request_confirm_popup_title),
                        message = state.message.orEmpty(),
                        positiveButtonTitle = getString(R.string.relation_request_confirm_popup_button_text)
                    )
                    // The list is requested again so it reflects the confirmed request.
                    viewModel.requestGetRelationRequestFor()
                }
                is RelationRequestsViewState.DenySuccessState -> {
                    dismissProgressDialog()
                    // The toast appears only when a message came back; the list reloads either
                    // way.
                    state.message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
                    viewModel.requestGetRelationRequestFor()
                }
                is RelationRequestsViewState.ErrorState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(getString(R.string.error), state.message)
                }
                is RelationRequestsViewState.WarningState -> {
                    dismissProgressDialog()
                    showAlertDialogTheme(
                        getString(R.string.warning),
                        state.message.or(getString(R.string.an_error_occurred_warning_text))
                    )
                }
            }
        }
    }

    private fun setList(list: List<GetRelationRequestForResultObject>) {
        relationRequestsAdapter.updateAdapter(list)
        // The empty text is shown only when the new list has no items, and is hidden again as soon
        // as one arrives.
        if (list.isEmpty()) binding.tvEmptyInfo.setVisible() else binding.tvEmptyInfo.setGone()
    }

    override fun onConfirmClicked(relationRequest: GetRelationRequestForResultObject) {
        // A request without a personId is ignored, and nothing is sent.
        relationRequest.personId?.let { viewModel.requestConfirmRelationRequestFor(it) }
    }

    override fun onDenyClicked(relationRequest: GetRelationRequestForResultObject) {
        relationRequest.personId?.let { viewModel.requestDenyRelationRequestFor(it) }
    }

    private fun returnResult() {
        // RESULT_OK is sent whether or not any request was handled.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRefresh() {
        // The swipe spinner stops at once; the progress dialog from LoadingState shows the reload
        // instead.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.requestGetRelationRequestFor()
    }
}
