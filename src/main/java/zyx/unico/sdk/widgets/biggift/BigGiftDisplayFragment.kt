/*
 * Plays big gift effects: both the private gift list and the regular gift list from the
 * activity-scoped view model go to the same effect view's addGifts. The binding is inflated only
 * when none is held and is cleared in onDestroyView. The effect view is released at most once, in
 * onPause when the activity is finishing or otherwise in onDestroyView.
 */
package zyx.unico.sdk.widgets.biggift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.binding.BigGiftDisplayBinding
import app.gift3.GiftViewModel
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

class BigGiftDisplayFragment : PureBaseFragment() {

    private var binding: BigGiftDisplayBinding? = null

    /**
     * Set by the first releaseBinding call and never cleared, so any later call skips the release.
     */
    private var released = false

    /**
     * Scoped to the activity, so gift lists posted there by other screens reach this fragment.
     */
    val viewModel by activityViewModels<GiftViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: BigGiftDisplayBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Has to come before binding is nulled, because releaseBinding reads through
        // requireBinding, which throws on null.
        releaseBinding()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Releasing here lets a finishing activity free the effect view early, and the released
        // flag then stops onDestroyView from doing it again.
        if (activity?.isFinishing == true) {
            releaseBinding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Util.logDebug("BigGiftDisplayFragment onViewCreated")

        //监听私人订制礼物
        val privateGiftListObs = Observer<List<GiftListBean>> {
            it?.let { giftList ->
                requireBinding().giftEffectView.addGifts(giftList)
            }
        }
        // Tied to viewLifecycleOwner, so no list is delivered after the view is destroyed and
        // binding is null.
        viewModel.privateGifts.observe(viewLifecycleOwner, privateGiftListObs)

        //监听礼物
        val giftListObs = Observer<List<GiftListBean>> {
            it?.let { giftList ->
                requireBinding().giftEffectView.addGifts(giftList)
            }
        }
        viewModel.gifts.observe(viewLifecycleOwner, giftListObs)
    }


    private fun requireBinding(): BigGiftDisplayBinding {
        return binding!!
    }

    // Releases the gift effect view only once
    private fun releaseBinding() {
        if (released) return
        released = true
        requireBinding().giftEffectView.release()
    }


    companion object {
        fun create(): BigGiftDisplayFragment {
            return BigGiftDisplayFragment()
        }
    }


}
