package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userfeeds.widget.FeedsView;
import com.app.userfeeds.widget.UserFeedsWidget;

/**
 * Shows a user's feed list through UserFeedsWidget and routes the widget's navigation requests to
 * detail, like-list, photo and compose screens. The feed to show comes from the parameter this
 * activity was started with, returned by getDataForm. Writing a feed uses request code 1 and
 * opening a feed detail uses code 0, and every result is passed to the widget so it can update its
 * list. Key events also go to the widget before normal handling.
 */
public class MyFeedActivity extends YFBaseActivity implements FeedsView
{

	private UserFeedsWidget feedsWidget = null;

	@Override
	protected BasePresenter getPresenter()
	{
		// No presenter; the widget drives the data loading.
		return null;
	}

	@Override
	protected BaseWidget onCreateWidget()
	{
		feedsWidget = (UserFeedsWidget) this.findViewById(R.id.myfeeds_widget);
		feedsWidget.setWidgetView(this);
		feedsWidget.initWidget();
		return feedsWidget;
	}

	protected void addViewAction()
	{
		super.addViewAction();
		setTitle(R.string.txt_my_feed);
		setRightPic(R.drawable.publish_feeds_main, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				toWriteFedd();
			}
		});
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	public void showNotify(View view)
	{

	}

	@Override
	public void notifyTipGone()
	{

	}

	@Override
	public void notifyTipVis()
	{

	}

	public void toWriteFedd()
	{
		Intent intent = new Intent(this, UserWriteFeedsActivity.class);
		// Request code 1 marks a compose result when onActivityResult forwards it to the widget.
		startActivityForResult(intent, 1);
	}

	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void netUnablePrompt()
	{
		super.netUnablePrompt();
		showToast(R.string.string_user_net_error);
	}

	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toDetailes(String string)
	{
		// The id is stored in the uid field of a new FeedState, which goTo passes on as the
		// parameter.
		FeedState feedState = new FeedState();
		feedState.setUid(string);
		goTo(DetailsActivity.class, feedState);
	}

	@Override
	public void toReport(FeedState feedState)
	{
	}

	@Override
	public void toastMsg(String str)
	{
		showToast(str);
	}

	@Override
	public void toUserFeedDetails(String feed_id, int i)
	{
		Intent intent = new Intent(this, UserFeedDetailsActivity.class);
		intent.putExtra("feed_id", feed_id);
		intent.putExtra("position", i);
		// Request code 0 with feed_id and position extras lets the widget match the returned
		// result to a list row.
		startActivityForResult(intent, 0);

	}

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The widget sees every key first, and the result of super still decides whether the key
		// is consumed.
		feedsWidget.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void toLikeList(String feed_id)
	{
		FeedState feedState = new FeedState();
		feedState.setUid(feed_id);
		goTo(FeedsLikeListActivity.class, feedState);
	}

	@Override
	public void checkPhoto(AlbumState form)
	{
		goTo(PhotoActivity.class, form);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after super so the widget handles codes 0 and 1 from the screens launched
		// here.
		feedsWidget.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public FeedState getDataForm()
	{
		// Returns the start parameter cast to FeedState, so the caller must have passed a
		// FeedState or null.
		FeedState feedState = (FeedState) this.getParam();
		return feedState;
	}

}
