/*
 * Holds the label-picking state. loadLabels fetches the label list and marks entries whose ids
 * were given to setLastSelectedIds. toggleLabel flips one entry within the maxSelected limit, and
 * submitSelection sends the chosen ids and closes UserEditLabelActivity on success.
 * setLastSelectedIds must run before the first successful load to affect the marks, because later
 * loads return early once the list is filled.
 */
package pa.label

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.core.ActivityStack
import app.core.LoadState
import app.list.CollectionOps
import app.media.AppConfig
import profile.edit.ProfileEditor
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.main.personal.edit.label.UserEditLabelActivity
import zyx.unico.sdk.tools.Util

class LabelSelectViewModel: ViewModel() {

    /**
     * Read from AppConfig on first use and then kept for the life of this ViewModel.
     */
    val maxSelected: Int by lazy { AppConfig.instance.hobbyCountLimit }
    val selectedLabels = MutableLiveData<List<UserLabelInfo>>()

    val loading = MutableLiveData<LoadState>()

    private val lastSelectedIds = mutableListOf<Int>()

    fun toggleLabel(info: UserLabelInfo?) {
        info ?: return
        val list = selectedLabels.value ?: emptyList()
        val selectedCount = list.count { it.selected }
        // 已选满且此项未选 → 拦截
        if (selectedCount >= maxSelected && !info.selected) {
            Util.showToast("选择数量已达上限")
            return
        }
        selectedLabels.value = with(CollectionOps) { list.mapList() { if(it.id == info.id) it.copy(selected = !info.selected) else null } }
    }

    fun loadLabels() {
        // require throws IllegalArgumentException off the main thread, and the LiveData values
        // below are set directly with value.
        require(Util.isMainThread)
        if(selectedLabels.value.isNullOrEmpty() == false) {
            loading.value = LoadState.SUCCESS
            return
        }
        loading.value = LoadState.LOADING

        empty().fetchLabels(object: RequestHolder<List<UserLabelInfo>>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.value = LoadState.FAILURE
            }

            override fun onSuccess(t: List<UserLabelInfo>) {
                selectedLabels.value = with(CollectionOps) { t.mapList() { if(lastSelectedIds.contains(it.id)) it.copy(selected = true) else it } }
                loading.value = LoadState.SUCCESS
            }

        })
    }

    fun setLastSelectedIds(lastSelectedIds: List<Int>) {
        this.lastSelectedIds.clear()
        this.lastSelectedIds.addAll(lastSelectedIds)
    }

    fun submitSelection() {
        val list = selectedLabels.value ?: emptyList()
        if (list.isEmpty()) {
            return
        }
        // Example: selected labels with ids 3 and 7 are sent as "3,7".
        val ids = list.filter { it.selected }.map { it.id }.joinToString(",")
        empty().saveLabels(ids, object: RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                Util.showToast("保存成功")
                ProfileEditor.reloadUserInfo()
                ActivityStack.getInstance().finishActivities(UserEditLabelActivity::class.java)
            }
        })
    }

}
