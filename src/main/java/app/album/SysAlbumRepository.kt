/*
 * Loads the file paths of the device's images and videos from MediaStore and publishes them
 * through LiveData, along with a load status for each list. refresh checks storage permissions and
 * then starts both loads. Each load runs its query inside the block given to runAsync and posts
 * results with runOnMainThread, since LiveData.setValue must be called on the main thread. Every
 * entry pairs the name of the file's parent folder with its full path, so callers can group files
 * by folder.
 */
package app.album

import android.Manifest
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import java.io.File
import androidx.lifecycle.MutableLiveData
import app.core.LoadState
import zyx.unico.sdk.basic.PermissionUtil

class SysAlbumRepository {
    companion object {
        private var instance: SysAlbumRepository? = null
        /**
         * The second null check inside the lock means two callers that both pass the first check
         * still create only one instance.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: SysAlbumRepository().also {
                instance = it
            }
        }
    }

    private val images = MutableLiveData<MutableList<Pair<String,String>>>()
    val imagesLive : LiveData<MutableList<Pair<String,String>>> = images
    val imagesStatus = MutableLiveData<LoadState>()
    private val videos = MutableLiveData<MutableList<Pair<String,String>>>()
    val videosLive : LiveData<MutableList<Pair<String,String>>> = videos
    val videosStatus = MutableLiveData<LoadState>()
    fun refresh(){
        val isGranted = PermissionUtil.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtil.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        println("SysAlbumRepository refresh isGrantedPermission $isGranted")
        // Without both permissions nothing is loaded, and the lists and statuses keep their
        // previous values.
        if (!isGranted) return
        loadImages()
        loadVideos()
    }
    fun loadVideos(){
        zyx.unico.sdk.tools.Util.runAsync {
            zyx.unico.sdk.tools.Util.runOnMainThread{ videosStatus.setValue(LoadState.LOADING) }
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID
            )
            // No direction is given, so rows come oldest-modified first; the list is reversed
            // before publishing to put the newest first.
            val sortOrder = MediaStore.Video.Media.DATE_MODIFIED
            val cursor = zyx.unico.sdk.tools.Util.appContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
            val tmp = mutableListOf<Pair<String,String>>()
            // A null cursor skips this block, so an empty list is still published with SUCCESS.
            cursor?.apply {
                if (count > 0) {
                    while (cursor.moveToNext()) {
                        val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                        // A path with no parent folder is grouped under this fixed name.
                        val dir = File(filePath).parentFile?.name?:"Videos"
                        tmp.add(Pair(dir,filePath))
                    }
                }
                close()
            }
            zyx.unico.sdk.tools.Util.runOnMainThread {
                // asReversed gives a reversed view over tmp, not a copy. The status moves to
                // SUCCESS and straight on to IDLE, so an observer that is inactive at that moment
                // sees only IDLE.
                videos.setValue(tmp.asReversed())
                videosStatus.setValue(LoadState.SUCCESS)
                videosStatus.setValue(LoadState.IDLE)
            }
        }
    }
    fun loadImages() {
        zyx.unico.sdk.tools.Util.runAsync {
            zyx.unico.sdk.tools.Util.runOnMainThread { imagesStatus.setValue(LoadState.LOADING) }
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
            )
            val sortOrder = MediaStore.Images.Media.DATE_MODIFIED
            val cursor = zyx.unico.sdk.tools.Util.appContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                sortOrder
            )
            val tmp = mutableListOf<Pair<String,String>>()
            cursor?.let { cur->
                if (cur.count > 0) {
                    while (cur.moveToNext()) {
                        val filePath = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA))
                        val dir = File(filePath).parentFile?.name?:"Pictures"
                        tmp.add(Pair(dir,filePath))
                    }
                }
                cur.close()
            }
            zyx.unico.sdk.tools.Util.runOnMainThread {
                images.setValue(tmp.asReversed())
                imagesStatus.setValue(LoadState.SUCCESS)
                imagesStatus.setValue(LoadState.IDLE)
            }
        }
    }
}
