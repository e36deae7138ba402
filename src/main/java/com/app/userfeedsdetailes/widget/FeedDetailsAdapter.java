/*
 * Backs the feed-details ListView. Row 0 is a header that draws the feed itself: author, time,
 * text, image grid, likers, location, and a delete or report button. Every later row draws one
 * comment, offset by one into the comment list. The feed object is taken from the presenter once,
 * at construction. Comment presence is read from the presenter's comment list on each call, and
 * comment rows come from the base adapter's data list, which loadComments fills. Header taps go
 * through onClick, which dispatches by view id to presenter actions, while comment long-presses
 * open a popup whose translate action opens an input dialog. That dialog's submit picks its
 * presenter call from the replyingToComment flag, so the flag must be set before showReplyDialog
 * runs.
 */
package com.app.userfeedsdetailes.widget;

import java.util.List;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.widget.NoScrollGridView;
import com.app.link.LinkSpan;
import com.app.model.AppManager;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.UserFeedsDetaileB;
import com.app.res2.ResourceIds;
import com.app.ui.BaseListAdapter;
import com.app.userfeeds.widget.FeedImageAdapter;
import com.app.userfeeds.widget.LikeUsersAdapter;
import com.app.util.TimeFormatter;
import com.app.widget.CircleImageView;
import com.app.widget.CommentInputDialog;
import com.app.widget.CommentPopupWindow;

/**
 * Subclasses supply onUserClick and onReviewClick. The adapter is itself the click listener for
 * most header views, and it forwards the base adapter's refresh and load-more hooks to the
 * presenter.
 */
public abstract class FeedDetailsAdapter extends BaseListAdapter<FeedCommentsB> implements View.OnClickListener {
    //布局加载器
    private LayoutInflater inflater = null;
    /**
     * Host activity, used for resources, the reply dialog and the child grid adapters.
     */
    private Activity activity = null;
    //点赞用户头像展示适配器
    private LikeUsersAdapter likeUsersAdapter = null;
    //动态图片展示适配器
    private FeedImageAdapter feedImagesAdapter = null;
    //动态详情对象
    private UserFeedsDetaileB feedDetails = null;
    //显示动态详情ListView项的类型
    private final int topViewType = 0;
    //显示评论项的类型
    private final int commentViewType = 1;
    //加载头像的加载器
    private ImageLoadPresenter avatarLoader = null;
    //翻译对话框
    private CommentInputDialog replyDialog = null;
    //是否翻译评论
    private boolean replyingToComment;
    //当前的评论
    private FeedCommentsB selectedComment = null;
    //关联动态详情功能的
    private UserFeedsDetailPresenter presenter = null;
    //每一项的缓冲对象
    private ViewHolder viewHolder = null;

    /**
     * One holder type serves both row kinds. Header rows fill every field except commentText, and
     * comment rows fill only commentText, so fields may only be read for the row's own type.
     */
    private class ViewHolder {
        //ListView每一项对应布局公有的变量
        //显示评论内容
        TextView commentText = null;
        //ListView每一项对应的布局--关于动态详情的变量
        //发布者的头像
        CircleImageView avatar = null;
        //显示用户的昵称
        TextView nickname = null;
        //显示用户的性别的图标
        ImageView sexIcon = null;
        //显示用户是否是VIP的图标
        ImageView vipIcon = null;
        //显示动态发布的时间
        TextView timeText = null;
        //显示动态内容的文本框
        TextView contentText = null;
        //显示动态图片的九宫格
        NoScrollGridView feedImageGrid = null;
        //翻译动态按钮
        Button translateBtn = null;
        //评论动态按钮
        Button reviewBtn = null;
        //点赞动态按钮
        Button zanBtn = null;
        //点赞用户信息容器
        LinearLayout zanLayout = null;
        //点赞用户头像显示网格图
        GridView zanGrid = null;
        //点赞用户总数
        TextView zanCountText = null;
        //删除按钮
        ImageView deleteBtn = null;
        //举报按钮
        ImageView reportBtn = null;
        //地址容器
        RelativeLayout positionLayout = null;
        //地址
        TextView positionText = null;
        //动态图片容器
        LinearLayout imageLayout;
    }


    /**
     * Stores the presenter's feed detail reference here. getView dereferences it with no null
     * check, so the presenter must already hold the detail when the adapter is built.
     */
    public FeedDetailsAdapter(ListView listView, final UserFeedsDetailPresenter presenter, Activity context) {
        super(listView);
        activity = context;
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
        feedDetails = presenter.getFeedDetail();
        avatarLoader = new ImageLoadPresenter(
                ResourceIds.ResDrawable.avatar_default);
    }

