/*
 * Drives a feed detail screen. Each public action builds a fresh DataCallback in a private request
 * step, then hands it to the UserService call, and the callback reports back through
 * FeedDetailsView. The loaded feed is kept in feedDetail, and the like, unlike and translate
 * callbacks edit it in place before asking the view to redraw, so loadFeedDetail must have
 * succeeded before those actions. Comment pages are kept in commentList, and isRefresh tells the
 * list callback whether the load replaced or extended the list. Comment actions record their row
 * in commentPosition, which the delete, translate and add callbacks hand back to the view.
 */
package com.app.userfeedsdetailes.widget;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.message.AlbumState;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.model.protocol.bean.CommentListB;
import com.app.model.protocol.bean.FeedCommentB;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.model.protocol.bean.UserFeedsDetaileB;
import com.app.ui.BaseView;

import java.util.ArrayList;

public class UserFeedsDetailPresenter extends BasePresenter {


    /**
     * The screen this presenter reports to; every callback calls into it, and comment rows are
     * read back from it by position.
     */
    private FeedDetailsView view=null;
    private UserService api =null;
    /**
     * Each callback field is replaced by its request method just before the matching api call, so
     * a field holds only the latest request's callback.
     */
    private DataCallback<UserFeedsDetaileB> feedDetailCallback=null;
    private DataCallback<GeneralResultP> likeCallback=null;
    private DataCallback<GeneralResultP> cancelLikeCallback=null;
    private DataCallback<FeedCommentB> commentCallback=null;
    private DataCallback<CommentListB> commentListCallback=null;
    private DataCallback<TranslateB> translateCallback=null;
    private DataCallback<GeneralResultP> deleteFeedCallback=null;
    private DataCallback<GeneralResultP> deleteCommentCallback=null;
    /**
     * Set by the feed detail callback; like, unlike and translate edit this object directly and
     * throw NullPointerException if no detail has loaded yet.
     */
    private UserFeedsDetaileB feedDetail=null;
    /**
     * Holds the last non-empty comment page; an empty page leaves it unchanged.
     */
    private CommentListB commentList=null;
    /**
     * Written by refreshComments and loadMoreComments before the request, and read only inside the
     * comment list callback.
     */
    private boolean isRefresh;
    /**
     * Set by the delete and translate comment requests and read by their callbacks; the add
     * comment callback also passes it on, so it carries whatever row was last set, or 0 before
     * any.
     */
    private int commentPosition;
    private DataCallback<GeneralResultP> followUserCallback =null;
    private DataCallback<GeneralResultP> reportUserCallback=null;

