/*
 * Maps BandDataBean objects to the BAND_DATA_BEAN SQLite table for greenDAO. Properties lists the
 * fifteen columns in order. That order is shared by createTable, the 1-based bind indexes in
 * bindValues and the 0-based cursor offsets in readEntity, so adding or moving a column means
 * changing all four together. greenDAO calls bindValues for insert and update statements,
 * readEntity to build objects from query rows, and updateKeyAfterInsert to copy the new row id
 * into dataId.
 */
package com.cyremex.babasmart.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyremex.babasmart.bean.BandDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAND_DATA_BEAN".
 */
public class BandDataBeanDao extends AbstractDao<BandDataBean, Long> {

    public static final String TABLENAME = "BAND_DATA_BEAN";

    public static class Properties {
        /**
         * The key is a nullable Long mapped to _id; a null dataId lets SQLite pick the row id on
         * insert.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        public final static Property BandId = new Property(1, int.class, "bandId", false, "BAND_ID");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property TargetStep = new Property(4, int.class, "targetStep", false, "TARGET_STEP");
        /**
         * Booleans, here and for raiseHandScreenOn, are stored as INTEGER 0 or 1.
         */
        public final static Property Sex = new Property(5, boolean.class, "sex", false, "SEX");
        public final static Property Age = new Property(6, int.class, "age", false, "AGE");
        public final static Property Steps = new Property(7, int.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(8, float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(9, float.class, "calories", false, "CALORIES");
        public final static Property ScreenOffTime = new Property(10, int.class, "screenOffTime", false, "SCREEN_OFF_TIME");
        public final static Property RaiseHandScreenOn = new Property(11, boolean.class, "raiseHandScreenOn", false, "RAISE_HAND_SCREEN_ON");
        public final static Property SleepTime = new Property(12, String.class, "sleepTime", false, "SLEEP_TIME");
        public final static Property Rate = new Property(13, int.class, "rate", false, "RATE");
        public final static Property BloodPressure = new Property(14, String.class, "bloodPressure", false, "BLOOD_PRESSURE");
    }

    public BandDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid; every primitive field is NOT NULL,
        // while the two String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"BAND_ID\" INTEGER NOT NULL ," +
                "\"HEIGHT\" INTEGER NOT NULL ," +
                "\"WEIGHT\" INTEGER NOT NULL ," +
                "\"TARGET_STEP\" INTEGER NOT NULL ," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"AGE\" INTEGER NOT NULL ," +
                "\"STEPS\" INTEGER NOT NULL ," +
                "\"DISTANCE\" REAL NOT NULL ," +
                "\"CALORIES\" REAL NOT NULL ," +
                "\"SCREEN_OFF_TIME\" INTEGER NOT NULL ," +
                "\"RAISE_HAND_SCREEN_ON\" INTEGER NOT NULL ," +
                "\"SLEEP_TIME\" TEXT," +
                "\"RATE\" INTEGER NOT NULL ," +
                "\"BLOOD_PRESSURE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_DATA_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BandDataBean entity) {
        // Cleared first because statements are reused; otherwise a null dataId would keep the
        // previous row's id in slot 1.
        stmt.clearBindings();
        Long dataId = entity.getDataId();
        // Leaving slot 1 unbound inserts NULL, so SQLite assigns the next rowid.
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getBandId());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getTargetStep());
        // true binds 1 and false binds 0; readEntity reverses this with a != 0 test.
        stmt.bindLong(6, entity.getSex() ? 1L : 0L);
        stmt.bindLong(7, entity.getAge());
        stmt.bindLong(8, entity.getSteps());
        // Floats are widened to double for binding and narrowed back by getFloat on read.
        stmt.bindDouble(9, entity.getDistance());
        stmt.bindDouble(10, entity.getCalories());
        stmt.bindLong(11, entity.getScreenOffTime());
        stmt.bindLong(12, entity.getRaiseHandScreenOn() ? 1L : 0L);
        DaoSession.bindString(stmt, 13, entity.getSleepTime());
        stmt.bindLong(14, entity.getRate());
        DaoSession.bindString(stmt, 15, entity.getBloodPressure());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BandDataBean entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, and SQL NULL reads as a null Long.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BandDataBean readEntity(Cursor cursor, int offset) {
        BandDataBean entity = new BandDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BandDataBean entity, int offset) {
        // offset is the cursor index of this entity's first column; each field reads offset plus
        // its Properties ordinal, e.g. steps at offset + 7.
        entity.setDataId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setBandId(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setTargetStep(cursor.getInt(offset + 4));
        // Any nonzero stored value reads back as true.
        entity.setSex(cursor.getShort(offset + 5) != 0);
        entity.setAge(cursor.getInt(offset + 6));
        entity.setSteps(cursor.getInt(offset + 7));
        entity.setDistance(cursor.getFloat(offset + 8));
        entity.setCalories(cursor.getFloat(offset + 9));
        entity.setScreenOffTime(cursor.getInt(offset + 10));
        entity.setRaiseHandScreenOn(cursor.getShort(offset + 11) != 0);
        // SQL NULL stays null rather than becoming an empty string; bloodPressure below works the
        // same way.
        entity.setSleepTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRate(cursor.getInt(offset + 13));
        entity.setBloodPressure(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(BandDataBean entity, long rowId) {
        // Writes the new rowId into the entity, so inserting with dataId null and receiving row 7
        // leaves dataId as 7.
        entity.setDataId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BandDataBean entity) {
        return entity != null ? entity.getDataId() : null;
    }

    @Override
    public boolean hasKey(BandDataBean entity) {
        // A null dataId marks an entity not yet stored.
        return entity.getDataId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
