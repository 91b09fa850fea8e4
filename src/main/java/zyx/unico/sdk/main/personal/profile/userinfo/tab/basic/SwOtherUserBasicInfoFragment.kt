/*
 * Shows the basic profile tab for a viewed user: body stats, personal details, signature, labels,
 * hobbies and a gift wall. Two activity-scoped view models feed it through LiveData. Each
 * user-info emission binds the text rows and lists and, for anyone other than the signed-in user,
 * asks the gift view model to load that user's gifts. That result arrives on the second observer,
 * which fills the gift counter and the 5-column gift grid.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.tab.basic

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.badge.ResponseAdapter
import app.prinolia.PrinoLiaViewModel
import app.hobby.ui.PrinoLiaAdapter
import app.hobby.ui.HobbyAdapter
import app.hobby.ui.LabelColorAdapter
import app.span.SpannableBuilder
import app.ui.binding.OtherUserBasicInfoFragmentBinding
import com.google.android.flexbox.FlexboxLayoutManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserPrinoLiaInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class SwOtherUserBasicInfoFragment: PureBaseFragment() {

    /**
     * Holds the view binding; the non-null `binding` getter throws if it is read before
     * onCreateView has run.
     */
    private var _binding: OtherUserBasicInfoFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Both view models are scoped to the host activity, so this fragment observes the same
     * instances and data as the activity and any sibling fragments.
     */
    private val infoViewModel: ResponseAdapter by activityViewModels()
    private val prinoLiaViewModel: PrinoLiaViewModel by activityViewModels()

    private val labelAdapter by lazy { LabelColorAdapter() }
    private val hobbyAdapter by lazy { HobbyAdapter() }
    private val giftAdapter by lazy { PrinoLiaAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keeps a binding from an earlier onCreateView instead of inflating a new layout.
        _binding = _binding ?: OtherUserBasicInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; user
        // info must arrive first, because bindUserInfo is what triggers the gift load.
        infoViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }

        prinoLiaViewModel.userPrinoLiaLiveData.observe(viewLifecycleOwner) {
            if (it != null) bindPrinoLia(it)
        }

        // Lays gifts out five per row.
        binding.prinoLiaRecyclerView.layoutManager = GridLayoutManager(
            binding.prinoLiaRecyclerView.context, 5
        )
        binding.prinoLiaRecyclerView.adapter = giftAdapter
    }

    private fun bindUserInfo(info: UserInfo?) {
        // A null emission leaves whatever was bound before on screen.
        info ?: return
        // The gift wall is fetched only for other users. This matches prinoLiaLayout being hidden
        // for one's own id.
        if (info.id != Util.getSelfUserInfo().id) prinoLiaViewModel.loadUserPrinoLia(info.id)
        binding.picAndVideoLayout.set(info)
        bindBasicInfo(info)
        // The listener is replaced on every emission, so it always opens the details for the
        // latest user id.
        binding.giftCountDesc.setDebouncedClickListener {
            PrinoLiaDetailActivity.start(it.context, info.id)
        }
        binding.userBaseUnderstandLayout.set(info)
        // When labels are null or empty the list is not touched, so it keeps any previous adapter
        // and items.
        if (!info.labels.isNullOrEmpty()) {
            val manager = FlexboxLayoutManager(context)
            // In Flexbox, wrap mode 1 is WRAP and direction 0 is ROW, so tags flow left to right
            // and wrap onto new lines.
            manager.setFlexWrap(1)
            manager.setFlexDirection(0)
            binding.userBaseTagRecy.layoutManager = manager
            labelAdapter.setItems(info.labels)
            binding.userBaseTagRecy.adapter = labelAdapter
        }
        if (info.hobbyDataList.isNotEmpty()) {
            val manager = FlexboxLayoutManager(context)
            manager.setFlexWrap(1)
            manager.setFlexDirection(0)
            binding.hobbyRecy.layoutManager = manager
            hobbyAdapter.setItems(info.hobbyDataList)
            binding.hobbyRecy.adapter = hobbyAdapter
            binding.hobbyRecy.layoutManager = manager
            hobbyAdapter.setItems(info.hobbyDataList)
            binding.hobbyRecy.adapter = hobbyAdapter
        }
    }

    /**
     * Each row is a fixed label followed by the value in a colored span; a zero number or a null
     * or empty string shows 保密 instead. For example, height 170 gives "身高  170cm" with "170cm"
     * colored.
     */
    private fun bindBasicInfo(info: UserInfo) {

        // One span object is shared by all rows as an opaque ARGB color int.
        val span = ForegroundColorSpan(0xFF323333.toInt())

        binding.heightValue.text = SpannableBuilder().apply {
            append("身高  ")
            if (info.height == 0)
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.height.toString() + "cm", span)
        }

        binding.weightValue.text = SpannableBuilder().apply {
            append("体重  ")
            if (info.weight == 0)
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.weight.toString() + "kg", span)
        }

        binding.jobValue.text = SpannableBuilder().apply {
            append("职业  ")
            if (info.job.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.job.toString(), span)
        }

        binding.constellationValue.text = SpannableBuilder().apply {
            append("星座  ")
            if (info.constellation.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.constellation.toString(), span)
        }

        binding.incomeValue.text = SpannableBuilder().apply {
            append("月收入  ")
            if (info.monthSalary.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.monthSalary.toString(), span)
        }

        binding.homeTownValue.text = SpannableBuilder().apply {
            append("家乡  ")
            if (info.homeTown.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.homeTown.toString(), span)
        }

        binding.buyHouseValue.text = SpannableBuilder().apply {
            append("是否购房  ")
            if (info.hasHouse.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.hasHouse.toString(), span)
        }

        binding.buyCarValue.text = SpannableBuilder().apply {
            append("是否购车  ")
            if (info.hasCar.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.hasCar.toString(), span)
        }

        // The location row is hidden, but its text is still filled in.
        binding.locationValue.isVisible = false
        binding.locationValue.text = SpannableBuilder().apply {
            append("所在地  ")
            if (info.city.isNullOrEmpty())
                appendWithSpan("保密", span)
            else
                appendWithSpan(info.city.toString(), span)
        }

        // Falls back to a fixed placeholder when the user has no signature.
        binding.tvSignature.text =
            if (info.memberDescribe.isNullOrEmpty()) "TA还没有设置签名~"
            else info.memberDescribe

        // The title is chosen by the signed-in user's gender, not the viewed user's; a value of 2
        // selects the sent-gifts wording.
        binding.prinoLiaTitle.text =
            if (Util.getSelfUserInfo().gender == 2) "Ta送出的礼物"
            else "Ta收到的礼物"
        // Hides the gift section on one's own profile, matching the skipped load.
        binding.prinoLiaLayout.isVisible = info.id != Util.getSelfUserInfo().id
    }

    private fun bindPrinoLia(info: UserPrinoLiaInfo) {
        // Builds "已点亮" + lit count + "/" + total. For example, 3 lit of 20 gives "已点亮3/20", with
        // only "3" colored.
        binding.giftCountDesc.text = SpannableBuilder().apply {
            append("已点亮")
            appendWithSpan(
                info.giftGetTotalCount.toString(),
                ForegroundColorSpan(0xFFFF5475.toInt())
            )
            append("/" + info.giftTotalCount)
        }
        // The empty view shows for a null or empty list; a null list also leaves the adapter's
        // previous items in place.
        binding.emptyView.isVisible = info.giftList.isNullOrEmpty()
        info.giftList?.let { giftAdapter.setItems(it) }
    }

    companion object {
        /**
         * 获取TA的基本信息fragment
         * @param targetId 用户id
         */
        fun newInstance(targetId: Int) = SwOtherUserBasicInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_MEMBER_ID", targetId)
            }
        }
    }

}