    public UserFeedsDetailPresenter(FeedDetailsView view) {
        this.view=view;
        api = ServiceLocator.getUserService();
        // Handler's no-argument constructor binds to the Looper of the thread building the
        // presenter, so showProgress for message 0 runs on that thread; other message codes are
        // ignored.
        uiHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    view.showProgress();
                }
            }
        };
    }

    private Handler uiHandler;

    @Override
    public void destroy() {

    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void showToast(String str){
        this.view.toastMsg(str);
    }

    public CommentListB getCommentList() {
        return commentList;
    }


    /**
     * Sets isRefresh and passes null as the previous list, so the load starts over; the form's
     * getUid() is what is sent as feed_id.
     */
    public void refreshComments() {
        isRefresh=true;
        loadComments(null,view.getForm().getUid());
    }

    public void loadMoreComments() {
        // Example: current_page 3 of total_page 3 sends no request and only posts message 0, which
        // shows the progress view; with no list loaded yet, the request always goes out.
        if (commentList != null && commentList.current_page >= commentList.total_page) {
            uiHandler.sendEmptyMessage(0);
            return;
        }
        isRefresh=false;
        // Unlike refreshComments, this passes the list already held to getComments, with the same
        // feed id from the form.
        loadComments(commentList, view.getForm().getUid());
    }


    public UserFeedsDetaileB getFeedDetail() {
        return feedDetail;
    }


    private void requestFeedDetail(){
        // startRequestData runs before the callback exists; each result path begins with
        // requestDataFinish to pair with it.
        view.startRequestData();
        feedDetailCallback=new DataCallback<UserFeedsDetaileB>(){
            @Override
            public void dataCallback(UserFeedsDetaileB obj) {
                onFeedDetailResult(obj);
            }
            public void onFeedDetailResult(UserFeedsDetaileB obj) {
                view.requestDataFinish();
                // Only results accepted by handleResponse go further; an error code then goes to
                // requestDataFail without touching feedDetail.
                if (handleResponse(obj,true)) {
                    if (obj.getError() == obj.ErrorNone) {
                        // feedDetail is stored even when the feed has no comments; in that case
                        // the view only hides its progress, and showFeedDetails is not called.
                        feedDetail=obj;
                        if(obj.feed_comments!=null&&obj.feed_comments.size()!=0) {
                            view.showFeedDetails(obj);
                        }else{
                            view.hideProgress();
                        }
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void loadFeedDetail(String id){
        // requestFeedDetail must run first because it builds the callback that getFeedDetail
        // receives; the same order holds for every action and request pair below.
        requestFeedDetail();
        api.getFeedDetail(id,feedDetailCallback);
    }

    public void previewPhotos(int index,ArrayList<AlbumPhotoB> albums) {
        // The album list is also stored with the service under the current user's uid as a string,
        // while the AlbumState carries the id from AppManager's getUser2; both then reach the
        // photo view.
        getService().putValue(String.valueOf(api.getCurrentUser().getUid()),albums);
        AlbumState form=new AlbumState();
        form.setCurrIndex(index);
        form.setUid(AppManager.getInstance().getUser2().id);
        form.setAlbums(albums);
        view.checkPhoto(form);
    }

    private void requestLikeFeed(){
        view.startRequestData();
        likeCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){
                onLikeResult(obj);
            }
            public void onLikeResult(GeneralResultP obj){
                view.requestDataFinish();
                if(handleResponse(obj,true)){
                    if(obj.getError()==obj.ErrorNone){
                        LikeUsersB usersB=new LikeUsersB();
                        usersB.id=AppManager.getInstance().getUser2().id;
                        usersB.nickname=AppManager.getInstance().getUser2().nickname;
                        usersB.avatar_url=AppManager.getInstance().getUser2().avatar_url;
                        // Keeps the shown likers at ten: with ten entries the tenth (index 9) is
                        // dropped and the current user goes to the front, so the size stays ten;
                        // with fewer entries the list grows by one.
                        if(feedDetail.like_users.size()>=10){
                            feedDetail.like_users.remove(9);
                        }
                        feedDetail.like_users.add(0,usersB);
                        feedDetail.is_like=true;
                        view.setLikeBtnBg(true);
                        // like_users_num is a string, so it is parsed, increased and turned back
                        // into text, "7" becoming "8"; a non-numeric value makes Integer.parseInt
                        // throw NumberFormatException.
                        feedDetail.like_users_num=(Integer.parseInt(feedDetail.like_users_num)+1)+"";
                        view.getNotifyDataSuccess();
                        // On success the server's error_reason text is still shown as a toast.
                        view.toastMsg(obj.getError_reason());
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    private void requestCancelLike(){
        view.startRequestData();
        cancelLikeCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){
                onCancelLikeResult(obj);
            }
            public void onCancelLikeResult(GeneralResultP obj){
                view.requestDataFinish();
                if(handleResponse(obj,true)){
                    if(obj.getError()==obj.ErrorNone){
                        // Removes the current user's entries, matched by id, from like_users
                        // before is_like is cleared.
                        for(int i=0;i<feedDetail.like_users.size();i++){
                            if(feedDetail.like_users.get(i).id.equals(AppManager.getInstance().getUser2().id)){
                                feedDetail.like_users.remove(i);
                            }
                        }
                        feedDetail.is_like=false;
                        view.setLikeBtnBg(false);
                        // Same string arithmetic as liking, with "8" becoming "7".
                        feedDetail.like_users_num=(Integer.parseInt(feedDetail.like_users_num)-1)+"";
                        view.getNotifyDataSuccess();
                        view.toastMsg(obj.getError_reason());
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void cancelLike(String uid){
        requestCancelLike();
        api.unlikeFeed(uid,cancelLikeCallback);
    }

    public void likeFeed(String uid){
        requestLikeFeed();
        api.likeFeed(uid,likeCallback);
    }

    private void requestComment(){
        view.startRequestData();
        commentCallback=new DataCallback<FeedCommentB>(){
            @Override
            public void dataCallback(FeedCommentB obj){
                onCommentResult(obj);
            }
            public void onCommentResult(FeedCommentB obj){
                view.requestDataFinish();
                if(handleResponse(obj,true)){
                    if(obj.getError()==obj.ErrorNone){
                        // The returned comment is copied field by field into a FeedCommentsB, the
                        // type replyComment takes.
                        FeedCommentsB commentsB=new FeedCommentsB();
                        commentsB.feed_id=obj.getFeed_id();
                        commentsB.id=obj.getId();
                        commentsB.user_id=obj.getUser_id();
                        commentsB.content=obj.getContent();
                        commentsB.user_avatar_url=obj.getUser_avatar_url();
                        commentsB.user_nickname=obj.getUser_nickname();
                        // 1: a comment was added
                        view.replyComment(1,commentsB,"",commentPosition);
                        view.toastMsg(obj.getError_reason());
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void commentFeed(String feeds_id, String content){
        requestComment();
        api.commentOnFeed(feeds_id,content,commentCallback);
    }

    private void requestCommentList(){
        view.startRequestData();
        commentListCallback=new DataCallback<CommentListB>(){
            @Override
            public void dataCallback(CommentListB obj){
                onCommentListResult(obj);
            }
            public void onCommentListResult(CommentListB obj){
                view.requestDataFinish();
                if(handleResponse(obj,true)){
                    if(obj.getError()==obj.ErrorNone){
                        // A non-empty page replaces commentList, and setRefreshing gets isRefresh;
                        // an empty page leaves commentList as it was and calls showProgress
                        // instead.
                        if(obj.feed_comments!=null&&obj.feed_comments.size()!=0) {
                            commentList=obj;
                            view.setRefreshing(isRefresh);
                        }else{
                            view.showProgress();
                        }
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void loadComments(CommentListB data,String feed_id){
        requestCommentList();
        api.getComments(feed_id,data,commentListCallback);
    }

    public void openUserDetail(String id) {
        view.toUsersDetailes(id);
    }

    public void openLikeList(String id) {
        view.toLikeList(id);
    }

    /**
     * Builds the feed translation callback; unlike most requests here it is public and passes
     * false to handleResponse.
     */
    public void requestTranslate(){

        view.startRequestData();
        translateCallback=new DataCallback<TranslateB>(){
            @Override
            public void dataCallback(TranslateB obj){
                onTranslateFeedResult(obj);
            }
            public void onTranslateFeedResult(TranslateB obj){
                view.requestDataFinish();
                if(handleResponse(obj,false)){
                    view.requestDataFinish();
                    // Success is tested against 0 here rather than against ErrorNone.
                    if(obj.getError() == 0){
                        // The translation overwrites feedDetail.content, so a later translateFeed
                        // sends the translated text, not the first text.
                        feedDetail.content=obj.getContent();
                        view.getNotifyDataSuccess();
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void translateFeed(String from) {
        requestTranslate();
        // Reads feedDetail.content, so the detail must be loaded first; the callback goes into
        // translateCallback, which translateComment also reuses.
        api.translateText("",from,feedDetail.content,translateCallback);
    }

    public void deleteFeed(String id,int position) {
        requestDeleteFeed(position);
        api.deleteFeed(id,deleteFeedCallback);
    }

    private void requestDeleteFeed(int position){
        view.startRequestData();
        deleteFeedCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){
                onDeleteFeedResult(obj);
            }
            public void onDeleteFeedResult(GeneralResultP obj){
                view.requestDataFinish();
                if(handleResponse(obj,true)){
                    if(obj.getError()==obj.ErrorNone){
                        view.toastMsg(obj.getError_reason());
                        // The success path hands view.onFinish the position read from the view's
                        // form.
                        view.onFinish(view.getForm().getPosition());
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void deleteComment(String id,int position) {
        requestDeleteComment(position);
        // requestDeleteComment has to run first: it stores position in commentPosition, and this
        // call reads that field to pick the comment id from the view.
        api.deleteFeedComment(view.getComment(commentPosition).id,deleteCommentCallback);
    }

    public void requestDeleteComment(int position){
        // The row is stored before the request so that the callback can tell the view which row to
        // drop.
        commentPosition=position;
        view.startRequestData();
        deleteCommentCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){
                onDeleteCommentResult(obj);
            }
            public void onDeleteCommentResult(GeneralResultP obj){
                view.requestDataFinish();
                if(handleResponse(obj,false)){
                    view.requestDataFinish();
                    if(obj.getError()==obj.ErrorNone){
                        // 2: the comment was deleted
                        view.replyComment(2,null,"",commentPosition);
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }

    public void translateComment(int position,String id) {
        requestTranslateComment(position);
        // The same order applies: requestTranslateComment replaces translateCallback, and this
        // call then passes it along with the row's current text.
        api.translateText("",id,view.getComment(position).content,translateCallback);
    }

    public void requestTranslateComment(int position){
        commentPosition=position;
        view.startRequestData();
        translateCallback= new DataCallback<TranslateB>() {
            @Override
            public void dataCallback(TranslateB obj) {
                onTranslateCommentResult(obj);
            }
            public void onTranslateCommentResult(TranslateB obj) {
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    view.requestDataFinish();
                    if (obj.getError() == obj.ErrorNone) {
                        // 3: the comment was translated
                        view.replyComment(3, null, obj.getContent(), commentPosition);
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };
    }


    public void openReport(String suid,String fid) {
        // Only opens the view's tip for the given user and feed ids; nothing is sent from here.
        view.showTip(suid, fid);
    }

    public void followUser(String id) {
        requestFollowUser();
        api.addFollow(id,followUserCallback);
    }

    private void requestFollowUser(){
        // Follow and block requests skip startRequestData and requestDataFinish; an accepted
        // result shows its error_reason text as a toast whatever the error code.
        followUserCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){onFollowUserResult(obj);}
            public void onFollowUserResult(GeneralResultP obj){
                if(handleResponse(obj,false)){
                    view.toastMsg(obj.getError_reason());
                }
            }
        };
    }

    public void reportUser(String uid) {
        // TextUtils.isEmpty is true for both null and "", so no request is sent without a uid.
        if(!TextUtils.isEmpty(uid)) {
            requestReportUser();
            // Reporting goes through addToBlackList with the same callback pattern.
            api.addToBlackList(uid, reportUserCallback);
        }
    }

    private void requestReportUser(){
        reportUserCallback=new DataCallback<GeneralResultP>(){
            @Override
            public void dataCallback(GeneralResultP obj){onReportUserResult(obj);}
            public void onReportUserResult(GeneralResultP obj){

                if(handleResponse(obj,false)){
                    view.toastMsg(obj.getError_reason());
                }
            }
        };
    }

}
