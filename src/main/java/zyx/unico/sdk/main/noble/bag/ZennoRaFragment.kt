/*
 * Shows the user's bag items of one equipment type in a grid and lets the user equip or unequip
 * them. The type comes from the fragment arguments set by the factory. It picks the grid width and
 * is passed to the view model load and to the adapter. Loaded items flow from the view model's
 * live data into the adapter. Each click calls the view model and also copies that item's preview
 * URL into the locally saved user info, or clears it.
 */
package zyx.unico.sdk.main.noble.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.UserManager
import app.noble.NobleViewModel
import app.zennora.ZennoRaAdapter
import app.ui.binding.ZennoRaFragmentBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.ZennoRaContentBean
import zyx.unico.sdk.tools.Util

class ZennoRaFragment: PureBaseFragment() {

    /**
     * Kept across view recreation, so onCreateView inflates only when no binding exists yet and
     * otherwise reuses the same root.
     */
    private var binding: ZennoRaFragmentBinding? = null

    private val requireBinding: ZennoRaFragmentBinding
        get() = checkNotNull(binding)

    /**
     * Gives -1 only when there are no arguments at all; a bundle without the key gives 0, the
     * Bundle.getInt default.
     */
    private val equipmentType by lazy { arguments?.getInt("EQUIPMENT_TYPE") ?: -1 }

    private val adapter by lazy { ZennoRaAdapter() }

    private val viewModel by viewModels<NobleViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) binding = ZennoRaFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Live data is observed with viewLifecycleOwner, so the observer is dropped when the view
        // is destroyed even though the binding is kept.
        viewModel.loadBagContents(equipmentType)
        viewModel.bagContentLiveData.observe(viewLifecycleOwner) {
            // A null or empty list shows the empty layout, and the list is still handed to the
            // adapter.
            requireBinding.emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(it)
        }
        initView()
        setupActions()
    }

    private fun initView(){
        adapter.setCategory(equipmentType)
        // Type 2 uses two columns; every other value, including -1 and 0, uses three.
        requireBinding.recyclerView.layoutManager = when(equipmentType){
            2 -> {
                GridLayoutManager(context,2)
            }else -> {
                GridLayoutManager(context,3)
            }
        }
        requireBinding.recyclerView.adapter = adapter
    }

    private fun setupActions() {
        // The ops string picks which saved user field is updated; any other string does nothing.
        adapter.itemClickListener = { ops, any ->
            when(ops){
                "NOBLE_BAG_CAR"->{
                    // The cast throws if the listener passes anything other than a
                    // ZennoRaContentBean.
                    val content = any as ZennoRaContentBean
                    // A useFlag of 1 takes the unequip path; any other value, such as 0, equips
                    // the item.
                    if(content.useFlag != 1){
                        viewModel.equipItem(content)
                        // Saves a copy of the current self user info with only this field
                        // replaced; unequipping writes an empty string into it.
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            carGiftUrl = content.previewUrl
                        ))
                    }else{
                        viewModel.unequipItem(content)
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            carGiftUrl = ""
                        ))
                    }
                }
                "NOBLE_BAG_FRAME"->{
                    val content = any as ZennoRaContentBean
                    if(content.useFlag != 1){
                        //保存
                        viewModel.equipItem(content)
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            headframeUrl = content.previewUrl
                        ))
                    }else{
                        //取消
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            headframeUrl = ""
                        ))
                        // Here the cleared frame URL is saved before the unequip call, while the
                        // other branches call the view model first.
                        viewModel.unequipItem(content)
                    }
                }
                "NOBLE_BAG_ADMISSION"->{
                    val content = any as ZennoRaContentBean
                    if(content.useFlag != 1) {
                        viewModel.equipItem(content)
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            admissionUrl = content.previewUrl
                        ))
                    }else{
                        viewModel.unequipItem(content)
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            admissionUrl = ""
                        ))
                    }
                }
                "NOBLE_BAG_BUBBLE"->{
                    val content = any as ZennoRaContentBean
                    if(content.useFlag != 1) {
                        viewModel.equipItem(content)
                        // Equipping a bubble also saves its text color, but unequipping clears
                        // only the URL and leaves bubbleTextColor as it was.
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            bubbleUrl = content.previewUrl,
                            bubbleTextColor = content.textColor
                        ))
                    }else{
                        viewModel.unequipItem(content)
                        UserManager.instance.saveUserInfo(Util.getSelfUserInfo().copy(
                            bubbleUrl = ""
                        ))
                    }
                }
            }
        }
    }


    companion object Factory{
        /**
         * Keeps the type in the arguments bundle, so a recreated fragment reads the same value.
         */
        fun createInstance(equipmentType:Int) = ZennoRaFragment().apply {
            arguments = Bundle().apply {
                putInt("EQUIPMENT_TYPE", equipmentType)
            }
        }
    }

}
