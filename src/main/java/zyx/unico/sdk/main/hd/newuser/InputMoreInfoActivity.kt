/*
 * Shows a screen where the user picks labels in three grids and submits them, or skips.
 * LabelViewModel loads the label lists and publishes them through userLabelData, and the activity
 * hands each list to its own LabelAdapter. A tap in a grid goes from LabelViewHolder's callback to
 * the activity, which changes that adapter's selection state. On submit the activity checks that
 * every grid has a selection, joins the selected ids and calls submitLabels. loadState then drives
 * the loading indicator, and submitResult tells the activity to finish.
 */
package zyx.unico.sdk.main.hd.newuser

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import app.ui.binding.InputMoreInfoBinding
import app.ui.binding.InputMoreInfoViewHolderBinding
import app.core.LoadState
import app.core.isLoading
import app.list.StateListAdapter
import app.media.AppLogAnalytics
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.UserLabelBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

class InputMoreInfoActivity: PureBaseActivity() {

    /**
     * Survives configuration changes, so a load or submit that is still running reports to
     * whichever activity instance is observing.
     */
    class LabelViewModel: ViewModel() {
        val userLabelData = MutableLiveData<UserLabelBean>()
        val loadState = MutableLiveData<LoadState>()
        val submitResult = MutableLiveData<Any?>()

        /**
         * userLabelData is set only in onSuccess, so after a failed load the empty layout stays on
         * screen and the grids stay empty.
         */
        fun loadUserLabels() {
            empty().getUserLabels(object : RequestHolder<UserLabelBean>() {
                override fun onSuccess(t: UserLabelBean) {
                    userLabelData.value = t
                }
            })
        }

