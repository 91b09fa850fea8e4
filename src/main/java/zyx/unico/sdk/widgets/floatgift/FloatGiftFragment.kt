/*
 * Shows a feed of gift records: each non-null record from the activity-scoped view model is added
 * to one adapter. The adapter belongs to the fragment, not the view, so it outlives view
 * recreation. On view destruction its scheduled work is cancelled and it is detached from the list
 * before the binding is dropped.
 */
package zyx.unico.sdk.widgets.floatgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentFloatGiftBinding
import gift.feed.GiftFeedAdapter
import gift.feed.GiftRecord
import gift.feed.GiftViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import zyx.unico.sdk.basic.PureBaseFragment

class FloatGiftFragment : PureBaseFragment() {

    private var binding: FragmentFloatGiftBinding? = null

    val viewModel by activityViewModels<GiftViewModel>()

    /**
     * Created on first use and kept across views, so it must be detached from each destroyed
     * RecyclerView.
     */
    val adapter: GiftFeedAdapter by lazy { GiftFeedAdapter() }

    /**
     * checkNotNull throws IllegalStateException if read before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding: FragmentFloatGiftBinding
        get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: FragmentFloatGiftBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while binding is still set, since requireBinding on the next line would throw once
        // it is null.
        adapter.cancelScheduled()
        requireBinding.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reverseLayout is true, so the first adapter item sits at the bottom and items stack
        // upward.
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(
            requireBinding.recyclerView.context, LinearLayoutManager.VERTICAL, true
        )
        requireBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.isEnabled = false
        //监听礼物
        val giftListObs = Observer<GiftRecord?> { item->
            if (item != null) adapter.addGift(item)
        }
        viewModel.gifts.observe(viewLifecycleOwner, giftListObs)
    }

    companion object {
        fun create(): FloatGiftFragment {
            return FloatGiftFragment()
        }
    }


}
