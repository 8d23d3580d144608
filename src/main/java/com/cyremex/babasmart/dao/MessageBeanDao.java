/*
 * Maps MessageBean objects to rows of the MESSAGE_BEAN table and back. Properties fixes each
 * field's column index, and bindValues, readEntity and the CREATE statement all follow that order:
 * the key first, then content, date, head URL, message type, phone number and user name. greenDAO
 * calls bindValues on insert and update, readEntity on query results, and updateKeyAfterInsert to
 * copy the new row id into the entity. Only the message type is stored as a non-null integer;
 * every other column may hold null.
 */
package com.cyremex.babasmart.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyremex.babasmart.bean.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN".
 */
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    public static final String TABLENAME = "MESSAGE_BEAN";

    public static class Properties {
        /**
         * Column _id is the row key; its ordinal 0 matches cursor offset + 0 and statement
         * parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property HeadUrl = new Property(3, String.class, "headUrl", false, "HEAD_URL");
        /**
         * A primitive int, so the column is NOT NULL and reading it needs no null check.
         */
        public final static Property MessageType = new Property(4, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property PhoneNum = new Property(5, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
    }

    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids of deleted rows from being reused; an insert with no id lets
        // SQLite assign the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT," +
                "\"DATE\" TEXT," +
                "\"HEAD_URL\" TEXT," +
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," +
                "\"PHONE_NUM\" TEXT," +
                "\"USER_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Cleared first because the statement is reused across entities; without this a null field
        // would keep the previous entity's bound value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert gets a fresh row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        DaoSession.bindString(stmt, 2, entity.getContent());
        DaoSession.bindString(stmt, 3, entity.getDate());
        DaoSession.bindString(stmt, 4, entity.getHeadUrl());
        // Statement parameters are 1-based while Property ordinals are 0-based, so messageType at
        // ordinal 4 binds to parameter 5.
        stmt.bindLong(5, entity.getMessageType());
        DaoSession.bindString(stmt, 6, entity.getPhoneNum());
        DaoSession.bindString(stmt, 7, entity.getUserName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        // Wraps the platform statement so both overloads share one column order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, so they can follow another
        // entity's columns; with offset 3, content is read from index 4.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessageType(cursor.getInt(offset + 4));
        entity.setPhoneNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        // Runs after insert with SQLite's row id, so the caller's entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this table in place.
        return true;
    }
}
