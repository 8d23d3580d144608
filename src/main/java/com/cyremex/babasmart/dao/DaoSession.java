/*
 * Gives each of the four entity classes its own DAO, built from a per-session copy of the master's
 * config, so AbstractDaoSession can route insert, load, update, delete and queries by the entity's
 * class. DaoMaster.newSession supplies the config map and the identity scope type.
 */
package com.cyremex.babasmart.dao;

import com.cyremex.babasmart.bean.BandDataBean;
import com.cyremex.babasmart.bean.ClockBean;
import com.cyremex.babasmart.bean.ContactBean;
import com.cyremex.babasmart.bean.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of the four stored entities, so insert/load/update/delete/queryBuilder work by
 * entity class.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        registerDao(MessageBean.class, new MessageBeanDao(config(daoConfigMap, MessageBeanDao.class, type), this));
        registerDao(ContactBean.class, new ContactBeanDao(config(daoConfigMap, ContactBeanDao.class, type), this));
        registerDao(ClockBean.class, new ClockBeanDao(config(daoConfigMap, ClockBeanDao.class, type), this));
        registerDao(BandDataBean.class, new BandDataBeanDao(config(daoConfigMap, BandDataBeanDao.class, type), this));
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloned so the identity scope set up next belongs to this session only, leaving the
        // master's shared map untouched; a DAO class missing from the map would fail here.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Used by the entity DAOs: a null value is skipped rather than bound, so after clearBindings
     * that parameter stays unbound and SQLite stores NULL.
     */
    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }
}
