/*
 * Renders one carousel page from the list held in the activity's shared view model. Its position
 * comes from the arguments set in newInstance. It shows the item at position modulo the list size,
 * or null for an empty list. It expands when the selected index equals its position and collapses
 * otherwise.
 */
package zyx.unico.sdk.main.home.beautygirl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.beauty.list.BeautyGirlListViewModel
import app.ui.binding.FragmentBeautyGirlBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.BeautyGirlInfo

class BeautyGirlItemFragment : PureBaseFragment() {

    private var binding: FragmentBeautyGirlBinding? = null
    /**
     * This needs the argument set by newInstance; a fragment made any other way throws on first
     * access.
     */
    private val position by lazy { arguments?.getInt("position")!! }
    private val viewModel: BeautyGirlListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding when the view is recreated while the fragment instance
        // survives.
        binding = binding ?: FragmentBeautyGirlBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the view before the observers below rebind it.
        binding!!.itemView.reset()
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            setPlaying(it == position)
        }
        viewModel.beautyGirls.observe(viewLifecycleOwner) {
            // Position 100 with 3 items shows index 1.
            bindItem(if (it.isEmpty()) null else it[position % it.size])
        }
    }

    fun setPlaying(playing: Boolean) {
        if (playing) {
            binding!!.itemView.expand()
        } else {
            binding!!.itemView.collapse()
        }
    }

    fun bindItem(item: BeautyGirlInfo?) {
        binding!!.itemView.bindInfo(item)
    }

    companion object {
        fun newInstance(position: Int): BeautyGirlItemFragment {
            val fragment = BeautyGirlItemFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
