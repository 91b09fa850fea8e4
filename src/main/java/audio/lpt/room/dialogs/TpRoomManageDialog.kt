/*
 * Shows a bottom-sheet panel for viewing and changing a room's settings. The view mirrors
 * LantaRenManager.roomSettingInfo through applySettings each time that live data emits, while the
 * two switches and the entry-limit menu send changes through LantaRenManager.setLantaRenSetting.
 * The entry-limit label never changes directly from the menu; it changes only when roomSettingInfo
 * emits again. The window height, view height and sheet peek height are all 228dp, so the sheet
 * opens fully at that size. A nested adapter and view holder draw GameItem rows that report clicks
 * as an "itemClicked" action.
 */
package audio.lpt.room.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.fromFragment
import app.alert.BottomMenuDialog
import app.list.StateListAdapter
import app.room.LantaRenManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.ManageToolItemBinding
import app.ui.binding.RoomManageDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.TpRoomSettingInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardFromDialog
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.SwitchView

/**
 * Bottom sheet for the room's settings. The view shows applyReview and teamMode as switches and
 * enterLimit as a text value, and sends user changes through LantaRenManager.updateSetting.
 */
class TpRoomManageDialog : BottomSheetDialogFragment(){
    /**
     * Holds the view binding only between onCreateView and onDestroyView; onDestroyView sets it
     * back to null.
     */
    private var _binding : RoomManageDialogBinding?=null
    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * getInt yields 0 for a missing key, so the !! throws only when no arguments bundle was set at
     * all.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }
    /**
     * A flag equal to 1 turns its switch on, and any other value turns it off; for example,
     * applyReview 2 shows the switch as off.
     */
    private fun applySettings(info:TpRoomSettingInfo){
        binding.switch1.setOn(info.applyReview ==1)
        binding.switch2.setOn(info.teamMode ==1)
        // Only limits 0, 1 and 2 have labels; any other value leaves the text empty.
        binding.textValue3.text = when(info.enterLimit){
            0->{"不限"}
            1->{"仅女生可进"}
            2->{"仅分享可进"}
            else -> ""
        }
    }
    /**
     * Returns early when the fragment is not attached, because requireContext would throw then.
     */
    private fun showEnterLimitMenu(){
        context ?:return
        BottomMenuDialog.Builder(requireContext())
            .addItem("不限",listener = DialogInterface.OnClickListener{dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                // Each menu item sends only its own limit value (0, 1 or 2), matching the order of
                // the labels in applySettings.
                LantaRenManager.setLantaRenSetting(fromFragment(), enterLimit = 0)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
            .addItem("仅女生可进",listener = DialogInterface.OnClickListener{dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                LantaRenManager.setLantaRenSetting(fromFragment(), enterLimit = 1)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
            .addItem("仅分享可进",listener = DialogInterface.OnClickListener{dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                LantaRenManager.setLantaRenSetting(fromFragment(), enterLimit = 2)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })

            .build().show()
    }
    /**
     * The style has to be set in onCreate, before the dialog is created, for it to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sizes the window to the full screen width by 228dp, anchors it to the bottom and clears
        // the decor padding so the sheet reaches the screen edges.
        return super.onCreateDialog(savedInstanceState).also {
            it.setCanceledOnTouchOutside(true)
            it.window?.setLayout(Util.screenWidth, Util.dpToPx(228))
            it.window?.setGravity(Gravity.BOTTOM)
            it.window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            it.window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that is still set; after onDestroyView has cleared it, a fresh one is
        // inflated.
        _binding = _binding?: RoomManageDialogBinding.inflate(inflater,container,false)
        return binding.root
    }
    /**
     * The callback gets the action name "itemClicked" and the item's value; clicks are debounced.
     */
    class GameViewHolder(private val callback:(String,any:Any?)->Unit,parent:ViewGroup,val binding: ManageToolItemBinding= ManageToolItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root) {
        fun bind(item:GameItem){
            binding.apply {
                gameText.text = item.name
                gameIcon.loadImage(item.iconRes)
                root.setDebouncedClickListener { callback("itemClicked",item.value) }
            }
        }
    }
    /**
     * Every field defaults to an empty string or 0 until the caller fills it in.
     */
    class GameItem{
        var value : String = ""
        var name: String = ""
        var iconRes: Int = 0
    }
    class GameAdapter:StateListAdapter(){
        val items :MutableList<GameItem> = mutableListOf()

        /**
         * Holders of any other type are left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder){
                is GameViewHolder ->{
                    holder.bind(items[position])
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
            // Ignores viewType, so every row is a GameViewHolder wired to the adapter's
            // itemClickAction.
            return GameViewHolder(this.itemClickAction,parent)
        }
    }
    /**
     * Skips showing when the manager is null or its state is already saved, because committing a
     * fragment transaction after state is saved throws IllegalStateException.
     */
    fun show(manager: FragmentManager?) {
        if (null != manager && !manager.isStateSaved) {
            this.show(manager, TpRoomManageDialog::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading _adapter here creates it if it was never used, and clearing its listener drops
        // the adapter's reference to click handling once the view is gone.
        _adapter.itemClickListener = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The content view's parent is the bottom sheet container; if there is no parent, the
        // behavior lookup is skipped.
        val dialog = view?.parent as FrameLayout?
        val behavior = dialog?.let { BottomSheetBehavior.from(it) }
        // Matches the 228dp window height so the sheet is not shown half collapsed.
        behavior?.setPeekHeight(Util.dpToPx(228))
    }

    private val _adapter : GameAdapter by lazy {
        GameAdapter()
    }
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the height after inflation, since the layout's own height is replaced here.
        view.layoutParams = view.layoutParams.apply {
            height = Util.dpToPx(228)
        }
        // Tapping the empty area hides the soft keyboard.
        view.setDebouncedClickListener {
            this@TpRoomManageDialog.hideKeyboardFromDialog()
        }
        binding.enterRoomLimitLayout.setDebouncedClickListener {
            showEnterLimitMenu()
        }
        binding.switch1.apply {
            setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOff(view: SwitchView?) {
                    // toggleSwitch gets false when code is 0 and true otherwise, so any other code
                    // puts the switch back on.
                    LantaRenManager.setLantaRenSetting(this@TpRoomManageDialog.fromFragment(), applyReview = 0){code ->
                        binding.switch1.toggleSwitch(code != 0)
                    }
                }

                override fun toggleToOn(view: SwitchView?) {
                    // toggleSwitch gets true only for code 0, so any other code puts the switch
                    // back off.
                    LantaRenManager.setLantaRenSetting(this@TpRoomManageDialog.fromFragment(), applyReview = 1){
                        binding.switch1.toggleSwitch(it == 0)
                    }
                }
            })
        }
        binding.switch2.apply {
            setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOff(view: SwitchView?) {
                    LantaRenManager.setLantaRenSetting(this@TpRoomManageDialog.fromFragment(), teamMode = 0){code ->
                        binding.switch2.toggleSwitch(code != 0)
                    }
                }

                override fun toggleToOn(view: SwitchView?) {
                    LantaRenManager.setLantaRenSetting(this@TpRoomManageDialog.fromFragment(), teamMode = 1){
                        binding.switch2.toggleSwitch(it == 0)
                    }
                }
            })
        }
        // Observing with viewLifecycleOwner stops updates at onDestroyView, so applySettings never
        // touches a cleared binding from this observer.
        LantaRenManager.roomSettingInfo.observe(viewLifecycleOwner){
            applySettings(it)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object{
        /**
         * Stores roomId in the arguments so it is restored with the fragment; roomId reads it back
         * under the same key.
         */
        fun newInstance(roomId:Int)=TpRoomManageDialog().also {
            val bundle:Bundle = Bundle()
            bundle.putInt("roomId",roomId)
            it.arguments = bundle
        }
    }
}
