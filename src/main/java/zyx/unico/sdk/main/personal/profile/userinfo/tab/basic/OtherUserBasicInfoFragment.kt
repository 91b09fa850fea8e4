/*
 * Shows another member's basic profile, driven by the user info LiveData of a view model shared
 * with the host activity. onCreateView inflates the binding, and onViewCreated subscribes with the
 * view's lifecycle so that each emission reaches bindUserInfo. bindUserInfo fills the
 * picture/video, base info and introduction sections, then lays out labels and hobbies as wrapping
 * rows. It hides the label or hobby group when that list has nothing to show.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.tab.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.badge.ResponseAdapter
import app.hobby.ui.HobbyAdapter
import app.hobby.ui.LabelColorAdapter
import app.ui.binding.OtherUserbasicInfoBinding
import com.google.android.flexbox.FlexboxLayoutManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfo

class OtherUserBasicInfoFragment : PureBaseFragment() {

    /**
     * Kept across view recreation, because onCreateView inflates only while this is null.
     * getBinding throws if it is called before the first inflation.
     */
    private var binding: OtherUserbasicInfoBinding? = null
    private fun getBinding() = binding!!

    /**
     * Activity-scoped, so this fragment sees the same instance and data as the activity and its
     * other fragments.
     */
    private val viewModel: ResponseAdapter by activityViewModels()

    private val hobbyAdapter: HobbyAdapter by lazy { HobbyAdapter() }

    private val labelAdapter: LabelColorAdapter by lazy { LabelColorAdapter() }

    companion object {
        /**
         * The member id goes into the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(memberId: Int): OtherUserBasicInfoFragment {
            val fragment = OtherUserBasicInfoFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_MEMBER_ID", memberId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: OtherUserbasicInfoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle stops updates once the view is destroyed, and the current
        // value, if any, is delivered right after subscribing.
        viewModel.userInfoLiveData.observe(getViewLifecycleOwner()) { bindUserInfo(it) }
    }

    fun bindUserInfo(info: UserInfo?) {
        // A null emission leaves whatever was bound before on screen.
        if (info == null) return

        /**
         * 图片和视频
         */
        getBinding().picAndVideoLayout.set(info)

        /**
         * 基本信息
         */
        getBinding().userInfoBaseLayout.setBaseInfo(info)

        /**
         * 简介
         */
        getBinding().userBaseUnderstandLayout.set(info)

        /**
         * 标签信息
         */
        val labels = info.labels
        // A null or empty label list hides the whole tag group.
        if (labels.isNullOrEmpty()) {
            getBinding().tagGroup.visibility = View.GONE
        } else {
            getBinding().tagGroup.visibility = View.VISIBLE
            val manager = FlexboxLayoutManager(context)
            // Wrap 1 with direction 0 lays items out in rows that wrap. A new manager is created
            // on every emission.
            manager.setFlexWrap(1)
            manager.setFlexDirection(0)
            getBinding().userBaseTagRecy.layoutManager = manager
            labelAdapter.setItems(info.labels)
            getBinding().userBaseTagRecy.adapter = labelAdapter
        }

        /**
         * 兴趣
         */
        val hobbyList = info.hobbyDataList
        // Only emptiness is checked here, so hobbyDataList is assumed to be non-null.
        if (hobbyList.isEmpty()) {
            getBinding().hobbyGroup.visibility = View.GONE
        } else {
            getBinding().hobbyGroup.visibility = View.VISIBLE
            hobbyList.let { list ->
                val manager = FlexboxLayoutManager(context)
                manager.setFlexWrap(1)
                manager.setFlexDirection(0)
                getBinding().hobbyRecy.layoutManager = manager
                hobbyAdapter.setItems(list)
                getBinding().hobbyRecy.adapter = hobbyAdapter
            }
        }

    }

}
