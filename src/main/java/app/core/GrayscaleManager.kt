/*
 * Turns UI grayscale by giving a view a hardware layer whose paint carries a zero-saturation
 * ColorMatrix filter. It works at three scopes: whole activity windows, the root views of listed
 * fragments, and individually configured views. init loads a JSON config into the singleton's sets
 * and maps, and registers lifecycle callbacks only when the config is enabled. Those callbacks
 * gray activities as they are created, while grayscaleFragment and grayscaleView must be called by
 * other code for their targets. Because all state is filled by loadConfig, init must run first;
 * otherwise enabled stays false and both methods return at once.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.media.AppConfig
import org.json.JSONObject
import zyx.unico.sdk.tools.Util
import java.util.HashMap
import java.util.HashSet

/**
 * 色彩剔除管理器
 * 根据配置处理以下几种模式：
 * - allViews: 剔除所有 Activity 窗口
 * - activities: 剔除指定 Activity
 * - fragments: 剔除指定 Fragment
 * - views: 剔除指定 View
 */
object GrayscaleManager {

    /**
     * Returns the object itself, so callers using instance reach the same state as direct access.
     */
    val instance get() = this

    /**
     * Master switch. It is false unless the config sets "enable", and while false both gray
     * methods return immediately and no callbacks are registered.
     */
    private var enabled = false
    /**
     * When true, every activity's decor view is grayed on creation, and the fragment and view
     * methods return early because the window already covers their content.
     */
    private var allViews = false
    /**
     * Holds activity simple class names, without package. grayscaleFragment also reads it to skip
     * fragments hosted in an already grayed activity.
     */
    private val activities = HashSet<String>()
    private val fragments = HashSet<String>()
    /**
     * Keys take the form "<name>++++++<resolved id>", and grayscaleView rebuilds them from
     * view.javaClass.name, so name must be fully qualified. For example, "android.widget.TextView"
     * with id 2131230900 gives "android.widget.TextView++++++2131230900".
     */
    private val viewConfigs = HashMap<String, ViewConfig>() // key -> ViewConfig
    /**
     * Records only views that were actually grayed, and entries are never removed.
     */
    private val checkedViews = HashMap<String, HashSet<String>>() // viewName -> set of view.toString()

    /**
     * 初始化：从配置加载并注册 Activity 生命周期回调
     */
    fun init(application: Application) {
        // Config must be loaded before the enabled check below.
        Util.runSafely { loadConfig(application) }
        if (!enabled) return
        // Registration only affects activities created from now on.
        application.registerActivityLifecycleCallbacks(GrayscaleLifecycleCallbacks())
    }

    /**
     * 从 AppConfig 加载配置
     */
    private fun loadConfig(context: Context) {
        // JSONObject throws on malformed text, which stops the loading before any field is set.
        val json = JSONObject(AppConfig.instance.mournColorRemovalConfig)
        enabled = json.optBoolean("enable", false)
        allViews = json.optBoolean("allViews", false)

        // Missing arrays are ignored, and absent entries are added as empty strings. Repeated
        // calls add to the same sets without clearing them.
        json.optJSONArray("activities")?.let { arr ->
            for (i in 0 until arr.length()) activities.add(arr.optString(i, ""))
        }
        json.optJSONArray("fragments")?.let { arr ->
            for (i in 0 until arr.length()) fragments.add(arr.optString(i, ""))
        }
        json.optJSONArray("views")?.let { arr ->
            for (i in 0 until arr.length()) {
                // A non-object element becomes an empty object instead of being skipped.
                val obj = arr.optJSONObject(i) ?: JSONObject()
                val name = obj.optString("name") ?: continue
                val viewId = obj.optString("id") ?: continue
                // getIdentifier returns 0 for an unknown or empty id name, so such entries are
                // dropped by the check below.
                val resId = context.resources.getIdentifier(viewId, "id", context.packageName)
                if (resId > 0) {
                    val parentName = obj.optString("parentName", "")
                    val parentId = obj.optString("parentId", "")
                    // An empty or unknown parentId resolves to 0, which grayscaleView treats as
                    // having no parent-id constraint.
                    val parentResId = context.resources.getIdentifier(parentId, "id", context.packageName)
                    val activity = obj.optString("activity")
                    // A later entry with the same name and resolved id overwrites the earlier one.
                    viewConfigs["$name++++++$resId"] = ViewConfig(name, resId, parentName, parentResId, activity)
                }
            }
        }
    }

    /**
     * 对 Fragment root view 应用灰度
     */
    fun grayscaleFragment(fragment: Fragment) {
        if (!enabled) return
        if (allViews) return // allViews 模式已在 Activity 级别处理
        // Fragments are matched by simple name, so same-named classes in different packages all
        // match.
        val fragmentName = fragment.javaClass.simpleName
        if (!fragments.contains(fragmentName)) return
        // 如果 Fragment 所在的 Activity 也已通过 activities 模式处理，则跳过
        if (activities.contains(fragment.requireActivity().javaClass.simpleName)) return
        // The view is null before onCreateView and after the view is destroyed, so the call must
        // come after the view exists.
        val view = fragment.view ?: return
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Saturation 0 maps every pixel to its luminance, which gives grayscale.
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // The paint's filter is applied when the hardware layer is composited, so the whole
        // subtree is grayed.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 按 views 配置对单个 View 应用灰度
     */
    fun grayscaleView(view: View) {
        if (!enabled) return
        if (allViews) return
        val viewName = view.javaClass.simpleName
        val viewStr = view.toString()
        // 已检查过该 view 实例，跳过
        if (checkedViews[viewName]?.contains(viewStr) == true) return
        // Lookup uses the view's fully qualified class and runtime id, so a view without a
        // matching id never gets a config.
        val config = viewConfigs["${view.javaClass.name}++++++${view.id}"] ?: return
        // 1. 匹配父类名
        if (config.parentName.isNotEmpty() && view.parent.javaClass.name != config.parentName) return
        // 2. 匹配父类 id
        if (config.parentId > 0 && (view.parent as View).id != config.parentId) return
        // 3. 匹配 Activity
        if (config.activity.isNotEmpty()) {
            val ctx = view.context
            // The `!!` throws if no activity is found from the context.
            val act = Util.findActivity(ctx)!!
            // The activity is compared by simple name, unlike the view and parent checks, which
            // use qualified class names.
            if (act.javaClass.simpleName != config.activity) return
        }
        // 全部条件通过：应用灰度滤镜
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        // 记录已检查
        val set = checkedViews[viewName] ?: HashSet()
        set.add(viewStr)
        checkedViews[viewName] = set
    }

    /**
     * Activity 生命周期回调
     */
    class GrayscaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Passes when allViews is set or the activity's simple name is listed.
            if (!allViews && !activities.contains(activity.javaClass.simpleName)) return
            val decorView = activity.window.decorView
            val paint = Paint()
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            // The filter stays on this decor view for the activity's lifetime; no other callback
            // removes it.
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    // view 配置数据类
    data class ViewConfig(
        val name: String,
        val id: Int,
        val parentName: String,
        val parentId: Int,
        val activity: String
    )
}
