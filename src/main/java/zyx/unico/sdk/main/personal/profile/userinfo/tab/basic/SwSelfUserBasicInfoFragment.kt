/*
 * Shows a user's basic profile tab. onCreateView inflates the binding, or reuses it, and
 * onViewCreated subscribes bindUserInfo to userInfoLiveData on the view model shared with the host
 * activity. Each non-null update redraws photos, the "label  value" detail rows, the labels list
 * and the hobbies list, and re-arms the two edit shortcuts. The binding and the two lazily built
 * adapters live for the whole fragment and are reused across updates, and the label adapter's
 * items also supply the ids passed to the label editor.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.tab.basic

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.badge.ResponseAdapter
import app.ui.binding.SelfUserBasicInfoFragmentBinding
import app.hobby.ui.HobbyAdapter
import app.hobby.ui.LabelAdapter
import app.span.SpannableBuilder
import com.google.android.flexbox.FlexboxLayoutManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.edit.label.UserEditLabelActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class SwSelfUserBasicInfoFragment: PureBaseFragment() {

    private var _binding: SelfUserBasicInfoFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding. Nothing in this class sets it back to
     * null.
     */
    private val binding: SelfUserBasicInfoFragmentBinding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment sees the same instance, and the same
     * userInfoLiveData, as the activity and its other fragments.
     */
    private val viewModel by activityViewModels<ResponseAdapter>()
    private val hobbyAdapter by lazy { HobbyAdapter() }
    private val labelAdapter by lazy { LabelAdapter() }

    companion object Factory {

        /**
         * The member id is stored under "EXTRA_MEMBER_ID" in the arguments. Nothing in this class
         * reads it back.
         */
        fun createInstance(memberId: Int) : SwSelfUserBasicInfoFragment {
            return SwSelfUserBasicInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_MEMBER_ID", memberId)
                }
            }
        }

    }

    private fun bindUserInfo(userInfo: UserInfo?) {
        // A null update is ignored, so whatever was bound before stays on screen.
        if (userInfo == null) return

        binding.picAndVideoLayout.set(userInfo)
        bindBasicDetails(userInfo)
        binding.userBaseUnderstandLayout.set(userInfo)
        // Null or empty labels show the prompt text in place of the list.
        if (userInfo.labels.isNullOrEmpty()) {
            binding.userBaseTagText.visibility = View.VISIBLE
            binding.userBaseTagRecy.visibility = View.GONE
            binding.userBaseTagText.text = "选择适合自己的标签"
        } else {
            binding.userBaseTagText.visibility = View.GONE
            binding.userBaseTagRecy.visibility = View.VISIBLE

            // In the flexbox library, wrap 1 is WRAP and direction 0 is ROW, so tags run left to
            // right and wrap onto new lines. A new layout manager is attached on every update.
            binding.userBaseTagRecy.layoutManager =  FlexboxLayoutManager(context).apply {
                setFlexWrap(1)
                setFlexDirection(0)
            }
            labelAdapter.setItems(userInfo.labels)
            binding.userBaseTagRecy.adapter = labelAdapter
        }
        // Uses isEmpty, not isNullOrEmpty, so hobbyDataList is treated as never null.
        if (userInfo.hobbyDataList.isEmpty()) {
            binding.userBaseTagText2.visibility = View.VISIBLE
            binding.hobbyRecy.visibility = View.GONE
            binding.userBaseTagText2.text = "选择自己的兴趣爱好"
        } else {
            binding.userBaseTagText2.visibility = View.GONE
            binding.hobbyRecy.visibility = View.VISIBLE
            binding.hobbyRecy.layoutManager = FlexboxLayoutManager(context).apply {
                setFlexWrap(1)
                setFlexDirection(0)
            }
            hobbyAdapter.setItems(userInfo.hobbyDataList)
            binding.hobbyRecy.adapter = hobbyAdapter
        }

        // Listeners are set again on each update. labelIdsText is read when the view is clicked,
        // so it reflects the adapter's items at that moment.
        binding.tabConstraintLayout.setDebouncedClickListener { v ->
            UserEditLabelActivity.start(v.context, labelAdapter.labelIdsText())
        }
        binding.tabConstraintLayout2.setDebouncedClickListener {  v ->
            UserEditActivity.start(v.context)
        }
    }

    private fun bindBasicDetails(userInfo: UserInfo) {
        // 0xFF323333 is an opaque ARGB colour. It is a Long literal because it exceeds Int's
        // range, so toInt turns it into the Int colour value. One span instance is shared by every
        // row below.
        val nickNameColor = 0xFF323333.toInt()
        val span = ForegroundColorSpan(nickNameColor)

        binding.heightValue.text = SpannableBuilder().apply {
            append("身高  ")
            // A height of 0 shows the placeholder, while 170 shows "170cm". Weight follows the
            // same rule with "kg".
            if (userInfo.height == 0) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan("${userInfo.height}cm", span)
            }
        }
        binding.weightValue.text = SpannableBuilder().apply {
            append("体重  ")
            if (userInfo.weight == 0) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan("${userInfo.weight}kg", span)
            }
        }
        binding.jobValue.text = SpannableBuilder().apply {
            append("职业  ")
            // Null or empty text gets the placeholder. toString only runs once the value is known
            // to be non-empty. The remaining text rows follow this pattern.
            if (userInfo.job.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.job.toString(), span)
            }
        }
        binding.constellationValue.text = SpannableBuilder().apply {
            append("星座  ")
            if (userInfo.constellation.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.constellation.toString(), span)
            }
        }
        binding.incomeValue.text = SpannableBuilder().apply {
            append("月收入  ")
            if (userInfo.monthSalary.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.monthSalary.toString(), span)
            }
        }
        binding.homeTownValue.text = SpannableBuilder().apply {
            append("家乡  ")
            if (userInfo.homeTown.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.homeTown.toString(), span)
            }
        }
        binding.buyHouseValue.text = SpannableBuilder().apply {
            append("是否购房  ")
            if (userInfo.hasHouse.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.hasHouse.toString(), span)
            }
        }
        binding.buyCarValue.text = SpannableBuilder().apply {
            append("是否购车  ")
            if (userInfo.hasCar.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.hasCar.toString(), span)
            }
        }
        // The location row is hidden even though its text is still filled in below.
        binding.locationValue.isVisible = false
        binding.locationValue.text = SpannableBuilder().apply {
            append("所在地  ")
            if (userInfo.city.isNullOrEmpty()) {
                appendWithSpan("保密", span)
            } else {
                appendWithSpan(userInfo.city.toString(), span)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept and reused when the view is created again
        _binding = _binding ?: SelfUserBasicInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends the subscription with the view. LiveData hands a
        // new observer its current value, so a recreated view is filled again at once.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, ::bindUserInfo)
    }

}
