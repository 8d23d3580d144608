/*
 * Maps ClockBean objects to the CLOCK_BEAN table for greenDAO, with the same column order in
 * Properties, createTable, bindValues and readEntity. Unlike the other two DAOs shown, the key is
 * a primitive long in a NOT NULL column. Every bound row therefore carries an explicit id, and
 * readKey never returns null. weekPeriod is a byte stored as INTEGER and narrowed back on read.
 */
package com.cyremex.babasmart.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyremex.babasmart.bean.ClockBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOCK_BEAN".
 */
public class ClockBeanDao extends AbstractDao<ClockBean, Long> {

    public static final String TABLENAME = "CLOCK_BEAN";

    public static class Properties {
        /**
         * A primitive long key, so an unset id is 0 rather than null, and 0 is bound as a real key
         * value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, String.class, "dataId", false, "DATA_ID");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
        public final static Property IsOpen = new Property(4, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Period = new Property(5, String.class, "period", false, "PERIOD");
        /**
         * Stored as INTEGER, read through getShort and cast back to byte.
         */
        public final static Property WeekPeriod = new Property(6, byte.class, "weekPeriod", false, "WEEK_PERIOD");
    }

    public ClockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATA_ID and PERIOD are the only nullable columns; the rest are NOT NULL, matching the
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"DATA_ID\" TEXT," +
                "\"HOUR\" INTEGER NOT NULL ," +
                "\"MINUTE\" INTEGER NOT NULL ," +
                "\"IS_OPEN\" INTEGER NOT NULL ," +
                "\"PERIOD\" TEXT," +
                "\"WEEK_PERIOD\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockBean entity) {
        stmt.clearBindings();
        // The id is always bound, so an insert uses the entity's own id, and two new rows with the
        // same id cannot both be inserted.
        stmt.bindLong(1, entity.getId());
        DaoSession.bindString(stmt, 2, entity.getDataId());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
        stmt.bindLong(5, entity.getIsOpen() ? 1L : 0L);
        DaoSession.bindString(stmt, 6, entity.getPeriod());
        // The byte widens to long, keeping its sign, so -1 is stored as -1.
        stmt.bindLong(7, entity.getWeekPeriod());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made because the NOT NULL key column always holds a value.
        return cursor.getLong(offset);
    }

    @Override
    public ClockBean readEntity(Cursor cursor, int offset) {
        ClockBean entity = new ClockBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClockBean entity, int offset) {
        // Columns are read at offset plus their Properties ordinal, so the id sits at offset
        // itself.
        entity.setId(cursor.getLong(offset));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
        entity.setIsOpen(cursor.getShort(offset + 4) != 0);
        entity.setPeriod(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Narrowing back to byte returns what was written, e.g. stored -1 reads as short -1 and
        // byte -1.
        entity.setWeekPeriod((byte) cursor.getShort(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClockBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, rowId equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClockBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ClockBean entity) {
        // Any call throws, so no code path for ClockBean can rely on hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
