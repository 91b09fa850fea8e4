/*
 * Keeps the chat-up line list in chatUps and updates it from server calls. Loading replaces the
 * whole list. Selecting an entry marks it on the server, then updates the local list and refreshes
 * the self user info. Sending only refreshes that info. Every callback writes with setValue, so it
 * has to run on the main thread.
 */
package app.jallalix

import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.list.CollectionOps
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.bean.JallalixBean

class JallaLixViewModel: ViewModel() {

    val chatUps = MutableLiveData<List<JallalixBean>>()

    // 发送成功后刷新自己的用户信息
    private class SilentCallback : RequestHolder<Any?>() {
        override fun onSuccess(success: Any?) {
            UserManager.fetchSelfUserInfo()
        }
    }

    // 只把指定 id 的搭讪语标记为选中，其余取消选中
    private class JallaLixSelectMapper(
        private val jallaLixId: Int
    ) : (JallalixBean) -> JallalixBean {
        override fun invoke(it: JallalixBean): JallalixBean {
            return if (jallaLixId == it.jallaLixId)
                it.copy(selected = 1)
            else
                it.copy(selected = 0)
        }
    }

    fun selectJallaLix(jallaLixId: Int){
        empty().setJallaLix(jallaLixId,object :RequestHolder<Any?>(){
            override fun onSuccess(success: Any?) {
                // When nothing has loaded yet, value is null and chatUps is set to null. Example:
                // with ids 3, 5 and 7 and jallaLixId 5, the mapper gives id 5 selected = 1 and ids
                // 3 and 7 selected = 0, as copies.
                chatUps.setValue(chatUps.value?.let { with(CollectionOps) { it.mapList(JallaLixSelectMapper(jallaLixId)) } })
                UserManager.fetchSelfUserInfo()
            }
        })
    }

    fun loadChatUps() {
        empty().getJallaLixList(0,object :RequestHolder<List<JallalixBean>>(){
            override fun onSuccess(success: List<JallalixBean>) {
                chatUps.setValue(success)
            }
        })
    }


    fun sendJallaLix(jallaLixId: Int) {
        empty().sendJallaLix(jallaLixId, SilentCallback())
    }
}
