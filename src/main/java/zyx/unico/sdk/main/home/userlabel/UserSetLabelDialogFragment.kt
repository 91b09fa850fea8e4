/*
 * Shows a bottom-sheet dialog where the user picks labels in three groups (age, objective, style),
 * each in a four-column grid backed by its own LabelAdapter. Selecting an item logs an analytics
 * event, updates that adapter's selection, and re-checks whether the submit button can be enabled.
 * Submit merges all selections into one comma-separated ID string for the view model. The view
 * model's label LiveData fills the adapters, and its status LiveData drives the loading dialog and
 * closes this dialog on success.
 */
package zyx.unico.sdk.main.home.userlabel

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.DialogUserSetLabelBinding
import app.core.LoadState
import app.label.LabelAdapter
import app.label.UserLabelViewModel
import app.ui.loading.LoadingDialog
import app.media.AppLogAnalytics
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * [设置用户标签] -- 弹窗
 */
class UserSetLabelDialogFragment : PureBaseDialogFragment() {
    companion object {
        private const val EVENT_CLICK_ITEM = "SET_USER_CLICK"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: DialogUserSetLabelBinding ?= null
    private val binding: DialogUserSetLabelBinding get() = _binding!!

    private val viewModel: UserLabelViewModel by viewModels()
    private val ageLabelAdapter by lazy { LabelAdapter() }
    private val objectiveLabelAdapter by lazy { LabelAdapter() }
    private val styleLabelAdapter by lazy { LabelAdapter() }
    /**
     * Built lazily from binding.root.context, so it must first be touched while the view exists;
     * after that it keeps that context.
     */
    private val loadingDialog by lazy { LoadingDialog.Builder(binding.root.context).build() }

    private val backPressEnabled: Boolean = true
    private var cancelOnTouchOutside: Boolean = false

    init {
        // Turns off back-press dismissal, so the dialog closes through the skip button or a
        // successful save.
        isCancelable = false
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.BOTTOM)
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.setDimAmount(0.5f)
    }

