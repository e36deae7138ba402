/*
 * Robolectric tests that drive the app's feed screens against a test server. Each test first
 * creates users, feeds, comments and likes through HTTP API calls. It then logs one user into the
 * main screen and taps real views. It checks what the screens show and what the server reports
 * afterwards. The helpers below find list rows by feed text, fake pull-up drags, hand activity
 * results back by hand, and stock a fake media store with generated pictures. Robolectric keeps
 * only the latest popup and dialog, so each test reads them right after the click that opens them.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.AlbumActivity;
import com.lanlalor.main.activity.GalleryActivity;
import com.lanlalor.main.activity.UserWriteFeedsActivity;
import com.lanlalor.main.activity.WebActivity;
import com.app.model.message.FeedState;
import com.app.model.message.WebViewState;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.FeedsLikeListActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MyFeedActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.UserReportActivity;
import com.lanlalor.main.activity.UsersFeedsActivity;
import com.lanlalor.main.activity.UserFeedDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Extends AppTestBase for the server, session id, login, waiting and activity-following helpers
 * these tests call.
 */
public class FeedsJobsTest extends AppTestBase {

	/**
	 * Ada follows only Ben. The square lists Cy's later post at row 0, the ad at row 1 and Ben's
	 * post at row 2. The friends tab (rb_pyq_usersfeeds) narrows the list to Ben's feed, and a
	 * pull-up for a further page ends in the no-more-data toast.
	 */
	@Test
	public void browseSquareWithAdThenFriendsToTheLastPage() throws Exception {
		newUser("ada@feeds.org", "secret1", "Ada", 0);
		String ben = newUser("ben@feeds.org", "secret1", "Ben", 1);
		newUser("cy@feeds.org", "secret1", "Cy", 1);
		post("ben@feeds.org", "Ben at the sea");
		post("cy@feeds.org", "Cy in the hills");
		api(sid("ada@feeds.org"), "/api/followers/follow", "user_id=" + ben);
		// Registers an ad whose link path is /ad/1; the checks below rely only on that path, and
		// the other arguments are passed as they stand.
		server().addAd(3, server().baseUrl() + "/uploads/none.png", "http://127.0.0.1/ad", 2, 1, "/ad/1");

		UsersFeedsActivity feeds = feedsTab("ada@feeds.org");
		ListView list = list(feeds);
		// The literal comes first in equals because content() returns null while row 0 is not yet
		// laid out.
		waitFor(() -> "Cy in the hills".equals(content(list, 0)));
		assertEquals("Ben at the sea", content(list, 2));
		// Row 1 holds the ad, not a feed. Tapping its image opens a WebActivity whose WebViewState
		// url is the ad path with the session id appended as a query parameter.
		row(list, 1).findViewById(R.id.iv_ad).performClick();
		WebActivity ad = follow(feeds, WebActivity.class);
		assertTrue(((WebViewState) ad.getIntent().getSerializableExtra("param")).getUrl().startsWith(server().baseUrl() + "/ad/1?sid="));

		feeds.findViewById(R.id.rb_pyq_usersfeeds).performClick();
		waitFor(() -> "Ben at the sea".equals(content(list, 0)));
		assertTrue(shownTexts(list).contains("Ben"));
		assertFalse(shownTexts(list).contains("Cy in the hills"));

		// The list now holds only Ben's feed, so this pull-up asks for a page that does not exist.
		pullUp(list);
		waitFor(() -> "No more data.".equals(toast()));
	}

	/**
	 * Tab "4" of the main screen is the profile. Its user-feed item opens MyFeedActivity, which
	 * must show Dee's post and none of Eli's.
	 */
	@Test
	public void myFeedsFromTheProfileTabListOnlyMine() throws Exception {
		newUser("dee@feeds.org", "secret1", "Dee", 0);
		newUser("eli@feeds.org", "secret1", "Eli", 1);
		post("dee@feeds.org", "Dee's first post");
		post("eli@feeds.org", "Eli's post");
		MainActivity main = main("dee@feeds.org");
		UserMainActivity me = openTab(main, "4", UserMainActivity.class);
		// Waiting for the user name makes sure the profile has loaded before the feed item is
		// tapped.
		waitFor(() -> "Dee".equals(((TextView) me.findViewById(R.id.txt_user_name)).getText().toString()));
		me.findViewById(R.id.layout_userfeed_item).performClick();
		ListView list = list(follow(me, MyFeedActivity.class));
		waitFor(() -> "Dee's first post".equals(content(list, 0)));
		assertFalse(shownTexts(list).contains("Eli's post"));
	}

	/**
	 * The like button toggles. The first click sets the server's like count to 1 and shows the
	 * row's lin_zan strip with one avatar in its grid. The second click sets the count back to 0
	 * and hides the strip.
	 */
	@Test
	public void likeThenUnlikeAFeed() throws Exception {
		newUser("fay@feeds.org", "secret1", "Fay", 0);
		newUser("gus@feeds.org", "secret1", "Gus", 1);
		String feed = post("gus@feeds.org", "Gus made bread").get("id").getAsString();
		ListView list = list(feedsTab("fay@feeds.org"));
		View row = rowOf(list, "Gus made bread");
		assertEquals(View.GONE, row.findViewById(R.id.lin_zan).getVisibility());

		row.findViewById(R.id.btn_usersfeed_zan).performClick();
		waitFor(() -> "Liked".equals(toast()));
		assertEquals("1", show(feed).get("like_users_num").getAsString());
		// The row is looked up afresh rather than reusing `row`, so the checks read whatever view
		// now shows the feed.
		View liked = rowOf(list, "Gus made bread");
		assertEquals(View.VISIBLE, liked.findViewById(R.id.lin_zan).getVisibility());
		assertEquals(1, ((GridView) liked.findViewById(R.id.gv_usersfeeds_zan)).getAdapter().getCount());

		liked.findViewById(R.id.btn_usersfeed_zan).performClick();
		waitFor(() -> "Like removed".equals(toast()));
		assertEquals("0", show(feed).get("like_users_num").getAsString());
		// This is waited for rather than asserted at once, because the strip changes only after
		// the server reply is handled.
		waitFor(() -> rowOf(list, "Gus made bread").findViewById(R.id.lin_zan).getVisibility() == View.GONE);
	}

