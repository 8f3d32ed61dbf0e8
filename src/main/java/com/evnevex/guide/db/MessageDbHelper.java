/*
 * Defines the schema of the hbc.db SQLite file and creates it: a push_message table for push
 * notifications and an im_message_favorite table for saved chat messages. The public table and
 * column name constants let other code build queries against the same names. onCreate builds the
 * complete version-2 schema, with both tables and an index, from StringBuilder fragments.
 * onUpgrade adds only the favorite table when the target version is 2. Opening is left to callers
 * through the usual getReadableDatabase or getWritableDatabase calls.
 */
package com.evnevex.guide.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.evnevex.tools.Logger2;

public class MessageDbHelper extends SQLiteOpenHelper {
    private static final String SQL_CREATE_TABLE = "CREATE TABLE ";
    /**
     * Each reusable type fragment ends in a comma so that the next column can follow it. The last
     * column of each table therefore uses an inline literal with no comma, so the closing
     * parenthesis comes right after it.
     */
    private static final String SQL_PRIMARY_KEY_SUFFIX = " INTEGER PRIMARY KEY AUTOINCREMENT,";
    private static final String SQL_INTEGER_DEFAULT_NULL = " integer DEFAULT NULL,";
    private static final String SQL_VARCHAR255_DEFAULT_NULL = " varchar(255) DEFAULT NULL,";
    private static final String SQL_VARCHAR100_DEFAULT_NULL = " varchar(100) DEFAULT NULL,";
    private static final String SQL_VARCHAR64_DEFAULT_NULL = " varchar(64) DEFAULT NULL,";
    private static final String ID_COLUMN = BaseColumns._ID;
    /**
     * BaseColumns._ID is "_id", the key column name that Android cursor adapters expect.
     */
    private static final String PRIMARY_ID_COLUMN = BaseColumns._ID;
    /**
     * Name constants for the push_message table; push_id together with message_guide_id forms the
     * indexed lookup pair.
     */
    public static final String TABLE_PUSH_MESSAGE = "push_message";
    public static final String COLUMN_PUSH_ID = "push_id";
    public static final String COLUMN_MESSAGE_TITLE = "message_title";
    public static final String COLUMN_MESSAGE_CONTENT = "message_content";
    public static final String COLUMN_MESSAGE_GUIDE_ID = "message_guide_id";
    public static final String COLUMN_MESSAGE_EXTRA = "message_extra";
    public static final String COLUMN_PUSH_TIME = "push_time";
    public static final String COLUMN_MESSAGE_TYPE = "message_type";   //值为Integer type
    public static final String COLUMN_MESSAGE_TYPE_NAME = "message_type_name";
    public static final String COLUMN_MESSAGE_TEMPLATE_TYPE = "message_template_type";
    public static final String COLUMN_MESSAGE_TEMPLATE_ID = "message_template_id";
    public static final String COLUMN_MESSAGE_UNREAD = "message_unread";
    public static final String COLUMN_MESSAGE_REMARK = "message_remark";
    public static final String COLUMN_MESSAGE_BIG_REMARK = "message_big_remark";


    /**
     * Name constants for the favorite table; the column names are camelCase, unlike the snake_case
     * push_message columns.
     */
    public static final String TABLE_IM_MESSAGE_FAVORITE = "im_message_favorite";
    public static final String COLUMN_GUIDE_ID = "guideId";
    public static final String COLUMN_GUIDE_NAME = "guideName";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_USER_NAME = "userName";
    public static final String COLUMN_USER_AVATAR = "userAvatar";
    public static final String COLUMN_MESSAGE_FAVORITE_ID = "messageFavoriteId";
    public static final String COLUMN_MESSAGE_SEND_TIME = "messageSendTime";
    public static final String COLUMN_MESSAGE_CREATE_TIME = "messageCreateTime";
    public static final String COLUMN_FAVORITE_CONTENT = "favoriteContent";
    public static final String COLUMN_MESSAGE_SOURCE = "messageSource";


