/*
 * Keeps user info in a memory LRU and a SQLite table, and hooks into RongUserInfoManager so that
 * its updates reach both layers. Creating the single instance replaces the manager's cache
 * listener with a wrapper that forwards every callback to the previous listener. For user-info
 * updates, the wrapper also stores changed data and notifies subscribers. Subscribers are added,
 * removed and called only through posts to the main looper, so the listener set is touched on the
 * main thread alone.
 */
package app.conversation

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.LruCache

import io.rong.common.ParcelUtils
import io.rong.imkit.model.GroupUserInfo
import io.rong.imkit.userInfoCache.IRongCacheListener
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Discussion
import io.rong.imlib.model.Group
import io.rong.imlib.model.PublicServiceProfile
import io.rong.imlib.model.UserInfo

/**
 * Disk-backed user-info cache.
 *
 * [getUserInfo] returns synchronously. It consults, in order: an LRU cache of user-info
 * objects, the on-disk SQLite store, and finally `RongUserInfoManager.getUserInfo`. A value
 * found on disk is put into the LRU cache; a value from `RongUserInfoManager` is written to
 * both layers. When updated user info differs from the cached one, it is persisted and
 * registered listeners are notified on the main thread.
 */
class UserInfoCache private constructor(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * LruCache counts each entry as size 1 by default, so at most 512 users stay in memory.
     */
    private val userInfoCache = LruCache<String, UserInfo>(512)
    /**
     * Lazy, so the database file is not opened until the first lookup or update needs it.
     */
    private val dbHelper by lazy { UserInfoDbHelper(context) }
    /**
     * Lookup is by lambda equality, so removeListener works only with the same lambda instance
     * that was passed to addListener; adding it twice keeps one entry.
     */
    private val listeners = HashSet<(UserInfo) -> Unit>()

    class UserInfoDbHelper(context: Context) :
        SQLiteOpenHelper(context, "rong_user.db3", null, 1) {

        // Opened once on first use and reused for every query.
        private val database by lazy { writableDatabase }

        override fun onCreate(db: SQLiteDatabase) {
            // Each row pairs a user id with the marshalled Parcel bytes of its UserInfo.
            db.execSQL("create table userinfo(id string primary key not null, info blob not null)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Schema has a single version.
        }

        // A Parcel has no field names, so fields are read back in the order id, name, portrait,
        // extra, which must match the order they were written; a failed portrait read yields null
        // instead of aborting.
        private fun readUserInfo(parcel: Parcel): UserInfo {
            val id = parcel.readString()
            val name = parcel.readString()
            val portraitUri =
                runCatching { ParcelUtils.readFromParcel(parcel, Uri::class.java) }.getOrNull()
            return UserInfo(id, name, portraitUri).apply {
                extra = parcel.readString()
            }
        }

        fun loadUserInfo(id: String): UserInfo? {
            val cursor = database.rawQuery(
                "select * from userinfo where id=? limit 1",
                arrayOf(id),
            )
            var result: UserInfo? = null
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    val infoIndex = cursor.getColumnIndex("info")
                    val data = if (cursor.isNull(infoIndex)) null else cursor.getBlob(infoIndex)
                    if (data != null) {
                        val parcel = Parcel.obtain()
                        // unmarshall leaves the read position at the end of the data, so it is
                        // reset to 0 before reading.
                        parcel.unmarshall(data, 0, data.size)
                        parcel.setDataPosition(0)
                        result = readUserInfo(parcel)
                        parcel.recycle()
                    }
                }
                cursor.close()
            }
            return result
        }

        // Returns 1 when an existing row was updated, 0 after an insert, and -1 if either write
        // threw.
        fun saveUserInfo(userInfo: UserInfo): Int {
            val values = ContentValues()

            val parcel = Parcel.obtain()
            userInfo.writeToParcel(parcel, 0)

            values.put("id", userInfo.userId)
            // marshall copies the bytes out, so the parcel can be recycled immediately afterwards.
            values.put("info", parcel.marshall())
            parcel.recycle()

            return try {
                if (hasUser(userInfo.userId)) {
                    database.update("userinfo", values, "id=?", arrayOf(userInfo.userId))
                    1
                } else {
                    database.insert("userinfo", null, values)
                    0
                }
            } catch (_: Throwable) {
                -1
            }
        }

        fun hasUser(id: String): Boolean {
            val cursor = database.rawQuery("select id from userinfo where id=? limit 1", arrayOf(id))
            // True only when a row exists; a null cursor counts as no user.
            val result = cursor?.run { moveToNext().also { close() } } ?: false
            return result
        }
    }

    /**
     * Wraps the existing [IRongCacheListener] so we keep delegation while also writing changed
     * UserInfo back to the local caches and notifying listeners.
     */
    private class UserInfoCacheListener(
        private val cacheListener: IRongCacheListener,
        private val cache: UserInfoCache,
    ) : IRongCacheListener {

        override fun onDiscussionUpdated(discussion: Discussion?) {
            cacheListener.onDiscussionUpdated(discussion)
        }

        override fun onPublicServiceProfileUpdated(profile: PublicServiceProfile?) {
            cacheListener.onPublicServiceProfileUpdated(profile)
        }

        override fun getUserInfo(userId: String?): UserInfo? = cacheListener.getUserInfo(userId)

        /**
         * The previous listener runs first. The update is then compared with the memory copy, or
         * failing that the disk copy. If name, portrait and extra all match, nothing is written
         * and no one is notified.
         */
        override fun onUserInfoUpdated(info: UserInfo?) {
            cacheListener.onUserInfoUpdated(info)
            if (info == null) return

            val cached = cache.userInfoCache.get(info.userId)
                ?: cache.dbHelper.loadUserInfo(info.userId)

            if (cached == null ||
                cached.name != info.name ||
                cached.portraitUri != info.portraitUri ||
                cached.extra != info.extra
            ) {
                cache.userInfoCache.put(info.userId, info)
                cache.dbHelper.saveUserInfo(info)
                // Posted so that subscribers always run on the main thread, whatever thread
                // delivered the update.
                cache.mainHandler.post { cache.notifyListeners(cache, info) }
            }
        }

        override fun getGroupUserInfo(groupId: String?, userId: String?): GroupUserInfo? =
            cacheListener.getGroupUserInfo(groupId, userId)

        override fun onGroupUserInfoUpdated(info: GroupUserInfo?) {
            cacheListener.onGroupUserInfoUpdated(info)
        }

        override fun getGroupInfo(groupId: String?): Group? = cacheListener.getGroupInfo(groupId)

        override fun onGroupUpdated(group: Group?) {
            cacheListener.onGroupUpdated(group)
        }
    }

    init {
        // The current listener is captured before it is replaced, so the wrapper can keep
        // delegating to it.
        val existing = RongUserInfoManager.getInstance().cacheListener
        RongUserInfoManager.getInstance().cacheListener = UserInfoCacheListener(existing, this)
    }

    private fun notifyListeners(cache: UserInfoCache, info: UserInfo) {
        cache.listeners.forEach { it(info) }
    }

    /**
     * Example: a miss in both memory and disk falls through to the manager, and its result is
     * stored in both layers so the next call for the same id is answered from memory.
     */
    fun getUserInfo(id: String): UserInfo? {
        userInfoCache.get(id)?.let { return it }

        dbHelper.loadUserInfo(id)?.let { it ->
            userInfoCache.put(id, it)
            return it
        }

        RongUserInfoManager.getInstance().getUserInfo(id)?.let { it ->
            userInfoCache.put(id, it)
            dbHelper.saveUserInfo(it)
            return it
        }

        return null
    }

    fun addListener(listener: (UserInfo) -> Unit) {
        // The listener joins only when this post runs, so updates notified before then are not
        // delivered to it.
        mainHandler.post { listeners.add(listener) }
    }

    fun removeListener(listener: (UserInfo) -> Unit) {
        mainHandler.post { listeners.remove(listener) }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: UserInfoCache? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; storing the
         * application context avoids holding on to an activity.
         */
        @Synchronized
        fun getInstance(context: Context): UserInfoCache {
            if (instance == null) {
                instance = UserInfoCache(context.applicationContext)
            }
            return instance!!
        }
    }
}