    /**
     * Each adapter listener ignores events other than EVENT_CLICK_ITEM and casts the payload to
     * LabelItemBean, which throws if an adapter sends another type with that event.
     */
    private fun bindClickListeners() {
        // 选择标签
        ageLabelAdapter.itemClickListener = { event, data ->
            if (EVENT_CLICK_ITEM == event) {
                (data as UserLabelBean.LabelItemBean).let {
                    val trackData = hashMapOf<String, String>()
                    trackData["id"] = Util.getSelfUserInfo().id.toString()
                    trackData["labelId"] = it.labelId.toString()
                    AppLogAnalytics.trackEvent("clickGoUserLabel_ITEM", trackData)

                    ageLabelAdapter.selectItem(it)
                    updateSubmitButton()
                }
            }
        }

        objectiveLabelAdapter.itemClickListener = { event, data ->
            if (EVENT_CLICK_ITEM == event) {
                (data as UserLabelBean.LabelItemBean).let {
                    val trackData = hashMapOf<String, String>()
                    trackData["id"] = Util.getSelfUserInfo().id.toString()
                    trackData["labelId"] = it.labelId.toString()
                    AppLogAnalytics.trackEvent("clickGoUserLabel_ITEM", trackData)

                    objectiveLabelAdapter.selectItem(it)
                    updateSubmitButton()
                }
            }
        }

        styleLabelAdapter.itemClickListener = { event, data ->
            if (EVENT_CLICK_ITEM == event) {
                (data as UserLabelBean.LabelItemBean).let {
                    val trackData = hashMapOf<String, String>()
                    trackData["id"] = Util.getSelfUserInfo().id.toString()
                    trackData["labelId"] = it.labelId.toString()
                    AppLogAnalytics.trackEvent("clickGoUserLabel_ITEM", trackData)

                    styleLabelAdapter.selectItem(it)
                    updateSubmitButton()
                }
            }
        }

        // Collects selections in age, objective, style order; for example, IDs 3, 7 and 12 are
        // sent as "3,7,12". The dialog stays open until the status observer sees SUCCESS.
        binding.subButton.setDebouncedClickListener {
            val trackData = hashMapOf<String, String>()
            trackData["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.trackEvent("clickGoUserLabel_SUBMIT", trackData)

            ageLabelAdapter.getSelectedItems().toMutableList().apply {
                addAll(objectiveLabelAdapter.getSelectedItems())
                addAll(styleLabelAdapter.getSelectedItems())
            }.let {
                val labelIds = it.joinToString(",") { it.labelId.toString() }
                viewModel.saveLabel(labelIds)
            }
        }
        binding.skipButton.setDebouncedClickListener {
            val trackData = hashMapOf<String, String>()
            trackData["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.trackEvent("clickGoUserLabel_SKIP", trackData)

            // Allows state loss, so the skip still works after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerViews() {
        // The per-user key is also stored as its own value; for user id 1001 both are
        // "first_BoyLabel_1001". This runs on every view creation.
        val firstBoyLabelKey = "first_BoyLabel_${Util.getSelfUserInfo().id}"
        Util.writePref(firstBoyLabelKey, firstBoyLabelKey)
        binding.ageRecyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.objectiveRecyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.styleTitleRecyclerView.layoutManager = GridLayoutManager(context, 4)

        binding.ageRecyclerView.adapter = ageLabelAdapter
        binding.objectiveRecyclerView.adapter = objectiveLabelAdapter
        binding.styleTitleRecyclerView.adapter = styleLabelAdapter
        // Sets the button state before any labels arrive, so it matches the adapters' current
        // selections from the start.
        updateSubmitButton()
    }

    /**
     * Enables submit only when each of the three groups has at least one selection; otherwise it
     * shows the grey disabled style.
     */
    private fun updateSubmitButton() {
        if (ageLabelAdapter.getSelectedItems().isNotEmpty()
            && objectiveLabelAdapter.getSelectedItems().isNotEmpty()
            && styleLabelAdapter.getSelectedItems().isNotEmpty()) {
            binding.subButton.background = Util.findDrawable(R.drawable.shape_primary_30)
            binding.subButton.setTextColor(Color.WHITE)
            binding.subButton.isEnabled = true
        } else {
            binding.subButton.background = Util.findDrawable(R.drawable.shape_f2f2f2_30)
            binding.subButton.setTextColor(-0x818182)
            binding.subButton.isEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Reuses a binding that is still held; because onDestroyView clears it, a recreated view
        // inflates a fresh one.
        _binding = _binding ?: DialogUserSetLabelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        onDismissCallback?.invoke()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerViews()     // 1. <设置视图>
        bindClickListeners()    // 2. <事件处理>
        // The request starts before the observers are attached. LiveData still hands a value set
        // in the meantime to each observer once it becomes active.
        viewModel.loadLabels()  // 3. <发起请求>

        // 4. <数据监听>
        viewModel.label.observe(this) {
            ageLabelAdapter.setItems(it.ageLabelList)
            objectiveLabelAdapter.setItems(it.objectiveLabelList)
            styleLabelAdapter.setItems(it.styleLabelList)
            // Re-checks the button, because new items can change each adapter's selection.
            updateSubmitButton()
        }
        viewModel.status.observe(this) {
            // Skips the null that the reset below posts back through this same observer.
            it ?: return@observe
            when(it) {
                LoadState.LOADING -> { loadingDialog.show() }
                LoadState.SUCCESS -> {
                    loadingDialog.dismiss()
                    // Closes the whole dialog once the save succeeds; any other non-loading state
                    // only hides the spinner.
                    dismissAllowingStateLoss()
                }
                else -> { loadingDialog.dismiss() }
            }
            // Clears the status once it is handled, so a later re-observe does not replay a stale
            // LOADING or SUCCESS.
            viewModel.status.value = null
        }
    }

    override fun getDimEnabled(): Boolean = backPressEnabled

    override fun getCancelOnTouchOutside(): Boolean = cancelOnTouchOutside

    private var onDismissCallback: (() -> Unit)? = null
}
