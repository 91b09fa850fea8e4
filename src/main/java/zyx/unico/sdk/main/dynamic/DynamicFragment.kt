/*
 * Shows a two-page pager of dynamic feeds, "hot" and "follow", plus a button that opens the
 * publish screen. The order of ids in `res` sets the page order, the tab titles and which
 * `DynamicCellFragment` type each page gets. The binding exists only between `onCreateView` and
 * `onDestroyView`. `onViewCreated` applies status-bar padding and then calls `setupTabs`, so the
 * binding must already be inflated by then.
 */
package zyx.unico.sdk.main.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentDynamicNewBinding
import app.ui.widgets.TabStyler
import com.quaratia.xiaohuanle.R
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.dynamic.listall.DynamicCellFragment
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class DynamicFragment : PureBaseFragment() {

    /**
     * String resource ids that drive both the titles and the page kinds. An id other than hot or
     * follow gets a blank `PureBaseFragment` page.
     */
    private val res by lazy {
        arrayListOf(
            R.string.hot,
            R.string.follow
        )
    }

    private fun setupTabs() {
        // 使用 TabStyler 设置 TabLayout 和 ViewPager
        TabStyler.setupTabs(binding.tab, binding.viewPager, res)

        // 设置 ViewPager Adapter
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getCount(): Int {
                return res.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                if (position >= res.size) {
                    return ""
                } else {
                    return getString(res[position])
                }
            }

            override fun getItem(position: Int): Fragment {
                // Maps position to page: 0 is hot and gives `newInstance(1)`, 1 is follow and
                // gives `newInstance(2)`. Any out-of-range position gets an empty fragment.
                return when {
                    position >= res.size -> {
                        PureBaseFragment()
                    }

                    res[position] == R.string.hot -> {
                        DynamicCellFragment.newInstance(1)
                    }

                    res[position] == R.string.follow -> {
                        DynamicCellFragment.newInstance(2)
                    }

                    else -> PureBaseFragment()
                }
            }
        }

        binding.startPublish.setDebouncedClickListener {
            DynamicPublishActivity.start(requireActivity())
        }
    }

    private var _binding: FragmentDynamicNewBinding? = null
    /**
     * Throws if it is read before `onCreateView` or after `onDestroyView` has cleared `_binding`.
     */
    private val binding: FragmentDynamicNewBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // `onDestroyView` sets this to null, so every new view is inflated fresh.
        if (_binding == null) {
            _binding = FragmentDynamicNewBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before `_binding` is nulled, because any `binding` access after that would throw.
        binding.startPublish.setOnClickListener(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to `viewLifecycleOwner`, so the observer stops with the view. Each side gets half
        // the cached status bar height, so 48 gives 24.
        ViewExtensions.statusBarHeightCache.observe(this.viewLifecycleOwner) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        setupTabs()
    }
}
