/*
 * Supplies the open helper that DatabaseManager hands to DaoMaster, with table creation left to
 * the DaoMaster.OpenHelper parent. The overriding onUpgrade runs no SQL and only logs when the old
 * and new version numbers are equal.
 */
package com.altavik.basecommon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.altavik.basecommon.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级帮助类
 */

public class DbOpenHelper extends DaoMaster.OpenHelper {

    /**
     * @param context 本地上下文
     * @param name    数据库的名称
     * @param factory CursorFactory
     */
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (oldVersion == newVersion) {
            Log.d("onUpgrade", "数据库是最新版本" + oldVersion + "，不需要升级");
        }
    }
}
