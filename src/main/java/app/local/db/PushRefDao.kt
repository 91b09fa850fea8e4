/*
 * Stores push payloads by push id and removes ones older than 72 hours. Each method takes the
 * writable database from the shared PushDatabase helper, runs one statement and closes the
 * database again, so no connection is kept between calls.
 */
package app.local.db

import android.content.ContentValues
import android.content.Context

class PushRefDao(private val context: Context) {

    fun insert(pushId: String?, pushData: String?) {
        // A null or empty id or payload is dropped without writing anything.
        if (pushId.isNullOrEmpty() || pushData.isNullOrEmpty()) {
            return
        }
        val writableDatabase = PushDatabase.getInstance().writableDatabase
        val contentValues = ContentValues()
        contentValues.put("pushId", pushId)
        contentValues.put("pushData", pushData)
        // Written as a millisecond string, but the LONG column type gives the column numeric
        // affinity, so SQLite stores it as a number.
        contentValues.put("times", System.currentTimeMillis().toString())
        writableDatabase?.insert("PushRef", null, contentValues)
        writableDatabase?.close()
    }

    fun deleteByPushId(pushId: String) {
        val writableDatabase = PushDatabase.getInstance().writableDatabase
        writableDatabase?.execSQL("delete from PushRef where pushId = ?", arrayOf(pushId))
        writableDatabase?.close()
    }

    fun getPushData(pushId: String): String? {
        val writableDatabase = PushDatabase.getInstance().writableDatabase
        val rawQuery = writableDatabase?.rawQuery("select pushData from PushRef where pushId = ?", arrayOf(pushId))
        var pushData: String? = null
        // Only the first matching row is read, and with no match the result stays null.
        if (rawQuery?.moveToNext() == true) {
            val pushDataColumnIndex = rawQuery.getColumnIndex("pushData")
            if (pushDataColumnIndex >= 0) {
                pushData = rawQuery.getString(pushDataColumnIndex)
            }
        }
        rawQuery?.close()
        writableDatabase?.close()
        return pushData
    }

    fun deleteExpired() {
        val writableDatabase = PushDatabase.getInstance().writableDatabase

        val keepHours = 72L
        // 72 hours is 259,200,000 ms, so every row stamped before now minus that amount is
        // deleted.
        val keepTime = System.currentTimeMillis() - keepHours * 3600L * 1000L
        writableDatabase?.execSQL("delete from PushRef where times < '$keepTime'")
        writableDatabase?.close()
    }
}