	/**
	 * Hal comments through the list's own input bar, which the review button reveals. Hal then
	 * deletes the comment by long-pressing it; the delete entry is offered here because Hal wrote
	 * the comment.
	 */
	@Test
	public void commentOnAFeedThenDeleteItByLongPress() throws Exception {
		newUser("hal@feeds.org", "secret1", "Hal", 1);
		newUser("ivy@feeds.org", "secret1", "Ivy", 0);
		String feed = post("ivy@feeds.org", "Ivy's garden").get("id").getAsString();
		UsersFeedsActivity feeds = feedsTab("hal@feeds.org");
		ListView list = list(feeds);
		rowOf(list, "Ivy's garden").findViewById(R.id.btn_usersfeed_review).performClick();
		assertTrue(feeds.findViewById(R.id.lin_keyboard_input).isShown());
		((EditText) feeds.findViewById(R.id.edttxt_send_review)).setText("Lovely roses");
		feeds.findViewById(R.id.btn_send_usersfeeds).performClick();
		waitFor(() -> "Comment sent".equals(toast()));
		assertEquals("1", show(feed).get("feed_comments_num").getAsString());
		// Comment lines show the writer's name, a full-width colon, then the text: "Hal：Lovely
		// roses".
		waitFor(() -> shownTexts(rowOf(list, "Ivy's garden")).contains("Hal：Lovely roses"));

		LinearLayout comments = (LinearLayout) rowOf(list, "Ivy's garden").findViewById(R.id.lin_context_comment);
		comments.getChildAt(0).performLongClick();
		// The long-press opens a PopupWindow. The application shadow returns the most recent one,
		// whose tv_delete entry removes the comment on the server and then from the row.
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.findViewById(R.id.tv_delete).performClick();
		waitFor(() -> "0".equals(show(feed).get("feed_comments_num").getAsString()));
		waitFor(() -> !shownTexts(rowOf(list, "Ivy's garden")).contains("Hal：Lovely roses"));
	}

