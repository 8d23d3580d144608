/*
 * Lazily builds one greenDAO session over the app's database file and returns that same session to
 * every caller of getInstance. The volatile field with the double-checked lock makes concurrent
 * first callers share one instance.
 */
package com.cyremex.babasmart.util.db;

import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.dao.DaoMaster;
import com.cyremex.babasmart.dao.DaoSession;

/**
 * 本地数据库（greenDAO），整个应用共用一个会话
 */
public class DbCore {

    private static final String DB_NAME = "babasmart.db";
    private static volatile DbCore mInstance;
    private final DaoSession mDaoSession;

    private DbCore() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(SmartApplication.getContext(), DB_NAME);
        // The writable database is opened on whichever thread first calls getInstance.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DbCore getInstance() {
        if (mInstance == null) {
            synchronized (DbCore.class) {
                if (mInstance == null) {
                    mInstance = new DbCore();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
