/*
 * ORMLite SQLite helper for chat data at schema version 5, with tables for GreetB, MChatB,
 * ChatUserB, ChatTranslationB, MUserB and MsgP. DATABASE_NAME is a mutable static, empty by
 * default, and the constructor passes it to the Android open helper. Tables are created on first
 * open, and onUpgrade adds gift columns to MChatB. Each getter caches its DAO per instance, and
 * close clears all of them.
 */
package com.app.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.model.dao.bean.ChatTranslationB;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.GreetB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.bean.MUserB;
import com.app.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelperChat extends OrmLiteSqliteOpenHelper {

	/**
	 * Read only by the constructor, so a new value affects only helpers built afterwards.
	 */
	public static String DATABASE_NAME = "";
	private static final int DATABASE_VERSION = 5;

	private Dao<MChatB, Integer> chatDao = null;
	private Dao<ChatUserB, Integer> chatUserDao = null;
	private Dao<GreetB, Integer> greatDao = null;
	private Dao<ChatTranslationB, Integer> chatTDao = null;
	private Dao<MUserB, Integer> notifyDao = null;
	private Dao<MsgP, Integer> notifyMsgDao = null;

	public DatabaseHelperChat(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		createTable();
	}

	public void init() {
		// Opening and closing a writable database forces onCreate or onUpgrade to run now, not at
		// the first query.
		getWritableDatabase().close();
	}

	public void createTable() {
		try {
			// createTableIfNotExists lets this run again harmlessly. Because all tables share one
			// try, a failure skips the tables after it.
			TableUtils.createTableIfNotExists(connectionSource,
					GreetB.class);
			TableUtils.createTableIfNotExists(connectionSource,
					MChatB.class);
			TableUtils.createTableIfNotExists(connectionSource,
					ChatUserB.class);
			TableUtils.createTableIfNotExists(connectionSource,
					ChatTranslationB.class);
			TableUtils.createTableIfNotExists(connectionSource,
					MUserB.class);
			TableUtils.createTableIfNotExists(connectionSource,
                    MsgP.class);

			Logger.info(DatabaseHelperChat.class.getName(), "created new entries in onCreate: ");
		} catch (SQLException e) {
			Logger.error(DatabaseHelperChat.class.getName(), "Can't create database", e);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, ConnectionSource arg1, int oldVersion, int newVersion) {

        // Every upgrade from a version below 5 runs all three ALTERs, whether from 3 or from 4. If
        // one ALTER throws, for example because the column already exists, the ones after it are
        // skipped.
        if (newVersion > oldVersion && oldVersion < 5) {
            try {
                getChatDao().executeRaw("ALTER TABLE 'MChatB' ADD COLUMN gift_id int default 0");
                getChatDao().executeRaw("ALTER TABLE 'MChatB' ADD COLUMN gift_number int default 0");
                getChatDao().executeRaw("ALTER TABLE 'MChatB' ADD COLUMN isOpenGift boolean default false");

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
	}

	public Dao<MChatB, Integer> getChatDao() {
		// If getDao throws, the error is logged and the field stays null, so the caller receives
		// null. The other getters below behave the same way.
		try {
			if (chatDao == null) {
				chatDao = this.getDao(MChatB.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return chatDao;
	}

	public Dao<ChatUserB, Integer> getChatUserDao() {
		try {
			if (chatUserDao == null) {
				chatUserDao = this
						.getDao(ChatUserB.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return chatUserDao;
	}

	public Dao<GreetB, Integer> getGreatDao() {
		try {
			if (greatDao == null) {
				greatDao = this
						.getDao(GreetB.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return greatDao;
	}

	public Dao<ChatTranslationB, Integer> getChatTDao() {
		try {
			if (chatTDao == null) {
				chatTDao = this
						.getDao(ChatTranslationB.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return chatTDao;
	}

	public Dao<MUserB, Integer> getNotifyDao() {
		try {
			if (notifyDao == null) {
				notifyDao = this
						.getDao(MUserB.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return notifyDao;
	}

	public Dao<MsgP, Integer> getNotifyMsgDao() {
		try {
			if (notifyMsgDao == null) {
				notifyMsgDao = this
						.getDao(MsgP.class);
			}
		} catch (SQLException e) {
			Logger.error(e.getMessage());
		}
		return notifyMsgDao;
	}

	@Override
	public void close() {
		super.close();

		// Cached DAOs are dropped after closing, so each getter calls getDao again on next use.
		greatDao = null;
		chatUserDao = null;
		chatDao = null;
		chatTDao = null;
		notifyDao = null;
		notifyMsgDao = null;
	}
}