	/**
	 * The language dialog lists its choices in the order of the tranceform_code array. So the
	 * index of "fr" in that array is also the list position clicked. The feed text then comes back
	 * as "[fr] Good morning".
	 */
	@Test
	public void translateAFeedIntoAChosenLanguage() throws Exception {
		newUser("jo@feeds.org", "secret1", "Jo", 0);
		newUser("kit@feeds.org", "secret1", "Kit", 1);
		post("kit@feeds.org", "Good morning");
		ListView list = list(feedsTab("jo@feeds.org"));
		rowOf(list, "Good morning").findViewById(R.id.btn_usersfeed_translation).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		assertTrue(languages.isShowing());
		ListView choices = (ListView) languages.findViewById(R.id.lv_select_language);
		int french = java.util.Arrays.asList(RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.tranceform_code)).indexOf("fr");
		// getChildAt(french) requires that position to be laid out while the dialog's list starts
		// at its first item, where child index equals position.
		choices.performItemClick(choices.getChildAt(french), french, french);
		assertFalse(languages.isShowing());
		// rowOf blocks until a row shows the translated text, so this call serves as the check.
		rowOf(list, "[fr] Good morning");
	}

	/**
	 * On the writer's own feed, the more icon is hidden and img_delete_feed is used. Afterwards
	 * the server's show endpoint answers with the same "no longer exists" message that the app
	 * toasts in other tests.
	 */
	@Test
	public void deleteOwnFeed() throws Exception {
		newUser("lea@feeds.org", "secret1", "Lea", 0);
		String feed = post("lea@feeds.org", "Lea's old news").get("id").getAsString();
		ListView list = list(feedsTab("lea@feeds.org"));
		View row = rowOf(list, "Lea's old news");
		assertEquals(View.GONE, row.findViewById(R.id.iv_reportpw_feed).getVisibility());
		row.findViewById(R.id.img_delete_feed).performClick();
		waitFor(() -> "Feed deleted".equals(toast()));
		waitFor(() -> !shownTexts(list).contains("Lea's old news"));
		assertEquals("This feed no longer exists", apiError(sid("lea@feeds.org"), "/api/feeds/show", "id=" + feed));
	}

	/**
	 * The row's more icon opens a popup with three actions: follow (feeds_like_report), blacklist
	 * (feeds_notlook_report) and report (btn_feeds_report). Each action closes the popup.
	 */
	@Test
	public void morePopupFollowsHidesAndReportsTheWriter() throws Exception {
		newUser("max@feeds.org", "secret1", "Max", 1);
		String nia = newUser("nia@feeds.org", "secret1", "Nia", 0);
		String feed = post("nia@feeds.org", "Nia sings").get("id").getAsString();
		UsersFeedsActivity feeds = feedsTab("max@feeds.org");
		ListView list = list(feeds);
		rowOf(list, "Nia sings").findViewById(R.id.iv_reportpw_feed).performClick();
		PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(more.isShowing());
		more.getContentView().findViewById(R.id.feeds_like_report).performClick();
		waitFor(() -> "You now follow Nia".equals(toast()));
		assertFalse(more.isShowing());

		rowOf(list, "Nia sings").findViewById(R.id.iv_reportpw_feed).performClick();
		// The same `more` window is used again, so the test relies on the icon reopening that very
		// PopupWindow rather than building a new one.
		more.getContentView().findViewById(R.id.feeds_notlook_report).performClick();
		waitFor(() -> "Nia was added to your blacklist".equals(toast()));
		// newestHas asks the server directly. Once Nia is blacklisted, Max's square no longer
		// holds her feed.
		assertFalse(newestHas("max@feeds.org", "Nia sings"));

		rowOf(list, "Nia sings").findViewById(R.id.iv_reportpw_feed).performClick();
		more.getContentView().findViewById(R.id.btn_feeds_report).performClick();
		// The report screen receives a FeedState extra named "param", carrying the writer's uid
		// and the feed id.
		FeedState reported = (FeedState) follow(feeds, UserReportActivity.class).getIntent().getSerializableExtra("param");
		assertEquals(nia, reported.getUid());
		assertEquals(feed, reported.getFeedId());
	}

	/**
	 * Eleven users like Ola's feed. The row's count reads 11, and tapping it opens the likers
	 * list. Liker 11, the last to like, is at the top, and that liker's avatar opens a
	 * DetailsActivity profile.
	 */
	@Test
	public void likersOfAFeedOpenFromTheCountAndLeadToAProfile() throws Exception {
		newUser("ola@feeds.org", "secret1", "Ola", 0);
		String feed = post("ola@feeds.org", "Ola's wedding").get("id").getAsString();
		for (int i = 1; i <= 11; i++) {
			newUser("liker" + i + "@feeds.org", "secret1", "Liker " + i, i % 2);
			api(sid("liker" + i + "@feeds.org"), "/api/feeds/like", "id=" + feed);
		}
		UsersFeedsActivity feeds = feedsTab("ola@feeds.org");
		TextView count = (TextView) rowOf(list(feeds), "Ola's wedding").findViewById(R.id.txt_zan_count);
		assertEquals("11", count.getText().toString());
		count.performClick();
		FeedsLikeListActivity likers = follow(feeds, FeedsLikeListActivity.class);
		ListView list = ((PullToRefreshListView) likers.findViewById(R.id.prl_feedslike)).getRefreshableView();
		// This waits until all 11 likers are in the adapter, with header views excluded. It also
		// waits until more than one child is laid out, so a liker row exists past the header.
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 11 && list.getChildCount() > 1);
		View first = list.getChildAt(list.getHeaderViewsCount());
		assertEquals("Liker 11", ((TextView) first.findViewById(R.id.txt_userslike_name)).getText().toString());
		first.findViewById(R.id.img_userslike_avatar).performClick();
		DetailsActivity profile = follow(likers, DetailsActivity.class);
		waitFor(() -> shownTexts(profile.getWindow().getDecorView()).contains("Liker 11"));
	}

	@Test
	public void writeAFeedWithAnAlbumPhotoAndLocationFromMyFeeds() throws Exception {
		String pia = newUser("pia@feeds.org", "secret1", "Pia", 0);
		// Pia's stored country and region are set so that the expected location label, "France
		// Paris", is known in advance.
		server().user(pia).country = "France";
		server().user(pia).region = "Paris";
		// One 640x480 picture is large enough for the album to accept it.
		pictures(picture("big", 640, 480));
		// The permission is granted and the GPS provider is on, so the location switch goes
		// straight to a fix. The GPS-off test below shows the settings dialog this avoids.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

		UserMainActivity me = openTab(main("pia@feeds.org"), "4", UserMainActivity.class);
		waitFor(() -> "Pia".equals(((TextView) me.findViewById(R.id.txt_user_name)).getText().toString()));
		me.findViewById(R.id.layout_userfeed_item).performClick();
		MyFeedActivity mine = follow(me, MyFeedActivity.class);
		mine.findViewById(R.id.btn_top_right).performClick();
		UserWriteFeedsActivity write = follow(mine, UserWriteFeedsActivity.class);

		GridView photos = (GridView) write.findViewById(R.id.grid_photo_wrietdynamic);
		// Tapping the first cell of the empty photo grid opens a popup whose writereview_photo_pw
		// entry starts the album.
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.writereview_photo_pw).performClick();
		AlbumActivity album = follow(write, AlbumActivity.class);
		GridView grid = (GridView) album.findViewById(R.id.gv_photo_album);
		waitFor(() -> grid.getChildCount() == 1);
		grid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
		Button done = (Button) album.findViewById(R.id.btn_ok_album);
		// The album counts chosen photos against a cap of 9, shown as "Done(chosen/9)".
		assertEquals("Done(1/9)", done.getText().toString());
		done.performClick();
		// Robolectric does not carry a finished activity's result back by itself, so it is handed
		// to the writer here.
		returnResult(album, write);
		// There are two cells now: the chosen photo plus the cell that adds more.
		waitFor(() -> photos.getChildCount() == 2);
		// Tapping the photo itself now opens the GalleryActivity preview, whose title counts
		// "1/1".
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		GalleryActivity preview = follow(write, GalleryActivity.class);
		assertEquals("1/1", ((TextView) preview.findViewById(R.id.txt_top_center)).getText().toString());
		preview.findViewById(R.id.btn_ok_gallery).performClick();
		returnResult(preview, write);

		write.findViewById(R.id.settingpostion_switchbutton_writefeeds).performClick();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(48.8566);
		here.setLongitude(2.3522);
		here.setTime(System.currentTimeMillis());
		// The simulated fix reaches the writer's location listener, which then fills
		// txt_position_writefeeds.
		shadowOf(gps).simulateLocation(here);
		TextView where = (TextView) write.findViewById(R.id.txt_position_writefeeds);
		waitFor(() -> where.isShown() && "France Paris".equals(where.getText().toString()));

		((EditText) write.findViewById(R.id.edit_write_wrietdynamic)).setText("Pia in Paris");
		write.findViewById(R.id.btn_top_right).performClick();
		// Publishing finishes the writer, and the "Published" toast is checked after that.
		waitFor(write::isFinishing);
		assertEquals("Published", toast());
		// My Feeds gets the writer's result, and the new feed must then appear as its top row.
		returnResult(write, mine);
		ListView list = list(mine);
		View row = rowOf(list, "Pia in Paris");
		assertEquals(row, row(list, 0));
		assertEquals("France Paris", ((TextView) row.findViewById(R.id.txt_position_feeds)).getText().toString());
		assertEquals(1, ((GridView) row.findViewById(R.id.gv_usersfeeds_feedimg)).getAdapter().getCount());
		// The server's own list confirms the stored text, location and single image of the newest
		// feed.
		JsonObject stored = api(sid("pia@feeds.org"), "/api/feeds/list", "").getAsJsonArray("feeds").get(0).getAsJsonObject();
		assertEquals("Pia in Paris", stored.get("content").getAsString());
		assertEquals("France Paris", stored.get("location").getAsString());
		assertEquals(1, stored.getAsJsonArray("feed_images").size());
	}

	/**
	 * Rae's feed has a photo and no text, so its text view is hidden and rowOf, which matches on
	 * shown text, cannot find it. The test therefore waits for row 0's writer name instead.
	 */
	@Test
	public void emptyCommentAndBlankTextAreRefusedWithTips() throws Exception {
		newUser("quin@feeds.org", "secret1", "Quin", 1);
		newUser("rae@feeds.org", "secret1", "Rae", 0);
		String feed = postPhoto("rae@feeds.org").get("id").getAsString();
		UsersFeedsActivity feeds = feedsTab("quin@feeds.org");
		ListView list = list(feeds);
		waitFor(() -> row(list, 0) != null && ((TextView) row(list, 0).findViewById(R.id.txt_usersfeed_name)).getText().toString().equals("Rae"));
		View photoOnly = row(list, 0);
		assertFalse(photoOnly.findViewById(R.id.txt_usersfeed_context).isShown());
		photoOnly.findViewById(R.id.btn_usersfeed_review).performClick();
		((EditText) feeds.findViewById(R.id.edttxt_send_review)).setText("  ");
		feeds.findViewById(R.id.btn_send_usersfeeds).performClick();
		assertEquals("Write a comment first.", toast());
		assertEquals("0", show(feed).get("feed_comments_num").getAsString());

		// Counting the shown dialogs before and after the click proves that no language dialog
		// opened for a feed without text.
		int dialogs = ShadowDialog.getShownDialogs().size();
		photoOnly.findViewById(R.id.btn_usersfeed_translation).performClick();
		assertEquals("Nothing to translate.", toast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	/**
	 * The row is found before Tia deletes the feed through the API, so the list still shows it.
	 * The like click then toasts the server's error text, and the like strip stays hidden.
	 */
	@Test
	public void likingAFeedItsWriterDeletedShowsTheServersReason() throws Exception {
		newUser("sam@feeds.org", "secret1", "Sam", 1);
		newUser("tia@feeds.org", "secret1", "Tia", 0);
		String feed = post("tia@feeds.org", "Tia's short-lived post").get("id").getAsString();
		ListView list = list(feedsTab("sam@feeds.org"));
		View row = rowOf(list, "Tia's short-lived post");
		api(sid("tia@feeds.org"), "/api/feeds/delete", "id=" + feed);
		row.findViewById(R.id.btn_usersfeed_zan).performClick();
		waitFor(() -> "This feed no longer exists".equals(toast()));
		assertEquals(View.GONE, rowOf(list, "Tia's short-lived post").findViewById(R.id.lin_zan).getVisibility());
	}

	/**
	 * On a comment written by someone else, the long-press menu hides tv_delete but keeps
	 * tv_fanyi. The translation replaces only the comment text after the name.
	 */
	@Test
	public void othersCommentsOfferTranslationButNoDelete() throws Exception {
		newUser("uma@feeds.org", "secret1", "Uma", 0);
		newUser("vic@feeds.org", "secret1", "Vic", 1);
		newUser("wes@feeds.org", "secret1", "Wes", 1);
		String feed = post("vic@feeds.org", "Vic's new bike").get("id").getAsString();
		// In the form body "+" encodes a space, so the stored comment is "Fast one".
		api(sid("wes@feeds.org"), "/api/feed_comments/create", "feed_id=" + feed + "&content=Fast+one");
		ListView list = list(feedsTab("uma@feeds.org"));
		LinearLayout comments = (LinearLayout) rowOf(list, "Vic's new bike").findViewById(R.id.lin_context_comment);
		assertEquals("Wes：Fast one", ((TextView) comments.getChildAt(0)).getText().toString());
		comments.getChildAt(0).performLongClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(View.GONE, menu.findViewById(R.id.tv_delete).getVisibility());
		menu.findViewById(R.id.tv_fanyi).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_language);
		int japanese = java.util.Arrays.asList(RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.tranceform_code)).indexOf("ja");
		choices.performItemClick(choices.getChildAt(japanese), japanese, japanese);
		waitFor(() -> shownTexts(rowOf(list, "Vic's new bike")).contains("Wes：[ja] Fast one"));
	}

	/**
	 * The tiny 200x400 picture is listed first and is refused as too small. Of the ten 300x300
	 * pictures, nine are accepted and the tenth is refused. Publishing with no text is refused
	 * too.
	 */
	@Test
	public void albumRefusesSmallPhotosAndATenthOneAndAnEmptyPostIsRefused() throws Exception {
		newUser("xia@feeds.org", "secret1", "Xia", 0);
		String[] paths = new String[11];
		paths[0] = picture("tiny", 200, 400);
		for (int i = 1; i <= 10; i++) paths[i] = picture("photo" + i, 300, 300);
		pictures(paths);
		MainActivity main = main("xia@feeds.org");
		main.findViewById(R.id.imgbtn_tabIcon_writefeeds).performClick();
		UserWriteFeedsActivity write = follow(main, UserWriteFeedsActivity.class);
		// Publishing with no text shows the same tip as an empty comment, and the writer stays
		// open.
		write.findViewById(R.id.btn_top_right).performClick();
		assertEquals("Write a comment first.", toast());
		assertFalse(write.isFinishing());

		GridView photos = (GridView) write.findViewById(R.id.grid_photo_wrietdynamic);
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.writereview_photo_pw).performClick();
		AlbumActivity album = follow(write, AlbumActivity.class);
		GridView grid = (GridView) album.findViewById(R.id.gv_photo_album);
		Button done = (Button) album.findViewById(R.id.btn_ok_album);
		waitFor(() -> grid.getChildCount() > 0);
		grid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
		assertEquals("This photo is too small.", toast());
		assertEquals("Done(0/9)", done.getText().toString());
		// Each loop step scrolls position i into view, waits until it is laid out, then converts
		// it to a child index. For example, i = 10 with first visible position 4 is child 6. Steps
		// 1 to 9 fill the cap, and step 10 produces the "most photos" toast.
		for (int i = 1; i <= 10; i++) {
			grid.smoothScrollToPosition(i);
			int position = i;
			waitFor(() -> grid.getLastVisiblePosition() >= position);
			grid.getChildAt(i - grid.getFirstVisiblePosition()).findViewById(R.id.toggle_button).performClick();
		}
		assertEquals("You have chosen the most photos allowed.", toast());
		assertEquals("Done(9/9)", done.getText().toString());
		done.performClick();
		returnResult(album, write);
		// With nine photos chosen, the adapter holds exactly nine cells, so no add cell follows
		// them once the cap is reached.
		waitFor(() -> photos.getAdapter().getCount() == 9);
		// The top-left button finishes the writer.
		write.findViewById(R.id.btn_top_left).performClick();
		assertTrue(write.isFinishing());
	}

	/**
	 * With the GPS provider disabled, turning the switch on shows an AlertDialog while the switch
	 * stays checked. Its positive button opens the system's location source settings. A cancelled
	 * result from there unchecks the switch and keeps the position row hidden.
	 */
	@Test
	public void locationWithGpsOffAsksForSettingsAndStaysOffWhenLeftOff() throws Exception {
		newUser("yan@feeds.org", "secret1", "Yan", 1);
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		MainActivity main = main("yan@feeds.org");
		main.findViewById(R.id.imgbtn_tabIcon_writefeeds).performClick();
		UserWriteFeedsActivity write = follow(main, UserWriteFeedsActivity.class);
		CompoundButton where = (CompoundButton) write.findViewById(R.id.settingpostion_switchbutton_writefeeds);
		where.performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Turn on location to add where you are.", shadowOf(ask).getMessage().toString());
		assertTrue(where.isChecked());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The one-element array lets the lambda keep the intent it polls for.
		// getNextStartedActivity removes the intent it returns, so the value must be kept rather
		// than fetched again.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Intent settings = started[0];
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
		// Cancelling the settings screen is simulated by delivering RESULT_CANCELED for the intent
		// the writer started.
		shadowOf(write).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertFalse(where.isChecked());
		assertFalse(write.findViewById(R.id.rel_position_writefeeds).isShown());
	}

	/**
	 * Tapping the row opens the feed detail. There the feed is adapter row 0, followed by its
	 * comments. The like button toggles the detail's own strip, and the detail has its own comment
	 * box.
	 */
	@Test
	public void feedDetailFromARowTapShowsCommentsAndTakesLikesAndAComment() throws Exception {
		newUser("abe@feeds.org", "secret1", "Abe", 1);
		newUser("bea@feeds.org", "secret1", "Bea", 0);
		String feed = post("bea@feeds.org", "Bea's kitten").get("id").getAsString();
		api(sid("bea@feeds.org"), "/api/feed_comments/create", "feed_id=" + feed + "&content=Say+hi");
		UsersFeedsActivity feeds = feedsTab("abe@feeds.org");
		UserFeedDetailsActivity detail = tapRow(feeds, "Bea's kitten");
		ListView items = detailList(detail);
		waitFor(() -> shownTexts(items).contains("Bea：Say hi"));
		View top = row(items, 0);
		assertEquals("Bea's kitten", ((TextView) top.findViewById(R.id.txt_feeddetails_context)).getText().toString());
		// The like strip stays hidden while the feed has no likes.
		assertEquals(View.GONE, top.findViewById(R.id.lin_zan_feeddetails).getVisibility());

		top.findViewById(R.id.btn_feeddetails_zan).performClick();
		waitFor(() -> "Liked".equals(toast()));
		assertEquals("1", show(feed).get("like_users_num").getAsString());
		waitFor(() -> row(items, 0).findViewById(R.id.lin_zan_feeddetails).isShown());
		row(items, 0).findViewById(R.id.btn_feeddetails_zan).performClick();
		waitFor(() -> "Like removed".equals(toast()));
		assertEquals("0", show(feed).get("like_users_num").getAsString());

		((EditText) detail.findViewById(R.id.edttxt_send_feedsdetails)).setText("Cute");
		detail.findViewById(R.id.btn_send_feedsdetails).performClick();
		waitFor(() -> "Comment sent".equals(toast()));
		assertEquals("2", show(feed).get("feed_comments_num").getAsString());
		// Abe's new comment is listed above Bea's older one, so the detail shows comments newest
		// first. The count rises from 1 to 2.
		waitFor(() -> shownTexts(items).indexOf("Abe：Cute") >= 0 && shownTexts(items).indexOf("Abe：Cute") < shownTexts(items).indexOf("Bea：Say hi"));
	}

	/**
	 * A feed with no comments shows only its own row. A blank comment is refused without a server
	 * call. The first real comment appears, and a pull-up at the end finds no further page.
	 */
	@Test
	public void aFeedWithoutCommentsRefusesAnEmptyOneTakesTheFirstAndHasNoSecondPage() throws Exception {
		newUser("kim@feeds.org", "secret1", "Kim", 0);
		newUser("lou@feeds.org", "secret1", "Lou", 1);
		String feed = post("lou@feeds.org", "Lou's first day").get("id").getAsString();
		UserFeedDetailsActivity detail = tapRow(feedsTab("kim@feeds.org"), "Lou's first day");
		ListView items = detailList(detail);
		waitFor(() -> shownTexts(items).contains("Lou's first day"));
		// One adapter row: the feed itself, with no comment rows after it.
		assertEquals(1, rows(items));
		((EditText) detail.findViewById(R.id.edttxt_send_feedsdetails)).setText(" ");
		detail.findViewById(R.id.btn_send_feedsdetails).performClick();
		assertEquals("Write a comment first.", toast());
		assertEquals("0", show(feed).get("feed_comments_num").getAsString());

		((EditText) detail.findViewById(R.id.edttxt_send_feedsdetails)).setText("Good luck");
		detail.findViewById(R.id.btn_send_feedsdetails).performClick();
		waitFor(() -> shownTexts(items).contains("Kim：Good luck"));
		assertEquals("1", show(feed).get("feed_comments_num").getAsString());
		pullUpAtTheEnd(items);
		waitFor(() -> "No more data.".equals(toast()));
	}

	/**
	 * Cal's feed has eleven comments, so its row offers the "more comments" link to the detail.
	 * There Cal, as writer, can delete Dot's comment and then the feed itself. The feed list then
	 * drops that feed and keeps Dot's.
	 */
	@Test
	public void theWriterOpensMoreCommentsDeletesOneThenTheFeedWhoseRowLeavesTheList() throws Exception {
		newUser("cal@feeds.org", "secret1", "Cal", 1);
		newUser("dot@feeds.org", "secret1", "Dot", 0);
		String feed = post("cal@feeds.org", "Cal's old car").get("id").getAsString();
		for (int i = 1; i <= 11; i++) api(sid("dot@feeds.org"), "/api/feed_comments/create", "feed_id=" + feed + "&content=Rusty+" + i);
		post("dot@feeds.org", "Dot's new hat");
		UsersFeedsActivity feeds = feedsTab("cal@feeds.org");
		rowOf(list(feeds), "Cal's old car").findViewById(R.id.txt_more_comment).performClick();
		UserFeedDetailsActivity detail = follow(feeds, UserFeedDetailsActivity.class);
		ListView items = detailList(detail);
		waitFor(() -> shownTexts(items).contains("Dot：Rusty 11"));
		View top = row(items, 0);
		// On the writer's own feed, the detail hides the more icon.
		assertEquals(View.GONE, top.findViewById(R.id.img_reportpw_feeddetaile).getVisibility());

		// Row 1 is the newest comment, "Rusty 11". Deleting it brings the server count from 11 to
		// 10 and leaves "Rusty 10" listed.
		row(items, 1).findViewById(R.id.txt_context_commentlist).performLongClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
		waitFor(() -> "10".equals(show(feed).get("feed_comments_num").getAsString()));
		waitFor(() -> !shownTexts(items).contains("Dot：Rusty 11"));
		assertTrue(shownTexts(items).contains("Dot：Rusty 10"));

		row(items, 0).findViewById(R.id.img_delete_feeddetaile).performClick();
		waitFor(() -> "Feed deleted".equals(toast()));
		// The detail's result is handed back to the feeds screen, which must then have removed the
		// deleted feed's row.
		returnResult(detail, feeds);
		ListView list = list(feeds);
		waitFor(() -> !shownTexts(list).contains("Cal's old car"));
		assertTrue(shownTexts(list).contains("Dot's new hat"));
	}

	/**
	 * In the detail, Eve translates Fox's feed and Fox's comment into German; the comment's menu
	 * has no delete entry. The more popup then follows, blacklists and reports Fox, as in the list
	 * test above.
	 */
	@Test
	public void inTheDetailOthersFeedAndCommentTranslateAndTheMorePopupFollowsHidesAndReports() throws Exception {
		newUser("eve@feeds.org", "secret1", "Eve", 0);
		String fox = newUser("fox@feeds.org", "secret1", "Fox", 1);
		String feed = post("fox@feeds.org", "Hello world").get("id").getAsString();
		api(sid("fox@feeds.org"), "/api/feed_comments/create", "feed_id=" + feed + "&content=Good+night");
		UsersFeedsActivity feeds = feedsTab("eve@feeds.org");
		UserFeedDetailsActivity detail = tapRow(feeds, "Hello world");
		ListView items = detailList(detail);
		waitFor(() -> shownTexts(items).contains("Fox：Good night"));
		int german = java.util.Arrays.asList(RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.tranceform_code)).indexOf("de");
		// Row 0 is the feed. Its translation button opens the same language dialog as in the list,
		// so the "de" index is reused for both picks.
		row(items, 0).findViewById(R.id.btn_feeddetails_translation).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_language);
		choices.performItemClick(choices.getChildAt(german), german, german);
		waitFor(() -> shownTexts(items).contains("[de] Hello world"));

		View comment = row(items, 1).findViewById(R.id.txt_context_commentlist);
		comment.performLongClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(View.GONE, menu.findViewById(R.id.tv_delete).getVisibility());
		menu.findViewById(R.id.tv_fanyi).performClick();
		ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_language);
		again.performItemClick(again.getChildAt(german), german, german);
		waitFor(() -> shownTexts(items).contains("Fox：[de] Good night"));

		row(items, 0).findViewById(R.id.img_reportpw_feeddetaile).performClick();
		PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		more.getContentView().findViewById(R.id.feeds_like_report).performClick();
		waitFor(() -> "You now follow Fox".equals(toast()));
		assertFalse(more.isShowing());
		row(items, 0).findViewById(R.id.img_reportpw_feeddetaile).performClick();
		more.getContentView().findViewById(R.id.feeds_notlook_report).performClick();
		waitFor(() -> "Fox was added to your blacklist".equals(toast()));
		assertFalse(newestHas("eve@feeds.org", "Hello world"));
		row(items, 0).findViewById(R.id.img_reportpw_feeddetaile).performClick();
		more.getContentView().findViewById(R.id.btn_feeds_report).performClick();
		FeedState reported = (FeedState) follow(detail, UserReportActivity.class).getIntent().getSerializableExtra("param");
		assertEquals(fox, reported.getUid());
		assertEquals(feed, reported.getFeedId());
	}

	/**
	 * Hed's feed has 21 comments. The detail's first page holds 21 rows: the feed plus 20
	 * comments. One pull-up adds the 21st comment, making 22 rows, and the next pull-up gets the
	 * no-more-data toast.
	 */
	@Test
	public void moreCommentsOpensTheDetailWhoseCommentsPageToTheEnd() throws Exception {
		newUser("gil@feeds.org", "secret1", "Gil", 1);
		newUser("hed@feeds.org", "secret1", "Hed", 0);
		String feed = post("hed@feeds.org", "Hed's quiz").get("id").getAsString();
		for (int i = 1; i <= 21; i++) api(sid("hed@feeds.org"), "/api/feed_comments/create", "feed_id=" + feed + "&content=Hint+" + i);
		UsersFeedsActivity feeds = feedsTab("gil@feeds.org");
		TextView more = (TextView) rowOf(list(feeds), "Hed's quiz").findViewById(R.id.txt_more_comment);
		assertEquals("More comments", more.getText().toString());
		more.performClick();
		UserFeedDetailsActivity detail = follow(feeds, UserFeedDetailsActivity.class);
		ListView items = detailList(detail);
		waitFor(() -> rows(items) == 21);
		pullUpAtTheEnd(items);
		waitFor(() -> rows(items) == 22);
		pullUpAtTheEnd(items);
		waitFor(() -> "No more data.".equals(toast()));
	}

	/**
	 * The feed is deleted between the list loading and the tap. Opening the detail then toasts the
	 * server's reason.
	 */
	@Test
	public void aFeedDeletedBeforeItsRowIsTappedShowsTheServersReason() throws Exception {
		newUser("ian@feeds.org", "secret1", "Ian", 1);
		newUser("jan@feeds.org", "secret1", "Jan", 0);
		String feed = post("jan@feeds.org", "Jan's secret").get("id").getAsString();
		UsersFeedsActivity feeds = feedsTab("ian@feeds.org");
		rowOf(list(feeds), "Jan's secret");
		api(sid("jan@feeds.org"), "/api/feeds/delete", "id=" + feed);
		tapRow(feeds, "Jan's secret");
		waitFor(() -> "This feed no longer exists".equals(toast()));
	}

	// ===================================== helpers =====================================

	/** Logs in and opens the feeds tab (tab 1) of the main screen. */
	private static UsersFeedsActivity feedsTab(String login) throws Exception {
		return openTab(main(login), "1", UsersFeedsActivity.class);
	}

	private static MainActivity main(String login) throws Exception {
		// All test users are created with the password "secret1", so only the login varies.
		return logInToMain(login, "secret1");
	}

	/** Taps the feeds list's row of the feed with this text and opens the feed detail it starts. */
	private static UserFeedDetailsActivity tapRow(Activity feeds, String content) throws Exception {
		ListView list = list(feeds);
		View row = rowOf(list, content);
		// The tap goes through performItemClick, with the row's adapter position and item id, to
		// reach the list's item-click listener, as a real tap on the row would.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		return follow(feeds, UserFeedDetailsActivity.class);
	}

	/** Scrolls the list to its last row, then pulls up for more. */
	private static void pullUpAtTheEnd(ListView list) {
		// The pull-up loads more only once the last item is on screen. So the list is first
		// scrolled there, and the test waits until it is actually laid out.
		list.setSelection(list.getCount() - 1);
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		pullUp(list);
	}

	/** The rows of the list's adapter (0 while it has none). */
	private static int rows(ListView list) {
		// Header and footer views are not adapter rows. For example, a count of 23 with one header
		// and one footer gives 21.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static ListView detailList(Activity detail) {
		// The detail wraps its ListView in a PullToRefreshListView. Rows are read from the inner
		// refreshable view.
		return ((PullToRefreshListView) detail.findViewById(R.id.prl_feedsdetails)).getRefreshableView();
	}

	private static ListView list(Activity feeds) {
		return ((PullToRefreshListView) feeds.findViewById(R.id.prl_feeds)).getRefreshableView();
	}

	/** The list row showing adapter item `position` (null while it is not laid out). */
	private static View row(ListView list, int position) {
		// This converts an adapter position to a child index, shifted by the headers. For example,
		// position 3 with first visible position 1 and one header is child 3. A position off
		// screen gives null.
		return list.getChildAt(position - list.getFirstVisiblePosition() + list.getHeaderViewsCount());
	}

	/** Waits for the row that shows the feed with this text, and returns it. */
	private static View rowOf(ListView list, String content) {
		// The one-element array carries the matching view out of the lambda, which cannot assign a
		// local.
		final View[] found = new View[1];
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView text = (TextView) list.getChildAt(i).findViewById(R.id.txt_usersfeed_context);
				// The isShown check skips rows whose text view is hidden, such as a photo-only
				// feed.
				if (text != null && text.isShown() && content.equals(text.getText().toString())) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** The feed as the server holds it (UserFeedsDetaileB). */
	private static JsonObject show(String feedId) {
		// Tests read the server's like_users_num and feed_comments_num from this reply as strings.
		return api("", "/api/feeds/show", "id=" + feedId);
	}

	/** Whether the square (newest feeds) that `login` sees holds a feed with this text. */
	private static boolean newestHas(String login, String content) {
		// A page size of 100 is larger than any number of feeds these tests create, so one request
		// covers the whole square.
		for (com.google.gson.JsonElement f : api(sid(login), "/api/feeds/newest", "per_page=100").getAsJsonArray("feeds")) {
			if (content.equals(f.getAsJsonObject().get("content").getAsString())) return true;
		}
		return false;
	}

	/** The text of the feed shown in row `position`, or null. */
	private static String content(ListView list, int position) {
		View row = row(list, position);
		// Returns null both when the row is not laid out and when the row has no feed text view,
		// such as the ad row.
		TextView text = row == null ? null : (TextView) row.findViewById(R.id.txt_usersfeed_context);
		return text == null ? null : text.getText().toString();
	}

	/** Drags the list's pull-to-refresh frame upward past its threshold, as a user pulling for more. */
	private static void pullUp(ListView list) {
		// The drag is sent to the list's grandparent, the view that handles the pull gesture, not
		// to the ListView itself.
		View frame = (View) list.getParent().getParent();
		long t = SystemClock.uptimeMillis();
		// The drag starts at 90% of the frame's height and moves up 80% of it. For a frame 1000
		// high, that means y starts at 900 and ends at 100.
		float x = frame.getWidth() / 2f, y = frame.getHeight() * 0.9f, dy = -frame.getHeight() * 0.8f;
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Five moves, 10 ms apart, step up evenly. With the example above they land at 740, 580,
		// 420, 260 and 100, and the up event follows at 60 ms.
		for (int i = 1; i <= 5; i++) {
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
		}
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** Ends `from` as the system would: hands its result to the screen that started it. */
	private static void returnResult(Activity from, Activity to) {
		assertTrue(from.isFinishing());
		// The launching intent tells the shadow which startActivityForResult request this result
		// answers, so its request code is matched.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** Writes a picture file of this size (the device's camera roll) and returns its path. */
	private static String picture(String name, int width, int height) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
		// The image is left blank. Only its width and height matter to the album's size check.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	/** Puts these pictures in the device's media store, newest first, where the album reads them. */
	private static void pictures(String... paths) {
		// The static field must be set before the album queries the store. Calling this again
		// replaces the pictures for later queries.
		Pictures.paths = paths;
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
	}

	/** The device's media store: the pictures the test put there, in one "Camera" folder. */
	public static class Pictures extends ContentProvider {
		/**
		 * The list is shared between pictures() and the provider instances, and is empty until a
		 * test sets it.
		 */
		static String[] paths = {};

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has exactly the requested columns, so a query needs a non-null
			// projection. Selection, arguments and sort order are ignored, and rows come out in
			// the order of `paths`.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (String path : paths) {
				Object[] row = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					// The DATA column gets the file path. Every other requested column gets
					// "Camera", which puts all pictures in one folder of that name.
					row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : "Camera";
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * This store is read-only: insert returns null, and delete and update report zero rows.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Writes a feed as `login` through the API (another user's doing, not the app's). */
	private static JsonObject post(String login, String content) {
		// The text is URL-encoded so that spaces and apostrophes survive the form body.
		return api(sid(login), "/api/feeds/create", "content=" + URLEncoder.encode(content, StandardCharsets.UTF_8));
	}

	/** Writes a feed of one photo and no text as `login` through the API (multipart, as the app uploads). */
	private static JsonObject postPhoto(String login) throws Exception {
		// The timestamp keeps the boundary unique, so it cannot collide with bytes of the PNG
		// data.
		String boundary = "----feeds" + System.nanoTime();
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		// The single part is named "file0", and no content field is sent, so the feed is created
		// with a photo and no text.
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file0\"; filename=\"p.png\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		// A 400x400 picture is generated and its bytes become the part's body.
		body.write(java.nio.file.Files.readAllBytes(new File(picture("upload", 400, 400)).toPath()));
		// The closing delimiter carries a trailing "--" after the boundary, as multipart bodies
		// require.
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		// The session id travels in the query string, because the body is taken up by the
		// multipart data.
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/api/feeds/create?sid=" + sid(login)).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		c.getOutputStream().write(body.toByteArray());
		// Reading the input stream completes the request, and the reply is parsed as the created
		// feed's JSON object.
		try (InputStream in = c.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}
}
