/*
 * Serves ad lists, starts ad downloads and dispatches ad clicks, all through one shared instance.
 * getAds fills a per-position cache from the system database on first use, then prunes disabled
 * and expired ads in place. clearCache empties the cache and refetches the home ads from the
 * server into the database, so the next getAds reloads from there. downloadAd asks the server to
 * describe an ad file and queues a DownloadTask with the AppHost. handleAdAction chooses a
 * download, an in-app web page or an input hint from its action code.
 */
package com.app.core;

import android.text.TextUtils;

import com.app.config.AdService;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.download.DownloadTask;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerSys;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.ADDownP;
import com.app.model.protocol.ADP;
import com.app.model.protocol.bean.ADB;

import java.util.HashMap;
import java.util.List;

public class AdServiceImpl implements AdService {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdServiceImpl instance = null;
    /**
     * Keyed by ADPosition value; null means not yet loaded, which makes the next getAds rebuild it
     * from the database.
     */
    private HashMap<String, List<ADB>> adCache = null;

    private AdServiceImpl() {
    }

    public static AdServiceImpl getInstance() {
        if (instance == null) {
            instance = new AdServiceImpl();
        }
        return instance;
    }

    @Override
    public List<ADB> getAds(ADB.ADPosition pos) {
        // A null position yields null rather than an empty list. The cache is read from the
        // system database (its unexpired rows) on first use; every stored ad is a home ad.
        if (this.adCache == null) {
            this.adCache = new HashMap<String, List<ADB>>();
            List<ADB> stored = DaoManagerSys.Instance().getAD();
            if (stored != null) {
                this.adCache.put(ADB.ADPosition.HOME.getValue(), stored);
            }
        }
        if (pos != null) {
            List<ADB> bs = this.adCache.get(pos.getValue());
            if (bs != null && bs.size() > 0) {
                // Expiry is compared in whole seconds, for example 5,900 ms gives 5 s, so an ad
                // with expires_at 5 is dropped because the test is less than or equal.
                long currentTime = System.currentTimeMillis() / 1000L;
                // 移除未启用或已到期的条目
                int j = 0;
                // After each removal j is stepped back and then forward again, so the element that
                // moves into slot j is also checked; for example [disabled, enabled] removes index
                // 0 and then checks the enabled ad at index 0.
                while (true) {
                    if (j >= bs.size()) {
                        break;
                    } else if (!bs.get(j).isEnable) {
                        bs.remove(j);
                        j--;
                    } else if (bs.get(j).getExpires_at() <= currentTime) {
                        bs.remove(j);
                        j--;
                    }
                    j++;
                }
                // The cached list itself is returned, so the pruning persists and callers share
                // one list with the cache.
                return bs;
            }
            // Reached when the position has no cache entry (null) or an empty list.
            return bs;
        } else {
            return null;
        }
    }

    /**
     * Drops the cached ads and stores the server's current home ads (media location
     * ADPosition.HOME) in the system database; the next getAds reads them.
     */
    public void clearCache() {
        // Cleared again in the callback after saving, because a getAds call that runs before the
        // response arrives would refill the cache from the older database rows.
        this.adCache = null;
        String url = AppManager.getInstance().buildUrl("/api/media?location=" + ADB.ADPosition.HOME.getValue());
        HTTPCaller.Instance().get(ADP.class, "getHomeAds", url, AppManager.getInstance().getHeaders(),
                new DataCallback<ADP>() {
                    @Override
                    public void dataCallback(ADP obj) {
                        // Only an error-free reply with a non-null list is saved; otherwise the
                        // stored rows stay as they were.
                        if (obj != null && obj.getError() == obj.ErrorNone && obj.getAdvertisings() != null) {
                            DaoManagerSys.Instance().saveAD(obj.getAdvertisings());
                            adCache = null;
                        }
                    }
                });
    }

    @Override
    public void downloadAd(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The relative path is turned into a full server address; a null or empty url starts
            // no request.
            String fullUrl = AppManager.getInstance().buildUrl(url);
            HTTPCaller.Instance().get(ADDownP.class, "down",
                    fullUrl, AppManager.getInstance().getHeaders(),
                    new DataCallback() {
                        @Override
                        public void dataCallback(Object obj) {
                            saveDownloadedAd((ADDownP) obj);
                        }

                        public void saveDownloadedAd(ADDownP obj) {
                            if (obj != null && obj.getError_code() == obj.ErrorNone) {
                                DownloadTask task = new DownloadTask();
                                task.setName(obj.getName());
                                task.setIconUrl(obj.getIcon_url());
                                task.setUrls(java.util.Collections.singletonList(obj.getFile_url()));
                                task.setResumable(true);

                                // Current milliseconds modulo 1000 gives an id from 0 to 999; for
                                // example 123,456 ms gives id 456.
                                long taskId = System.currentTimeMillis() % 1000L;
                                task.setId((int) taskId);
                                ServiceLocator.getViewHost().addDownloadTask(task);
                            }
                        }
                    });
        }
    }

    @Override
    public void handleAdAction(String value, int action, int id) {
        // Codes outside 1 to 3 do nothing. Code 1 goes back through ServiceLocator to this same
        // instance's downloadAd.
        if (action == 1) {
            ServiceLocator.getAdService().downloadAd(value);
        } else if (action == 2) {
            ServiceLocator.getViewHost().getInputView().openWeb(value);
        } else if (action == 3) {
            ServiceLocator.getViewHost().getInputView().setHint(value);
        }
    }
}
