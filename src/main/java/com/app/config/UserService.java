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
     * 获取举报原因列表
     */
    void getComplainReasons(DataCallback<GeneralResultP> callback, String param);

    /**
     * 校验当前会话 token 是否仍然有效
     */
    void checkToken(DataCallback<Boolean> callback);

    // ==================== 用户资料 ====================

    /**
     * 保存消息提醒设置
     */
    void updateSettingTips(SettingTipsB param, DataCallback<SettingTipsB> callback);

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
     * 获取在线用户列表
     */
    void getOnlineUsers(UsersP param, DataCallback<UsersP> callback);

    /**
     * 获取用户动态列表
     */
    void getUsersFeeds(UsersFeedsB param, DataCallback<UsersFeedsB> callback);

    /**
     * 获取关注的人的动态
     */
    void getFriendsFeeds(UsersFeedsB param, DataCallback<UsersFeedsB> callback);

    /**
     * 获取送出的礼物列表
     */
    void getSentGifts(GiftSendP param, DataCallback<GiftSendP> callback);

    /**
     * 获取收到的礼物列表
     */
    void getReceivedGifts(ReceiverGiftP param, DataCallback<ReceiverGiftP> callback);

    /**
     * 获取特定用户相册
     */
    void getAlbumsForUser(DataCallback<AlbumsP> callback, String userId, UsersP param);

    /**
     * 发布动态
     */
    void createFeed(DataCallback<FeedsB> callback, String filterType, String userId, ProgressCallback progress);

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
     * 摇一摇：开始，或结束并获取摇到的用户
     */
    void shake(boolean searchMode, DataCallback<UsersP> callback);

    /**
     * 获取广告列表
     */
    void getAdvertisings(int type, DataCallback<AdvertisingsP> callback);

    /**
     * 发表动态评论
     */
    void commentOnFeed(String targetUserId, String content, DataCallback<FeedCommentB> callback);

    /**
     * 获取我关注的人
     */
    void getFollowing(FollowersP param, DataCallback<FollowersP> callback);

    /**
     * 获取评论列表
     */
    void getComments(String key, CommentListB item, DataCallback<CommentListB> callback);

    /**
     * 获取点赞列表
     */
    void getLikes(String modelId, LikeListB counts, DataCallback<LikeListB> callback);

    /**
     * 批量打招呼
     */
    void sendBatchGreet(List<String> userIds, DataCallback<GeneralResultP> callback);

    /**
     * 获取聊天历史
     */
    void getChatHistory(String userId, DataCallback<HistoryChatB> callback);

    /**
     * 提交用户反馈
     */
    void sendFeedback(String content, String contact, DataCallback<FeedBackB> callback);

    /**
     * 保存当前用户
     */
    void saveCurrentUser();

    /**
     * 获取其他用户详细资料
     */
    void getUserDetail(String userId, DataCallback<UserDetailP> callback);

    /**
     * 获取最近聊天的用户
     */
    void getRecentChatUsers(String userId, DataCallback<UserDetailPListB> callback);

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
     * 是否提示评价软件
     */
    void checkSoftwareEvaluate(DataCallback<GeneralResultP> callback);

    /**
     * 获取搜索选项
     */
    void getSearchOptions(DataCallback<SearchOptionB> callback);

    /**
     * 打招呼
     */
    void greetUser(String sourceUserId, String cacheDir, DataCallback<GreetP> callback);

    /**
     * 获取批量打招呼的推荐用户
     */
    void getBatchGreetUsers(DataCallback<BatchGreetB> callback);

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
     * 删除相册照片
     */
    void deleteAlbumPhotos(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 取消关注
     */
    void cancelFollow(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 关注用户
     */
    void addFollow(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 取消赞
     */
    void unlikeFeed(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 绑定推送 client id
     */
    void bindPushToken(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 微信支付
     */
    void payWithWechat(String targetUserId, String orderInfo, DataCallback<PaymentWX> callback);

    /**
     * 今天是否已向该用户打招呼
     */
    boolean isGreetedToday(String userId);

    /**
     * 获取账户信息
     */
    void getAccountsInfo(DataCallback<UserAccountsInfoP> callback);

    /**
     * 是否还能关注该用户
     */
    void checkCanFollow(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 退出登录
     */
    void logoutUser(DataCallback<GeneralResultP> callback);

    /**
     * 移出黑名单
     */
    void removeFromBlackList(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 举报用户
     */
    void reportUser(String userId, String type, String feedId, DataCallback<GeneralResultP> callback);

    /**
     * 赞动态
     */
    void likeFeed(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 举报内容
     */
    void reportItem(String targetUserId, String reportType, String reason, DataCallback<GeneralResultP> callback);

    /**
     * 找回密码（发送重置邮件）
     */
    void requestPasswordReset(String userId, DataCallback<GeneralResultP> callback);

    /**
     * 修改密码
     */
    void changePassword(String newPwd, String oldPass, DataCallback<GeneralResultP> callback);

    /**
     * Ocean 支付
     */
    void payWithOcean(String targetUserId, String orderInfo, DataCallback<PaymentOceanP> callback);

    /**
     * 获取当前用户 id
     */
    String getCurrentUserId();

    /**
     * 保存 sid
     */
    void setSid(String targetUserId);

    /**
     * 今天是否已批量打招呼
     */
    boolean isBatchGreetedToday();

    /**
     * 删除动态
     */
    void deleteFeed(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * Google 支付
     */
    void payWithGoogle(String targetUserId, String orderInfo, DataCallback<PaymentsGoogleP> callback);

    /**
     * 删除动态评论
     */
    void deleteFeedComment(String targetUserId, DataCallback<GeneralResultP> callback);

    /**
     * 加入黑名单
     */
    void addToBlackList(String targetUserId, DataCallback<GeneralResultP> callback);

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
     * 获取资料编辑数据
     */
    void getProfileEditData(UserEditeBackB param, DataCallback<UserEditeBackB> callback);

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
     * 加载今天已打招呼的用户
     */
    void loadGreetedToday();

    /**
     * 保存用户详细信息
     */
    void saveUserDetail(UserDetailP item);
}
