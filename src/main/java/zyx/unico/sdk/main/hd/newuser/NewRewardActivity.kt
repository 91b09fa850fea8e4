/*
 * Runs the reward screen, which shows a countdown and a list of reward entries that each link to
 * another screen. The countdown text comes from three CountdownState LiveData values. The header
 * texts and list items come from SignRewardRepository.cachedInfo, and all of these are observed
 * with this activity as lifecycle owner. Each time info arrives, the adapter's list is replaced
 * and the empty placeholder fades out and is then hidden. Each row's click routes on the item's
 * jumpAddress to one of three screens and logs an analytics event carrying the current user's id.
 */
package zyx.unico.sdk.main.hd.newuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewRewardBinding
import app.ui.binding.NewRewardItemBinding
import app.list.StateListAdapter
import app.media.AppLogAnalytics
import app.media.ImageHelper
import sign.reward.CountdownState
import sign.reward.SignRewardRepository
import app.badge.TextEllipsizer
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.NewRewardInfo
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class NewRewardActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context?) {
            // A null context makes this a silent no-op.
            if (context == null) return

            context.startActivity(Intent(context, NewRewardActivity::class.java))
        }
    }

    private val binding by lazy { NewRewardBinding.inflate(layoutInflater) }
    private val adapter by lazy { RewardAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.back.setDebouncedClickListener {
            finish()
        }

        CountdownState.hours.observe(this) { binding.timeH.text = it }
        CountdownState.minutes.observe(this) { binding.timeM.text = it }
        CountdownState.seconds.observe(this) { binding.timeS.text = it }

        // With no item animator, the full-list refresh in setItems redraws the rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        SignRewardRepository.cachedInfo.observe(this) {
            binding.text1.text = it.item11
            binding.text2.text = it.item12

            // The adapter gets a fresh copy of the list, so later changes to the source list do
            // not affect the rows shown.
            adapter.setItems(it.getList())
            binding.emptyLayout.animate().apply {
                duration = 300
                alpha(0f)
            }.start()

            // The GONE delay matches the 300 ms fade, so the layout is removed only once it is
            // invisible. Each new emission runs the fade again and schedules another hide.
            binding.emptyLayout.postDelayed({
                binding.emptyLayout.visibility = View.GONE
            }, 300)
        }

        // Runs after the observers are registered, so any value the repository publishes to
        // cachedInfo reaches them.
        SignRewardRepository.ensureLoaded()
    }

    class RewardAdapter : StateListAdapter() {
        private val items = mutableListOf<NewRewardInfo>()

        fun setItems(sourceList: List<NewRewardInfo>) {
            items.clear()
            items.addAll(sourceList)
            // The whole list is redrawn instead of reporting individual changes.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RewardViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of any other type are left unbound.
            if (holder is RewardViewHolder) {
                val item = items[position % items.size]
                holder.bind(item)
            }
        }
    }

    /**
     * The default binding is inflated with attachToRoot false, because RecyclerView attaches the
     * item view itself.
     */
    class RewardViewHolder(private val parent: ViewGroup, private val binding: NewRewardItemBinding = NewRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NewRewardInfo) {
            binding.image1.loadImage(data.icon, ImageHelper.dpToPx(54), options = ViewExtensions.defaultImageOptions())

            // A null text becomes an empty string before it is shortened to the limit of 63.
            binding.text1.text = TextEllipsizer.ellipsize(data.text1 ?: "", 63)
            binding.text2.text = TextEllipsizer.ellipsize(data.text2 ?: "", 63)

            // The listener is set again on every bind, so a recycled holder routes using the item
            // it currently shows.
            binding.item.setDebouncedClickListener {
                when (data.jumpAddress) {
                    "invite" -> {
                        AppLogAnalytics.trackEvent("newRewardInvite", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
                        InvitationFriendActivityV2.start(it.context)
                    }
                    "task" -> {
                        AppLogAnalytics.trackEvent("newRewardTask", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
                        BoyTaskV2Activity.start(it.context, "newReward")
                    }
                    "svip" -> {
                        AppLogAnalytics.trackEvent("newRewardSVIP", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
                        SVipDetailsActivity.start(it.context, "newReward")
                    }
                    else -> {}
                }
            }
        }
    }
}
