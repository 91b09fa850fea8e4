/*
 * Holds the state of one red envelope: load states, a one-shot error code, the detail info and the
 * list of members who received it, served as paged cells. openRedEnvelope fetches the detail and
 * either opens the envelope screen or, for codes 30005 and 30007, stores the chat message as
 * pending and shows a dialog. A later claimRedEnvelope with the same id marks that pending message
 * as got or used. Every successful detail result goes through setMembers, which rebuilds the
 * member list and invalidates the current paging source.
 */
package app.envelope

import android.util.LruCache
import androidx.fragment.app.FragmentActivity
import app.adapter2.Cell
import app.adapter2.ListState
import app.adapter2.PagedCells
import app.adapter2.PagingSource
import app.api.RequestHolder
import app.api.empty
import app.api.fromActivity
import app.core.LoadState
import app.registry.ProviderRegistry
import io.rong.imkit.model.UIMessage
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.RedEnvelopeDetailInfo
import zyx.unico.sdk.bean.RedEnvelopeReceiveMemberInfo
import zyx.unico.sdk.main.letter.redenvelope.RedEnvelopeActivity
import zyx.unico.sdk.main.letter.redenvelope.RedEnvelopeDialogFragment
import zyx.unico.sdk.main.letter.template.GroupRedEnvelopeProvider

class RedEnvelopeRepository(val redEnvelopeId: Int) {
    companion object RepositoryProvider {
        /**
         * Holds at most 3 repositories; a fourth id evicts the least recently used one, and asking
         * for that id again builds a new repository with empty state.
         */
        private val cache = LruCache<Int, RedEnvelopeRepository>(3)

        fun getRepository(redEnvelopeId: Int): RedEnvelopeRepository {
            val existing = cache.get(redEnvelopeId)
            if (existing != null) return existing
            val repository = RedEnvelopeRepository(redEnvelopeId)
            cache.put(redEnvelopeId, repository)
            return repository
        }
    }

    /**
     * Set by openRedEnvelope on codes 30005 and 30007, then used once by markMessage when a claim
     * for the same id finishes.
     */
    private var pendingMessage: Pair<Int, UIMessage>? = null

    private val detailLoadingState = MutableLiveData<LoadState>()
    private val errorCodeState = MutableLiveData<Int>()
    private val receiveState = MutableLiveData<LoadState>()
    private val detailState = MutableLiveData<RedEnvelopeDetailInfo>()

    private var pagingSource: PagingSource? = null
    /**
     * Ordered keys (receiver ids as strings) plus a key-to-member map, replaced as a whole by
     * setMembers.
     */
    private var memberList = ListState<RedEnvelopeReceiveMemberInfo>()

    val detailLoading get() = detailLoadingState
    val errorCode get() = errorCodeState
    val receiveLoading get() = receiveState
    val detail get() = detailState
    val pager by lazy {
        // The size lambda reads memberList at call time, the slice lambda maps each key to a
        // receiver cell, and the last callback keeps the newest PagingSource so setMembers can
        // invalidate it.
        PagedCells.createDataSourceFactory({ memberList.list.size }, { pageIndex, pageSize ->
                with(PagedCells) { memberList.list.sliceCells(
                    pageIndex,
                    pageSize
                ) { key ->
                    Cell(ProviderRegistry.envelopeMemberViewType, key, memberList.data[key])
                } }
            }, { pagingSource = it })
    }

    /**
     * Built at construction, which forces the lazy pager; cells are keyed by their id.
     */
    val pagedList = with(PagedCells) { pager.toLiveData({ it.id }) { } }

