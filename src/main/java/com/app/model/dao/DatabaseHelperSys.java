/*
 * ORMLite SQLite helper for the "___friend.db" database at version 3, holding UserDetailP,
 * SysConfigB, GreetB and ADB tables. DaoManagerSys obtains it through OpenHelperManager and calls
 * init to force creation or upgrade. Getters expose lazily cached DAOs only for users, config and
 * ads. close clears that cache.
 */
package com.app.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.model.dao.bean.GreetB;
import com.app.model.dao.bean.SysConfigB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ADB;
import com.app.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelperSys extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "___friend.db";
    private static final int DATABASE_VERSION = 3;

    private Dao<UserDetailP, Integer> userDao = null;
    private Dao<SysConfigB, Integer> configDao = null;
    private Dao<ADB, Integer> adDao = null;

    public DatabaseHelperSys(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase arg0, ConnectionSource arg1) {
        CreateTable();
    }

    public void init() {
        // Opening and closing a writable database makes onCreate or onUpgrade run immediately.
        getWritableDatabase().close();
    }

    public void CreateTable() {
        try {

            // One try covers every table, so an exception skips the tables after it while still
            // logging.
            TableUtils.createTableIfNotExists(connectionSource,
                    UserDetailP.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    SysConfigB.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    GreetB.class);
            TableUtils.createTableIfNotExists(connectionSource,
                    ADB.class);


            Logger.info(DatabaseHelperSys.class.getName(), "created new entries in onCreate: ");
        } catch (SQLException e) {
            Logger.error(DatabaseHelperSys.class.getName(), "Can't create database", e);
        }

    }

    public Dao<UserDetailP, Integer> getUserDao() {
        try {
            // The DAO is created once and reused. If getDao throws, the error is logged and null
            // is returned. The config and ad getters follow the same pattern.
            if (userDao == null) {
                userDao = getDao(UserDetailP.class);
            }
        } catch (SQLException e) {
            Logger.error(e.getMessage());
        }
        return userDao;
    }

    public Dao<SysConfigB, Integer> getSysConfigDao() {
        try {
            if (configDao == null) {
                configDao = getDao(SysConfigB.class);
            }
        } catch (SQLException e) {
            Logger.error(e.getMessage());
        }
        return configDao;
    }

    public Dao<ADB, Integer> getADDao() {
        try {
            if (adDao == null) {
                adDao = getDao(ADB.class);
            }
        } catch (SQLException e) {
            Logger.error(e.getMessage());
        }
        return adDao;
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, ConnectionSource arg1, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Only the target version is checked. An upgrade to 3 from 1 or 2 adds
            // lastBatchGreetTime, and any other target does nothing.
            switch (newVersion) {
                case 3:
                    try {
                        getUserDao().executeRaw("ALTER TABLE 'UserDetailP' ADD COLUMN lastBatchGreetTime long default 0");
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public void close() {
        super.close();

        // Nulling the cached DAOs makes the getters fetch new ones after the helper reopens.
        userDao = null;
        configDao = null;
        adDao = null;
    }
}