    /**
     * Copies the presenter's comments into the base adapter's data list. With no list or an empty
     * one, it clears the data and redraws, so only the header row remains.
     */
    public void loadComments() {
        if (presenter.getCommentList() != null && presenter.getCommentList().feed_comments.size() > 0) {
            List<FeedCommentsB> comments = presenter.getCommentList().feed_comments;
            setDataList(comments, 60);
        } else {
            clearData();
            notifyDataSetChanged();
        }

    }

    /**
     * One header row plus one row per loaded comment: 5 comments give 6 rows, and no comments give
     * 1 so the header still shows. The empty test reads the presenter's list, but the count comes
     * from getDataList, so both must agree after loadComments.
     */
    @Override
    public int getCount() {
        if (presenter.getCommentList() == null || presenter.getCommentList().feed_comments.size() == 0) {//如果没有评论，ListView的数据为1
            return 1;
        } else {//否则，ListView数据的数量为评论的数量加1
            return getDataList().size() + 1;
        }
    }

    /**
     * 返回视图的条目类型的总数量
     */
    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to be below this count, and reads it
        // only when the adapter is set, so both types are counted even before comments load.
        if (presenter.getCommentList() == null || presenter.getCommentList().feed_comments.size() <= 0) {
            return 2;
        } else {
            // With 5 comments this returns 6. Any value of at least 2 covers the two types
            // getItemViewType hands out.
            return presenter.getCommentList().feed_comments.size() + 1;
        }
    }

    /**
     * 返回指定下标的条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a comment row.
        if (position == 0) {
            return topViewType;
        } else {
            return commentViewType;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Comment rows store their comment in the shared selectedComment field, so position 3
        // reads data item 2. A header bind leaves the field as the last comment bind set it.
        if (position != 0) {
            selectedComment = getDataItem(position - 1);
        }
        int type = getItemViewType(position);

        // A new row inflates the layout for its type and looks up its children once, keeping the
        // holder as the view tag. ListView recycles views only within one type, so a returned
        // tag's holder matches its layout.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (type) {
                //如果是动态详情条目
                case topViewType:
                    convertView = inflater.inflate(
                            ResourceIds.ResLayout.item_feedcommenttop_list,
                            parent, false);
                    viewHolder.avatar = (CircleImageView) convertView.findViewById(ResourceIds.ResId.img_feeddetails_avatar);
                    viewHolder.nickname = (TextView) convertView.findViewById(ResourceIds.ResId.txt_feeddetails_name);
                    viewHolder.sexIcon = (ImageView) convertView.findViewById(ResourceIds.ResId.img_sex_feeddetails);
                    viewHolder.vipIcon = (ImageView) convertView.findViewById(ResourceIds.ResId.img_vip_feeddetails);
                    viewHolder.timeText = (TextView) convertView.findViewById(ResourceIds.ResId.txt_feeddetails_time);
                    viewHolder.contentText = (TextView) convertView.findViewById(ResourceIds.ResId.txt_feeddetails_context);
                    viewHolder.feedImageGrid = (NoScrollGridView) convertView.findViewById(ResourceIds.ResId.gv_feeddetails_feedimg);
                    viewHolder.translateBtn = (Button) convertView.findViewById(ResourceIds.ResId.btn_feeddetails_translation);
                    viewHolder.reviewBtn = (Button) convertView.findViewById(ResourceIds.ResId.btn_feeddetails_review);
                    viewHolder.zanBtn = (Button) convertView.findViewById(ResourceIds.ResId.btn_feeddetails_zan);
                    viewHolder.zanLayout = (LinearLayout) convertView.findViewById(ResourceIds.ResId.lin_zan_feeddetails);
                    viewHolder.zanGrid = (GridView) convertView.findViewById(ResourceIds.ResId.gv_feeddetails_zan);
                    viewHolder.zanCountText = (TextView) convertView.findViewById(ResourceIds.ResId.txt_zan_count_feeddetails);
                    viewHolder.deleteBtn = (ImageView) convertView.findViewById(ResourceIds.ResId.img_delete_feeddetaile);
                    viewHolder.reportBtn = (ImageView) convertView.findViewById(ResourceIds.ResId.img_reportpw_feeddetaile);
                    viewHolder.positionText = (TextView) convertView.findViewById(ResourceIds.ResId.txt_position_feedsdetailes);
                    viewHolder.positionLayout = (RelativeLayout) convertView.findViewById(ResourceIds.ResId.rel_position_feedsdetailes);
                    viewHolder.imageLayout = (LinearLayout) convertView.findViewById(ResourceIds.ResId.lin_usersfeeds_feedimg);
                    break;
                //如果是评论条目
                case commentViewType:
                    convertView = inflater.inflate(ResourceIds.ResLayout.item_comment_list, parent, false);
                    viewHolder.commentText = (TextView) convertView.findViewById(ResourceIds.ResId.txt_context_commentlist);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        switch (type) {
            //如果是动态详情条目
            case topViewType:
                // Listeners are reattached on every bind, and all of them route to onClick, which
                // tells them apart by view id.
                viewHolder.reviewBtn.setOnClickListener(this);
                viewHolder.translateBtn.setOnClickListener(this);
                viewHolder.zanBtn.setOnClickListener(this);
                viewHolder.avatar.setOnClickListener(this);
                viewHolder.nickname.setOnClickListener(this);
                viewHolder.zanCountText.setOnClickListener(this);
                //加载发布者头像
                viewHolder.avatar.setImageResource(ResourceIds.ResDrawable.photo_default);
                // The default photo is set first, so a recycled header doesn't keep an old image
                // when the URL is null or empty.
                if (feedDetails.user_avatar_url != null && !feedDetails.user_avatar_url.equals("")) {
                    avatarLoader.displayImage(feedDetails.user_avatar_url, viewHolder.avatar);
                }
                //展示昵称
                viewHolder.nickname.setText(feedDetails.user_nickname);
                //对方是否是会员
                if (feedDetails.user_vip) {
                    viewHolder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.vipIcon.setVisibility(View.GONE);
                }
                //显示用户的性别
                if (feedDetails.user_sex.equals("0")) {//如果是女性
                    // Any user_sex other than "0", including empty, falls to the boy icon below. A
                    // null user_sex throws on equals before either branch runs.
                    viewHolder.sexIcon.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.girl));
                } else {//如果是男性
                    viewHolder.sexIcon.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.boy));
                }
                //显示动态发布的时间
                viewHolder.timeText.setText(TimeFormatter.formatTime(feedDetails.created_at));
                //固定动态的内容
                viewHolder.contentText.setText(feedDetails.content);
                //判断当前用户是否对该动态点赞过
                if (feedDetails.is_like) {//如果赞过
                    viewHolder.zanBtn.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.img_zan_ok));
                } else {//如果没有赞过
                    viewHolder.zanBtn.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.img_zan_on));
                }
                //展示发布动态时的位置
                if (feedDetails.location != null && !feedDetails.location.equals("")) {
                    viewHolder.positionLayout.setVisibility(View.VISIBLE);
                    viewHolder.positionText.setText(feedDetails.location);
                } else {
                    viewHolder.positionLayout.setVisibility(View.GONE);
                }
                //展示动态图片
                if (feedDetails.feed_images.size() > 0) {
                    // The outer image container and the grid are shown or hidden together.
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.feedImageGrid.setVisibility(View.VISIBLE);
                    // Column count follows image count: 1 image gives 1 column, 2 images give 2,
                    // and 3 or more give 3.
                    if (feedDetails.feed_images.size() < 3 || feedDetails.feed_images.size() == 2) {
                        if (feedDetails.feed_images.size() == 2) {
                            viewHolder.feedImageGrid.setNumColumns(2);
                        } else {
                            viewHolder.feedImageGrid.setNumColumns(1);
                        }
                    } else {
                        viewHolder.feedImageGrid.setNumColumns(3);
                    }
                    // A new image adapter is built from the feed's images on each header bind, and
                    // a tap sends the tapped index to the preview.
                    feedImagesAdapter = new FeedImageAdapter(activity, feedDetails.feed_images);
                    viewHolder.feedImageGrid.setAdapter(feedImagesAdapter);
                    viewHolder.feedImageGrid.setOnItemClickListener(new OnItemClickListenerImpl());
                } else {
                    viewHolder.imageLayout.setVisibility(View.GONE);
                    viewHolder.feedImageGrid.setVisibility(View.GONE);
                }
                //显示赞过当前动态的用户
                if (feedDetails.like_users.size() > 0) {
                    // The liker block shows whenever at least one liker is listed. The count text
                    // appears only when like_users_num parses above 10, and it shows the number up
                    // to 100 and a dot ellipsis above that: "57" shows 57, "150" shows the dots,
                    // and "8" hides it. A non-empty value must be a decimal integer, or parseInt
                    // throws NumberFormatException.
                    viewHolder.zanLayout.setVisibility(View.VISIBLE);
                    if (feedDetails.like_users_num != null && !feedDetails.like_users_num.equals("")) {
                        if (Integer.parseInt(feedDetails.like_users_num) > 10) {
                            viewHolder.zanCountText.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(feedDetails.like_users_num) > 100) {
                                viewHolder.zanCountText.setText("···");
                            } else {
                                viewHolder.zanCountText.setText(feedDetails.like_users_num);
                            }
                        } else {
                            viewHolder.zanCountText.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.zanCountText.setVisibility(View.GONE);
                    }
                    // A liker tap looks up like_users by grid position and hands that user's id to
                    // the subclass's onUserClick.
                    likeUsersAdapter = new LikeUsersAdapter(activity, feedDetails.like_users);
                    viewHolder.zanGrid.setAdapter(likeUsersAdapter);
                    viewHolder.zanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            //打开被点击的点赞用户的个人信息
                            onUserClick(feedDetails.like_users.get(arg2).id);
                        }
                    });
                } else {
                    viewHolder.zanLayout.setVisibility(View.GONE);
                }
                //判断当前动态是否是当前用户自己发表的，如果是自己发表的，则显示删除按钮，否则显示举报
                if (AppManager.getInstance().getUser2().getUid().equals(feedDetails.user_id)) {//如果是自己发表的
                    viewHolder.deleteBtn.setVisibility(View.VISIBLE);
                    viewHolder.reportBtn.setVisibility(View.GONE);
                } else {//如果不是自己发表的
                    viewHolder.deleteBtn.setVisibility(View.GONE);
                    viewHolder.reportBtn.setVisibility(View.VISIBLE);
                }
                // The position tag is read back in onClick and passed to deleteFeed; for the
                // header it is always 0.
                viewHolder.deleteBtn.setTag(position);
                viewHolder.deleteBtn.setOnClickListener(this);
                // Report uses its own listener rather than onClick and sends the author id and
                // feed id to openReport.
                viewHolder.reportBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        //打开举报页面
                        if (null != presenter && feedDetails != null) {
                            presenter.openReport(feedDetails.user_id, feedDetails.id);
                        }
                    }
                });

                break;

            //如果是评论条目
            case commentViewType:
                // Falls back to the presenter's list at the same offset when the data-list lookup
                // gave null.
                if (selectedComment == null) {
                    selectedComment = presenter.getCommentList().feed_comments.get(position - 1);  // 取当前位置的评论
                }
                //设置字体的大小为12点
                viewHolder.commentText.setTextSize(12);
                //为评论对象设置可以点击的点击效果
                viewHolder.commentText.setMovementMethod(LinkMovementMethod.getInstance());
                //可点击效果截取的字符列号
                int numberStart;
                numberStart = 0;
                // The clickable span covers the nickname plus the full-width colon after it:
                // nickname "Amy" gives span 0 to 4, covering "Amy" and the colon.
                String currentNickname = selectedComment.user_nickname;
                //指定要点击的字符列号
                int numberEnd = selectedComment.user_nickname.length() + 1;
                // Nicknames longer than 10 characters are cut to 10 plus "...", 13 characters, so
                // the span ends at 14.
                if (selectedComment.user_nickname.length() > 10) {
                    currentNickname = selectedComment.user_nickname.substring(0, 10) + "...";
                    numberEnd = currentNickname.length() + 1;

                }
                SpannableString spStr = new SpannableString(
                        currentNickname + "\uFF1A" + selectedComment.content);
                // The span carries the commenter's user id and hands it back on click, which goes
                // on to onUserClick.
                spStr.setSpan(new LinkSpan(selectedComment.user_id) {
                    @Override
                    public void onLinkClick(String id) {
                        //在点击评论者的昵称时弹出相应对象的个人信息界面
                        onUserClick(id);
                    }
                }, numberStart, numberEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.commentText.setText(spStr);
                // The tag holds the comment's index in the data list, one less than the row
                // position.
                viewHolder.commentText.setTag(position - 1);
                // The listener captures this bind's final position, so a press re-reads the
                // comment for its own row rather than whatever the last bind left in the shared
                // field. Returning false leaves the long press unconsumed.
                viewHolder.commentText.setOnLongClickListener(new View.OnLongClickListener() {  // 长按时弹出评论操作框
                    @Override
                    public boolean onLongClick(View v) {
                        if (selectedComment == null) {
                            selectedComment = presenter.getCommentList().feed_comments.get(position - 1);  // 取当前位置的评论
                        } else {
                            selectedComment = getDataItem(position - 1);
                        }
                        showCommentMenu(selectedComment, v);
                        return false;
                    }
                });

                break;
        }
        return convertView;
    }

    /**
     * 长按评论项弹出操作框
     */
    private void showCommentMenu(FeedCommentsB comment, View v) {

        // The popup gets the feed author id, the pressed view, the comment and 0. It is created
        // here without being stored, and only its two callbacks are defined.
        CommentPopupWindow commentPopupWindow = new CommentPopupWindow(feedDetails.user_id, v, comment, 0) {

            @Override
            public void onTranslate(String text, int commentId, int position) {
                // Blank or whitespace-only text shows the no-translation tip. Otherwise comment
                // mode is set before the dialog opens, so its submit goes to translateComment.
                if (text.trim().equals("")) {
                    presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
                } else {
                    //翻译评论
                    replyingToComment = true;
                    showReplyDialog(commentId);
                }
            }

            @Override
            public void onDelete(String path, int commentId, int position) {
                // The popup's path and comment id go straight to the presenter; its position
                // argument is not used here.
                presenter.deleteComment(path, commentId);
            }
        };
    }

    /**
     * Builds a fresh input dialog for the given comment id, where 0 stands for the feed itself. On
     * submit the dialog is dismissed first, then replyingToComment chooses translateComment with
     * the id or translateFeed with only the content.
     */
    public void showReplyDialog(int commentId) {
        replyDialog = new CommentInputDialog(commentId, activity) {

            @Override
            public void onSubmit(int commentId, String content) {
                replyDialog.dismiss();
                if (replyingToComment) {
                    //翻译评论
                    presenter.translateComment(commentId, content);
                } else {
                    //翻译动态
                    presenter.translateFeed(content);
                }
            }
        };
        // Android requires window features to be requested before the dialog's content is set, so
        // this must come before show.
        replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        replyDialog.show();
    }

    /**
     * 动态图片单选监听器
     */
    private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // Sends the tapped grid index together with the full image list to previewPhotos.
            presenter.previewPhotos(arg2, feedDetails.feed_images);
        }

    }

    /**
     * Paging hooks from the base adapter, forwarded to the presenter's refresh and load-more.
     */
    @Override
    protected void onRefresh() {
        presenter.refreshComments();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMoreComments();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so each header view given this listener needs a distinct id here.
        // Translate and like read content and is_like from the presenter's current detail, while
        // the ids come from the stored feed object.
        int id = v.getId();
        if (id == ResourceIds.ResId.btn_feeddetails_translation) {//翻译动态按钮监听事件
            //判断动态是否有文字，如果有文字进行翻译，否则提示用户不能翻译
            if (presenter.getFeedDetail().content.trim().equals("")) {
                presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
            } else {
                //翻译动态
                replyingToComment = false;
                // With replyingToComment false, the dialog's submit ignores this id and translates
                // the feed.
                showReplyDialog(0);
            }

        } else if (id == ResourceIds.ResId.btn_feeddetails_review) {//点击评论按钮
            onReviewClick();
        } else if (id == ResourceIds.ResId.btn_feeddetails_zan) {//点赞按钮
            //判断当前用户是否对该动态点赞过
            if (presenter.getFeedDetail().is_like) {//如果赞过
                // Like toggles: a liked feed gets cancelLike, and an unliked one gets likeFeed.
                presenter.cancelLike(feedDetails.id);
            } else {//如果没有赞过
                presenter.likeFeed(feedDetails.id);
            }
        } else if (id == ResourceIds.ResId.img_feeddetails_avatar) {//用户头像
            //打开用户信息界面
            presenter.openUserDetail(feedDetails.user_id);
        } else if (id == ResourceIds.ResId.txt_feeddetails_name) {//用户昵称
            //打开用户信息界面
            presenter.openUserDetail(feedDetails.user_id);
        } else if (id == ResourceIds.ResId.txt_zan_count_feeddetails) {//点赞用户总数
            //打开点赞用户列表界面
            presenter.openLikeList(feedDetails.id);
        } else if (id == ResourceIds.ResId.img_delete_feeddetaile) {//删除按钮
            //删除动态
            presenter.deleteFeed(feedDetails.id, (Integer) v.getTag());
        }
    }

    /**
     * Called with a user's id when a liker in the grid or a commenter's nickname span is tapped.
     */
    public abstract void onUserClick(String id);

    /**
     * Called when the header's review button is tapped.
     */
    public abstract void onReviewClick();
}
