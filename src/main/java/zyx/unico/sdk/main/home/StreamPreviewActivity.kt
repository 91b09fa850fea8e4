/*
 * Shows a camera preview with beauty controls, opened only through launch, which refuses while a
 * call or room is active. onCreate places the controls above the bottom inset, resets the 1v1 call
 * status and requests microphone and camera permission, starting the preview once both are
 * granted. onResume starts the preview again whenever camera permission is held. releaseResources
 * stops it once, called from finish or from a pause while finishing. A bottom menu offers a
 * preview-adjustment panel, a re-download of the beauty plugin, and log upload.
 */
package zyx.unico.sdk.main.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.zenriro.EntryId
import app.zenriro.entryId
import app.beauty.FaceBeautyHelper
import app.ui.binding.StreamPreviewBinding
import app.call.T1v1CallManager
import app.events.ZenriRoRegistry
import app.wallet.events.WalletEventReporter
import app.video4.BeautyVideoFilter
import app.live.LiveEngineImpl
import app.ui.loading.LoadingDialog
import app.media.FamilyManager
import app.room.LantaRenManager
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class StreamPreviewActivity : PureBaseActivity() {

    /**
     * Set by the first releaseResources call and never cleared, so stopPreview runs at most once
     * per instance even though finish and onPause can both call it.
     */
    private var isReleased = false
    private var isPreviewing = false

    private val showStatusBar = true
    private var keepScreenOn = false
    override fun isNavigationBarEnabled(): Boolean = showStatusBar
    override fun isStatusBarEnabled(): Boolean = keepScreenOn
    override fun isAnimated(): Boolean  = isPreviewing

    private val binding by lazy {
        StreamPreviewBinding.inflate(layoutInflater)
    }

    fun releaseResources(){
        if(isReleased){
            return
        }
        isReleased = true
        LiveEngineImpl.getInstance().stopPreview()
    }

    /**
     * Releasing right after super.finish stops the preview at once, before the activity reaches
     * onPause.
     */
    override fun finish() {
        super.finish()
        releaseResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Util.parseColor("#01000000")
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            window.navigationBarDividerColor = Util.parseColor("#01000000")
        }
        setContentView(binding.root)

        // Each margin is a dp base plus the navigation inset; for example, helper gets 26dp plus
        // the inset, so it stays above the system bar.
        binding.helper.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = Util.dpToPx(26) + ViewExtensions.bottomInset
        }
        binding.zenriRoInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = Util.dpToPx(20) + ViewExtensions.bottomInset
        }

        binding.beauty.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = Util.dpToPx(50) + ViewExtensions.bottomInset
        }

        T1v1CallManager.updateStatus(T1v1StatusInfo.NONE)

        // On denial nothing starts here, and onResume's startPreview also does nothing while
        // camera permission is missing.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)){
            if(it){
                startPreview()
            }
        }

        // Uses half the cached status bar height as padding on all four sides and applies it again
        // each time the cached value changes.
        ViewExtensions.statusBarHeightCache.observe(this){
            binding.fitsSys.setPadding(it/2,it/2,it/2,it/2)
        }

        binding.back.setDebouncedClickListener {
            finish()
        }

        binding.beauty.setDebouncedClickListener {
            BeautyVideoFilter.requireInstance().openPanel(it.context)
        }

        binding.helper.setDebouncedClickListener {
            showOptions()
        }

        if (!FaceBeautyHelper.isFaceUnityReady()) {
            binding.zenriRoInfo.text = "....."
        }

        // Only events whose first element is "Faceu" change the label, and their second element
        // becomes its text. Null events and other keys are ignored.
        WalletEventReporter.events.observe(this) {
            it?.takeIf { it.first == "Faceu" }?.let {
                binding.zenriRoInfo.text = if(it.second.isNotEmpty())it.second else ""
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // A pause that is not a finish, such as the screen turning off, keeps the preview running.
        if (isFinishing) {
            releaseResources()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so startPreview can be
        // called both here and from the permission callback.
        startPreview()
    }

    private fun showOptions(){

        BottomMenuDialog.Builder(this)
            .addItem("预览画面显示过暗.点击此项调节"){d,_->
                binding.layPreviewParams.visibility=View.VISIBLE
            }
            .addItem("美颜没有效果.点击此项修复"){dialog,which->

                MessageDialog2.MessageDialogBuilder(this)
                    .setTitle("重新下载并加载美颜插件")
                    .setCancelable(false)
                    .setNegativeButton("取消"){d,_->

                    }
                    .setPositiveButton("重新加载"){d,_->
                        ZenriRoRegistry.entries?.firstOrNull { it.type == EntryId.SO_FACE_UNITY.entryId() }?.let {
                            // Deletes the archive and the cache directory of the SO_FACE_UNITY
                            // entry before the registry reloads and syncs. When no such entry
                            // exists, only the reload and sync run.
                            it.zipFile().delete()
                            it.cacheDir().delete()
                        }
                        ZenriRoRegistry.reload()
                        ZenriRoRegistry.sync()
                    }
                    .createDialog().show()
            }

            .addItem("上报日志"){p0, p1 ->
                showReportDialog()
            }
            .addItem("取消"){_,_->

            }
            .build().show()
    }

    private fun showReportDialog(){
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("向平台上报问题")
            .setCancelable(false)
            .setNegativeButton("取消"){_,_->
                //取消操作,无需处理
            }
            .setPositiveButton("确定"){d1,_->

                val loadingDialog = LoadingDialog.Builder(this).build()
                // Cannot be dismissed by the user, so it stays up until the upload callback closes
                // it.
                loadingDialog.setCancelable(false)
                loadingDialog.show()
                Util.showToast("日志上传中")
                val files = listOf("zego")
                // The callback work is posted to the main thread before touching any UI. An empty
                // url counts as a failed upload.
                FamilyManager.zipAndUpload(files){ url->
                    Util.runOnMainThread {
                        // Skips the dismiss and the toasts when the activity was destroyed while
                        // the upload was running.
                        if(!isDestroyed) {
                            loadingDialog.dismiss()
                            if (url.isEmpty()) {
                                Util.showToast("日志上传失败.")
                            } else {
                                Util.showToast("日志上传完毕.请联系平台")
                            }
                        }
                    }
                }
            }
            .createDialog().show()
    }
    private fun startPreview(){
        // Checks only camera permission, not microphone, before rendering into binding.render.
        if(PermissionUtil.hasPermissions(Manifest.permission.CAMERA)) {
            LiveEngineImpl.getInstance().startPreview(binding.render,true,false)
        }
    }

    companion object {
        /**
         * Checks for an active call first and then for room membership, and shows a toast and
         * returns on either, so the screen never opens during them.
         */
        fun launch(context: Context) {
            if(T1v1CallManager.hasCallStatus()){
                Util.showToast("您正在通话中...")
                return
            }
            if(LantaRenManager.isInRoom()){
                Util.showToast("您正在房间内...")
                return
            }
            context.startActivity(Intent(context,StreamPreviewActivity::class.java))
        }
    }

}