        fun submitLabels(labelString: String) {
            loadState.value = LoadState.LOADING
            empty().postUserLabels(labelString, object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    loadState.value = LoadState.SUCCESS
                    // The broadcast goes out before submitResult is set, so listeners hear about
                    // the change before the activity finishes.
                    LocalBroadcastManager.getInstance(App.getInstance())
                        .sendBroadcast(Intent("actionUserSetLabelChange"))
                    // Setting a non-null value and then null gives active observers a one-shot
                    // signal; an observer that attaches later only sees null and does not finish
                    // again.
                    submitResult.value = Any()
                    submitResult.value = null
                }
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadState.value = LoadState.FAILURE
                }
            })
        }
    }

    private val binding: InputMoreInfoBinding by lazy { InputMoreInfoBinding.inflate(layoutInflater) }

    private val viewModel: LabelViewModel by viewModels()



    private val interestAdapter: LabelAdapter by lazy { LabelAdapter() }

    private val objectiveAdapter: LabelAdapter by lazy { LabelAdapter() }

    private val styleAdapter: LabelAdapter by lazy { LabelAdapter() }

    /**
     * Shakes a view sideways to point at a section that is missing a selection.
     */
    private fun shake(view: View) {
        val abs = 15f

        val dx = Util.dpToPxFloat(-abs) to Util.dpToPxFloat(abs)

        // With CycleInterpolator(5f) the fraction is sin(2π·5·t) and runs from -1 to 1, so
        // translationX swings between -45dp and +15dp, five cycles in 100ms.
        ObjectAnimator.ofFloat(view, "translationX", dx.first, dx.second).apply {
            this.duration = 100L
            this.interpolator = CycleInterpolator(5f)
            this.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {  }

                // At the end the fraction is sin(10π)=0, which leaves the view at the start value
                // of -15dp, so it has to be put back to 0.
                override fun onAnimationEnd(animation: Animator) {
                    view.translationX = 0f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {  }
            })
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.skip.setDebouncedClickListener {
            AppLogAnalytics.shared.trackEvent("clickGoUserLabel_SKIP", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
            finish()
        }

        binding.submit.setDebouncedClickListener {
            // The interest grid is filled from ageLabelList, which is why its title and recycler
            // view carry the age names.
            val age = interestAdapter.getSelectedLabels()
            val objective = objectiveAdapter.getSelectedLabels()
            val style = styleAdapter.getSelectedLabels()
            // Checks run in grid order and stop at the first empty group: only that group gets a
            // toast and a shake, and no request is sent.
            if(age.isEmpty()) {
                Util.showToast("请选择我的兴趣")
                shake(binding.ageTitle)
                return@setDebouncedClickListener
            }
            if(objective.isEmpty()) {
                Util.showToast("请选择我的目的")
                shake(binding.objectiveTitle)
                return@setDebouncedClickListener
            }
            if(style.isEmpty()) {
                Util.showToast("请选择感兴趣的用户类型")
                shake(binding.styleTitleWrap)
                return@setDebouncedClickListener
            }

            AppLogAnalytics.shared.trackEvent("clickGoUserLabel_SUBMIT", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
            // Ids are collected in grid order: interest, then objective, then style.
            val labels = arrayListOf<UserLabelBean.LabelItemBean>().apply {
                addAll(interestAdapter.getSelectedLabels())
                addAll(objectiveAdapter.getSelectedLabels())
                addAll(styleAdapter.getSelectedLabels())
            }
            // For example, selected ids 3, 8 and 12 become the string "3,8,12".
            val labelIdString = labels.map { it.labelId }.joinToString(",")
            viewModel.submitLabels(labelIdString)
        }

        // Every tap rebinds the whole grid through notifyDataSetChanged, and with no item animator
        // it redraws without change animations.
        binding.ageRecyclerView.itemAnimator = null
        binding.objectiveRecyclerView.itemAnimator = null
        binding.styleTitleRecyclerView.itemAnimator = null

        // Each grid lays its labels out four per row.
        binding.ageRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.objectiveRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.styleTitleRecyclerView.layoutManager = GridLayoutManager(this, 4)

        binding.ageRecyclerView.adapter = interestAdapter
        binding.objectiveRecyclerView.adapter = objectiveAdapter
        binding.styleTitleRecyclerView.adapter = styleAdapter

        /**
         * 将点击事件接出来
         */
        interestAdapter.itemClickListener = { action, data ->
            when(action) {
                "SET_USER_CLICK" -> {
                    // data is the item view's tag, which LabelViewHolder.bind sets to the bound
                    // label item.
                    val label = data as UserLabelBean.LabelItemBean
                    AppLogAnalytics.shared.trackEvent("clickGoUserLabel_ITEM", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "labelId" to label.labelId.toString()))
                    // selectLabel clears the other items, so the interest grid allows one choice.
                    interestAdapter.selectLabel(label)
                }
            }
        }

        objectiveAdapter.itemClickListener = { action, data ->
            when(action) {
                "SET_USER_CLICK" -> {
                    val label = data as UserLabelBean.LabelItemBean
                    AppLogAnalytics.shared.trackEvent("clickGoUserLabel_ITEM", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "labelId" to label.labelId.toString()))
                    // The objective grid allows one choice too.
                    objectiveAdapter.selectLabel(label)
                }
            }
        }

        styleAdapter.itemClickListener = { action, data ->
            when(action) {
                "SET_USER_CLICK" -> {
                    val label = data as UserLabelBean.LabelItemBean
                    AppLogAnalytics.shared.trackEvent("clickGoUserLabel_ITEM", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "labelId" to label.labelId.toString()))
                    // toggleLabel changes only the tapped item, so the style grid allows several
                    // choices.
                    styleAdapter.toggleLabel(label)
                }
            }
        }

        /**
         * 监听数据
         */
        viewModel.userLabelData.observe(this) {
            // setLabels ignores a null list, so a grid whose list is missing keeps its earlier
            // contents.
            interestAdapter.setLabels(it.ageLabelList)
            objectiveAdapter.setLabels(it.objectiveLabelList)
            styleAdapter.setLabels(it.styleLabelList)

            // The overlay fades out over 300ms and is then set to GONE after the same delay, so it
            // no longer covers the grids.
            binding.emptyLayout.animate().alpha(0f).setDuration(300L).start()
            binding.emptyLayout.postDelayed({
                binding.emptyLayout.visibility = View.GONE
            }, 300L)
        }
        // The overlay shows from start-up until the first label data arrives.
        binding.emptyLayout.visibility = View.VISIBLE

        viewModel.loadState.observe(this) {
            // The submit button is dimmed to 0.7 alpha while a submit is loading.
            binding.loadingSubmit.visibility = if(it.isLoading()) View.VISIBLE else View.GONE
            binding.submit.alpha = if(it.isLoading()) 0.7f else 1f
        }

        viewModel.submitResult.observe(this) {
            if(it != null) {
                finish()
            }
        }

        // The load starts after the observers are registered, so its result reaches the
        // userLabelData observer.
        viewModel.loadUserLabels()
    }

    /**
     * super is not called, so pressing back does nothing; the skip button or a successful submit
     * is how the screen closes.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Keeps the label items in a private list, and marks selection by setting an item's
     * labelSelect to 1.
     */
    class LabelAdapter : StateListAdapter() {
        /**
         * Holds the same item objects the bean supplied, so changing labelSelect changes those
         * objects too.
         */
        private val labels = arrayListOf<UserLabelBean.LabelItemBean>()

        fun getSelectedLabels() = labels.filter { it.labelSelect == 1 }

        /**
         * A non-null list replaces the current contents completely; an empty one clears the grid.
         */
        fun setLabels(label: List<UserLabelBean.LabelItemBean>?) {
            if(label == null) return
            labels.clear()
            labels.addAll(label)
            notifyDataSetChanged()
        }

        /**
         * Matches by labelId rather than by object, and flips every item that has that id between
         * 0 and 1.
         */
        fun toggleLabel(labelItemBean: UserLabelBean.LabelItemBean) {
            for(i in 0 until labels.size) {
                if(labelItemBean.labelId == labels[i].labelId) {
                    labels[i].labelSelect  = if(labels[i].labelSelect == 1) 0 else 1
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Sets matching items to 1 and all others to 0; if labelId is not present, the grid ends
         * up with nothing selected.
         */
        fun selectLabel(labelItemBean: UserLabelBean.LabelItemBean) {
            for(i in 0 until labels.size) {
                if(labelItemBean.labelId == labels[i].labelId) {
                    labels[i].labelSelect  = 1
                } else {
                    labels[i].labelSelect  = 0
                }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return labels.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is LabelViewHolder -> { holder.bind(labels[position]) }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each holder receives the adapter's click callback when it is created.
            return LabelViewHolder(parent, itemClickAction)
        }
    }

    /**
     * The click listener is set once, in init, and reads itemView.tag when clicked, so a recycled
     * holder reports the item it currently shows.
     */
    class LabelViewHolder(val parent: ViewGroup, adapterCallback: (String, Any?) -> Unit, val binding: InputMoreInfoViewHolderBinding = InputMoreInfoViewHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.contentBg.setDebouncedClickListener {
                adapterCallback("SET_USER_CLICK", itemView.tag)
            }
        }
        fun bind(userLabelBean: UserLabelBean.LabelItemBean) {
            // The tag has to be set before any click, because that click passes it on as the
            // callback's data.
            itemView.tag = userLabelBean
            binding.labelName.text = userLabelBean.labelName
            binding.labelContent.text = userLabelBean.labelDesc

            // The description line is hidden when labelDesc is null or empty.
            binding.labelContent.visibility = if(!userLabelBean.labelDesc.isNullOrEmpty()) View.VISIBLE else View.GONE

            // A selected item gets the highlighted background, fake-bold name and pink text; an
            // unselected one gets the plain background and dark text.
            if(userLabelBean.labelSelect == 1) {
                binding.contentBg.background = Util.findDrawable(R.drawable.label_item_bgv2)
                binding.labelName.paint.isFakeBoldText = true
                binding.labelName.setTextColor(0xFFFF5475.toInt())
                binding.labelContent.setTextColor(0xFFFF5475.toInt())
            } else {
                binding.contentBg.background = Util.findDrawable(R.drawable.label_item_un_bgv2)
                binding.labelName.paint.isFakeBoldText = false
                binding.labelName.setTextColor(0xFF33282B.toInt())
                binding.labelContent.setTextColor(0xFF33282B.toInt())
            }
        }
    }

    companion object {
        /**
         * A null context returns without doing anything; otherwise the activity starts with a
         * plain intent that carries no extras.
         */
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, InputMoreInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
