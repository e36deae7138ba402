/*
 * Lazily created singleton that wraps DatabaseHelperSys to store user rows, a single system config
 * row and ad rows. init must be called first, because getHelper passes the stored context to
 * OpenHelperManager to build the helper. onDestroy releases the helper and drops it, so the next
 * data call opens a new one. Every data method catches all exceptions and prints them only when
 * Logger.enabled. On failure, queries return null and writes do nothing. getAD purges expired ads
 * before it reads.
 */
package com.app.model.dao;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.dao.bean.SysConfigB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ADB;
import com.app.util.Logger;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DaoManagerSys {
	private DatabaseHelperSys databaseHelper = null;
	Context context;
	private static DaoManagerSys _instance = null;

	private DaoManagerSys() {

	}

	/**
	 * The first call creates the instance; every later call returns that same object.
	 */
	public static DaoManagerSys Instance() {
		if (_instance == null) {
			_instance = new DaoManagerSys();
		}
		return _instance;

	}

	/**
	 * 必须初始化，主要用于写数据库
	 */
	public void init(Context ctx) {
		// The context must be stored before getHelper runs. The helper's init opens and closes a
		// writable database so onCreate or onUpgrade run now.
		this.context = ctx;
		getHelper().init();
	}

	public void onDestroy() {
		if (databaseHelper != null) {
			// OpenHelperManager keeps one static helper and class. Resetting them and then
			// registering this helper makes releaseHelper act on databaseHelper, not on a helper
			// of another class set meanwhile.
			OpenHelperManager.setHelper(null);
			OpenHelperManager.setOpenHelperClass(null);
			OpenHelperManager.setHelper(databaseHelper);
			OpenHelperManager.setOpenHelperClass(DatabaseHelperSys.class);
			OpenHelperManager.releaseHelper();
			databaseHelper.close();
			// Nulling the field lets the next getHelper call build a fresh helper.
			databaseHelper = null;
		}
	}

	/**
	 * 获得数据库连接
	 */
	private DatabaseHelperSys getHelper() {
		if (databaseHelper == null) {
			// Clearing the shared helper and class first makes getHelper build a
			// DatabaseHelperSys, rather than return a helper of another class already held by the
			// manager.
			OpenHelperManager.setHelper(null);
			OpenHelperManager.setOpenHelperClass(null);
			databaseHelper = OpenHelperManager.getHelper(context,
					DatabaseHelperSys.class);
		}

		return databaseHelper;
	}

	// /////////////////////user_bean ///////////////////////////

	/**
	 * create a new user or update old one
	 */
	public void createOrUpdateUser(UserDetailP user) {
		try {
			// Users without an id are skipped without any error.
			if (user == null || TextUtils.isEmpty(user.id))
				return;
			Dao<UserDetailP, Integer> userDao = getHelper().getUserDao();
			userDao.createOrUpdate(user);

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

	/**
	 * @return query all user_bean
	 */
	public List<UserDetailP> getUsers() {
		// Stays null if the query throws.
		List<UserDetailP> user = null;
		try {
			Dao<UserDetailP, Integer> userDao = getHelper().getUserDao();
			user = userDao.queryForAll();

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
		return user;
	}

	/**
	 * delete one user_bean
	 */
	public void deleteUser(UserDetailP user) {
		try {
			getHelper().getUserDao().delete(user);
		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

	public UserDetailP getUser(String uid) {
		UserDetailP user = null;
		try {
			Dao<UserDetailP, Integer> userDao = getHelper().getUserDao();
			// Loads every row and matches ids in memory, taking the first match. The result is
			// null when nothing matches or the query fails.
			List<UserDetailP> users = userDao.queryForAll();
			Iterator<UserDetailP> iter = users.iterator();
			UserDetailP u;
			while (iter.hasNext()) {
				u = iter.next();
				if (u.id.equals(uid)) {
					user = u;
					break;
				}

			}

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
		return user;
	}

	// /////////////////////sys_config///////////////////////////

	/**
	 * create a new SysConfig_bean or update old one
	 */
	public void createOrUpdateSysConfig(SysConfigB config) {
		try {
			Dao<SysConfigB, Integer> userDao = getHelper().getSysConfigDao();
			userDao.createOrUpdate(config);

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

	/**
	 * @return the SysConfig with id 1
	 */
	public SysConfigB getSysConfig() {
		SysConfigB config = null;

		try {
			Dao<SysConfigB, Integer> configDao = getHelper()
					.getSysConfigDao();
			// The config is kept as one row with id 1. If that row is absent, the result is null.
			config = configDao.queryForId(1);

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
		return config;
	}

	// /////////////////////ad///////////////////////////

	/**
	 * @return query all unexpired ADB
	 */
	public List<ADB> getAD() {

		List<ADB> ad = null;
		try {
			// Expired rows are deleted first, so the list holds only ads whose expires_at is after
			// the current second.
			deleteAD();
			Dao<ADB, Integer> userDao = getHelper().getADDao();
			ad = userDao.queryForAll();

		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
		return ad;
	}

	/**
	 * replace the stored ADB rows with these
	 */
	public void saveAD(List<ADB> ads) {
		try {
			Dao<ADB, Integer> adDao = getHelper().getADDao();
			// Clears the whole table before inserting. If a create throws partway, or ads is null,
			// the exception is caught and the table is left with only the rows written so far.
			adDao.deleteBuilder().delete();
			for (ADB ad : ads) {
				adDao.create(ad);
			}
		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

	public void deleteAD() {
		try {
			Date now = new Date();
			// expires_at is compared in seconds. For example, 5,500 ms becomes 5 through integer
			// division.
			long expires_at = now.getTime() / 1000;
			DeleteBuilder<ADB, Integer> deleteBuilder = getHelper()
					.getADDao().deleteBuilder();
			// le also removes rows that expire in the current second.
			deleteBuilder.where().le("expires_at", expires_at);
			deleteBuilder.delete();
		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

	/**
	 * delete one ADB
	 */
	public void deleteAD(ADB ad) {
		try {
			getHelper().getADDao().delete(ad);
		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}
	}

}
