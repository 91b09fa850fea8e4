/*
 * Renders a profile's basic details as label-plus-value text and a grid of gifts loaded through an
 * activity-scoped view model. setBaseInfo fills the text fields at once, stores the user for the
 * gift-detail tap and, unless the profile is the viewer's own, asks the view model to load that
 * user's gifts. The result comes back through the LiveData observer registered in init, which
 * calls setPrinoLia to update the count text, empty view and adapter. If no lifecycle owner or
 * FragmentActivity is found from this view, the observer or the load is skipped and the grid stays
 * unfilled.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.prinolia.PrinoLiaViewModel
import app.hobby.ui.PrinoLiaAdapter
import app.span.SpannableBuilder
import app.ui.binding.UserBaseInfoGirlBinding
import zyx.unico.sdk.bean.UserPrinoLiaInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 用户详情 — 女性用户基础信息布局
 * 包含身高、体重、职业、星座、所在地、月收入、家乡、购房、购车、签名和礼物栏
 */
class UserBaseInfoGirlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = UserBaseInfoGirlBinding.inflate(LayoutInflater.from(context), this)
    private val viewModel by lazy {
        // Scoped to the hosting FragmentActivity, so views in the same activity share one
        // instance; it is null when no FragmentActivity is found, and every later viewModel call
        // then does nothing.
        this.getFragmentActivity()?.let { ViewModelProvider(it).get(PrinoLiaViewModel::class.java) }
    }

    private var currentUser: UserInfo? = null

    /**
     * One span instance is shared by every value segment below, giving all values the same dark
     * text color.
     */
    val colorSpan = ForegroundColorSpan(0xFF323333.toInt())

    private val adapter by lazy { PrinoLiaAdapter() }

    init {
        // Skipped in the layout editor preview, so the grid, observer and click listener are set
        // up only at real runtime.
        if (!isInEditMode) {
            // Five gift cells per row.
            binding.prinoLiaRecyclerView.layoutManager = GridLayoutManager(binding.prinoLiaRecyclerView.context, 5)
            binding.prinoLiaRecyclerView.adapter = adapter

            this.findLifecycleOwner()?.let {
                // Null emissions are ignored, so the previously shown gift state stays on screen.
                viewModel?.userPrinoLiaLiveData?.observe(it) { info -> if (info != null) setPrinoLia(info) }
            }
            // currentUser is read at tap time, so taps before setBaseInfo do nothing and later
            // taps open the most recently set user.
            binding.giftCountDesc.setDebouncedClickListener { view -> currentUser?.let { user -> PrinoLiaDetailActivity.start(view.context, user.id) } }
        }
    }

    private fun setPrinoLia(item: UserPrinoLiaInfo) {
        // For giftGetTotalCount 3 and giftTotalCount 10 this builds the prefix, a pink "3", then
        // "/10".
        binding.giftCountDesc.text = SpannableBuilder()
            .append("已点亮").appendSpan("${item.giftGetTotalCount}", ForegroundColorSpan(0xFFFF5475.toInt()))
            .append("/${item.giftTotalCount}")

        // A null list shows the empty view but skips the adapter call on the next line, so the
        // adapter keeps its previous items.
        binding.emptyView.isVisible = item.giftList.isNullOrEmpty()
        item.giftList?.let(adapter::setItems)
    }

    fun setBaseInfo(user: UserInfo) {
        currentUser = user

        // A height of 0 shows the 保密 placeholder and 165 shows "165cm"; the string fields below
        // show the same placeholder when null or empty.
        binding.heightValue.text = SpannableBuilder().append("身高  ")
            .appendSpan(if (user.height == 0) "保密" else "${user.height}cm", colorSpan)

        binding.weightValue.text = SpannableBuilder().append("体重  ")
            .appendSpan(if (user.weight == 0) "保密" else "${user.weight}kg", colorSpan)

        binding.jobValue.text = SpannableBuilder().append("职业  ")
            .appendSpan(
                if (user.job.isNullOrEmpty()) "保密" else "${user.job}",
                colorSpan
            )

        binding.constellationValue.text = SpannableBuilder().append("星座  ")
            .appendSpan(
                if (user.constellation.isNullOrEmpty()) "保密" else "${user.constellation}",
                colorSpan
            )

        binding.incomeValue.text = SpannableBuilder().append("月收入  ")
            .appendSpan(
                if (user.monthSalary.isNullOrEmpty()) "保密" else "${user.monthSalary}",
                colorSpan
            )

        binding.homeTownValue.text = SpannableBuilder().append("家乡  ")
            .appendSpan(
                if (user.homeTown.isNullOrEmpty()) "保密" else "${user.homeTown}",
                colorSpan
            )

        binding.buyHouseValue.text = SpannableBuilder()
            .append("是否购房  ")
            .appendSpan(
                if (user.hasHouse.isNullOrEmpty()) "保密" else "${user.hasHouse}",
                colorSpan
            )

        binding.buyCarValue.text = SpannableBuilder()
            .append("是否购车  ")
            .appendSpan(
                if (user.hasCar.isNullOrEmpty()) "保密" else "${user.hasCar}",
                colorSpan
            )

        //所在地这里需要屏蔽掉
        binding.locationValue.isVisible = false
        binding.locationValue.text = SpannableBuilder()
            .append("所在地  ")
            .appendSpan(
                if (user.city.isNullOrEmpty()) "保密" else "${user.city}",
                colorSpan
            )

        binding.signature.text = if (user.memberDescribe.isNullOrEmpty()) "TA还没有设置签名~" else user.memberDescribe
        // The title depends on the viewer's own gender value, not on the displayed user's.
        binding.prinoLiaTitle.text = if (Util.getSelfUserInfo().gender == 2) "Ta送出的礼物" else "Ta收到的礼物"

        // On the viewer's own profile the gift section is hidden and no load is requested.
        binding.prinoLiaLayout.isGone = user.id == Util.getSelfUserInfo().id
        if (user.id != Util.getSelfUserInfo().id) {
            viewModel?.loadUserPrinoLia(user.id)
        }
    }
}
