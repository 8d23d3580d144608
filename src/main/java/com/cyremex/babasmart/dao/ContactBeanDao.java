/*
 * Maps ContactBean objects to the CONTACT_BEAN table for greenDAO, with one column order shared by
 * Properties, createTable, bindValues and readEntity. The key is a nullable Long on an
 * AUTOINCREMENT column. Inserting with a null id lets SQLite assign one, and updateKeyAfterInsert
 * writes it back into the entity. Four text columns may be null, and showFlag is the only NOT NULL
 * field.
 */
package com.cyremex.babasmart.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyremex.babasmart.bean.ContactBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_BEAN".
 */
public class ContactBeanDao extends AbstractDao<ContactBean, Long> {

    public static final String TABLENAME = "CONTACT_BEAN";

    public static class Properties {
        /**
         * The nullable Long key lets a new contact exist with no id until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property HeadUrl = new Property(2, String.class, "headUrl", false, "HEAD_URL");
        public final static Property PhoneNum = new Property(3, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property ShowFlag = new Property(5, boolean.class, "showFlag", false, "SHOW_FLAG");
    }

    public ContactBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, unlike the plain
        // INTEGER PRIMARY KEY of the other tables.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT," +
                "\"HEAD_URL\" TEXT," +
                "\"PHONE_NUM\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"SHOW_FLAG\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBean entity) {
        // Cleared so a null id or null strings do not inherit values bound for the previous row.
        stmt.clearBindings();
        Long id = entity.getId();
        // Omitting slot 1 binds NULL, so SQLite chooses the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        DaoSession.bindString(stmt, 2, entity.getContent());
        DaoSession.bindString(stmt, 3, entity.getHeadUrl());
        DaoSession.bindString(stmt, 4, entity.getPhoneNum());
        DaoSession.bindString(stmt, 5, entity.getUserName());
        // true is stored as 1 and false as 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(6, entity.isShowFlag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ContactBean readEntity(Cursor cursor, int offset) {
        ContactBean entity = new ContactBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactBean entity, int offset) {
        // Each field reads offset plus its ordinal, and every text column keeps SQL NULL as Java
        // null.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowFlag(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactBean entity, long rowId) {
        // For example, a contact inserted with id null that lands in row 12 afterwards reports
        // getId() as 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ContactBean entity) {
        // A null id marks a contact not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
