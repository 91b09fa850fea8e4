/*
 * Holds the hobby list for one request type, loads it once, lets the user toggle entries up to a
 * configured limit and saves the selection. The screen observes the hobbyList and loading
 * LiveData. loadHobbies marks the entries whose ids were passed to setLastSelectedIds, so that
 * call has to come before loading. toggleSelection replaces the list with an updated copy.
 * submitSelection sends the selected ids, and on success its callback reloads the profile and
 * closes the hobby edit activities.
 */
package pa.hobby

import androidx.lifecycle.ViewModel
import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import app.core.LoadState
import app.list.CollectionOps
import app.media.AppConfig
import androidx.lifecycle.MutableLiveData
import profile.edit.ProfileEditor
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.bean.UserHobbyListInfo
import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity
import zyx.unico.sdk.tools.Util

class HobbyViewModel(
    private val requestType: Int
) : ViewModel() {
    val maxSelected: Int by lazy { AppConfig.instance.hobbyCountLimit }
    val hobbyList = MutableLiveData<List<UserHobbyInfo>>()
    val loading = MutableLiveData<LoadState>()

    private val lastSelectedIds: MutableList<Int> = mutableListOf()

    fun toggleSelection(info: UserHobbyInfo?) {
        if (info == null) return
        val current = hobbyList.value.orEmpty()
        val selectedCount = current.count { it.selected }
        // The limit only blocks adding. With maxSelected 5 and five selected, tapping a sixth
        // shows a toast, but tapping a selected one still unselects it.
        if (selectedCount >= maxSelected && !info.selected) {
            Util.showToast("选择数量已达上限")
            return
        }
        val updated = with(CollectionOps) { current.mapList() {
            if (it.id == info.id) it.copy(selected = !info.selected) else null
        } }
        hobbyList.setValue(updated)
    }

    fun loadHobbies() {
        // require throws IllegalArgumentException when there is no network, so callers must check
        // connectivity before calling.
        require(Util.isNetworkConnected())
        val currentList = hobbyList.value
        // A list that is already loaded is kept as it is, along with any toggles made since
        // loading; only the state changes to success.
        if (!currentList.isNullOrEmpty()) {
            loading.setValue(LoadState.SUCCESS)
            return
        }
        loading.setValue(LoadState.LOADING)
        empty().requestHobbyList(
            requestType,
            object : RequestHolder<UserHobbyListInfo>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.setValue(LoadState.FAILURE)
                }
                override fun onSuccess(data: UserHobbyListInfo) {
                    val items = data.hobbyList.orEmpty()
                    val mapped = with(CollectionOps) { items.mapList() {
                        // Ids cached by setLastSelectedIds are applied here, on fresh data from
                        // the server.
                        if (lastSelectedIds.contains(it.id)) it.copy(selected = true) else it
                    } }
                    hobbyList.setValue(mapped)
                    loading.setValue(LoadState.SUCCESS)
                }
            }
        )
    }

    fun submitSelection() {
        val current = hobbyList.value.orEmpty()
        if (current.isEmpty()) return

        val selectedItems = ArrayList<UserHobbyInfo>().apply {
            current.forEach { item -> if (item.selected) add(item) }
        }

        // An empty selection is still saved, as an empty id string, so clearing every hobby
        // reaches the server. Selected ids 3 and 7 become "3,7".
        val ids = if (selectedItems.isEmpty()) {
            ""
        } else {
            selectedItems.map { it.id }.joinToString(",")
        }
        empty().saveHobbies(
            ids,
            requestType,
            HobbySaveCallback()
        )
    }

    // 缓存已选中的爱好ID，加载列表时将其标记为选中
    fun setLastSelectedIds(lastSelectedIds: List<Int>) {
        this.lastSelectedIds.clear()
        this.lastSelectedIds.addAll(lastSelectedIds)
    }

    /**
     * 爱好保存回调类
     */
    class HobbySaveCallback : RequestHolder<Any?>() {
        override fun onSuccess(result: Any?) {
            Util.showToast("保存成功")
            ProfileEditor.reloadUserInfo()
            ActivityStack.getInstance().finishActivities(UserEditHobbyActivity::class.java)
        }
    }
}
