/*
 * Shows a three-tab heart-level screen whose data comes from a view model shared with the hosting
 * activity. onViewCreated styles the toolbar, wires the tab clicks, selects the first tab, then
 * observes the view model's live data and asks it to load. Each emitted HeartLevelInfo goes
 * through bindHeartLevel, which fills the progress texts and level images. selectTab only switches
 * which of three layouts is visible and restyles the tab headers, so tab switching and data
 * updates do not depend on each other.
 */
package zyx.unico.sdk.main.personal.heartlevel

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentGirlHeartLevelBinding
import app.dialog5.HeartLevelDialog
import app.dialog5.HeartLevelViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.HeartLevelInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GirlHeartLevelFragment : PureBaseFragment() {
    private var _binding: FragmentGirlHeartLevelBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: FragmentGirlHeartLevelBinding get() = _binding!!

    /**
     * Scoped to the activity, so the same HeartLevelViewModel instance, and its loaded data, is
     * shared with anything else in that activity that asks for it.
     */
    private val viewModel: HeartLevelViewModel by activityViewModels()

    companion object {
        fun createFragment() = GirlHeartLevelFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding when the view is created again, so the same root view and its
        // current texts and images come back instead of a fresh inflation.
        _binding = _binding ?: FragmentGirlHeartLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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

        // Sets the initial tab before any data arrives, so the task layout shows even while
        // loading.
        selectTab(0)

        // Tied to the view lifecycle, so updates stop when the view is destroyed and the latest
        // value is delivered again when a new view observes.
        viewModel.heartLevelLiveData.observe(viewLifecycleOwner) {
            bindHeartLevel(it)
        }

        // Requests data each time the view is created; results reach the screen only through
        // heartLevelLiveData.
        viewModel.loadHeartLevel()
    }

    private fun bindHeartLevel(info: HeartLevelInfo) {
        binding.levelImage.loadImage(info.levelIcon, Util.dpToPx(120), Util.dpToPx(100))


        // A null count leaves the text empty, while the totals use a string template, so a null
        // limit would show "/null"; todayExp 30 with expLimit 100 reads "30" and "/100".
        binding.text1Left.text = info.todayExp?.toString()
        binding.text1Total.text = "/${info.expLimit}"

        binding.text2Left.text = info.useJallaLix?.toString()
        binding.text2Total.text = "/${info.jallaLixLimit}"

        binding.topText1.text = info.levelUpRemark

        // The tip image and its dialog appear only when holdLevelIcon has content; the click
        // listener is set again on every emission, so the dialog always gets the latest info.
        if (info.holdLevelIcon.isNullOrEmpty()) {
            binding.dialogTip.visibility = View.GONE
        } else {
            binding.dialogTip.visibility = View.VISIBLE
            binding.dialogTip.loadImage(info.holdLevelIcon, Util.dpToPx(77), Util.dpToPx(38))

            binding.dialogTip.setDebouncedClickListener {
                HeartLevelDialog.HeartLevelDialogBuilder(it.context)
                    .setLevelInfo(info)
                    .build().show()
            }
        }
    }

    /**
     * Index 0 shows the task layout, 1 the jallaLix layout, and any other value, negative
     * included, the level layout; the chosen header gets yellow text and the selected shape, the
     * others a transparent background.
     */
    private fun selectTab(index: Int) {
        when (index) {
            0 -> {
                binding.taskLayout.visibility = View.VISIBLE
                binding.tabMenu1.setTextColor(Util.parseColor("#FEFC69"))
                binding.tabMenu1.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)

                binding.jallaLixLayout.visibility = View.GONE
                binding.tabMenu2.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu2.setBackgroundResource(R.color.transparent)

                binding.levelLayout.visibility = View.GONE
                binding.tabMenu3.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu3.setBackgroundResource(R.color.transparent)
            }

            1 -> {
                binding.taskLayout.visibility = View.GONE
                binding.tabMenu1.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu1.setBackgroundResource(R.color.transparent)

                binding.jallaLixLayout.visibility = View.VISIBLE
                binding.tabMenu2.setTextColor(Util.parseColor("#FEFC69"))
                binding.tabMenu2.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)

                binding.levelLayout.visibility = View.GONE
                binding.tabMenu3.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu3.setBackgroundResource(R.color.transparent)
            }

            else -> {
                binding.taskLayout.visibility = View.GONE
                binding.tabMenu1.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu1.setBackgroundResource(R.color.transparent)

                binding.jallaLixLayout.visibility = View.GONE
                binding.tabMenu2.setTextColor(Util.parseColor("#B29BFF"))
                binding.tabMenu2.setBackgroundResource(R.color.transparent)

                binding.levelLayout.visibility = View.VISIBLE
                binding.tabMenu3.setTextColor(Util.parseColor("#FEFC69"))
                binding.tabMenu3.setBackgroundResource(R.drawable.shape_heart_level_tab_selected)
            }
        }
    }

}
