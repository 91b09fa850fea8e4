/*
 * Fragment for the heart-level screen, built around three tabs and an activity-scoped
 * HeartLevelViewModel. onViewCreated styles the toolbar, wires the tab buttons, opens the first
 * tab, starts observing heartLevelLiveData and only then calls loadHeartLevel. Each emission fills
 * the level icon, the experience and jallaLix counters, the level-up remark and an optional badge
 * that opens HeartLevelDialog. selectTab shows exactly one of taskLayout, jallaLixLayout or
 * levelLayout and highlights its button.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dialog5.HeartLevelDialog
import app.dialog5.HeartLevelViewModel
import app.ui.binding.GirlHeartLevelBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.HeartLevelInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class SWGirlHeartLevelFragment : PureBaseFragment() {

    companion object {
        fun newInstance(): SWGirlHeartLevelFragment = SWGirlHeartLevelFragment()
    }

    private var _binding: GirlHeartLevelBinding2? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so any other component of the same activity asking for
     * HeartLevelViewModel gets this instance and its data.
     */
    private val viewModel by activityViewModels<HeartLevelViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only once; a later onCreateView call returns the same root view.
        _binding = _binding ?: GirlHeartLevelBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fully transparent background with a white title and back icon, so the toolbar sits over
        // the screen's own background.
        binding.toolbar.binding.bg.setBackgroundColor(Util.parseColor("#00000000"))
        binding.toolbar.binding.title.setTextColor(Color.WHITE)
        binding.toolbar.binding.back.setImageResource(R.mipmap.nav_back_white2)
        binding.toolbar.binding.back.setBackgroundResource(R.drawable.ripple_33ffffff_borderless)

        binding.tabMenu1.setOnClickListener {
            selectTab(0)
        }
        binding.tabMenu2.setOnClickListener {
            selectTab(1)
        }
        binding.tabMenu3.setOnClickListener {
            selectTab(2)
        }
        // The task tab is the one shown when the screen opens.
        selectTab(0)

        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.heartLevelLiveData.observe(viewLifecycleOwner) { info ->
            showLevelInfo(info)
        }

        // Called after observing, so the result reaches showLevelInfo through the LiveData.
        viewModel.loadHeartLevel()
    }

    private fun showLevelInfo(info: HeartLevelInfo) {
        binding.levelImage.loadImage(info.levelIcon, Util.dpToPx(120), Util.dpToPx(100))
        // Counters show as value over limit, for example todayExp 30 and expLimit 100 show "30"
        // and "/100"; a null value leaves the left text empty.
        binding.text1Left.text = info.todayExp?.toString()
        binding.text1Total.text = "/${info.expLimit}"
        binding.text2Left.text = info.useJallaLix?.toString()
        binding.text2Total.text = "/${info.jallaLixLimit}"

        binding.topText1.text = info.levelUpRemark
        binding.topText1.visibility = View.VISIBLE

        // A null or empty holdLevelIcon hides the badge; otherwise it is loaded at 77 by 38 dp.
        if (info.holdLevelIcon.isNullOrEmpty()) {
            binding.dialogTip.visibility = View.GONE
        } else {
            binding.dialogTip.visibility = View.VISIBLE
            binding.dialogTip.loadImage(
                info.holdLevelIcon,
                Util.dpToPx(77),
                Util.dpToPx(38)
            )
            // Re-registered on each emission so the dialog always shows the latest info.
            binding.dialogTip.setDebouncedClickListener {
                HeartLevelDialog.HeartLevelDialogBuilder(it.context)
                    .setLevelInfo(info)
                    .build()
                    .show()
            }
        }
    }

    /**
     * 0 selects tasks, 1 selects jallaLix, and any other value selects the level page.
     */
    private fun selectTab(i: Int) {
        when (i) {
            0 -> {
                binding.taskLayout.visibility = View.VISIBLE
                // The selected tab gets white text on the selected shape; the others get #AF94BF
                // on transparent.
                binding.tabMenu1.setTextColor(Util.parseColor("#FFFFFF"))
                binding.tabMenu1.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)
                binding.jallaLixLayout.visibility = View.GONE
                binding.tabMenu2.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu2.setBackgroundResource(R.color.transparent)
                binding.levelLayout.visibility = View.GONE
                binding.tabMenu3.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu3.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                binding.taskLayout.visibility = View.GONE
                binding.tabMenu1.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu1.setBackgroundResource(R.color.transparent)
                binding.jallaLixLayout.visibility = View.VISIBLE
                binding.tabMenu2.setTextColor(Util.parseColor("#FFFFFF"))
                binding.tabMenu2.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)
                binding.levelLayout.visibility = View.GONE
                binding.tabMenu3.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu3.setBackgroundResource(R.color.transparent)
            }
            else -> {
                // Reached for index 2 from tabMenu3, and for any other value outside 0 and 1.
                binding.taskLayout.visibility = View.GONE
                binding.tabMenu1.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu1.setBackgroundResource(R.color.transparent)
                binding.jallaLixLayout.visibility = View.GONE
                binding.tabMenu2.setTextColor(Util.parseColor("#AF94BF"))
                binding.tabMenu2.setBackgroundResource(R.color.transparent)
                binding.levelLayout.visibility = View.VISIBLE
                binding.tabMenu3.setTextColor(Util.parseColor("#FFFFFF"))
                binding.tabMenu3.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)
            }
        }
    }
}
