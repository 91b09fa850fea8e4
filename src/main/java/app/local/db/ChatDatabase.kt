/*
 * Keeps two sets of message ids in a local SQLite file, one table per set, through a single shared
 * helper instance. Each table has an insert, a delete and a presence check, and all of them use
 * one writable connection that is opened on first access and then reused. Inserts do not look for
 * an existing row, so an id can be stored more than once, and a delete removes every row with that
 * id.
 */
package app.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import zyx.unico.sdk.tools.Util

class ChatDatabase: SQLiteOpenHelper(Util.appContext, "app_db.db", null, 1) {
    companion object {
        private val instance = ChatDatabase()
        fun getInstance(): ChatDatabase = instance
    }
    // Opened once on first use and kept open
    private val lazyDatabase = lazy {
        writableDatabase
    }
    val database get() = lazyDatabase.value

    override fun onCreate(db: SQLiteDatabase) {
        // Both tables have the same layout: an autoincrement key and a text message id with no
        // unique constraint.
        db.execSQL("create table ChatTip (_id integer primary key autoincrement,messageId text)")
        db.execSQL("create table SuperFate (_id integer primary key autoincrement,messageId text)")
    }

    fun insertChatTip(messageId: String) {
        val contentValues = ContentValues()
        contentValues.put("messageId", messageId)
        database?.insert("ChatTip", null, contentValues)
    }

    fun deleteChatTip(messageId: String) {
        database?.execSQL("delete from ChatTip where messageId  = ?", arrayOf(messageId))
    }

    fun hasChatTip(messageId: String): Boolean {
        val rawQuery = database?.rawQuery("select * from ChatTip where messageId = ?", arrayOf(messageId))
            ?:return false
        // Returns true when at least one row matches, and closes the cursor before returning.
        return rawQuery.moveToNext().also {
            rawQuery.close()
        }
    }


    fun insertSuperFate(messageId: String) {
        val contentValues = ContentValues()
        contentValues.put("messageId", messageId)
        database?.insert("SuperFate", null, contentValues)
    }

    fun deleteSuperFate(messageId: String) {
        database?.execSQL("delete from SuperFate where messageId  = ?", arrayOf(messageId))
    }

    fun hasSuperFate(messageId: String): Boolean {
        val rawQuery = database.rawQuery("select * from SuperFate where messageId = ?", arrayOf(messageId))
            ?:return false
        return rawQuery.moveToNext().also {
            rawQuery.close()
        }
    }

    /**
     * The version stays at 1, so nothing is migrated here and onCreate alone builds the schema.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
