/*
 * Static helpers for an Android app, all held in one companion object that reaches resources
 * through the application instance from App.getInstance(). Background work goes to one of two
 * lazily created executors: a four-thread pool for runAsync and one single thread for
 * runAsyncSingle. runOnMainThread hands results back through a shared main-looper Handler. Image
 * helpers decode, rotate, downscale and re-encode local files, and uploadImages tags uploaded URLs
 * with "#width#height" so getImageSize can later read sizes back without a download. Other members
 * wrap SharedPreferences, one shared Gson, lifecycle observation, screen metrics cached on first
 * read, and text formatting.
 */
package zyx.unico.sdk.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Size
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.Gson
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.random.Random
import app.cache.UserManager
import app.core.ApiHostRouter
import app.io.FilePathResolver
import app.media.AppLogAnalytics
import app.media.ImageHelper
import app.media.UploadManager
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
class Util {
    companion object {
        /**
         * Both suppliers go through Kotlin's default synchronized lazy, so each executor or
         * handler is built once even when several threads request it first at the same time.
         */
        private val singleExecutorLazy = lazy(SingleExecutorSupplier)
        private val mainHandlerLazy = lazy(MainHandlerSupplier)

        /**
         * Filled on the first read of screenWidth or screenHeight and never cleared, so the first
         * measured size is kept for the life of the process.
         */
        private var cachedWidth: Int? = null
        private var cachedHeight: Int? = null

        val appContext: Context get() = App.getInstance()

        /**
         * Tasks run on the shared four-thread pool; nothing is posted back to the main thread.
         */
        fun runAsync(block: () -> Unit) = getPoolExecutor().execute { block() }

        /**
         * When tpFlag equals FLAG_IS_NOT_TP (1) the check passes whatever value holds; otherwise
         * every bit of mask must be set in value, e.g. value 6 (binary 110) with mask 2 gives
         * true, with mask 9 gives false.
         */
        fun checkFlag(value: Int, mask: Int, tpFlag: Int): Boolean = when (tpFlag) {
            FLAG_IS_NOT_TP -> true
            else -> (value and mask) == mask
        }

        fun isNullOrZero(l: Long?) = l == null || l == 0L
        fun isNullOrZero(l: Int?) = l == null || l == 0

        /**
         * Walks down baseContext links through wrappers until an Activity appears; reaching a
         * context that is not a ContextWrapper ends the loop and yields null.
         */
        fun findActivity(context: Context): Activity? {
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }

        /**
         * Null gives an empty string and shorter text is returned unchanged; otherwise the first
         * length characters are kept and ".." is appended, e.g. "abcdefg" with length 5 becomes
         * "abcde..".
         */
        fun truncateText(
            str: String?,
            length: Int,
        ): String {
            str ?: return ""
            if (str.length < length) {
                return str
            }
            return "${str.substring(0, length)}.."
        }

        fun getColor(
            @ColorRes id: Int,
        ) = ContextCompat.getColor(appContext, id)

        fun compressImage(
            path: String,
            size: Int = 80,
            callback: (p: String?) -> Unit,
        ) {
            // All decoding and file work runs on the pool thread; the callback for a copied GIF or
            // animated WebP is invoked on that pool thread, while the re-encoded JPEG path is
            // delivered on the main thread.
            runAsync {
                //GIF 不压缩
                val options = BitmapFactory.Options()
                // A bounds-only decode fills outMimeType without allocating pixels, so animated
                // formats are detected before any full decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                if ("image/gif" == options.outMimeType) {
                    val targetFile =
                        File(appContext.externalCacheDir, "__temp_" + System.currentTimeMillis() + "_" + Random.nextInt(100) + ".gif")
                    File(path).copyTo(targetFile, true)
                    callback(targetFile.absolutePath)
                    return@runAsync

                } else if ("image/webp" == options.outMimeType) {
                    //动态 WebP 不压缩
                    val fis = FileInputStream(path)
                    // Only the first 64 bytes are checked for the ANIM or ANMF chunk markers of an
                    // animated WebP; a static WebP falls through to JPEG re-encoding.
                    val bytes = ByteArray(64)
                    val len = fis.read(bytes)
                    fis.close()
                    val header = String(bytes, 0, len)
                    if ("ANIM" in header || "ANMF" in header) {
                        val targetFile =
                            File(appContext.externalCacheDir, "__temp_" + System.currentTimeMillis() + "_" + Random.nextInt(100) + ".webp")
                        File(path).copyTo(targetFile, true)
                        callback(targetFile.absolutePath)
                        return@runAsync
                    }
                }
                val bitmap = BitmapFactory.decodeFile(path)
                // On a failed decode a toast is shown and the callback is not invoked.
                if (bitmap == null) {
                    showToast("图片压缩失败.请尝试换一张图片")
                    return@runAsync
                }
                // The EXIF rotation is baked into the pixels, so the JPEG written later shows
                // upright even though Bitmap.compress writes no orientation tag.
                val degree = ExifInterface(path).rotationDegrees
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                //创建一个以该旋转角度的新bitmap
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.width, bitmap.height,
                    matrix, false
                )
                val minWidth = rotatedBitmap.width
                val minHeight = rotatedBitmap.height
                // wantWidth is the shorter side and wantHeight the longer, so the 1440 by 2560
                // limit applies in either orientation. Example: 3000x4000 gives scaleX 0.48 and
                // scaleY 0.64; the smaller, 0.48, wins and the output is 1440x1920.
                val wantWidth = min(minWidth, minHeight)
                val wantHeight = minHeight.plus(minWidth).minus(wantWidth)
                var scaledBitmap: Bitmap? = null
                if (wantWidth > 1440 || wantHeight > 2560) {
                    val scaleX = 1440.0f / wantWidth
                    val scaleY = 2560.0f / wantHeight
                    val min = min(scaleX, scaleY)
                    scaledBitmap = Bitmap.createScaledBitmap(
                        rotatedBitmap,
                        (rotatedBitmap.width * min).toInt(),
                        (rotatedBitmap.height * min).toInt(),
                        false
                    )
                }
                val targetFile =
                    File(appContext.externalCacheDir, "__temp_" + System.currentTimeMillis() + "_" + Random.nextInt(100) + ".jpg")
                // size is the JPEG quality passed to compress, 0 to 100, default 80.
                val fileOutputStream = FileOutputStream(targetFile)
                (scaledBitmap ?: rotatedBitmap).compress(
                    Bitmap.CompressFormat.JPEG,
                    size,
                    fileOutputStream
                )
                fileOutputStream.close()
                scaledBitmap?.recycle()
                rotatedBitmap.recycle()
                bitmap.recycle()

                runOnMainThread {
                    callback(targetFile.absolutePath)
                }
            }
        }

        fun dpToPxWithContext(dpValue: Int, customViewContext: Context): Int =
            ImageHelper.dpToPxWithContext(dpValue, customViewContext)

        fun dpToPx(dpValue: Int): Int = ImageHelper.dpToPx(dpValue)

        /**
         * The drawable's minimum size is multiplied by scale to set its bounds, e.g. a 24x24 px
         * drawable at scale 1.5 gets bounds 0, 0, 36, 36.
         */
        fun findDrawable(
            drawableRes: Int,
            scale: Float = 1.0f,
        ): Drawable? = ContextCompat.getDrawable(appContext, drawableRes)?.apply {
            setBounds(
                0,
                0,
                (minimumWidth * scale).toInt(),
                (minimumHeight * scale).toInt()
            )
        }

        /**
         * True when the string holds at least one digit or at least one upper- or lower-case
         * letter; an empty string gives false. Character methods are used, so non-ASCII digits and
         * cased letters count too.
         */
        fun hasLetterOrDigit(str: String): Boolean {
            var hasNum = false
            var hasEn = false
            for (i in str.indices) {
                if (Character.isDigit(str[i])) hasNum = true
                if (Character.isLowerCase(str[i]) || Character.isUpperCase(str[i])) hasEn = true
            }
            if (hasNum) return true
            return if (hasEn) true else false
        }

        /**
         * The inner return leaves the getter directly with the freshly read value after storing
         * it.
         */
        val screenWidth: Int
            get() {
                return cachedWidth ?: run {
                    val width = appContext.resources.displayMetrics.widthPixels
                    this.cachedWidth = width
                    return width
                }
            }

        val screenHeight: Int
            get() {
                return cachedHeight ?: run {
                    val height = appContext.resources.displayMetrics.heightPixels
                    this.cachedHeight = height
                    return height
                }
            }

        fun parseColor(color: String): Int = ImageHelper.parseColor(color)

        fun dpToPxFloat(dpValue: Float): Float = ImageHelper.dpToPxFloat(dpValue)

        /**
         * Empty input gives an empty string rather than the digest of zero bytes; other text is
         * hashed as its UTF-8 bytes.
         */
        fun md5String(value: CharSequence): String {
            return if (value.isEmpty()) "" else md5Hex(value.toString().toByteArray(Charsets.UTF_8))
        }

        /**
         * Each signed digest byte is shifted into 0..255 and written as two hex digits, e.g. -1
         * becomes 255 and "ff", 10 becomes "a" padded to "0a"; the 32-character result is
         * uppercased. If MessageDigest throws, runSafely swallows it and whatever was built so
         * far, possibly empty, is returned.
         */
        fun md5Hex(binaryData: ByteArray): String {
            val sb = StringBuilder("")
            runSafely {
                val md = MessageDigest.getInstance("MD5")
                val digest = md.digest(binaryData)
                var i: Int
                for (b in digest) {
                    i = b.toInt()
                    if (i < 0) i += 256
                    if (i < 16) sb.append("0")
                    sb.append(Integer.toHexString(i))
                }
            }
            return sb.toString().uppercase()
        }

        /**
         * The separator goes only between items, e.g. ["a","b","c"] with "," gives "a,b,c"; an
         * empty list gives "".
         */
        fun joinList(list: List<String>, c: String): String {
            val sb = StringBuilder()
            for (i in list.indices) {
                sb.append(list[i])
                if (i != list.size - 1) sb.append(c)
            }
            return sb.toString()
        }

        fun padTwoDigits(number: Long): String {
            return if (number < 10) "0$number" else "$number"
        }

        /**
         * Example: width 1000, expected 200, padding 10 gives cells of 220 and 4 spans; the
         * leftover 120 is split as 30 extra per item, so items are 230 wide. With minSpanCount 5
         * the 4 spans fall short, so 5 are forced and items shrink to (1000 - 100) / 5 = 180.
         */
        fun calculateGridSpan(
            gridViewContentWidth: Int,
            expectedItemWidth: Int,
            itemPadding: Int,
            minSpanCount: Int,
        ): GridSpan {
            val cellWidth = expectedItemWidth + itemPadding * 2
            val spanCount = gridViewContentWidth / cellWidth
            return if (spanCount < minSpanCount) {
                GridSpan(
                    (gridViewContentWidth - itemPadding * minSpanCount * 2) / minSpanCount,
                    itemPadding,
                    minSpanCount
                )
            } else {
                val leftover = (gridViewContentWidth - cellWidth * spanCount)
                val offset = leftover / spanCount
                val itemWidth = expectedItemWidth + offset
                GridSpan(itemWidth, itemPadding, spanCount)
            }
        }

        fun getGson(): Gson = gson

        /**
         * The image is loaded at screen width with a height from its aspect ratio, e.g. screen
         * 1080 and an 800x600 image give 810; the ConstraintLayout ratio "H,800:600" then sizes
         * the view height from its width. The view's layout params must be
         * ConstraintLayout.LayoutParams or the cast throws.
         */
        fun loadImageWithRatio(
            imageView: ImageView,
            image: ImageInfoV2?,
        ) {
            image ?: return
            val screenWidth = screenWidth
            val factory = (1.0f * screenWidth * image.height / image.width).toInt()
            imageView.loadImage(
                image.imgUrl,
                screenWidth,
                factory
            )
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,${image.width}:${image.height}"
            imageView.layoutParams = layoutParams
        }

        /**
         * Result of calculateGridSpan: width of each item, padding on each side, and column count.
         */
        class GridSpan(val itemWidth: Int, val itemPadding: Int, val spanCount: Int)

        /**
         * Falls back to a new SelfUserInfo when no user is cached, so callers never get null;
         * isLoggedIn reads the same cache.
         */
        fun getSelfUserInfo(): SelfUserInfo {
            return UserManager.getCachedUserInfo() ?: SelfUserInfo()
        }

        fun isLoggedIn(): Boolean = UserManager.getCachedUserInfo() != null

        /**
         * No active network counts as disconnected.
         */
        fun isNetworkConnected(): Boolean {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        /** An empty value sends the event with no parameters. */
        fun trackEvent(eventName: String, value: String) =
            AppLogAnalytics.trackEvent(eventName, if (value.isEmpty()) null else mapOf("value" to value))

        /**
         * Every pref helper defaults to the "yolive" file in private mode; a missing key returns
         * null or the given default.
         */
        fun readStringPref(key: String, folder: String = "yolive"): String? =
                appContext.getSharedPreferences(folder, Context.MODE_PRIVATE).getString(key, null)

        fun readIntPref(key: String, defaultValue: Int = 0, folder: String = "yolive"): Int =
                appContext.getSharedPreferences(folder, Context.MODE_PRIVATE).getInt(key, defaultValue)

        fun readLongPref(key: String, defaultValue: Long = 0, folder: String = "yolive"): Long =
                appContext.getSharedPreferences(folder, Context.MODE_PRIVATE).getLong(key, defaultValue)

        fun readBooleanPref(key: String, defaultValue: Boolean = false, folder: String = "yolive"): Boolean =
                appContext.getSharedPreferences(folder, Context.MODE_PRIVATE).getBoolean(key, defaultValue)

        /**
         * apply commits in the background; a value of any other type, including Double, throws
         * before anything is saved.
         */
        fun writePref(key: String, value: Any, folder: String = "yolive") {
            //注意:只应该用来存储基础类型数据
            val editor = appContext.getSharedPreferences(folder, Context.MODE_PRIVATE).edit()
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> throw IllegalArgumentException("not support values $value")
            }
            editor.apply()
        }

        fun getMainHandler(): Handler = mainHandlerLazy.value

        fun getSingleExecutor(): ExecutorService = singleExecutorLazy.value

        fun getPoolExecutor(): ExecutorService = poolExecutorLazy.value

        /**
         * On the main thread the block runs before this returns; from other threads it is queued,
         * so its timing relative to the caller depends on the calling thread.
         */
        fun runOnMainThread(block: () -> Unit) {
            if (isMainThread) {
                block()
            } else {
                getMainHandler().post { block() }
            }
        }

        /**
         * Looper.myLooper() is null on threads without a looper, which compares unequal, so such
         * threads count as off the main thread.
         */
        @Suppress("BooleanMethodIsAlwaysInverted")
        val isMainThread: Boolean
            get() = Looper.myLooper() === Looper.getMainLooper()

        /**
         * Null json and a parse failure both yield null; the exception is printed, not rethrown.
         */
        fun <T> fromJson2(json: String?, classOfT: Class<T>): T? {
            json ?: return null
            return try {
                getGson().fromJson(json, classOfT)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        fun <T> fromJsonType(json: String?, typeOfT: Type): T? {
            json ?: return null
            return try {
                getGson().fromJson(json, typeOfT)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        /**
         * Null maps to an empty string instead of Gson's "null".
         */
        fun toJson(src: Any?): String {
            src ?: return ""
            return getGson().toJson(src)
        }

        /**
         * Tasks queued here run one at a time, in submission order, on one shared thread.
         */
        fun runAsyncSingle(block: () -> Unit) = getSingleExecutor().execute { block() }

        const val LOG_TAG = "debug_Test"

        /**
         * Messages are prefixed with thread name and id and are logged only while
         * ApiHostRouter.getIsDebug() is true.
         */
        fun logDebug(message: String, tag: String = LOG_TAG) {
            if (ApiHostRouter.getIsDebug()) {
                Log.d(tag, "[${Thread.currentThread().name}-${Thread.currentThread().id}]$message")
            }
        }

        /**
         * The lifecycle is checked before starting and again on the main thread when the upload
         * reports, so no callback reaches a destroyed owner. On success the first remote URL gets
         * "#" plus the two values from AlbumUtils.getImageSize, the format getImageSize parses; an
         * empty URL or FAILED shows a toast and passes null; other statuses are ignored.
         */
        fun uploadImages(originUrl: String, lifecycle: Lifecycle, callback: (url: String?) -> Unit) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            val sizes = AlbumUtils.getImageSize(originUrl)
            UploadManager.uploadPaths(
                    listOf(originUrl).toTypedArray()
            ) { status, _, _, remoteUrls ->
                runOnMainThread {
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@runOnMainThread
                    when (status) {
                        UploadManager.UploadStatus.SUCCESS -> {
                            val urls = remoteUrls.firstOrNull()
                            if (urls?.isNotEmpty() == true) {
                                callback("$urls#${sizes.first}#${sizes.second}")
                            } else {
                                showToast("图片上传失败[2]")
                                callback(null)
                            }
                        }
                        UploadManager.UploadStatus.FAILED -> {
                            showToast("图片上传失败[1]")
                            callback(null)
                        }
                        else -> Unit
                    }
                }
            }
        }

        /**
         * A null owner skips registration.
         */
        fun <T> observeLiveData(
                liveData: LiveData<T>,
                lifecycle: LifecycleOwner?,
                observer: Observer<in T>
        ) {
            lifecycle ?: return
            liveData.observe(lifecycle, observer)
        }

        /**
         * The observer removes itself after the first ON_DESTROY, so block runs once.
         */
        fun observeOnDestroy(lifecycle: Lifecycle, block: () -> Unit) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        block()
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }

        /**
         * A null message shows nothing.
         */
        fun showToast(message: String?) = message?.let {
            ToastUtil.showMessage(it)
        }

        fun showToastRes(res: Int) = ToastUtil.showResToast(res)

        fun getStringRes(id: Int) = appContext.getString(id)

        /**
         * Errors thrown by close are swallowed.
         */
        fun <T : Closeable> closeQuietly(closeable: T?) {
            try {
                closeable?.close()
            } catch (ignored: Exception) {
            }
        }

        /**
         * This two-argument helper of the companion catches every Throwable, Errors included, and
         * hands it to catchRunnable.
         */
        fun runCatching(runnable: () -> Unit, catchRunnable: (Throwable) -> Unit) {
            try {
                runnable()
            } catch (ex: Throwable) {
                catchRunnable(ex)
            }
        }

        /**
         * Any Throwable from runnable is handed to ThrowableIgnorer and dropped.
         */
        fun runSafely(runnable: () -> Unit) {
            runCatching(runnable, ThrowableIgnorer)
        }

        /**
         * A null uri or context gives null before the resolver is called.
         */
        fun getFilePathFromUri(uri: Uri?, context: Context?): String? {
            uri ?: return null
            context ?: return null
            return FilePathResolver.getFilePath(context, uri)
        }

        /**
         * An http(s) path must have the form "url#width#height" that uploadImages builds, e.g.
         * "…/a.jpg#800#600" gives Size(800, 600). Local files are measured by a bounds-only
         * decode, with width and height swapped when EXIF rotation is 90 or 270 so the size
         * matches the upright image.
         */
        @Throws(IOException::class)
        fun getImageSize(path: String): Size {
            if (path.startsWith("http", true)) {
                val splits = path.split("#")
                return Size(
                        splits[1].toInt(),
                        splits[2].toInt()
                )
            } else {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val degree = ExifInterface(path).rotationDegrees
                return if (degree == 90 || degree == 270) {
                    Size(options.outHeight, options.outWidth)
                } else {
                    Size(options.outWidth, options.outHeight)
                }
            }
        }

        /**
         * checkFlag compares tpFlag against this value.
         */
        private const val FLAG_IS_NOT_TP = 1
        private val gsonLazy = lazy(GsonSupplier)

        /**
         * JvmName renames the generated getter so it does not clash with the public getGson() on
         * the JVM.
         */
        private val gson @JvmName("gsonValue") get() = gsonLazy.value

        /**
         * runSafely passes this as the catch handler; it discards the throwable.
         */
        private object ThrowableIgnorer : (Throwable) -> Unit {
            override fun invoke(p1: Throwable) {
                ignoreError(p1)
            }

            @Suppress("UNUSED_VARIABLE")
            private fun ignoreError(it: Throwable) {
                //忽略异常
            }
        }

        private object GsonSupplier : Function0<Gson> {
            override fun invoke(): Gson = Gson()
        }

        private object MainHandlerSupplier : Function0<Handler> {
            override fun invoke(): Handler = Handler(Looper.getMainLooper())
        }

        private object SingleExecutorSupplier : Function0<ExecutorService> {
            override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()
        }

        /**
         * These four fixed worker threads back runAsync and so compressImage.
         */
        private object PoolExecutorSupplier : Function0<ExecutorService> {
            override fun invoke(): ExecutorService = Executors.newFixedThreadPool(4)
        }

        private val poolExecutorLazy = lazy(PoolExecutorSupplier)

        /**
         * Counts from 1 to 9999 print as they are; 10000 to 999999 are divided by 10000 and cut to
         * one decimal, e.g. 12345 gives "1.2万"; from 1000000 up integer division is used, e.g.
         * 1500000 gives "150万". Zero and negatives print "0". desc is appended each time.
         */
        fun formatCount(count: Int, desc: String? = ""): String {
            if (count <= 0) return "0$desc"
            if (count < 10000) return "$count$desc"
            return when {
                count < 1000000 -> "${BigDecimal((count / 10000.0f).toDouble()).setScale(1, RoundingMode.DOWN).toFloat()}万$desc"
                else -> "${(count / 10000)}万$desc"
            }
        }

        /**
         * Each ASCII digit gets its own one-character span; colorString is parsed again for every
         * digit by Color.parseColor, which throws on an unknown color. Text without digits comes
         * back unstyled.
         */
        fun colorizeDigits(text: String, colorString: String): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            for (index in text.indices) {
                val char = text[index]
                if (char in '0'..'9') {
                    spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor(colorString)),
                            index,
                            index + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannable
        }
    }
}
