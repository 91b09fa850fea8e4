/*
 * Keeps one ordered list of FragmentActivity instances, with the first entry as the bottom of the
 * stack and the last as the top, and offers lookups and bulk finishing over it. add and remove
 * keep the list in step with activities, while the other methods walk it top-down or bottom-up.
 * Where a method matches a class, it compares simple class names, except getActivitiesByClass,
 * which compares exact classes. The one shared instance comes from getInstance.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import java.util.LinkedList

/**
 * Activity栈管理器
 */
class ActivityStack private constructor() {

    /**
     * Insertion order is stack order: index 0 is the oldest activity and the last index is the
     * top.
     */
    private val activities: MutableList<FragmentActivity> = LinkedList()

    fun remove(activity: FragmentActivity) {
        synchronized(ActivityStack::class.java) {
            activities.remove(activity)
        }
    }

    /**
     * Adding an activity that is already present does nothing, so each instance appears at most
     * once.
     */
    fun add(activity: FragmentActivity) {
        synchronized(ActivityStack::class.java) {
            if (!activities.contains(activity)) {
                activities.add(activity)
            }
        }
    }


    /**
     * 关闭所以Activity
     */
    open fun finishAll() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Each entry is removed before finish is called, so after the loop the list is empty
            // even for activities that were already finishing.
            iterator.remove()
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }


    //从栈顶开始查找第一个不属于给定类列表的Activity
    fun findActivity(
        activityClazzList: List<Class<*>>
    ): FragmentActivity? {
        synchronized(this) {
            // Walks a reversed copy, top first. For example, with [A, B, C] and a list holding C's
            // class, it returns B. It returns null if every entry matches.
            val iterator = activities.reversed().iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                // The match uses simple names, so two classes with the same simple name in
                // different packages count as equal.
                if (!activityClazzList.any { it.simpleName == activity::class.java.simpleName })
                    return activity
            }
        }
        return null
    }


    /**
     * Uses exact class equality, so subclasses of clazz are not returned; results keep
     * bottom-to-top order.
     */
    fun getActivitiesByClass(clazz: Class<*>): MutableList<FragmentActivity> {
        val list = arrayListOf<FragmentActivity>()
        activities.forEach {
            if (it::class.java == clazz) list.add(it)
        }
        return list
    }

    /**
     * 栈中是否存在这个Activity
     *
     * @param activityClazz activity类
     */
    open fun hasActivity(activityClazz: Class<*>): Boolean {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Activities that are already finishing are ignored, so a closing instance does not
            // count as present.
            if (!activity.isFinishing && activity::class.java.simpleName == activityClazz.simpleName) {
                return true
            }
        }
        return false
    }


    //从栈顶向下收集Activity，遇到正在关闭的或指定类的Activity时停止
    fun getActivitiesBefore(activityClazz: Class<*>): MutableList<FragmentActivity> {
        // For example, with stack [A, B, C] (C on top) and class A, the result is [C, B]. If B
        // were finishing, the walk would stop there and return [C].
        synchronized(this) {
            val list = arrayListOf<FragmentActivity>()
            val iterator = activities.reversed().iterator()//逆向遍历
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.isFinishing || activity::class.java.simpleName == activityClazz.simpleName) {
                    return list
                }
                list.add(activity)
            }
            return list
        }
    }

    /**
     * 关闭某个Activity
     *
     * @param activityClazz activity类
     */
    open fun finishActivities(activityClazz: Class<*>) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Matching activities are finished but left in the list; their entries go only when
            // remove is called for them.
            if (!activity.isFinishing && activity::class.java.simpleName == activityClazz.simpleName) {

                activity.finish()
            }
        }
    }


    open fun finishOthers(activityClazz: Class<*>) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Only non-finishing activities of other classes are removed and finished; activities
            // that are already finishing stay in the list.
            if (!activity.isFinishing && activity::class.java.simpleName != activityClazz.simpleName) {
                iterator.remove()
                activity.finish()
            }
        }
    }


    /**
     * 取得栈顶Activity
     */
    open fun getTopActivity(): FragmentActivity? {
        // Starts the list iterator past the last element and steps backward, skipping finishing
        // activities to find the highest live one.
        val it = activities.listIterator(activities.size)
        while (it.hasPrevious()) {
            val activity = it.previous()
            if (!activity.isFinishing) return activity
        }
        return null
    }


    //获取栈底的Activity
    fun getBottomActivity(): FragmentActivity? = activities.firstOrNull()

    companion object {

        // The field is volatile so that the unlocked null check in getInstance sees a fully built
        // instance.
        @Volatile
        private var instance: ActivityStack? = null

        fun getInstance(): ActivityStack {
            if (instance == null) {
                // Double-checked locking: the second null check stops two threads that both passed
                // the first check from each creating an instance.
                synchronized(ActivityStack::class.java) {
                    if (instance == null) {
                        instance = ActivityStack()
                    }
                }
            }
            return instance!!
        }
    }


}
