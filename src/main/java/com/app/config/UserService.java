package com.app.config;

import com.app.model.ProgressCallback;
import com.app.model.bean.LoginB;
import com.app.model.bean.RegisterB1;
import com.app.model.bean.SearchB;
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

import java.util.List;

/**
 * UserService - 用户服务接口
 */
public interface UserService {

    // ==================== 认证 ====================

    /**
     * 登录
     */
    void login(LoginB param, DataCallback<UserDetailP> callback);

    /**
     * 注册,创建新账户
     */
    void register(RegisterB1 param, DataCallback<UserDetailP> callback);

    /**
     * 第三方登录
     */
    void loginThirdParty(ThirdAuthB authBean, DataCallback<UserDetailP> callback);

    /**
     * 检查操作结果（通用结果校验）
     */
    void checkResult(DataCallback<GeneralResultP> callback, String param);

    /**
     * 校验当前会话 token 是否仍然有效
     */
    void checkToken(DataCallback<Boolean> callback);

    // ==================== 用户资料 ====================

    /**
     * 获取设置提示
     */
    void getSettingTips(SettingTipsB param, DataCallback<SettingTipsB> callback);

    /**
     * 获取好友列表
     */
    void getFriends(FriendsP param, DataCallback<FriendsP> callback);

    /**
     * 获取访客列表
     */
    void getVisitors(VisitorsP param, DataCallback<VisitorsP> callback);

    /**
     * 搜索用户列表
     */
    void searchUsers(UsersP param, SearchB searchInput, DataCallback<UsersP> callback);

    /**
     * 获取我的位置
     */
    void getMyPosition(DataCallback<MyPositionB> callback);

    /**
     * 获取礼物列表
     */
    void getGifts(GiftP param, DataCallback<GiftP> callback);

    /**
     * 获取用户列表
     */
    void getUsers2(UsersP param, DataCallback<UsersP> callback);

    /**
     * 获取用户动态列表
     */
    void getUsersFeeds(UsersFeedsB param, DataCallback<UsersFeedsB> callback);

    /**
     * 加载用户动态列表
     */
    void refreshUsersFeeds(UsersFeedsB param, DataCallback<UsersFeedsB> callback);

    /**
     * 发送礼物,向另一个用户发送礼物
     */
    void sendGift(GiftSendP param, DataCallback<GiftSendP> callback);

    /**
     * 获取收到的礼物列表
     */
    void getReceivedGifts(ReceiverGiftP param, DataCallback<ReceiverGiftP> callback);

    /**
     * 获取特定用户相册
     */
    void getAlbumsForUser(DataCallback<AlbumsP> callback, String userId, UsersP param);

    /**
     * 获取动态列表
     */
    void getFeeds(DataCallback<FeedsB> callback, String filterType, String userId, ProgressCallback progress);

    /**
     * 请求提现
     */
    void requestWithdrawal(UserWithdrawalsB param, DataCallback<GeneralResultP> callback);

    /**
     * 获取动态详情
     */
    void getFeedDetail(String feedId, DataCallback<UserFeedsDetaileB> callback);

    /**
     * 获取用户列表
     */
    void getUserList(String stateKey, DataCallback<UserShortP> callback);

    /**
     * 按标志获取用户列表
     */
    void getUsersByFlag(boolean searchMode, DataCallback<UsersP> callback);

    /**
     * 获取广告列表
     */
    void getAdvertisings(int type, DataCallback<AdvertisingsP> callback);

    /**
     * 发表动态评论
     */
    void commentOnFeed(String targetUserId, String content, DataCallback<FeedCommentB> callback);

    /**
     * 获取追随者列表
     */
    void getFollowers(FollowersP param, DataCallback<FollowersP> callback);

    /**
     * 获取评论列表
     */
    void getComments(String key, CommentListB item, DataCallback<CommentListB> callback);

    /**
     * 获取点赞列表
     */
    void getLikes(String modelId, LikeListB counts, DataCallback<LikeListB> callback);

    /**
     * 批量删除
     */
    void batchDelete(List<String> userIds, DataCallback<GeneralResultP> callback);

    /**
     * 获取聊天历史
     */
    void getChatHistory(String userId, DataCallback<HistoryChatB> callback);

    /**
     * 提交用户反馈
     */
    void sendFeedback(String content, String contact, DataCallback<FeedBackB> callback);

    /**
     * 清除用户相关数据/状态
     */
    void clearSessionData();

    /**
     * 获取其他用户详细资料
     */
    void getUserDetail(String userId, DataCallback<UserDetailP> callback);

    /**
     * 获取用户详细资料(批量)
     */
    void getUserDetailList(String userId, DataCallback<UserDetailPListB> callback);

