/*
 * Holds task-screen state as process-wide LiveData and fills it from the network, keeping two task
 * snapshots split by the signed-in user's gender value. loadTasks publishes LOADING, then writes a
 * gender-1 result to filteredTaskData and any other result to taskData, ending in SUCCESS or
 * FAILURE. claimReward uses the same split, so it edits whichever snapshot loadTasks filled.
 */
package app.task

import androidx.lifecycle.MutableLiveData
import app.api.empty
import app.api.RequestHolder
import app.core.LoadState
import app.list.CollectionOps
import zyx.unico.sdk.bean.FristTaskBean
import zyx.unico.sdk.bean.ReceiveRewardBean
import zyx.unico.sdk.tools.Util

object TaskRepository {

    @JvmField
    val taskData = MutableLiveData<FristTaskBean>()
    @JvmField
    val filteredTaskData = MutableLiveData<FristTaskBean>()
    @JvmField
    val tabIndex = MutableLiveData<Int?>()
    @JvmField
    val pageIndex = MutableLiveData<Int?>()
    @JvmField
    val pageSize = MutableLiveData<Int?>()
    @JvmField
    val loadState = MutableLiveData<LoadState>()

    fun getTaskData(): MutableLiveData<FristTaskBean> = taskData
    fun getFilteredTaskData(): MutableLiveData<FristTaskBean> = filteredTaskData
    fun getTabIndex(): MutableLiveData<Int?> = tabIndex
    fun getPageIndex(): MutableLiveData<Int?> = pageIndex
    fun getPageSize(): MutableLiveData<Int?> = pageSize
    fun getLoadState(): MutableLiveData<LoadState> = loadState

    /**
     * LiveData.setValue must run on the main thread, so call these setters and clear methods from
     * it; clearing publishes null, not a default number.
     */
    fun setTabIndex(index: Int) { tabIndex.value = index }
    fun clearTabIndex() { tabIndex.value = null }
    fun setPageIndex(index: Int) { pageIndex.value = index }
    fun clearPageIndex() { pageIndex.value = null }
    fun setPageSize(size: Int) { pageSize.value = size }
    fun clearPageSize() { pageSize.value = null }

    fun loadTasks() {
        loadState.value = LoadState.LOADING
        if (Util.getSelfUserInfo().gender == 1) {
            empty().requestNewTask(object : RequestHolder<FristTaskBean>() {
                override fun onSuccess(data: FristTaskBean) {
                    filteredTaskData.value = data
                    loadState.value = LoadState.SUCCESS
                }
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadState.value = LoadState.FAILURE
                }
            })
        } else {
            empty().requestCommTask(object : RequestHolder<FristTaskBean>() {
                override fun onSuccess(data: FristTaskBean) {
                    taskData.value = data
                    loadState.value = LoadState.SUCCESS
                }
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadState.value = LoadState.FAILURE
                }
            })
        }
    }

    fun claimReward(missionRecordId: Long) {
        // Only success is overridden here, so a failed claim changes neither snapshot.
        empty().requestClaimReward(missionRecordId, object : RequestHolder<List<ReceiveRewardBean>>() {
            override fun onSuccess(data: List<ReceiveRewardBean>) {
                if (Util.getSelfUserInfo().gender == 1) {
                    removeMission(missionRecordId)
                } else {
                    markMissionCompleted(missionRecordId)
                }
                // Each reward becomes its count followed by its name with no separator, e.g.
                // giftCount 5 and giftName "X" give "5X", and the entries are joined with commas;
                // an empty list leaves only the success prefix.
                val rewards = data.map { "${it.giftCount}${it.giftName}" }
                Util.showToast("领取成功，获得${rewards.joinToString(",")}")
            }
        })
    }

    /**
     * 将 taskData 中指定 missionRecordId 的任务 missionFlag 直接改为 3。
     */
    fun markMissionCompleted(recordId: Long) {
        val current = taskData.value
        // map returns the same mission objects after setting missionFlag on the match, so the
        // earlier snapshot holds the change as well; the copy below is what gives observers a new
        // value.
        val newCommMissions = current?.commMission?.missionList?.map { mission ->
            if (mission.missionRecordId == recordId) {
                mission.missionFlag = 3
            }
            mission
        }
        val newNewMissions = current?.newMission?.missionList?.map { mission ->
            if (mission.missionRecordId == recordId) {
                mission.missionFlag = 3
            }
            mission
        }
        // A null group stays null through ?.copy, a group whose missionList was null gets an empty
        // list, and a null taskData publishes null again.
        taskData.value = current?.copy(
            commMission = current.commMission?.copy(missionList = newCommMissions ?: emptyList()),
            newMission = current.newMission?.copy(missionList = newNewMissions ?: emptyList())
        )
    }

    /**
     * 从 filteredTaskData 中移除指定 missionRecordId 的任务，移除后为空的分组置为 null。
     */
    fun removeMission(recordId: Long) {
        val current = filteredTaskData.value
        val newCommMissions = current?.commMission?.missionList
            ?.let { with(CollectionOps) { it.removeWhere() { mission -> mission.missionRecordId == recordId } } }
        val newNewMissions = current?.newMission?.missionList
            ?.let { with(CollectionOps) { it.removeWhere() { mission -> mission.missionRecordId == recordId } } }
        // A group is kept only if missions remain after removal, e.g. a two-mission list losing
        // one keeps its group, while removing its only mission, or starting from a null list, sets
        // that group to null.
        filteredTaskData.value = current?.copy(
            commMission = if (!newCommMissions.isNullOrEmpty()) current.commMission?.copy(missionList = newCommMissions) else null,
            newMission = if (!newNewMissions.isNullOrEmpty()) current.newMission?.copy(missionList = newNewMissions) else null
        )
    }
}