    fun claimRedEnvelope(id: Int) {
        receiveState.setValue(LoadState.LOADING)
        // The request always uses this repository's redEnvelopeId; the id argument only matches
        // the pending message.
        empty().receive(
            redEnvelopeId,
            object : RequestHolder<RedEnvelopeDetailInfo>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    receiveState.setValue(LoadState.FAILURE)
                    if (e is ServerException) {
                        // Code 30006 is sent and then cleared, so current observers see it once
                        // and later observers see null. The pending message is then marked as
                        // used.
                        if (e.code == 30006) {
                            // emit the code once, then clear it
                            errorCodeState.setValue(e.code)
                            errorCodeState.setValue(null)
                            markMessage(0)
                        }
                    }
                }

                override fun onSuccess(t: RedEnvelopeDetailInfo) {
                    receiveState.setValue(LoadState.SUCCESS)
                    detailState.setValue(t)
                    setMembers(t.receivedList ?: emptyList())
                    // Same one-shot pattern: 0 is sent as a success signal and then cleared.
                    errorCodeState.setValue(0)
                    errorCodeState.setValue(null)
                    // Decides the mark: for example, 5 received diamonds gives markGot and 0 gives
                    // markUsed.
                    markMessage(t.receivedDiamond)
                }

                private fun markMessage(receivedDiamond: Int) {
                    val pending = pendingMessage
                    if (pending != null && pending.first == id) {
                        val message = pending.second ?: return
                        if (receivedDiamond > 0) {
                            GroupRedEnvelopeProvider.markGot(id, message)
                        } else {
                            GroupRedEnvelopeProvider.markUsed(id, message)
                        }
                        // Cleared so a repeat claim does not mark the same message again.
                        pendingMessage = null
                    }
                }
            }
        )
    }

    fun refreshDetail() {
        detailLoadingState.setValue(LoadState.LOADING)
        // Refreshing changes only the detail load state and data; receiveState and the error code
        // stay as they were.
        empty().fetchDetail(
            redEnvelopeId,
            object : RequestHolder<RedEnvelopeDetailInfo>() {
                override fun onSuccess(t: RedEnvelopeDetailInfo) {
                    detailLoadingState.setValue(LoadState.SUCCESS)
                    detailState.setValue(t)
                    setMembers(t.receivedList ?: emptyList())
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    detailLoadingState.setValue(LoadState.FAILURE)
                }
            }
        )
    }

    private fun setMembers(receiveMembers: List<RedEnvelopeReceiveMemberInfo>?) {
        // The page is reset to 1. The key list is capped at 1000, but the map holds every member.
        // If two members share a receiveMemberId, both keys stay in the list but the map keeps
        // only the last member, so both cells show that member.
        memberList = memberList.copy(
            page = 1,
            list = (receiveMembers ?: emptyList()).map { it.receiveMemberId.toString() }.take(1000),
            data = receiveMembers?.associateBy { it.receiveMemberId.toString() } ?: emptyMap(),
        )
        // Makes the pager reload from the new memberList; this is null until the pager has created
        // a source.
        pagingSource?.invalidate()
    }

    fun openRedEnvelope(activity: FragmentActivity?, id: Int, uiMessage: UIMessage, messageId: Int?, sendTitle: String, senderProfilePicture: String, inputContent: String) {
        // Returns without touching any state when there is no activity or message id.
        if (activity == null) return
        if (messageId == null) return
        // Resets the receive state to IDLE so an earlier claim result is not shown for this open.
        receiveState.setValue(LoadState.IDLE)
        detailLoadingState.setValue(LoadState.LOADING)
        activity.fromActivity().fetchDetail(redEnvelopeId,
            object : RequestHolder<RedEnvelopeDetailInfo>() {
                override fun onSuccess(t: RedEnvelopeDetailInfo) {
                    detailLoadingState.setValue(LoadState.SUCCESS)
                    detailState.setValue(t)
                    setMembers(t.receivedList ?: emptyList())
                    // The envelope screen opens first; then the message is marked got if any
                    // diamonds were received, otherwise used.
                    RedEnvelopeActivity.start(
                        activity,
                        redEnvelopeId
                    )
                    if (t.receivedDiamond > 0) {
                        GroupRedEnvelopeProvider.markGot(id, uiMessage)
                    } else {
                        GroupRedEnvelopeProvider.markUsed(id, uiMessage)
                    }
                }

                override fun onFailure(e: Throwable) {
                    detailLoadingState.setValue(LoadState.FAILURE)
                    // 30005 and 30007 store the message as pending and show the "notGroupMember"
                    // or "normal" dialog. 30006 marks the message used at once and shows
                    // "timeout". Only other errors reach the default handler.
                    if (e is ServerException && e.code == 30005) {
                        pendingMessage = Pair(id, uiMessage)
                        RedEnvelopeDialogFragment.newInstance(messageId, id, redEnvelopeId, "notGroupMember", sendTitle, senderProfilePicture, inputContent).show(activity.supportFragmentManager)
                    } else if (e is ServerException && e.code == 30006) {
                        GroupRedEnvelopeProvider.markUsed(id, uiMessage)
                        RedEnvelopeDialogFragment.newInstance(messageId, id, redEnvelopeId, "timeout", sendTitle, senderProfilePicture, inputContent).show(activity.supportFragmentManager)
                    } else if (e is ServerException && e.code == 30007) {
                        pendingMessage = Pair(id, uiMessage)
                        RedEnvelopeDialogFragment.newInstance(messageId, id, redEnvelopeId, "normal", sendTitle, senderProfilePicture, inputContent).show(activity.supportFragmentManager)
                    } else {
                        super.onFailure(e)
                    }
                }
            })
    }
}
