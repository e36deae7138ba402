/*
 * Implements UserService as one shared instance that turns account, profile, social, feed, chat,
 * payment and gift actions into HTTP requests through HTTPCaller. Each request uses a URL built by
 * AppManager.buildUrl and AppManager's current headers, and the reply goes to the caller's
 * DataCallback later. Paged lists take the page object from the previous reply and ask for the
 * next page. Some of them restart at page 1 after the last page, while others return without
 * sending anything or calling back. Local state sits in AppManager and DaoManagerSys for the
 * logged-in user, and in an in-memory set of uids greeted today that is backed by DaoManagerUser.
 * loadGreetedToday must fill that set before greetUser can record a greet.
 */
package com.app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.ProgressCallback;
import com.app.model.bean.LoginB;
import com.app.model.bean.RegisterB1;
import com.app.model.bean.SearchB;
import com.app.model.dao.DaoManagerSys;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.GreetB;
import com.app.model.net.HTTPCaller;
import com.app.model.net.HttpResponseHandler;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AdvertisingsP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.FeedBackB;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.FriendsP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftP;
import com.app.model.protocol.GiftSendP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.PaymentOceanP;
import com.app.model.protocol.PaymentWX;
import com.app.model.protocol.PaymentsGoogleP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ReceiverGiftP;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.SyncChatMessageListP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.UserAccountsInfoP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UserEditeBackB;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.VisitorsP;
import com.app.model.protocol.bean.BatchGreetB;
import com.app.model.protocol.bean.BlackListB;
import com.app.model.protocol.bean.CommentListB;
import com.app.model.protocol.bean.FeedCommentB;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.HistoryChatB;
import com.app.model.protocol.bean.LikeListB;
import com.app.model.protocol.bean.MyPositionB;
import com.app.model.protocol.bean.SettingTipsB;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.model.protocol.bean.UserDetailPListB;
import com.app.model.protocol.bean.UserFeedsDetaileB;
import com.app.model.protocol.bean.UserWithdrawalsB;
import com.app.model.protocol.bean.UsersFeedsB;
import com.app.util.ImageUtil;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UserApiImpl implements UserService {
    /**
     * This stays null until loadGreetedToday runs with a logged-in user. isGreetedToday treats null as "nobody
     * greeted". recordGreet calls add on it directly, so loadGreetedToday is expected to have run before
     * any greet succeeds.
     */
    private Set<String> greetedUids = null;
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static UserApiImpl instance = null;
    /**
     * Only greetUser uses this, because it parses its raw reply itself; every other request lets
     * HTTPCaller parse into the class it is given.
     */
    private Gson gson = null;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private UserApiImpl() {
        gson = new Gson();
    }

    /**
     * Lazily creates the single instance the first time it is asked for.
     */
    public static UserApiImpl getInstance() {
        if (instance == null) {
            instance = new UserApiImpl();
        }

        return instance;
    }

    /**
     * Registration needs a session id in the system config first. If sid is empty, the view host's
     * checkLoginStatus runs, and registerRemote is sent only when it reports true; otherwise the
     * callback receives null.
     */
    @Override
    public void register(final RegisterB1 reg, final DataCallback<UserDetailP> callback) {
        if (TextUtils.isEmpty(AppManager.getInstance().getSysConfig2().sid)) {
            ServiceLocator.getViewHost().checkLoginStatus(new DataCallback() {
                @Override
                public void dataCallback(Object o) {
                    // The result is cast and unboxed in handleResult, so checkLoginStatus is
                    // expected to pass a non-null Boolean.
                    handleResult((Boolean)o);
                }

                public void handleResult(Boolean obj) {
                    if (obj) {
                        registerRemote(reg, callback);
                    } else {
                        callback.dataCallback(null);
                    }
                }
            });
        }else {
            registerRemote(reg, callback);
        }
    }

    /**
     * Posts the registration form, with sex turned into its string form, and HTTPCaller parses the
     * reply into a UserDetailP.
     */
    private void registerRemote(RegisterB1 reg , final  DataCallback<UserDetailP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/register");
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("login_name", reg.getLogin_name()));
        list.add(new BasicNameValuePair("nickname", reg.getNickname())); // 昵称
        list.add(new BasicNameValuePair("sex", reg.getSex()+"")); // 性别

        list.add(new BasicNameValuePair("password", reg.getPassword()));

        // TextUtils.isEmpty is true for both null and "", so a missing avatar is always sent as an
        // empty avatar_url rather than left out.
        if (TextUtils.isEmpty(reg.getAvatar())) {
            list.add(new BasicNameValuePair("avatar_url", ""));
        } else {
            list.add(new BasicNameValuePair("avatar_url", reg.getAvatar()));
        }
        list.add(new BasicNameValuePair("birthday", reg.getBirthday()));
        HTTPCaller.Instance().post(UserDetailP.class,
                "register", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void getSearchOptions(final DataCallback<SearchOptionB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/search_options");
        HTTPCaller.Instance().get(SearchOptionB.class,
                "toGetSearchOption", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void searchUsers(UsersP currPage, SearchB searchCriteria, final DataCallback<UsersP> callback) {
        int pageCurrent = 1;
        int pageSize = 60;
        if (currPage != null && currPage.getCurrent_page() < currPage.getTotal_page())
            pageCurrent = currPage.getCurrent_page() + 1;

        List<BasicNameValuePair> postParam = null;

        // With null criteria no filter is added, so the request carries only paging.
        if (searchCriteria != null) {
            postParam = new ArrayList<BasicNameValuePair>();
            if (searchCriteria.getAge_id() != null)
                postParam.add(new BasicNameValuePair("age_range", searchCriteria.getAge_id()));
            // A sex id of -2 leaves the sex filter out; every other value, including 0, is sent.
            if (searchCriteria.getSex_id() != -2)
                postParam.add(new BasicNameValuePair("sex", Integer.toString(searchCriteria.getSex_id())));
            if (searchCriteria.getCountry_code() != null)
                postParam.add(new BasicNameValuePair("country_id", searchCriteria.getCountry_code()));
            if (searchCriteria.getLanguage_id() != null)
                postParam.add(new BasicNameValuePair("language", searchCriteria.getLanguage_id()));
        }

        String url = AppManager.getInstance().buildUrl("/api/users/search");
        // The paging part always comes first, so the filters can follow with "&". Page 2 gives
        // "?page=2&per_page=60", then "&age_range=..." and so on.
        String param = String.format("?page=%d&per_page=%d", pageCurrent, pageSize);
        url += param;
        // Filters are URL-encoded as UTF-8 by URLEncodedUtils. An empty filter list adds nothing,
        // so no trailing "&" appears.
        if (postParam != null && postParam.size() > 0)
            url += "&" + URLEncodedUtils.format(postParam, "utf-8");
        HTTPCaller.Instance().get(UsersP.class,
                "getSearchUsersNextPage", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public boolean isUserLoggedIn() {
        boolean result = false;
        if (AppManager.getInstance().getUser2() != null
                && !TextUtils.isEmpty(AppManager.getInstance().getUser2().getSid())) {
            boolean logout = SpUtil.getInstance().getBoolean("logout");
            if (!logout)
                result = true;
        }
        return result;
    }

    @Override
    public void login(final LoginB loginData, final DataCallback<UserDetailP> callback) {
        if (TextUtils.isEmpty(AppManager.getInstance().getSysConfig2().sid)) {
            ServiceLocator.getViewHost().checkLoginStatus(new DataCallback() {
                @Override
                public void dataCallback(Object o) {
                    handleResult((Boolean)o);
                }

                public void handleResult(Boolean obj) {
                    if (obj) {
                        loginRemote(loginData, callback);
                    } else {
                        callback.dataCallback(null);
                    }
                }
            });

        }else
            loginRemote(loginData, callback);
    }

    /**
     * Posts login_name and password taken straight from the LoginB fields; the reply is parsed
     * into a UserDetailP.
     */
    private void loginRemote(LoginB loginData, final DataCallback<UserDetailP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/login");
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        postParam.add(new BasicNameValuePair("login_name", loginData.userName));
        postParam.add(new BasicNameValuePair("password", loginData.password));
        HTTPCaller.Instance().post(UserDetailP.class,
                "login", url,
                AppManager.getInstance().getHeaders(), postParam, callback);
    }

    @Override
    public void saveLoginUser(UserDetailP user, LoginB loginData) {
        // 更新用户信息
        AppManager.getInstance().getSysConfig2().setLastUid(user.id);
        if (loginData != null) {
            AppManager.getInstance().getSysConfig2().setAutoLogin(loginData.autoLogin);
            AppManager.getInstance().loadUser();
        }

        AppManager.getInstance().saveSysConfig();

        // 保存用户详情
        saveUserDetail(user);

        // checkVersion is called with a null callback, so nothing here waits on its result.
        ServiceLocator.getViewHost().checkVersion(null);

    }

    @Override
    public List<UserDetailP> getCurrentUsers() {
        return DaoManagerSys.Instance().getUsers();
    }

    @Override
    public UserDetailP getCurrentUser() {
        return AppManager.getInstance().getUser2();
    }

    @Override
    public String getCurrentUserId() {
        UserDetailP user = getCurrentUser();
        return (user != null) ? user.id : "";
    }

    @Override
    public void saveUserDetail(UserDetailP user) {
        AppManager.getInstance().setUser(user);
        saveCurrentUser();
    }

    @Override
    public void saveCurrentUser() {
        // 将新的用户信息插入数据库
        DaoManagerSys.Instance().createOrUpdateUser(AppManager.getInstance().getUser2());
    }

    @Override
    public void getOnlineUsers(UsersP currPage, final DataCallback<UsersP> callback) {
        int pageCurrent = 1;
        int pageSize = 60;

        if (currPage != null && currPage.getCurrent_page() < currPage.getTotal_page())
            pageCurrent = currPage.getCurrent_page() + 1;

        String url = AppManager.getInstance().buildUrl("/api/users/online");
        String param = String.format("?page=%d&per_page=%d", pageCurrent, pageSize);
        url += param;
        HTTPCaller.Instance().get(UsersP.class,
                "getUsersNextPage", url,
                AppManager.getInstance().getHeaders(),
                callback);
    }

    // Whether this user was already greeted today
    @Override
    public boolean isGreetedToday(String uid) {
        boolean result = false;
        if (greetedUids != null && greetedUids.contains(uid))
            result = true;

        return result;
    }

    // Reloads the ids of the users greeted today by the current user
    @Override
    public void loadGreetedToday() {
        if (getCurrentUser() == null || TextUtils.isEmpty(getCurrentUser().id))
            return;

        // Reuses and clears the existing set, so uids from an earlier load do not survive a
        // reload. Duplicate uids in the rows collapse into one entry.
        if (greetedUids == null)
            greetedUids = new HashSet<>();
        else
            greetedUids.clear();

        List<GreetB> greats = DaoManagerUser.Instance().getGreatsToady(getCurrentUser().id);
        if (greats != null) {
            for (GreetB great : greats) {
                greetedUids.add(great.getUid());
            }

            // The list from the DAO is emptied once its uids have been copied into the set.
            greats.clear();
        }
    }

    /**
     * Adds the uid to the in-memory set first, then stores a GreetB row for the current user. Any
     * exception, such as a set that was never loaded, a missing current user or a DAO failure, is
     * caught and gives false. If the add itself fails, no row is written. greetUser ignores the
     * returned value.
     */
    private boolean recordGreet(String uid) {
        boolean result = false;
        try {
            greetedUids.add(uid);
            DaoManagerUser.Instance().addGreat(new GreetB(getCurrentUser().id, uid));
            result = true;
        } catch (Exception e){

        }

        return result;
    }

    @Override
    public void greetUser(final String uid, String src, final DataCallback<GreetP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/ring");

        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        postParam.add(new BasicNameValuePair("user_id", uid));
        if (!TextUtils.isEmpty(src)) {
            postParam.add(new BasicNameValuePair("src", src));
        }

        url = url + "?user_id=" + uid + "&src=" + src;
        url = String.format(url);
        HTTPCaller.Instance().post(
                url,
                AppManager.getInstance().getHeaders(),
                postParam,
                new HttpResponseHandler() {
                    // Any HTTP failure reaches the caller as a null result.
                    @Override
                    public void onFailure(int status, byte[] responseBody) {
                        super.onFailure(status, responseBody);

                        callback.dataCallback(null);
                    }

                    // Decodes the body as UTF-8 and logs it when Logger is enabled, then parses it
                    // into a GreetP. Any exception, including an empty body that parses to null,
                    // makes the callback receive null.
                    @Override
                    public void onSuccess(int status,
                                          Header[] headers, byte[] responseBody) {
                        try {
                            String str = new String(responseBody, "utf-8");
                            if (Logger.enabled)
                                Logger.info("Great Http:" + status + " " + str);
                            GreetP base = gson.fromJson(str, GreetP.class);
                            // Only a reply with no error code records the greet, so isGreetedToday
                            // becomes true for this uid before the callback fires. A reply
                            // carrying an error still reaches the callback, just unrecorded.
                            if (base.getError_code() == base.ErrorNone) {
                                recordGreet(uid);
                            }
                            // The uid is set on the result so the callback knows which user the
                            // reply belongs to, whatever the error code was.
                            base.setUid(uid);
                            callback.dataCallback(base);
                        } catch (Exception e) {
                            callback.dataCallback(null);
                        }
                    }
                });
    }

    @Override
    public void getUserDetail(String uid, DataCallback<UserDetailP> callback) {
        fetchUserProfile(uid, false, callback);
    }

    @Override
    public void checkToken(final DataCallback<Boolean> callback) {
        getUserDetail("", new DataCallback() {
            @Override
            public void dataCallback(Object o) {
                handleUser((UserDetailP)o);
            }

            // Copies lastBatchGreetTime from the locally stored row whose id matches the current
            // user. It must run before saveUserDetail, because that call overwrites the stored row
            // with the fresh server data. Without the copy, isBatchGreetedToday would forget a batch greet
            // already done today.
            public void handleUser(UserDetailP obj) {
                if (obj != null) {
                    // Carry over the last batch greet time stored locally
                    if (getCurrentUsers() != null) {
                        // Every stored row is checked; if more than one row has the current user's
                        // id, the last one's time is the one kept.
                        for (int i = 0; i <getCurrentUsers().size(); i++) {
                            if (getCurrentUser().id.equals(getCurrentUsers().get(i).id)) {
                                obj.lastBatchGreetTime = getCurrentUsers().get(i).lastBatchGreetTime;
                            }
                        }
                    }
                    saveUserDetail(obj);
                    callback.dataCallback(true);
                } else
                    callback.dataCallback(false);
            }
        });
    }

    /**
     * Appends uid to the URL as given. When random is true, "&random=1" is added; within this
     * class the only caller, getUserDetail, always passes false.
     */
    private void fetchUserProfile(String uid, boolean random, final DataCallback<UserDetailP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/profile?id=");
        url += uid;
        if (random)
            url += "&random=1";
        HTTPCaller.Instance().get(UserDetailP.class,
                "getUserDetails", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void addFollow(String uid, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/follow");
        List<BasicNameValuePair> parms = new ArrayList<BasicNameValuePair>();
        parms.add(new BasicNameValuePair("user_id", uid));

        url = url + "?user_id=" + uid;
        url = String.format(url);
        postForm(url,parms,callback);
    }

    @Override
    public void cancelFollow(final String uid, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/unfollow");
        url += "/" + uid;
        sendDelete(url,callback);
    }

    @Override
    public void getFollowersPage(FollowersP currPage, final DataCallback<FollowersP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/bylike");
        int page = 1;
        if (currPage != null && currPage.getCurrent_page() < currPage.getTotal_page())
            page = currPage.getCurrent_page() + 1;

        url = String.format(url + "?page=%d", page);
        HTTPCaller.Instance().get(FollowersP.class,
                "getFollowMeUsers", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void uploadAvatar(String imgPath, final DataCallback<AvatarUploadResultP> callback, final ProgressCallback progress) {
        String url = AppManager.getInstance().buildUrl("/api/users/create_avatar");
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("file", imgPath));

        HTTPCaller.Instance().postFile(AvatarUploadResultP.class,
                "", url,
                AppManager.getInstance().getHeaders(), form, progress,
                callback);
    }

    @Override
    public void updateProfile(UserEditeBackB user, final DataCallback<UserEditeBackB> callback) {
        String url = AppManager
                .getInstance()
                .buildUrl("/api/users/update");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("sex", user.getSex()+""));// 性别
        params.add(new BasicNameValuePair("country_id", user.getCountry_id() + ""));// 国家
        params.add(new BasicNameValuePair("nickname", user.getNickname()));// 昵称
        params.add(new BasicNameValuePair("birthday", user.getBirthday()));// 生日
        params.add(new BasicNameValuePair("region", user.getRegion()));// 地区
        // A height of 0 is sent as an empty value instead of "0"; 175 would be sent as "175".
        // Weight below follows the same rule.
        if (user.getHeight() == 0) {
            params.add(new BasicNameValuePair("height", ""));// 身高
        }else {
            params.add(new BasicNameValuePair("height", user.getHeight()+""));// 身高
        }
        if (user.getWeight() == 0) {
            params.add(new BasicNameValuePair("weight", ""));// 体重
        } else {
            params.add(new BasicNameValuePair("weight", user.getWeight() + ""));// 体重
        }
        params.add(new BasicNameValuePair("language", user.getLanguage()));// 语言
        params.add(new BasicNameValuePair("marriage", user.getMarriage()));// 感情状况
        params.add(new BasicNameValuePair("speaking",user.getSpeaking()));
        params.add(new BasicNameValuePair("purpose", user.getPurpose()));// 交友目的
        params.add(new BasicNameValuePair("sexual_orientation", user.getSexual_orientation()));//感情取向
        params.add(new BasicNameValuePair("interests",user.getInterests()));// 兴趣爱好
        params.add(new BasicNameValuePair("monologue", user.getMonologue()));//个人宣言
        params.add(new BasicNameValuePair("often_regions", user.getOften_regions()));//常驻地区
        params.add(new BasicNameValuePair("custom_interests", user.getCustom_interests()));//自定义兴趣

        postUserEdit(url,params,callback);
    }

    @Override
    public void requestPasswordReset(String pn, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/req_passwd");
        if (!TextUtils.isEmpty(pn)) {
            List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();

            postParam.add(new BasicNameValuePair("email", pn));
            postForm(url, postParam, callback);
        }
    }

    /**
     * Shared POST helper whose reply is parsed into GeneralResultP. It is used by addFollow,
     * requestPasswordReset and checkCanFollow.
     */
    private void postForm(String url, List<BasicNameValuePair> postParam, final DataCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().post(GeneralResultP.class,
                "", url,
                AppManager.getInstance().getHeaders(), postParam,
                callback);
    }

    /**
     * Shared DELETE helper for cancelFollow and deleteAlbumPhotos. Any parameters must already be
     * in the URL, since no body is passed.
     */
    private void sendDelete(String url, final DataCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().delete(GeneralResultP.class,
                "", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    /**
     * POST helper for updateProfile, which expects the server to return the edited profile as a
     * UserEditeBackB.
     */
    private void postUserEdit(String url, List<BasicNameValuePair> postParam, final DataCallback<UserEditeBackB> callback) {
        HTTPCaller.Instance().post(UserEditeBackB.class,
                "", url,
                AppManager.getInstance().getHeaders(), postParam,
                callback);
    }

    @Override
    public void shake(boolean begin, final DataCallback<UsersP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/shake");
        if (begin)
            url = url + "?status=begin";
        else
            url = url + "?status=end";
        HTTPCaller.Instance().get(UsersP.class,
                "getShake", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void changePassword(String newPwd, String oldPass, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/change_password");
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();

        postParam.add(new BasicNameValuePair("new_password", newPwd));
        postParam.add(new BasicNameValuePair("old_password", oldPass));

        HTTPCaller.Instance().post(GeneralResultP.class,
                "changePassword", url,
                AppManager.getInstance().getHeaders(), postParam,
                callback);
    }

    @Override
    public void bindPushToken(String cid, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/push_token");
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        postParam.add(new BasicNameValuePair("push_token", cid));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "bindPushCID", url,
                AppManager.getInstance().getHeaders(), postParam,
                callback);
    }

    @Override
    public void getPayments(String url,String paymentType, final DataCallback<PaymentsP> callback) {
        HTTPCaller.Instance().get(PaymentsP.class,
                "getPayments", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void payWithWechat(String url,String paymentType, final DataCallback<PaymentWX> callback) {
        HTTPCaller.Instance().post(PaymentWX.class,
                "getPaymentWX", url,
                AppManager.getInstance().getHeaders(), null, callback);
    }

    @Override
    public void payWithOcean(String url,String paymentType, final DataCallback<PaymentOceanP> callback) {
        HTTPCaller.Instance().post(PaymentOceanP.class,
                "getPaymentOcean", url,
                AppManager.getInstance().getHeaders(), null, callback);
    }

    @Override
    public void payWithGoogle(String url,String paymentType, final DataCallback<PaymentsGoogleP> callback) {
        HTTPCaller.Instance().post(PaymentsGoogleP.class,
                "getPaymentGoogle", url,
                AppManager.getInstance().getHeaders(), null, callback);
    }

    @Override
    public void reportItem(String url, String data, String sign, DataCallback<GeneralResultP> callback) {
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        postParam.add(new BasicNameValuePair("data", data));
        postParam.add(new BasicNameValuePair("sign", sign));

        HTTPCaller.Instance().post(GeneralResultP.class,
                "verifyPurchase", url,
                AppManager.getInstance().getHeaders(), postParam, callback);
    }

    @Override
    public void syncChatMessages(final DataCallback<SyncChatMessageListP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/push/sync");
        HTTPCaller.Instance().get(SyncChatMessageListP.class,
                "syncChatMsg", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getUserList(String ids, DataCallback<UserShortP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/sync");
        url += "?ids="+ids;
        HTTPCaller.Instance().get(UserShortP.class,
                "syncUsers", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void translateText(String source, String target, String content, DataCallback<TranslateB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/translate");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("source", source));
        list.add(new BasicNameValuePair("target", target));
        list.add(new BasicNameValuePair("content", content));
        HTTPCaller.Instance().post(TranslateB.class,
                "getTranslate", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void sendFeedback(String content,String user_id, DataCallback<FeedBackB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/suggests/create");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("content", content));
        list.add(new BasicNameValuePair("user_id", user_id));
        HTTPCaller.Instance().post(FeedBackB.class,
                "postFeedBack", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void setSid(String sid) {
        AppManager.getInstance().setSid(sid);
    }

    @Override
    public void getFollowing(FollowersP currPage, DataCallback<FollowersP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/mylike");
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_page()) return;
            page = currPage.getCurrent_page() + 1;
        }
        url = String.format(url + "?page=%d", page);
        HTTPCaller.Instance().get(FollowersP.class,
                "getMyFollowers", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getVisitors(VisitorsP currPage, DataCallback<VisitorsP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/visit_histories");
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_page()) return;
            page = currPage.getCurrent_page() + 1;
        }
        url = String.format(url + "?page=%d", page);
        HTTPCaller.Instance().get(VisitorsP.class,
                "getVisitors", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void uploadAlbum(String imgPath, DataCallback<AblumUploadResultP> callback, ProgressCallback progress) {
        String url = AppManager.getInstance().buildUrl("/api/albums/create");
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("file", imgPath));

        HTTPCaller.Instance().postFile(AblumUploadResultP.class,
                "", url,
                AppManager.getInstance().getHeaders(), form, progress,
                callback);
    }

    @Override
    public void getAlbumsForUser(DataCallback<AlbumsP> callback,String uid,UsersP userP) {
        int per_page = 30;
        String url = AppManager.getInstance().buildUrl("/api/albums");
        if (!TextUtils.isEmpty(uid))
            url += "?user_id="+uid;

        if (userP != null) {
            if (userP.getCurrent_page() >= userP.getTotal_page())
                return;
            int page = userP.getCurrent_page() + 1;
            String separator = url.contains("?") ? "&" : "?";
            url = String.format(url + separator + "page=%d&per_page=%d",page,per_page);
        }

        HTTPCaller.Instance().get(AlbumsP.class,
                "getAblums", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void deleteAlbumPhotos(String id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/albums/delete");
        url += "?ids="+id;
        sendDelete(url, callback);
    }

    @Override
    public void getProfileEditData(UserEditeBackB user, final DataCallback<UserEditeBackB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/edit");
        HTTPCaller.Instance().get(UserEditeBackB.class,
                "getEditData", url,
                AppManager.getInstance().getHeaders(), callback);
    }


    @Override
    public void reportUser(String user_id, String type, String feed_id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/complain_create");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_id", user_id));
        list.add(new BasicNameValuePair("type", type));
        list.add(new BasicNameValuePair("feed_id", feed_id));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postMettingReport", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void getComplainReasons(DataCallback<GeneralResultP> callback, String type) {
        String url = AppManager.getInstance().buildUrl("/api/users/complain_reasons");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("type", type));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postComplainReasons", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void logoutUser(DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/logout");
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postLogout", url,
                AppManager.getInstance().getHeaders(),null,callback);
    }

    @Override
    public void refreshSettingTips(DataCallback<SettingTipsB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/notifies_setting");
        HTTPCaller.Instance().get(SettingTipsB.class,
                "getSetting", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void updateSettingTips(SettingTipsB settingTipsB, DataCallback<SettingTipsB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/notifies_setting_update");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("sound", settingTipsB.sound+""));
        list.add(new BasicNameValuePair("vibrate", settingTipsB.vibrate +""+""));
        list.add(new BasicNameValuePair("new_visit", settingTipsB.new_visit +""+""));
        list.add(new BasicNameValuePair("new_follower", settingTipsB.new_follower +""+""));
        list.add(new BasicNameValuePair("new_chat", settingTipsB.new_chat+""));
        list.add(new BasicNameValuePair("new_feed_like", settingTipsB.new_feed_like +""));
        list.add(new BasicNameValuePair("new_feed_comment", settingTipsB.new_feed_comment +""+""));
        HTTPCaller.Instance().post(SettingTipsB.class,
                "getUpdateSetting", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void updateUserDetail(final UserDetailP user) {

        new Thread(){
            @Override
            public void run() {
                if (user.id.equals(getCurrentUser().id))
                    saveUserDetail(user);
                else {
                    DaoManagerUser.Instance().updateChatUser(
                            user.id, user.nickname, user.avatar_url);
                }
            }
        }.start();
    }

    @Override
    public void loginThirdParty(ThirdAuthB thirdAuthB, DataCallback<UserDetailP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/third_auth");
        List<BasicNameValuePair> list = new ArrayList<>();
        if (thirdAuthB.third_name.equals("facebook")) {
            list.add(new BasicNameValuePair("third_name", thirdAuthB.third_name + ""));
            list.add(new BasicNameValuePair("id", thirdAuthB.id + ""));
            list.add(new BasicNameValuePair("app_id", thirdAuthB.app_id + ""));
            list.add(new BasicNameValuePair("access_token", thirdAuthB.access_token + ""));
            list.add(new BasicNameValuePair("email", thirdAuthB.email + ""));
            list.add(new BasicNameValuePair("name", thirdAuthB.name + ""));
        }else if (thirdAuthB.third_name.equals("qq")) {
            list.add(new BasicNameValuePair("third_name", thirdAuthB.third_name+""));
            // For qq, the app_id field is filled from oauth_consumer_key.
            list.add(new BasicNameValuePair("app_id", thirdAuthB.oauth_consumer_key+""));
            list.add(new BasicNameValuePair("access_token", thirdAuthB.access_token+""));
            list.add(new BasicNameValuePair("openid", thirdAuthB.openid+""));
        }
        HTTPCaller.Instance().post(UserDetailP.class,
                "thirdAuth", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void getUsersFeeds(UsersFeedsB currPage, DataCallback<UsersFeedsB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/newest");
        int page = 1;
        if (currPage != null) {
            if (currPage.current_page == currPage.total_page) return;
            page = currPage.current_page + 1;
        }
        url = String.format(url + "?page=%d", page);
        HTTPCaller.Instance().get(UsersFeedsB.class,
                "getUsersFeeds", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void createFeed(DataCallback<FeedsB> callback, String content, String location, ProgressCallback httpProgress) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/create");
        List<BasicNameValuePair> list = new ArrayList<>();
        if (ImageUtil.selectedImages == null || ImageUtil.selectedImages.size() == 0) ;
        else {
            for (int i = 0; i < ImageUtil.selectedImages.size(); i++) {
                list.add(new BasicNameValuePair("file"+i, ImageUtil.selectedImages.get(i).getImagePath()));
            }
        }
        list.add(new BasicNameValuePair("content", content));
        list.add(new BasicNameValuePair("location", location));
        HTTPCaller.Instance().postFile(FeedsB.class,
                "postFeeds", url,
                AppManager.getInstance().getHeaders(), list, httpProgress,
                callback);

    }

    @Override
    public void likeFeed(String id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/like");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postLikes", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void commentOnFeed(String feed_id, String content, DataCallback<FeedCommentB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feed_comments/create");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("feed_id", feed_id));
        list.add(new BasicNameValuePair("content", content));
        HTTPCaller.Instance().post(FeedCommentB.class,
                "postFeedComments", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void getComments(String feed_id, CommentListB listB, DataCallback<CommentListB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feed_comments/list");
        int page = 1;
        if (listB != null) {
            if (listB.current_page == listB.total_page) return;
            page = listB.current_page + 1;
        }
        String str = String.format("?page=%d", page);
        url = url+str+"&feed_id="+feed_id;
        HTTPCaller.Instance().get(CommentListB.class,
                "getCommentList", url,
                AppManager.getInstance().getHeaders(),callback);
    }

    @Override
    public void getLikes(String id, LikeListB listB, DataCallback<LikeListB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/like_list");
        int page = 1;
        if (listB != null) {
            if (listB.current_page == listB.total_page) return;
            page = listB.current_page + 1;
        }

        String str = String.format("?page=%d", page);
        url = url+str+"&id="+id;
        HTTPCaller.Instance().get(LikeListB.class,
                "getLikeList", url,
                AppManager.getInstance().getHeaders(),callback);
    }

    @Override
    public void getUserFeedsPage(String id, UsersFeedsB currPage, DataCallback<UsersFeedsB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/list");
        int page = 1;
        if (currPage != null) {
            if (currPage.current_page == currPage.total_page)
                return;
            page = currPage.current_page + 1;
        }
        url = url+"?user_id="+id+"&";
        url = String.format(url+"page=%d",page);
        HTTPCaller.Instance().get(UsersFeedsB.class,
                "getAppointFeeds", url,
                AppManager.getInstance().getHeaders(),callback);
    }

    @Override
    public void unlikeFeed(String id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/unlike");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postUnLikes", url,
                AppManager.getInstance().getHeaders(),list,callback);
    }

    @Override
    public void getFeedDetail(String id, DataCallback<UserFeedsDetaileB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/show");
        url = url+"?id="+id;
        HTTPCaller.Instance().get(UserFeedsDetaileB.class,
                "getUserFeedsDetaile", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void deleteFeed(String feedsBId, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/delete");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", feedsBId));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "toDeleteMyFeed", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void deleteFeedComment(String id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feed_comments/delete");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("id", id));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "postDeleteUserFeedsComment", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void addToBlackList(String uid, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/block");
        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_id",uid));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "pullBlackUser", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void getBlackList(int page, DataCallback<BlackListB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/blocks");
        List<BasicNameValuePair> list = new ArrayList<>();

        list.add(new BasicNameValuePair("page",page+""));
        HTTPCaller.Instance().post(BlackListB.class,
                "getBlackList", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void removeFromBlackList(String user_id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/unblock");
        List<BasicNameValuePair> list = new ArrayList<>();

        list.add(new BasicNameValuePair("user_id",user_id));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "canclePullBlack", url,
                AppManager.getInstance().getHeaders(), list, callback);
    }

    @Override
    public void getBatchGreetUsers(final DataCallback<BatchGreetB> callback){
        String url = AppManager.getInstance().buildUrl("/api/users/recommend_user");
        HTTPCaller.Instance().post(BatchGreetB.class,
                "getUserBatchGreet", url,
                AppManager.getInstance().getHeaders(),null ,callback);
    }

    @Override
    public void sendBatchGreet(List<String> uids, final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/batch_ring");
        List<BasicNameValuePair> postParam = new ArrayList<BasicNameValuePair>();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < uids.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(uids.get(i));
        }
        if (sb.length() > 0)
            postParam.add(new BasicNameValuePair("ids",sb.toString()));

        HTTPCaller.Instance().post(GeneralResultP.class,
                "getUserBatchGreet", url,
                AppManager.getInstance().getHeaders(), postParam, callback);
    }

    @Override
    public boolean isBatchGreetedToday() {
        return  (getCurrentUser()!=null)?TimeFormatter.isToday(getCurrentUser().lastBatchGreetTime):false;
    }

    @Override
    public void getMyPosition(DataCallback<MyPositionB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/geo_location");
        HTTPCaller.Instance().get(MyPositionB.class,
                "getPosition", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void checkCanFollow(String user_id, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/can_follow");
        List<BasicNameValuePair> parms = new ArrayList<>();
        parms.add(new BasicNameValuePair("user_id", user_id));
        postForm(url,parms,callback);
    }

    @Override
    public void getRecentChatUsers(String page, DataCallback<UserDetailPListB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/lately_users");
        url = url+"?page="+page;
        url = String.format(url);
        HTTPCaller.Instance().get(UserDetailPListB.class,
                "getLatelyUsers", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getChatHistory(String receiver_id, DataCallback<HistoryChatB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/history");
        url += "?receiver_id="+receiver_id;
        url = String.format(url);
        HTTPCaller.Instance().get(HistoryChatB.class,
                "getChatHistory", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getGifts(GiftP giftP, DataCallback<GiftP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/gifts");
        int page = 1;
        if (giftP != null) {
            if (giftP.getCurrent_page() == giftP.getTotal_page())
                return;
            page = giftP.getCurrent_page()+1;
        }
        url += "?page=%d";
        url = String.format(url,page);
        HTTPCaller.Instance().get(GiftP.class,
                "getGiftShop", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getReceivedGifts(ReceiverGiftP receiverGiftP,final DataCallback<ReceiverGiftP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/user_gifts/received_list");
        int page = 1;
        if (receiverGiftP != null) {
            if (receiverGiftP.getCurrent_page() >= receiverGiftP.getTotal_page())
                return;
            page = receiverGiftP.getCurrent_page() + 1;
        }
        url += "?page=%d";
        url = String.format(url,page);
        HTTPCaller.Instance().get(ReceiverGiftP.class,
                "getReceivedGiftList", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getSentGifts(GiftSendP giftSendP, final DataCallback<GiftSendP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/user_gifts/send_list");
        int page = 1;
        if (giftSendP != null) {
            if (giftSendP.getCurrent_page() >= giftSendP.getTotal_page())
                return;
            page = giftSendP.getCurrent_page() + 1;
        }
        url += "?page=%d";
        url = String.format(url,page);
        HTTPCaller.Instance().get(GiftSendP.class,
                "getSendGiftList", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getFriendsFeeds(UsersFeedsB currPage, DataCallback<UsersFeedsB> callback) {
        String url = AppManager.getInstance().buildUrl("/api/feeds/friends");
        int page = 1;
        if (currPage != null) {
            if (currPage.current_page == currPage.total_page)
                return;
            page = currPage.current_page+1;
        }

        url += "?page=%d";
        url = String.format(url,page);
        HTTPCaller.Instance().get(UsersFeedsB.class,
                "getMomentsData", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getAccountsInfo(final DataCallback<UserAccountsInfoP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/user_accounts/info");
        HTTPCaller.Instance().get(UserAccountsInfoP.class,
                "getUserAccountsInfo", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void requestWithdrawal(UserWithdrawalsB withdrawalsB, DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/user_accounts/withdrawal");
        // All withdrawal fields travel in the query string of a GET request; the typed name and
        // account are encoded, so a "+", "&" or space in them reaches the server as typed.
        url += "?type="+withdrawalsB.getType()
                +"&amount="+withdrawalsB.getAmount()
                +"&name="+Uri.encode(withdrawalsB.getName())
                +"&alipay_user_name="+Uri.encode(withdrawalsB.getAlipay_user_name());
        HTTPCaller.Instance().get(GeneralResultP.class,
                "getUserWithdrawals", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getAdvertisings(int location, final DataCallback<AdvertisingsP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/media");
        url += "?location="+location;
        HTTPCaller.Instance().get(AdvertisingsP.class,
                "getAdvertisings", url,
                AppManager.getInstance().getHeaders(),callback);
    }

    @Override
    public void checkSoftwareEvaluate(final DataCallback<GeneralResultP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/users/software_evaluate");
        HTTPCaller.Instance().get(GeneralResultP.class,
                "getUsersSoftwareEvaluate", url,
                AppManager.getInstance().getHeaders(), callback);
    }

    @Override
    public void getFriends(FriendsP friendP, DataCallback<FriendsP> callback) {
        String url = AppManager.getInstance().buildUrl("/api/followers/friends");
        int current_page = 1;
        if (friendP != null) {
            if (friendP.getCurrent_page() == friendP.getTotal_page())
                return;
            current_page = friendP.getCurrent_page()+1;
        }
        url += "?page=%d";
        url = String.format(url,current_page);
        HTTPCaller.Instance().get(FriendsP.class,
                "getFriendList", url,
                AppManager.getInstance().getHeaders(), callback);
    }
}
