/*
 * Keeps fetched state objects in three separate in-memory maps, keyed by id, uid or type, behind
 * one lazily created shared instance. Each load method calls back at once with a cached entry
 * unless forceFresh is set; otherwise it requests the state through empty(), stores a non-null
 * result and then calls back.
 */
package app.hd.cache

import app.api.RequestHolder
import app.api.empty
import zyx.unico.sdk.bean.HDStateInfo
import zyx.unico.sdk.bean.hd.HDGqStateInfo

class HdStateCache {
    companion object {
        @Volatile
        private var instance: HdStateCache? = null

        fun getInstance(): HdStateCache {
            // The unlocked read of the volatile field skips locking once the instance exists, and
            // the check repeated inside synchronized means only one instance is created when
            // threads race.
            return instance ?: synchronized(this) {
                instance ?: HdStateCache().also { instance = it }
            }
        }
    }

    /**
     * The maps do not share entries, so the same Int key in stateCache, uidStateCache and
     * typeStateCache refers to three unrelated entries.
     */
    private val stateCache = mutableMapOf<Int, HDGqStateInfo>()
    private val uidStateCache = mutableMapOf<Int, HDGqStateInfo>()
    private val typeStateCache = mutableMapOf<Int, HDGqStateInfo>()

    fun loadStateInfo(id: Int, forceFresh: Boolean, callback: (HDStateInfo) -> Unit) {

    }
    fun loadStateByUid(uid: Int, forceFresh: Boolean, callback: (HDGqStateInfo) -> Unit) {
        // With forceFresh false and a hit, the callback runs on the caller's thread before return
        // and no request is sent. A miss falls through to the network request.
        if (!forceFresh) {
            uidStateCache[uid]?.let {
                callback(it)
                return
            }
        }
        empty().getUidState(uid, object : RequestHolder<HDGqStateInfo?>() {
            override fun onSuccess(bean: HDGqStateInfo?) {
                // A null response leaves the cache as it was and never invokes the callback, so
                // the caller gets no result at all for that call.
                bean ?: return
                uidStateCache[uid] = bean
                callback(bean)
            }
        })
    }

    fun loadStateByType(type: Int, forceFresh: Boolean, callback: (HDGqStateInfo) -> Unit) {
        if (!forceFresh) {
            typeStateCache[type]?.let {
                callback(it)
                return
            }
        }
        empty().getTypeState(type, object : RequestHolder<HDGqStateInfo?>() {
            override fun onSuccess(bean: HDGqStateInfo?) {
                bean ?: return
                typeStateCache[type] = bean
                callback(bean)
            }
        })
    }

    fun loadState(id: Int, forceFresh: Boolean, callback: (HDGqStateInfo) -> Unit) {
        if (!forceFresh) {
            stateCache[id]?.let {
                callback(it)
                return
            }
        }
        empty().getState(id, object : RequestHolder<HDGqStateInfo?>() {
            override fun onSuccess(bean: HDGqStateInfo?) {
                bean ?: return
                stateCache[id] = bean
                callback(bean)
            }
        })
    }
}
