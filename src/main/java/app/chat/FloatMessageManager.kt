/*
 * Keeps one shared top-of-screen new-message card and moves it into whichever activity is in the
 * foreground. registerCallbacks hooks a lifecycle listener onto the application. On each resume
 * the listener detaches the card from its previous parent, unregistering the card's listener
 * first. Unless the activity is excluded, it then adds the card to that activity's decor view and
 * applies top padding. On pause the card is detached again, so one view instance serves every
 * activity in turn.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.overlay.TopNewChatMessageLayout
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

/**
 * 一个全局的消息卡片，显示在所有页面顶部
 * */
object FloatMessageManager {
	/**
	 * Built from the application context rather than an activity, so the same view can be
	 * reparented into any activity's window; created on first use.
	 */
	private val layout by lazy {
		TopNewChatMessageLayout(Util.appContext).apply {
			id = R.id.floatTopNewMessage
		}
	}
	
	/**
	 * A null activity counts as excluded. The is-checks also match subclasses, and the name check
	 * excludes any class whose simple name contains that text.
	 */
	fun isExcludedActivity(activity: Activity?): Boolean {
		if (activity == null) return true
		// 排除指定的Activity
		return when {
			activity is ConversationActivity -> true
			activity is LauncherActivity -> true
			activity is LoginTypesActivity -> true
			activity is LoginInputInfoActivity -> true
			activity is LoginInputGenderActivity -> true
			activity is LoginRegisterPhoneActivity -> true
			activity is QuickRechargeActivity -> true
			
			activity.javaClass.simpleName.contains("LeakActivity") -> true
			
			else -> false
		}
	}
	
	/**
	 * Does nothing when the application context is not an App instance.
	 */
	fun registerCallbacks() {
		(Util.appContext as? App)?.registerActivityLifecycleCallbacks(LifecycleCallbacks())
	}
	
	private class LifecycleCallbacks: Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
		
		override fun onActivityDestroyed(activity: Activity) { }
		
		override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
		
		override fun onActivityStarted(activity: Activity) { }
		
		override fun onActivityStopped(activity: Activity) { }
		
		/**
		 * A view can have only one parent, so detaching first keeps addView from failing while the
		 * card is still attached elsewhere; excluded activities therefore end up showing no card.
		 */
		override fun onActivityResumed(activity: Activity) {
			// 先移除上一个视图
			(layout.parent as? ViewGroup)?.let {
				layout.unregisterListener()
				it.removeView(layout)
			}
			if (isExcludedActivity(activity)) return
			activity.window.decorView.run { (this as? ViewGroup)?.addView(layout) }
			layout.applyTopPadding()
		}
		
		/**
		 * Detaching here means a paused activity's window never keeps the card.
		 */
		override fun onActivityPaused(activity: Activity) {
			(layout.parent as? ViewGroup)?.let {
				layout.unregisterListener()
				it.removeView(layout)
			}
		}
	}
}
