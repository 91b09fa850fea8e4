/*
 * Shows an activity rules image: newInstance stores the URL in the fragment arguments, ruleUrl
 * reads it lazily, and onViewCreated has Glide load it into contentImage. The binding exists only
 * between onCreateView and onDestroyView, so getBinding may be called only inside that window.
 */
package zyx.unico.sdk.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EggRuleFragmentBinding
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import zyx.unico.sdk.basic.PureBaseFragment

class EggRuleFragment : PureBaseFragment() {

    companion object {
        fun newInstance(activityRuleUrl: String) = EggRuleFragment().apply {
            arguments = Bundle().apply { putString("activityRuleUrl", activityRuleUrl) }
        }
    }

    private var binding: EggRuleFragmentBinding? = null

    private val ruleUrl by lazy {
        arguments?.getString("activityRuleUrl") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that still exists; because onDestroyView clears it, each recreated view
        // inflates a fresh one.
        binding = binding ?: EggRuleFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Int.MIN_VALUE is Glide's original-size value, so the image is not resized to the view; a
        // missing argument gives an empty URL.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)).load(ruleUrl).into(getBinding().contentImage)
    }

    private fun getBinding(): EggRuleFragmentBinding {
        return this@EggRuleFragment.binding!!
    }

}
