/*
 * Builds the greenDAO schema for four entity tables and hands out sessions over it.
 * createAllTables and dropAllTables run the same four per-table DAO statics in a fixed order. The
 * constructor registers the same four DAO classes so their configs land in daoConfigMap, which
 * each newSession passes to a DaoSession. DevOpenHelper ties this to opening the database: a new
 * file gets every table, and any schema version change drops all tables and recreates them, so
 * stored rows are lost on upgrade.
 */
package com.cyremex.babasmart.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the base class and to DevOpenHelper; raising it makes existing installs run
     * onUpgrade, which wipes their data.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        MessageBeanDao.createTable(db, ifNotExists);
        ContactBeanDao.createTable(db, ifNotExists);
        ClockBeanDao.createTable(db, ifNotExists);
        BandDataBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MessageBeanDao.dropTable(db, ifExists);
        ContactBeanDao.dropTable(db, ifExists);
        ClockBeanDao.dropTable(db, ifExists);
        BandDataBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageBeanDao.class);
        registerDaoClass(ContactBeanDao.class);
        registerDaoClass(ClockBeanDao.class);
        registerDaoClass(BandDataBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means that, within one session, loading the same key twice returns the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade drops and recreates them.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false because onCreate only runs on a fresh database, where no table exists yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a missing table does not stop the drop before onCreate recreates
            // everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