    /**
     * 同步聊天消息
     */
    void syncChatMessages(DataCallback<SyncChatMessageListP> callback);

    /**
     * 获取分页追随者列表
     */
    void getFollowersPage(FollowersP param, DataCallback<FollowersP> callback);

    /**
     * 获取指定类型的用户动态列表
     */
    void getUserFeedsPage(String tag, UsersFeedsB param, DataCallback<UsersFeedsB> callback);

    /**
     * 刷新当前用户状态
     */
    void refreshUserState(DataCallback<GeneralResultP> callback);

    /**
     * 获取搜索选项
     */
    void getSearchOptions(DataCallback<SearchOptionB> callback);

    /**
     * 获取打招呼列表
     */
    void getGreets(String sourceUserId, String cacheDir, DataCallback<GreetP> callback);

    /**
     * 批量打招呼
     */
    void batchGreet(DataCallback<BatchGreetB> callback);

    /**
     * 刷新设置提示
     */
    void refreshSettingTips(DataCallback<SettingTipsB> callback);

    /**
     * 获取支付信息
     */
    void getPayments(String order, String cardId, DataCallback<PaymentsP> callback);

    /**
     * 获取屏蔽用户列表
     */
    void getBlackList(int offset, DataCallback<BlackListB> callback);

    /**
     * 翻译文本
     */
    void translateText(String sourceLang, String targetLang, String content, DataCallback<TranslateB> callback);

    // ==================== 用户操作 ====================

    /**
     * 屏蔽
     */
    void blockUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 取消屏蔽
     */
    void unblockUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 关注用户
     */
    void unfollowUser(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 取消赞
     */
    void muteUser(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 隐藏
     */
    void hideUser(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 微信支付
     */
    void payWithWechat(String targetUserId, String orderInfo, DataCallback<PaymentWX> callback);

    /**
     * 检查用户是否在屏蔽列表中
     */
    boolean isBlocked(String userId);

    /**
     * 获取账户信息
     */
    void getAccountsInfo(DataCallback<UserAccountsInfoP> callback);

    /**
     * 校验用户
     */
    void verifyUser(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 退出登录
     */
    void logoutUser(DataCallback<GeneralResultP> callback);

    /**
     * 评价用户
     */
    void rateUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 举报用户
     */
    void reportUser(String userId, String type, String feedId, DataCallback<GeneralResultP> callback);

    /**
     * 标记用户
     */
    void markUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 举报内容
     */
    void reportItem(String targetUserId, String reportType, String reason, DataCallback<GeneralResultP> callback);

    /**
     * 按 ID 删除
     */
    void deleteById(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 修改密码
     */
    void followUser(String newPwd, String oldPass, DataCallback<GeneralResultP> callback);

    /**
     * Ocean 支付
     */
    void payWithOcean(String targetUserId, String orderInfo, DataCallback<PaymentOceanP> callback);

    /**
     * 获取用户 token
     */
    String getUserToken();

    /**
     * 移除用户
     */
    void removeUser(String targetUserId);

    /**
     * 是否为游客
     */
    boolean isGuest();

    /**
     * 置顶用户
     */
    void pinUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * Google 支付
     */
    void payWithGoogle(String targetUserId, String orderInfo, DataCallback<PaymentsGoogleP> callback);

    /**
     * 收藏用户
     */
    void favoriteUser(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 分享用户
     */
    void shareUser(String targetUserId, DataCallback<GeneralResultP> callback);

    // ==================== 资源上传 ====================

    /**
     * 上传头像
     */
    void uploadAvatar(String filePath, DataCallback<AvatarUploadResultP> callback, ProgressCallback progress);

    /**
     * 上传相册
     */
    void uploadAlbum(String filePath, DataCallback<AblumUploadResultP> callback, ProgressCallback progress);

    /**
     * 更新个人资料
     */
    void updateProfile(UserEditeBackB param, DataCallback<UserEditeBackB> callback);

    /**
     * 更新设置
     */
    void updateSettings(UserEditeBackB param, DataCallback<UserEditeBackB> callback);

    /**
     * 更新用户详细信息
     */
    void updateUserDetail(UserDetailP item);
    
    // ==================== 状态 ====================

    /**
     * 获取当前登录用户
     */
    UserDetailP getCurrentUser();

    /**
     * 检查用户是否已登录(本地)
     */
    boolean isUserLoggedIn();

    /**
     * 获取当前用户列表
     */
    List<UserDetailP> getCurrentUsers();

    /**
     * 保存当前用户信息
     */
    void saveLoginUser(UserDetailP userDetail, LoginB loginParam);

    /**
     * 清除用户数据（登出）
     */
    void clearUser();

    /**
     * 保存用户详细信息
     */
    void saveUserDetail(UserDetailP item);
}