    private static final String DATABASE_NAME = "hbc.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing files when they are next
     * opened.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Does not open the database; the file is created or upgraded on the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public MessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建push message表
        StringBuilder sb = new StringBuilder(SQL_CREATE_TABLE);
        // The built statement starts "CREATE TABLE push_message (  _id INTEGER PRIMARY KEY
        // AUTOINCREMENT,  push_id integer DEFAULT NULL," and ends "message_big_remark varchar(255)
        // DEFAULT NULL)".
        sb.append(TABLE_PUSH_MESSAGE)
                .append(" (  ")
                .append(PRIMARY_ID_COLUMN).append(SQL_PRIMARY_KEY_SUFFIX)
                .append("  ").append(COLUMN_PUSH_ID).append(SQL_INTEGER_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_TYPE_NAME).append(" varchar(24) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_TEMPLATE_ID).append(SQL_INTEGER_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_TITLE).append(SQL_VARCHAR255_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_CONTENT).append(" varchar(2048) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_EXTRA).append(" varchar(2048) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_GUIDE_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_PUSH_TIME).append(" varchar(50) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_TYPE).append(SQL_INTEGER_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_TEMPLATE_TYPE).append(" varchar(24) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_UNREAD).append(" smallint DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_REMARK).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_BIG_REMARK).append(" varchar(255) DEFAULT NULL")
                .append(")");
        Logger2.logDebug("create push_message table sql:" + sb.toString());
        db.execSQL(sb.toString());
        //创建索引
        sb = new StringBuilder("CREATE INDEX ");
        // A composite index on (push_id, message_guide_id). It serves lookups on push_id alone or
        // on both columns, but not on the guide id alone.
        sb.append("message_id_index").append(" ON ").append(TABLE_PUSH_MESSAGE)
        .append(" (").append(COLUMN_PUSH_ID).append(", ").append(COLUMN_MESSAGE_GUIDE_ID).append(");");
        Logger2.logDebug("create push_message index sql:" + sb.toString());
        db.execSQL(sb.toString());
        //创建im message favorite表
        sb = new StringBuilder(SQL_CREATE_TABLE);
        // Here messageFavoriteId and messageSource are declared integer; the upgrade path below
        // declares them as varchar.
        sb.append(TABLE_IM_MESSAGE_FAVORITE)
                .append(" (  ")
                .append(PRIMARY_ID_COLUMN).append(SQL_PRIMARY_KEY_SUFFIX)
                .append("  ").append(COLUMN_GUIDE_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_GUIDE_NAME).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_USER_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_USER_NAME).append(SQL_VARCHAR64_DEFAULT_NULL)
                .append("  ").append(COLUMN_USER_AVATAR).append(SQL_VARCHAR255_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_FAVORITE_ID).append(SQL_INTEGER_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_SEND_TIME).append(SQL_VARCHAR100_DEFAULT_NULL)
                .append("  ").append(COLUMN_MESSAGE_CREATE_TIME).append(SQL_VARCHAR100_DEFAULT_NULL)
                .append("  ").append(COLUMN_FAVORITE_CONTENT).append(" varchar(200) DEFAULT NULL,")
                .append("  ").append(COLUMN_MESSAGE_SOURCE).append(" integer DEFAULT NULL")
                .append(")");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The switch tests newVersion, not oldVersion. With DATABASE_VERSION 2, an upgrade from 1
        // reaches case 2, and any other target version runs nothing.
        switch (newVersion) {
            case 2:
                StringBuilder sb = new StringBuilder(SQL_CREATE_TABLE);
                // This copy declares messageFavoriteId varchar(64) and messageSource varchar(10).
                // Those columns get text affinity, so a numeric value written to them is stored as
                // text, while a table made by onCreate stores it as an integer.
                sb.append(TABLE_IM_MESSAGE_FAVORITE)
                        .append(" (  ")
                        .append(PRIMARY_ID_COLUMN).append(SQL_PRIMARY_KEY_SUFFIX)
                        .append("  ").append(COLUMN_GUIDE_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                        .append("  ").append(COLUMN_GUIDE_NAME).append(SQL_VARCHAR64_DEFAULT_NULL)
                        .append("  ").append(COLUMN_USER_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                        .append("  ").append(COLUMN_USER_NAME).append(SQL_VARCHAR64_DEFAULT_NULL)
                        .append("  ").append(COLUMN_USER_AVATAR).append(SQL_VARCHAR255_DEFAULT_NULL)
                        .append("  ").append(COLUMN_MESSAGE_FAVORITE_ID).append(SQL_VARCHAR64_DEFAULT_NULL)
                        .append("  ").append(COLUMN_MESSAGE_SEND_TIME).append(SQL_VARCHAR100_DEFAULT_NULL)
                        .append("  ").append(COLUMN_MESSAGE_CREATE_TIME).append(SQL_VARCHAR100_DEFAULT_NULL)
                        .append("  ").append(COLUMN_FAVORITE_CONTENT).append(" varchar(200) DEFAULT NULL,")
                        .append("  ").append(COLUMN_MESSAGE_SOURCE).append(" varchar(10) DEFAULT NULL")
                        .append(")");
                // A plain CREATE TABLE with no IF NOT EXISTS, so it expects a version-1 file that
                // lacks this table; push_message is left unchanged.
                db.execSQL(sb.toString());
                break;
        }
    }
}
