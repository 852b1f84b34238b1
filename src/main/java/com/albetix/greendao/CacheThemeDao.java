/*
 * Maps CacheTheme objects to rows of the CACHE_THEME SQLite table for greenDAO's AbstractDao,
 * which drives inserts, loads and updates through the overrides here. Three places must agree on
 * column order: the Property ordinals, the CREATE TABLE statement, and the positions used when
 * binding and reading, where bind position is ordinal plus one and cursor position is offset plus
 * ordinal. The key is the nullable Long id in column _id: it stays unbound until SQLite assigns it
 * and is copied back into the entity after insert. Every other column is nullable TEXT, and Java
 * null maps to SQL NULL both ways.
 */
package com.albetix.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_THEME"(按greenDAO生成代码的格式编写).
 */
public class CacheThemeDao extends AbstractDao<CacheTheme, Long> {

    /**
     * The SQL below writes the same name in quotes, so both must change together.
     */
    public static final String TABLENAME = "CACHE_THEME";

    /**
     * Properties of entity CacheTheme.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary key flag set; its column is named _id, not ID like the
         * pattern of the others, so queries should reference the key through this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThemeId = new Property(1, String.class, "themeId", false, "THEME_ID");
        public final static Property Comment_num = new Property(2, String.class, "comment_num", false, "COMMENT_NUM");
        public final static Property Show_time = new Property(3, String.class, "show_time", false, "SHOW_TIME");
        public final static Property Collect = new Property(4, String.class, "collect", false, "COLLECT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property Type_show = new Property(9, String.class, "type_show", false, "TYPE_SHOW");
        public final static Property AuthorId = new Property(10, String.class, "authorId", false, "AUTHOR_ID");
        public final static Property UserHeader = new Property(11, String.class, "userHeader", false, "USER_HEADER");
        public final static Property View_num = new Property(12, String.class, "view_num", false, "VIEW_NUM");
        public final static Property Img_list = new Property(13, String.class, "img_list", false, "IMG_LIST");
        public final static Property TribeID = new Property(14, String.class, "tribeID", false, "TRIBE_ID");
        public final static Property Reserve1 = new Property(15, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(16, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(17, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(18, String.class, "reserve4", false, "RESERVE4");
        /**
         * The last ordinal, 19, maps to bind position 20 and cursor position offset + 19; adding a
         * column means appending ordinal 20 and updating createTable, bindValues and both
         * readEntity methods together.
         */
        public final static Property Essence = new Property(19, String.class, "essence", false, "ESSENCE");
    }


    public CacheThemeDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes its own cloned config and itself.
     */
    public CacheThemeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; no column other than
        // the key has a constraint, which matches the null-skipping binds below.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_THEME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"THEME_ID\" TEXT," + // 1: themeId
                "\"COMMENT_NUM\" TEXT," + // 2: comment_num
                "\"SHOW_TIME\" TEXT," + // 3: show_time
                "\"COLLECT\" TEXT," + // 4: collect
                "\"NAME\" TEXT," + // 5: name
                "\"TITLE\" TEXT," + // 6: title
                "\"DESC\" TEXT," + // 7: desc
                "\"TYPE\" TEXT," + // 8: type
                "\"TYPE_SHOW\" TEXT," + // 9: type_show
                "\"AUTHOR_ID\" TEXT," + // 10: authorId
                "\"USER_HEADER\" TEXT," + // 11: userHeader
                "\"VIEW_NUM\" TEXT," + // 12: view_num
                "\"IMG_LIST\" TEXT," + // 13: img_list
                "\"TRIBE_ID\" TEXT," + // 14: tribeID
                "\"RESERVE1\" TEXT," + // 15: reserve1
                "\"RESERVE2\" TEXT," + // 16: reserve2
                "\"RESERVE3\" TEXT," + // 17: reserve3
                "\"RESERVE4\" TEXT," + // 18: reserve4
                "\"ESSENCE\" TEXT);"); // 19: essence
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_THEME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheTheme entity) {
        // The statement is reused for many entities, so clearing first turns every parameter
        // skipped by a null check into SQL NULL instead of a value left over from the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite fills the INTEGER PRIMARY KEY itself; a non-null id
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind positions are one-based: themeId, ordinal 1, goes to position 2, and each later
        // field follows the same ordinal plus one rule.
        String themeId = entity.getThemeId();
        if (themeId != null) {
            stmt.bindString(2, themeId);
        }

        String comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindString(3, comment_num);
        }

        String show_time = entity.getShow_time();
        if (show_time != null) {
            stmt.bindString(4, show_time);
        }

        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(5, collect);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }

        String type_show = entity.getType_show();
        if (type_show != null) {
            stmt.bindString(10, type_show);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(11, authorId);
        }

        String userHeader = entity.getUserHeader();
        if (userHeader != null) {
            stmt.bindString(12, userHeader);
        }

        String view_num = entity.getView_num();
        if (view_num != null) {
            stmt.bindString(13, view_num);
        }

        String img_list = entity.getImg_list();
        if (img_list != null) {
            stmt.bindString(14, img_list);
        }

        String tribeID = entity.getTribeID();
        if (tribeID != null) {
            stmt.bindString(15, tribeID);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(16, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(17, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(18, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(19, reserve4);
        }

        // essence, ordinal 19, takes the last position, 20.
        String essence = entity.getEssence();
        if (essence != null) {
            stmt.bindString(20, essence);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheTheme entity) {
        // Wraps the platform statement so both overloads share one binding sequence.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when they
        // follow other columns, as in a joined query; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheTheme readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order; each isNull check keeps an SQL NULL
        // as Java null rather than whatever the cursor getter returns for a null column.
        CacheTheme entity = new CacheTheme( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // themeId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment_num
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // show_time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // collect
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type_show
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // authorId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userHeader
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // view_num
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // img_list
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tribeID
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // reserve1
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reserve2
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // reserve3
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // reserve4
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // essence
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheTheme entity, int offset) {
        // Reads the same positions as the constructor-based overload but overwrites every field of
        // an existing instance, so a NULL column clears a value the entity held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThemeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComment_num(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShow_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollect(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType_show(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthorId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserHeader(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setView_num(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImg_list(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTribeID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReserve1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReserve2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReserve3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReserve4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEssence(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheTheme entity, long rowId) {
        // The rowid from the insert becomes both the entity's id and the returned key, boxed as
        // Long.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheTheme entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheTheme entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one; true
        // means the key was set by hand or written back after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have setters and can be refilled in place, and this reports them to the base
        // class as updateable.
        return true;
    }

}
