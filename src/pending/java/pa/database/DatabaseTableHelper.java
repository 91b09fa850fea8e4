/*
 * Abstract helper for the SQLite table lifecycle. On upgrade or downgrade it drops every table
 * named by getTableNames and then rebuilds them through createTables, whose default body does
 * nothing. Any Throwable is passed to ErrorLog.report, and the stack trace is printed only when
 * that call returns false.
 */
package pa.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import pa.log.ErrorLog;

public abstract class DatabaseTableHelper {

	public abstract void onCreate(Context context,boolean needInit,Schema schema);

	/**
	 * 删除所有表后重新建表
	 */
	public void upgrade(SQLiteDatabase db, int i, int i1) {
		try {
			// A null name list skips both the drops and the rebuild.
			if (getTableNames() == null) return;
			String[] tables = getTableNames();
			for (String table : tables) {
				db.execSQL("DROP TABLE IF EXISTS " + table);
			}

			// Runs only after every drop has succeeded; a failed drop jumps straight to the catch.
			createTables(db);
		} catch (Throwable e) {
			if (!ErrorLog.report(e)) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除所有表后重新建表
	 */
	public void downgrade(SQLiteDatabase db, int i, int i1) {
		try {
			if (getTableNames() == null) return;
			String[] tables = getTableNames();
			for (String table : tables) {
				db.execSQL("DROP TABLE IF EXISTS " + table);
			}
			createTables(db);
		} catch (Throwable e) {
			if (!ErrorLog.report(e)) {
				e.printStackTrace();
			}
		}
	}

	public void createTables(SQLiteDatabase writableDatabase) {

  }

	public void applyStrategy(StrategyBean bean) {

	}

	/**
	 * 获取表的名字
	 */
	public abstract String[] getTableNames();

	public String path;

	public String name;

	public int version;


}
