/*
 * Shows the privileges of one noble level. The level, icon and title come in through the arguments
 * bundle that newInstance builds. onViewCreated asks NobleViewModel to load privileges for that
 * level and observes privilegeLiveData. Each non-null result fills the header texts, the icon and
 * a three-column grid. The binding exists only between onCreateView and onDestroyView, so
 * showPrivilege and initView must run only while the view is alive.
 */
package zyx.unico.sdk.main.noble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.noble.NobleViewModel
import app.noble.NoblePrivilegeAdapter
import app.ui.binding.NobleItemFragmentBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.NoblePrivilegeBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class NobleFragment :PureBaseFragment(){
    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var binding: NobleItemFragmentBinding?=null
    private val adapter by lazy {
        NoblePrivilegeAdapter()
    }
    private val viewModel: NobleViewModel by viewModels()
    /**
     * Read lazily from arguments. It is null when the fragment was not built through newInstance,
     * and onViewCreated then falls back to level 0.
     */
    private val nobleLevel:Int? by lazy {
        arguments?.getInt(NOBLE_TYPE)
    }
    private val nobleIcon:String? by lazy {
        arguments?.getString(NOBLE_ICON)
    }
    private val nobleTitle:String? by lazy {
        arguments?.getString(NOBLE_TITLE)
    }
    fun showPrivilege(bean: NoblePrivilegeBean){
        binding!!.nobleTitle.text = nobleTitle
        // For example, privilegeLevelCount 3 and privilegeTotal 10 give "专属特权 3/10".
        binding!!.nobleText.text = "专属特权 ${bean.privilegeLevelCount}/${bean.privilegeTotal}"
        binding!!.nobleIcon.also {
            // A missing icon argument is passed as an empty string.
            it.loadImage(nobleIcon ?: "")
        }
        adapter.setItems(bean.privilegeList)
    }

    fun initView(){
        // Three columns, so 7 privileges fill rows of 3, 3 and 1.
        binding!!.recyclerView.layoutManager =  GridLayoutManager(context,3)
        binding!!.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        if (null == binding) binding = NobleItemFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadPrivilege(nobleLevel?:0)
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, so showPrivilege
        // never sees the binding already nulled there. Null values are skipped.
        viewModel.privilegeLiveData.observe(viewLifecycleOwner){
            it?.let {
                showPrivilege(it)
            }
        }
        initView()
    }

    companion object {
        private const val NOBLE_TYPE = "NOBLE_TYPE"
        private const val NOBLE_ICON = "NOBLE_ICON"
        private const val NOBLE_TITLE = "NOBLE_TITLE"
        /**
         * Values go into the arguments bundle so they survive fragment recreation, and the lazy
         * getters above read them back.
         */
        fun newInstance(nobleLevel: Int,nobleIcon:String,nobleTitle:String) =
            NobleFragment().apply {
                arguments = Bundle().apply {
                    putInt(NOBLE_TYPE, nobleLevel)
                    putString(NOBLE_ICON,nobleIcon)
                    putString(NOBLE_TITLE,nobleTitle)
                }
            }
    }
}
