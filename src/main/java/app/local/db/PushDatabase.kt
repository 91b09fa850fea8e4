/*
 * Holds the SQLite file for stored push records as one shared helper, whose onCreate builds the
 * PushRef table of push id, payload and time that PushRefDao reads and writes.
 */
package app.local.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import zyx.unico.sdk.tools.Util

class PushDatabase: SQLiteOpenHelper(Util.appContext, "app_rong_push.db", null, 1) {
    companion object {
        private val instance = PushDatabase()
        fun getInstance(): PushDatabase = instance
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table PushRef (_id integer primary key autoincrement,pushId text, pushData text, times LONG)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
