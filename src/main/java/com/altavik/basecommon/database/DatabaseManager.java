/*
 * Lazily opens one writable database through DbOpenHelper and caches one greenDAO master and one
 * session over it in static fields for the whole process. getDaoSession calls getDaoMaster first,
 * which opens the database on first use. Later calls return the cached objects and ignore the
 * context passed in.
 */
package com.altavik.basecommon.database;

import android.content.Context;

import com.altavik.basecommon.db.dao.DaoMaster;
import com.altavik.basecommon.db.dao.DaoSession;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 数据库管理类，
 * 开启，获取数据库连接
 */

public class DatabaseManager {

    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    /**
     * Appended to "demo_mall_" in initDaoMaster, giving the database file name
     * "demo_mall_demoshop".
     */
    private static String dbSuffix = "demoshop";

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            synchronized (DatabaseManager.class) {
                // The second null check inside the class lock stops two threads that both saw null
                // from opening the database twice.
                if (daoMaster == null) {
                    initDaoMaster(context);
                }
            }
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            synchronized (DatabaseManager.class) {
                if (daoSession == null) {
                    daoSession = getDaoMaster(context).newSession();
                }
            }
        }
        return daoSession;
    }

    public static void initDaoMaster(Context context) {
        DatabaseOpenHelper helper = new DbOpenHelper(context, "demo_mall_" + dbSuffix, null);
        daoMaster = new DaoMaster(helper.getWritableDb());
    }
}
