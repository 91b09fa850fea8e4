/*
 * Shows a dropdown popup whose status text follows the chat connection state, and offers a
 * reconnect button. One listener lambda is registered with RongIMManager when the popup is shown
 * as a dropdown and removed in the dismiss listener, so each show and dismiss pair keeps
 * registration balanced. The reconnect button logs the user out and back in, then dismisses the
 * popup.
 */
package app.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.chat3.RongIMManager
import app.ui.binding.ServiceStatusPopupBinding
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus

/**
 * 连接状态弹窗
 * 显示连接状态并提供重连功能
 */
class ConnectionPopup(context: Context) : PopupWindow(context, null, 0) {
    private val binding = ServiceStatusPopupBinding.inflate(LayoutInflater.from(context))
    
    /**
     * Kept in a field so the same instance is passed to both add and remove. CONNECTED shows green
     * text, CONNECTING shows orange, and every other status shows red with the not-connected text.
     */
    private val connectionListener: (ConnectionStatus) -> Unit = { status ->
        when (status) {
            ConnectionStatus.CONNECTED -> {
                binding.connectionStatus.setText(R.string.connected)
                binding.connectionStatus.setTextColor(Color.GREEN)
            }
            ConnectionStatus.CONNECTING -> {
                binding.connectionStatus.setText(R.string.connecting)
                binding.connectionStatus.setTextColor(0xFFFFAA00.toInt())
            }
            else -> {
                binding.connectionStatus.setText(R.string.not_connected)
                binding.connectionStatus.setTextColor(Color.RED)
            }
        }
    }
    
    init {
        contentView = binding.root
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        
        binding.reconnectButton.setOnClickListener {
            // Logout runs before login, so reconnecting ends the current session first; the
            // dismiss that follows also removes the listener.
            RongIMManager.onUserLoggedOut()
            RongIMManager.onUserLoggedIn()
            dismiss()
        }
        
        setOnDismissListener {
            RongIMManager.removeConnectionStatusListener(connectionListener)
        }
    }
    
    override fun showAsDropDown(view: View?) {
        // The listener is registered here rather than in init, so it is active only while the
        // popup is shown; only this one-argument overload registers it.
        RongIMManager.addConnectionStatusListener(connectionListener)
        super.showAsDropDown(view)
    }
}
