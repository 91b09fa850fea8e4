/*
 * Copies an entry's ABI-specific native libraries into a private app directory and loads them into
 * the process. activateLibsToSystem picks the cache subfolder named after the preferred ABI,
 * removes any destination copy whose MD5 differs from its source, copies the missing files, then
 * calls loadLibrary. loadLibrary loads both libraries by absolute path, sets LoadConfig's private
 * sLoadedLibrary flag to true by reflection, then initializes the renderer. If anything thrown in
 * that sequence is caught, both copies are deleted and false is returned.
 */
package app.faceunity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import app.zenriro.ZenriRoEntry
import pa.imageutil.FileIo
import app.resource.ResourceFiles
import com.faceunity.FURenderer
import com.faceunity.wrapper.faceunity
import java.io.File
import zyx.unico.sdk.basic.NativeTryCatchUtil
import zyx.unico.sdk.tools.Util

object FaceUnityLoader {
    /**
     * Resolved once, on first use; getDir creates the private directory if it does not exist yet.
     */
    val systemLibDir:File by lazy {
        Util.appContext.getDir("libs", Context.MODE_PRIVATE)
    }

    fun supportedAbi(): String {
        // Prefers 64-bit ARM whenever the device lists it; otherwise it answers 32-bit ARM, even
        // on a device that supports neither.
        return if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) "arm64-v8a" else "armeabi-v7a"
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun loadLibrary(): Boolean {
        val libfuai = File(systemLibDir.absolutePath, "libfuai.so")
        val libCNamaSDK = File(systemLibDir.absolutePath, "libCNamaSDK.so")
        try {
            System.load(libfuai.absolutePath)
            System.load(libCNamaSDK.absolutePath)
            // Reading a static field makes sure LoadConfig is initialized before its flag is overwritten
            @Suppress("UNUSED_VARIABLE")
            val loadConfigValue = faceunity.LoadConfig.initTrigger
            // The field is static, so it is written with a null receiver; accessibility is
            // switched back off afterwards.
            val statusField = faceunity.LoadConfig::class.java.getDeclaredField("sLoadedLibrary")
            statusField.isAccessible = true
            statusField.setBoolean(null, true)
            statusField.isAccessible = false
            Util.logDebug("ZenriRoHelper FaceUnitySo loadLibrary FuRenderer init")
            FURenderer.initFURenderer(Util.appContext)
            NativeTryCatchUtil.tryCatchLibCNamaSDK()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Removing both copies makes the next activation find them missing and copy them again
            // from the cache, rather than reuse the files that failed.
            libfuai.delete()
            libCNamaSDK.delete()
            Util.logDebug("ZenriRoHelper System.load failure ${e.message}")
            return false
        }
        return true
    }


    //复制libs 下对应的.so文件到系统路径下，并执行load
    fun activateLibsToSystem(faceUnityData: ZenriRoEntry): Boolean {
        Util.logDebug("ZenriRoHelper activeLibsToSystem $faceUnityData")
        // If the cache has no folder named for the ABI, or a listing returns null, nothing is
        // copied and loadLibrary still runs against whatever is already in systemLibDir.
        faceUnityData.cacheDir().listFiles()?.firstOrNull { it.name == supportedAbi() }?.listFiles()?.forEach {
            val dstFile = File(systemLibDir.absolutePath, it.name)
            if (dstFile.exists()) {
                val digest1 = ResourceFiles.md5(dstFile)
                val digest2 = ResourceFiles.md5(it)
                // A mismatched copy is deleted here so that the existence check below copies the
                // cached file over it.
                if (digest1 != digest2) {
                    Util.logDebug("ZenriRoHelper activeLibsToSystem delete file $it")
                    dstFile.delete()
                }
            }
            if (dstFile.exists().not()) {
                FileIo.copyFile(it, dstFile.absolutePath)
            }
        }
        Util.logDebug("ZenriRoHelper FaceUnitySo loadLibrary start... ${Thread.currentThread().id}")
        // Loading runs on the caller's thread, whose id is logged above.
        val loadLib = loadLibrary()
        Util.logDebug("ZenriRoHelper FaceUnitySo loadLibrary result $loadLib")
        return loadLib
    }


}
