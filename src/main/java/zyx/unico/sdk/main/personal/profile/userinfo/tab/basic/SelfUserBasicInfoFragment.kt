/*
 * Shows the signed-in user's own basic profile tab: media, base info, an "about you" block, labels
 * and hobbies. It observes user info from a view model shared with the host activity and rebinds
 * every section on each emission. Labels appear either as a wrapping tag list or as a prompt when
 * there are none. Hobbies always show as six fixed category rows filled from the server data.
 * Tapping the label area or a hobby row's right-hand action opens the matching edit screen with
 * the current selection passed along.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.tab.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.badge.ResponseAdapter
import app.hobby.ui.HobbyListAdapter
import app.hobby.ui.LabelAdapter
import app.ui.binding.SelfUserBasicInfoBinding
import com.google.android.flexbox.FlexboxLayoutManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserHobbyListInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity
import zyx.unico.sdk.main.personal.edit.label.UserEditLabelActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 功能描述：自己的基础信息
 */
class SelfUserBasicInfoFragment : PureBaseFragment() {
    companion object {
        /**
         * Puts the member id into the fragment arguments under "EXTRA_MEMBER_ID" so it survives
         * fragment recreation.
         */
        fun newInstance(memberId: Int): SelfUserBasicInfoFragment {
            return SelfUserBasicInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_MEMBER_ID", memberId)
                }
            }
        }
    }

    /**
     * The binding is kept across view recreation, and onCreateView inflates only while it is null,
     * so the same view tree is returned again. getBinding throws if it is called before the first
     * onCreateView.
     */
    private var binding: SelfUserBasicInfoBinding? = null
    private fun getBinding(): SelfUserBasicInfoBinding {
        return binding!!
    }
    /**
     * Scoped to the host activity, so user info loaded there or by sibling tabs reaches this
     * fragment.
     */
    private val viewModel: ResponseAdapter by activityViewModels()
    private val hobbyAdapter: HobbyListAdapter by lazy {
        HobbyListAdapter()
    }
    private val labelAdapter: LabelAdapter by lazy {
        LabelAdapter()
    }

    override fun onCreateView(inflater : LayoutInflater,container : ViewGroup?,savedInstanceState : Bundle?): View {
        if (binding == null) binding = SelfUserBasicInfoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. bindUserInfo
        // gets the current value and then every later update.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, ::bindUserInfo)
    }

    private fun bindUserInfo(info: UserInfo?) {
        // A null emission is ignored and the previously bound content stays on screen.
        if (info == null) return

        //视频图片布局
        getBinding().picAndVideoLayout.set(info)

        //信息布局
        getBinding().userInfoBaseLayout.setBaseInfo(info)

        //关于你布局
        getBinding().userBaseUnderstandLayout.set(info)

        //标签布局
        if (info.labels.isNullOrEmpty()) {
            getBinding().userBaseTagText.visibility = View.VISIBLE
            getBinding().userBaseTagRecy.visibility = View.GONE
            // A null or empty label list shows this prompt in place of the tag list.
            getBinding().userBaseTagText.text = "选择适合自己的标签"
        } else {
            getBinding().userBaseTagText.visibility = View.GONE
            getBinding().userBaseTagRecy.visibility = View.VISIBLE
            getBinding().userBaseTagRecy.setLayoutManager(
                FlexboxLayoutManager(context).apply {
                    // Flexbox wrap mode 1 with row direction 0 lays tags out left to right and
                    // wraps them onto new lines.
                    setFlexWrap(1)
                    setFlexDirection(0)
                }
            )
            labelAdapter.setItems(info.labels)
            getBinding().userBaseTagRecy.setAdapter(labelAdapter)
        }

        //个人兴趣
        getBinding().hobbyRecy.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Always yields six rows, one per hobby type from 0 to 5, even when the user has no
        // hobbies.
        val items = mergeHobbyList(info.hobbyList)
        hobbyAdapter.setItems(items)
        getBinding().hobbyRecy.setAdapter(hobbyAdapter)
        // initClick receives a kind string and the clicked row item.
        hobbyAdapter.itemClickListener = ::initClick

        //进入标签界面
        getBinding().tabConstraintLayout.setDebouncedClickListener {
            // Passes the ids of the labels currently shown as the editor's preselection.
            UserEditLabelActivity.start(it.context,labelAdapter.labelIdsText())
        }
    }

    /**
     * Builds one placeholder per hobbyType 0 to 5 and copies hobbyList from the first server entry
     * with the same type. For example, entries [type 2 with list A, type 2 with list B, type 7]
     * give row 2 list A, leave the other rows with null lists, and drop type 7. Null or empty
     * input returns six rows that all have null lists.
     */
    fun mergeHobbyList(reqData: List<UserHobbyListInfo>?): List<UserHobbyListInfo> {
        var items = listOf(
            UserHobbyListInfo(0, 0, null),
            UserHobbyListInfo(1, 1, null),
            UserHobbyListInfo(2, 2, null),
            UserHobbyListInfo(3, 3, null),
            UserHobbyListInfo(4, 4, null),
            UserHobbyListInfo(5, 5, null)
        )
        if (!reqData.isNullOrEmpty()) {
            val hobbyTypes = reqData.map { it.hobbyType }
            items.forEach {
                if (it.hobbyType in hobbyTypes) {
                    val indexOf = hobbyTypes.indexOf(it.hobbyType)
                    it.hobbyList = reqData[indexOf].hobbyList
                }
            }
        }
        return items
    }
    
    private fun initClick(kind: String, item: Any?) {
        when (kind) {
            "RIGHT_CLICK" -> {
                // Returns without action when the fragment is no longer attached to an activity.
                val activity = activity ?: return
                val data = item as UserHobbyListInfo

                // Each known type opens the hobby editor with tagTypeId set to that type and the
                // row's current hobby ids as the last selection. Any other type does nothing.
                when (data.hobbyType) {
                    0 -> {
                        UserEditHobbyActivity.start(activity, title = "喜欢的运动", tagTypeId = 0, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                    1 -> {
                        UserEditHobbyActivity.start(activity, title = "喜欢的美食", tagTypeId = 1, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                    2 -> {
                        UserEditHobbyActivity.start(activity, title = "喜欢的音乐", tagTypeId = 2, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                    3 -> {
                        UserEditHobbyActivity.start(activity, title = "喜欢的书籍", tagTypeId = 3, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                    4 -> {
                        UserEditHobbyActivity.start(activity, title = "旅行足迹", tagTypeId = 4, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                    5 -> {
                        UserEditHobbyActivity.start(activity, title = "旅行足迹", tagTypeId = 5, lastSelected = hobbyAdapter.hobbyIdsText(data))
                    }
                }
            }
        }
    }
}
