/*
 * Robolectric tests that drive the app's discovery screens against a local API server: the home
 * grid, the details page, the search tab, the shake screen, the regions editor and the home
 * carousel. Each test registers users with unique logins, logs in, opens a tab and then taps
 * views, waiting until the screen, the server's data or the latest toast matches. Views are found
 * by tag or id by walking only visible subtrees, so copies in hidden branches are ignored. Screens
 * the app starts are not launched: `opened` pops the next started intent and checks its target
 * class. Helpers also fake touch drags, accelerometer jolts, wheel-dialog picks and multipart
 * picture uploads.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.AppManager;
import com.app.model.dao.DaoManagerSys;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.message.WebViewState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.AvatarActivity;
import com.lanlalor.main.activity.ChatActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.GiftShopActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MessageActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.ShakeActivity;
import com.lanlalor.main.activity.SouyuanActivity;
import com.lanlalor.main.activity.UserInfoActivity;
import com.lanlalor.main.activity.UserPhotoActivity;
import com.lanlalor.main.activity.UserPhotoPagerActivity;
import com.lanlalor.main.activity.UserRegionsActivity;
import com.lanlalor.main.activity.UserReportActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.main.activity.YuanFenActivity;
import com.lanlalor.stub.server.SocialRoutes;
import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FindingJobsTest extends AppTestBase {

	/**
	 * Counter appended to every login so that two logins made within the same nanoTime reading
	 * still differ; it is shared by all tests in the JVM and is never reset.
	 */
	private static int serial;

	/** A login name no other test uses (the server outlives each test). */
	private static String login(String name) {
		return name.toLowerCase() + "." + System.nanoTime() + "." + (serial++) + "@find.org";
	}

	/** The shown texts under a view. */

	private static List<String> visibleTexts(Activity a) {
		// Searches only the activity's own decor view, so texts in dialogs or popup windows, which
		// have root views of their own, are not included.
		return visibleTexts(a.getWindow().getDecorView());
	}

	/** The first shown view under root whose tag is `tag`. */
	private static View tagged(View root, String tag) {
		// A root that is INVISIBLE or GONE ends the search for its whole subtree, so a tagged
		// child of a hidden container is never returned even if the child itself is VISIBLE.
		if (root.getVisibility() != View.VISIBLE) return null;
		// The tag is compared through toString(), so a non-String tag matches by its string form;
		// the home grid's cells are found this way by user id.
		if (root.getTag() != null && tag.equals(root.getTag().toString())) return root;
		// Depth-first, children in index order, and the first hit wins; null comes back only when
		// no visible view in the tree carries the tag.
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			View v = tagged(((ViewGroup) root).getChildAt(i), tag);
			if (v != null) return v;
		}
		return null;
	}

	/** A user's drag on a pull-to-refresh view: down from the top, or up at the end of the list. */
	private static void pull(PullToRefreshBase<?> v, boolean down) {
		// A downward pull moves y from 200 to 600 (400 px); an upward pull moves it from 200 to
		// -200; x stays at 10 throughout.
		float from = 200, to = down ? 600 : -200;
		// The events are stamped with uptimeMillis, the clock MotionEvent times are measured
		// against, and spaced 10 ms apart.
		long t = android.os.SystemClock.uptimeMillis();
		// The events go straight to the pull-to-refresh view's onTouchEvent without passing
		// through its parents, and the single MOVE covers the whole distance in one step.
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, to, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
	}

	private static String string(int id) {
		// Reads the text from the running Application's resources, so expected toasts and labels
		// match whatever the app itself would show.
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The first shown view with this id under root (hidden subtrees skipped). */
	private static View shown(View root, int id) {
		// Same walk as `tagged` but matching by id; unlike findViewById, it skips hidden subtrees,
		// so when an id exists in both a hidden and a shown branch, the shown one is returned.
		if (root.getVisibility() != View.VISIBLE) return null;
		if (root.getId() == id) return root;
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			View v = shown(((ViewGroup) root).getChildAt(i), id);
			if (v != null) return v;
		}
		return null;
	}

	private static View shown(Activity a, int id) {
		// Starts from the decor view, so the action bar, the content and any views the activity
		// adds to its window are all searched.
		return shown(a.getWindow().getDecorView(), id);
	}

	/** The content of the newest window that is not an activity (a popup the app shows). */
	@SuppressWarnings("unchecked")
	private static View latestWindow() throws Exception {
		// Gets the platform's WindowManagerGlobal singleton through reflection; its class is not
		// public API, so it is looked up by name.
		Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
		// mViews is the private list of root views added to the window manager, in the order they
		// were added.
		java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
		f.setAccessible(true);
		List<View> views = (List<View>) f.get(g);
		// Returns the last root added, whatever kind of window it is; callers call it right after
		// the app shows a popup. An empty list throws IndexOutOfBoundsException.
		return views.get(views.size() - 1);
	}

	/** Waits for the screen the app opens next and returns its intent (the screen itself is another area's). */
	private static Intent opened(Class<? extends Activity> expected) {
		// A one-element array lets the lambda keep the intent it polled, because a lambda can only
		// capture effectively final locals.
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the shadow's queue, so each call uses up
		// one started screen; an older start that was never read comes out first and fails the
		// class check below.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// Only the target class name is checked; callers read the extras from the returned intent
		// themselves.
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** Opens uid's details from the home grid as `me`; uid must be the newest user registered. */
	private static DetailsActivity detailsOf(String me, String uid) throws Exception {
		// Logs in, opens tab "0" as the home screen, then taps uid there via the overload below.
		return detailsOf(openTab(logInAs(me), "0", YuanFenActivity.class), uid);
	}

	/** Taps uid in the home grid and opens the details page. */
	private static DetailsActivity detailsOf(YuanFenActivity home, String uid) throws Exception {
		// The grid fills asynchronously, so the test waits for the cell tagged with uid to appear
		// and then looks it up again to click it.
		waitFor(() -> tagged(home.getWindow().getDecorView(), uid) != null);
		tagged(home.getWindow().getDecorView(), uid).performClick();
		DetailsActivity details = follow(home, DetailsActivity.class);
		// The like button being shown is taken as the sign that the details page has finished
		// loading its data.
		waitFor(() -> shown(details, R.id.linear_details_like) != null);
		return details;
	}

	/** Uploads an album photo for the session's user. */
	private static void uploadPhoto(String sid) throws Exception {
		// The JSON answer is discarded; `upload` has already checked its error code.
		upload(sid, "/api/albums/create");
	}

	/** Uploads a small PNG as "file" to path for the session's user; returns the answer. */
	private static JsonObject upload(String sid, String path) throws Exception {
		// The boundary marks where the single form part starts and ends, and it must not occur
		// inside the body.
		String b = "xxBOUNDARYxx";
		// The session id goes in the query string; the path is appended to the server's base URL.
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path + "?sid=" + sid).openConnection();
		// setDoOutput(true) makes HttpURLConnection send the body, as a POST.
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
		// Fixed PNG bytes, decoded from the Base64 literal, are sent as the picture.
		byte[] png = java.util.Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		// The part header names the form field "file", the file name p.png and the type image/png;
		// the blank line (CRLF CRLF) separates the header from the raw bytes.
		body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(png);
		// The closing delimiter is the boundary with a trailing "--", which ends the multipart
		// body.
		body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
		c.getOutputStream().write(body.toByteArray());
		// getInputStream sends the request and throws IOException on an HTTP error status (400 or
		// above), so a failing upload fails the test before any JSON is parsed.
		try (InputStream in = c.getInputStream()) {
			JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			// Any error value other than 0 fails the test here, so every caller gets a successful
			// answer.
			assertEquals(0, o.get("error").getAsInt());
			return o;
		}
	}

	private static SocialRoutes social() {
		// Built anew on each call from the current server, whose follow and block data the tests
		// assert on.
		return SocialRoutes.of(server());
	}

	/** Picks row `index` of a search condition: taps the condition, spins the dialog's wheel there, taps OK. */
	private static void pick(Activity a, int condition, int index) {
		// Waits until the latest dialog is not a showing ProgressDialog, so that the tap is not
		// made while a loading dialog is up and getLatestDialog below returns the condition's
		// wheel dialog.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		// The tap is expected to show the wheel dialog at once, because the next line takes the
		// latest dialog without waiting.
		shown(a, condition).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wheelview_select)).setCurrentItem(index);
		// The index is zero-based; for example, row 2 of the sex condition makes the label read
		// "Male" in the test below.
		dialog.findViewById(R.id.btn_ok_dialog).performClick();
	}

	/** The rows of a list as the user sees them when scrolling through: each row's texts. */
	private static List<List<String>> rows(ListView list) {
		// The list's adapter is a HeaderViewListAdapter because pull-to-refresh adds a header;
		// unwrapping it leaves only the app's rows.
		List<List<String>> out = new ArrayList<>();
		android.widget.ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Each row is inflated fresh (convertView null), so rows scrolled off screen are counted
		// too.
		for (int i = 0; i < a.getCount(); i++) out.add(visibleTexts(a.getView(i, null, list)));
		return out;
	}

	/** A shake of the phone: one strong sideways jolt on the accelerometer. */
	private static void shakePhone(SensorManager sensors, Sensor accelerometer) {
		// One event with 20 on x and 9.8 on z (gravity) goes to every listener registered for that
		// sensor; the app decides on its own whether this counts as a shake.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {20f, 0f, 9.8f}).build());
	}

	@Test
	public void homeGridShowsEveryOnlineUserAndOpensTheirDetails() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String bob = newUser(login("Bob"), "secret1", "Bob", 1);
		newUser(login("Cid"), "secret1", "Cid", 1);
		newUser(login("Dee"), "secret1", "Dee", 0);
		newUser(login("Eve"), "secret1", "Eve", 0);
		YuanFenActivity home = openTab(logInAs(me), "0", YuanFenActivity.class);
		// The server's own count of online users, asked from Ann's session, is what the grid must
		// match; it is capped at 60 because per_page is 60.
		int online = api(sid(me), "/api/users/online?page=1&per_page=60", null).getAsJsonArray("users").size();
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.prg_widget_yuanfen)).getRefreshableView();
		waitFor(() -> visibleTexts(home).containsAll(List.of("Bob", "Cid", "Dee", "Eve")));
		int shown = 0;
		// Adds up the visible texts of every adapter row; this equals the number of users shown
		// only if each user cell contributes exactly one visible text.
		for (int row = 0; row < list.getAdapter().getCount(); row++) {
			shown += visibleTexts(list.getAdapter().getView(row, null, list)).size();
		}
		assertEquals("rows of three hold every online user", Math.min(online, 60), shown);
		// newUser returns Bob's user id, which is the tag on his grid cell.
		tagged(home.getWindow().getDecorView(), bob).performClick();
		DetailsActivity details = follow(home, DetailsActivity.class);
		waitFor(() -> visibleTexts(details).contains("Bob"));
		// The details page's title bar shows the user's nickname.
		assertEquals("Bob", ((TextView) details.findViewById(R.id.txt_top_center)).getText().toString());
	}

	@Test
	public void homeGridPullsToRefreshAndSaysNoDataPastTheLastPage() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		newUser(login("Gus"), "secret1", "Gus", 1);
		// Only Ann and Gus are registered at this point; Fay is added after the first load, so
		// only a refresh can show her.
		YuanFenActivity home = openTab(logInAs(me), "0", YuanFenActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) home.findViewById(R.id.prg_widget_yuanfen);
		// Waits for the refresh to end as well, because a pull made while the list is still
		// refreshing would not start a new load.
		waitFor(() -> visibleTexts(home).contains("Gus") && !list.isRefreshing());
		newUser(login("Fay"), "secret1", "Fay", 0);
		pull(list, true);
		waitFor(() -> visibleTexts(home).contains("Fay") && !list.isRefreshing());
		// Scrolls to the end and pulls up until the last page is reached.
		for (int page = 0; page < 20 && !string(R.string.txt_no_data).equals(toast()); page++) {
			// The loop stops at 20 passes even if the no-data toast never comes; the assertion
			// after it then fails.
			ListView rows = list.getRefreshableView();
			// Selecting the last row puts the list at its end, because a pull up starts a load
			// only there.
			rows.setSelection(rows.getCount() - 1);
			waitFor(() -> rows.getLastVisiblePosition() == rows.getCount() - 1);
			pull(list, false);
			// Each pass ends when either the page has loaded or the no-data toast is shown.
			waitFor(() -> !list.isRefreshing() || string(R.string.txt_no_data).equals(toast()));
		}
		assertEquals(string(R.string.txt_no_data), toast());
	}

	@Test
	public void homeGridWithoutNetworkShowsTheNetworkErrorPanel() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		MainActivity main = logInAs(me);
		// The network goes down: no connected network, and requests fail.
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active NetworkInfo, the app's connectivity check sees no connected network.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Points requests at port 1 on loopback, where nothing listens, so calls fail even if the
		// app does not check connectivity first.
		AppManager.getInstance().setBaseUrl("http://127.0.0.1:1");
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		View panel = home.findViewById(R.id.network_error);
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals(string(R.string.net_unable_open_netsetting_onpage),
				((TextView) panel.findViewById(R.id.btn_network_error)).getText().toString());
	}

	@Test
	public void detailsFollowsThenUnfollows() throws Exception {
		// `me` is Ann's login and `ann` is her user id, which the social checks take.
		String me = login("Ann"), ann = newUser(me, "secret1", "Ann", 0);
		String bob = newUser(login("Bob"), "secret1", "Bob", 1);
		DetailsActivity details = detailsOf(me, bob);
		// The same button toggles: the first tap follows Bob and the second unfollows him; each
		// step checks both the toast and the server.
		shown(details, R.id.linear_details_like).performClick();
		waitFor(() -> "You now follow Bob".equals(toast()));
		assertTrue(social().follows(ann, bob));
		shown(details, R.id.linear_details_like).performClick();
		waitFor(() -> "You no longer follow Bob".equals(toast()));
		assertFalse(social().follows(ann, bob));
	}

	@Test
	public void detailsGreetsOnceAndShowsTheRefusalOfASecondGreet() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String bobLogin = login("Bob"), bob = newUser(bobLogin, "secret1", "Bob", 1);
		DetailsActivity details = detailsOf(me, bob);
		shown(details, R.id.linear_details_zhaohu).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		// Bob's pending pushes, read from his session, must carry the greeting text.
		JsonObject pushes = api(sid(bobLogin), "/api/push/sync", null);
		assertTrue(pushes.toString().contains("Hello, nice to meet you!"));
		// A second greeting on the same day is refused, with a toast naming Bob.
		shown(details, R.id.linear_details_zhaohu).performClick();
		waitFor(() -> "You have already greeted Bob today".equals(toast()));
	}

	@Test
	public void detailsMessageOpensChatForFriendsAndTheChatFeePageOtherwise() throws Exception {
		String me = login("Ann"), ann = newUser(me, "secret1", "Ann", 0);
		String bobLogin = login("Bob"), bob = newUser(bobLogin, "secret1", "Bob", 1);
		// Only Bob follows Ann, so the follow is one-way; the message button then opens the VIP
		// fee page for Bob rather than a chat.
		api(sid(bobLogin), "/api/followers/follow", "user_id=" + ann);
		YuanFenActivity home = openTab(logInAs(me), "0", YuanFenActivity.class);
		DetailsActivity details = detailsOf(home, bob);
		shown(details, R.id.linear_details_sixin).performClick();
		WebViewState page = (WebViewState) opened(WebActivity.class).getSerializableExtra("param");
		assertTrue(page.getUrl(), page.getUrl().contains("/m/products?fee_type=vip&receiver_user_id=" + bob));
		// Ann follows back, which makes the follow mutual; the old details page is closed and
		// reopened from the same home screen to reload that state.
		api(sid(me), "/api/followers/follow", "user_id=" + bob);
		details.finish();
		DetailsActivity again = detailsOf(home, bob);
		shown(again, R.id.linear_details_sixin).performClick();
		ChatUserB chat = (ChatUserB) opened(ChatActivity.class).getSerializableExtra("param");
		assertEquals(bob, chat.user_id);
		assertEquals("Bob", chat.nickname);
	}

	@Test
	public void detailsOpensTheGiftShopAndTheFullAvatar() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String bob = newUser(login("Bob"), "secret1", "Bob", 1);
		DetailsActivity details = detailsOf(me, bob);
		shown(details, R.id.linear_details_giftshop).performClick();
		// The gift shop receives Bob's id in its "param" extra.
		assertEquals(bob, ((FeedState) opened(GiftShopActivity.class).getSerializableExtra("param")).getUid());
		shown(details, R.id.img_details_avatar).performClick();
		// The full avatar screen receives the nickname in its "name" extra.
		assertEquals("Bob", opened(AvatarActivity.class).getStringExtra("name"));
	}

	@Test
	public void detailsMenuReportsOrBlocksTheUser() throws Exception {
		String me = login("Ann"), ann = newUser(me, "secret1", "Ann", 0);
		String bob = newUser(login("Bob"), "secret1", "Bob", 1);
		DetailsActivity details = detailsOf(me, bob);
		// The top-right button opens a popup window, not a dialog, so the test reads it through
		// the window manager.
		details.findViewById(R.id.btn_top_right).performClick();
		// latestWindow throws checked exceptions, which the lambda cannot, so they are rethrown as
		// AssertionError.
		waitFor(() -> { try { return visibleTexts(latestWindow()).containsAll(List.of("Report", "Block")); } catch (Exception e) { throw new AssertionError(e); } });
		ListView reasons = (ListView) shown(latestWindow(), R.id.lv_report_popwin);
		// Row 0 of the popup opens the report screen; row 1 asks for confirmation before blocking.
		reasons.performItemClick(reasons.getChildAt(0), 0, 0);
		assertEquals(bob, ((FeedState) opened(UserReportActivity.class).getSerializableExtra("param")).getUid());
		reasons.performItemClick(reasons.getChildAt(1), 1, 1);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Confirming sends the block; the server then reports a block between the two users.
		confirm.findViewById(R.id.btn_ok_comfim).performClick();
		waitFor(() -> "Bob was added to your blacklist".equals(toast()));
		assertTrue(social().blockedEither(ann, bob));
	}

	@Test
	public void detailsShowsPhotosFeedsAndProfile() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String bobLogin = login("Bob"), bob = newUser(bobLogin, "secret1", "Bob", 1), bobSid = sid(bobLogin);
		// Six album photos plus a feed and a monologue give the details page all of its sections.
		for (int i = 0; i < 6; i++) uploadPhoto(bobSid);
		api(bobSid, "/api/feeds/create", "content=Hello+from+Bob");
		api(bobSid, "/api/users/update", "monologue=I+like+hiking");
		DetailsActivity details = detailsOf(me, bob);
		ListView list = ((PullToRefreshListView) details.findViewById(R.id.pullListViet)).getRefreshableView();
		// Four rows in the wrapped adapter and a "1/6" counter mean the photos and the feed tab
		// have loaded.
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 4 && visibleTexts(details).contains("1/6"));
		// Scrolling to row 3 makes the feed row get a view, so its text can be seen.
		list.setSelection(3);
		waitFor(() -> visibleTexts(details).contains("Hello from Bob"));
		list.setSelection(0);
		waitFor(() -> shown(details, R.id.lin_viewpager_home) != null);
		// Child 1 of the photo container is taken as the ViewPager and child 2 as the more button,
		// so the checks depend on that child order in the layout.
		ViewPager photos = (ViewPager) ((ViewGroup) shown(details, R.id.lin_viewpager_home)).getChildAt(1);
		photos.getChildAt(0).performClick();
		// The photo pager screen receives all six albums, not just the tapped one.
		AlbumState photo = (AlbumState) opened(UserPhotoPagerActivity.class).getSerializableExtra("param");
		assertEquals(6, photo.getAlbums().size());
		// The counter is one-based: page index 5 shows "6/6".
		photos.setCurrentItem(5);
		waitFor(() -> visibleTexts(details).contains("6/6"));
		Button more = (Button) ((ViewGroup) shown(details, R.id.lin_viewpager_home)).getChildAt(2);
		more.performClick();
		assertEquals(bob, ((AlbumState) opened(UserPhotoActivity.class).getSerializableExtra("param")).getUid());
		// The feeds adapter is kept so that the switch to the profile tab can be seen as a new
		// adapter instance.
		android.widget.ListAdapter feedsTab = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		shown(details, R.id.txt_user_detials).performClick();
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != feedsTab);
		list.setSelection(3);
		waitFor(() -> visibleTexts(details).contains("I like hiking"));
		shown(details, R.id.view_details_vip).performClick();
		String vip = ((WebViewState) opened(WebActivity.class).getSerializableExtra("param")).getUrl();
		// Exactly one '?' in the VIP link means receiver_user_id was joined with '&' onto the
		// existing query, not after a second '?'.
		assertTrue(vip, vip.contains("/m/products?fee_type=vip&") && vip.contains("receiver_user_id=" + bob) && vip.indexOf('?') == vip.lastIndexOf('?'));
	}

	@Test
	public void homeSearchConditionsFilterTheGridBySex() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		newUser(login("Kim"), "secret1", "Kim", 0);
		newUser(login("Lou"), "secret1", "Lou", 1);
		YuanFenActivity home = openTab(logInAs(me), "0", YuanFenActivity.class);
		waitFor(() -> visibleTexts(home).containsAll(List.of("Kim", "Lou")));
		home.findViewById(R.id.btn_top_left_search).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.layout_condition).getVisibility());
		// Row 2 of the sex wheel shows "Male"; after OK the grid keeps Lou (sex 1) and drops Kim
		// (sex 0).
		pick(home, R.id.lin_search_sex, 2);
		assertEquals("Male", ((TextView) home.findViewById(R.id.txt_search_sex)).getText().toString());
		home.findViewById(R.id.btn_right_top_ok).performClick();
		waitFor(() -> visibleTexts(home).contains("Lou") && !visibleTexts(home).contains("Kim"));
	}

	@Test
	public void searchTabSplicesAdsIntoTheResultsAndGreetsARowOnce() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String mia = newUser(login("Mia"), "secret1", "Mia", 0);
		// Registers one ad for the search location whose link leads to "/m/ad/" plus Mia's id, so
		// the ad tap can be traced.
		server().addAd(SocialRoutes.AD_LOCATION_SEARCH, server().baseUrl() + "/uploads/none.png", "", 2, 1, "/m/ad/" + mia);
		SouyuanActivity search = openTab(logInAs(me), "2", SouyuanActivity.class);
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.prl_souyuan)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && rows(list).size() >= 2);
		// The first row's first text is Mia, the only other user; row 1 is where the ad sits.
		assertEquals("Mia", rows(list).get(0).get(0));
		View adRow = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(1, null, list);
		adRow.findViewById(R.id.iv_ad).performClick();
		WebViewState page = (WebViewState) opened(WebActivity.class).getSerializableExtra("param");
		// The app appends "?sid=" to the ad's link before opening it in the web screen.
		assertTrue(page.getUrl(), page.getUrl().contains("/m/ad/" + mia + "?sid="));
		// The greet button of the first shown result row greets Mia; a second tap is refused the
		// same day.
		shown(search, R.id.lin_greet_search).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		shown(search, R.id.lin_greet_search).performClick();
		waitFor(() -> "You have already greeted Mia today".equals(toast()));
	}

	@Test
	public void searchTabWithoutMatchesSaysNoData() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		SouyuanActivity search = openTab(logInAs(me), "2", SouyuanActivity.class);
		search.findViewById(R.id.btn_top_left_search).performClick();
		// Wheel row 14 of the country condition reads "Thailand", and row 5 of the age condition
		// reads "61+"; no registered user matches both.
		pick(search, R.id.lin_search_country, 14);
		assertEquals("Thailand", ((TextView) search.findViewById(R.id.txt_search_country)).getText().toString());
		pick(search, R.id.lin_search_age, 5);
		assertEquals("61+", ((TextView) search.findViewById(R.id.txt_search_age)).getText().toString());
		search.findViewById(R.id.btn_right_top_ok).performClick();
		waitFor(() -> string(R.string.souyuan_no_data).equals(toast()));
	}

	@Test
	public void shakeFindsNobodyThenTheUserWhoShookTooAndGreetsThem() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		String bobLogin = login("Bob"), bob = newUser(bobLogin, "secret1", "Bob", 1);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is registered with the sensor manager before the app opens, so the
		// shake screen can find it.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// Tab "3" is the message tab, whose top-right button leads to the shake screen.
		MessageActivity messages = openTab(logInAs(me), "3", MessageActivity.class);
		messages.findViewById(R.id.btn_top_right).performClick();
		ShakeActivity shake = follow(messages, ShakeActivity.class);
		long first = System.currentTimeMillis();
		shakePhone(sensors, accelerometer);
		waitFor(() -> string(R.string.shake_faild).equals(toast()));
		// Bob's session tells the server he is shaking, so the second shake has someone to find.
		api(sid(bobLogin), "/api/users/shake?status=begin", null);
		// The second shake is held back until more than 1100 ms of wall time have passed since the
		// first one.
		waitFor(() -> System.currentTimeMillis() - first > 1100);
		shakePhone(sensors, accelerometer);
		waitFor(() -> { try { return visibleTexts(latestWindow()).contains("Bob"); } catch (Exception e) { throw new AssertionError(e); } });
		// Tapping the popup that names Bob shows his card on the shake screen.
		shown(latestWindow(), R.id.shake_popview_linear).performClick();
		View card = shake.findViewById(R.id.nearby_linearlayout_userdetail);
		assertTrue(card.isShown());
		// The card's first visible text starts with the age label.
		assertTrue(visibleTexts(card).get(0).startsWith(string(R.string.txt_zhuye_age)));
		// The ring button greets Bob, hides the card and puts the greeting in Bob's pending
		// pushes.
		shake.findViewById(R.id.nearby_user_imageview_ring).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		assertEquals(View.GONE, card.getVisibility());
		assertTrue(api(sid(bobLogin), "/api/push/sync", null).toString().contains("Hello, nice to meet you!"));
	}

	@Test
	public void regionsEditorJoinsItsFieldsIntoTheProfileEditor() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		logInAs(me);
		// The profile editor is built straight from its class instead of being reached by
		// navigation.
		UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		profile.findViewById(R.id.click_user_often_region).performClick();
		UserRegionsActivity regions = follow(profile, UserRegionsActivity.class);
		((EditText) regions.findViewById(R.id.edit_write_one)).setText("Paris");
		regions.findViewById(R.id.txt_add).performClick();
		assertTrue(regions.findViewById(R.id.layout_item_two).isShown());
		((EditText) regions.findViewById(R.id.edit_write_two)).setText("  ");
		regions.findViewById(R.id.txt_add).performClick();
		((EditText) regions.findViewById(R.id.edit_write_three)).setText("Lyon");
		regions.findViewById(R.id.btn_top_right).performClick();
		// The top-right button saves and finishes; the joined text is then expected to show up in
		// the profile editor.
		assertTrue(regions.isFinishing());
		// The whitespace-only second entry is left out: "Paris", "  " and "Lyon" give
		// "Paris,Lyon".
		waitFor(() -> "Paris,Lyon".equals(((TextView) profile.findViewById(R.id.txt_user_often_region)).getText().toString()));
	}

	@Test
	public void regionsEditorAddsRowsOnlyAfterTheFirstAndStopsAtFive() throws Exception {
		UserRegionsActivity regions = Robolectric.buildActivity(UserRegionsActivity.class,
				new Intent().putExtra("string", "").putExtra("code", 1)).setup().get();
		View add = regions.findViewById(R.id.txt_add);
		// With the first field empty, the add button shows no second row.
		add.performClick();
		assertFalse(regions.findViewById(R.id.layout_item_two).isShown());
		((EditText) regions.findViewById(R.id.edit_write_one)).setText("Rome");
		// Six adds with the first field filled show rows two to five, four extra rows, so five
		// rows at most.
		for (int i = 0; i < 6; i++) add.performClick();
		int[] rows = {R.id.layout_item_two, R.id.layout_item_three, R.id.layout_item_four, R.id.layout_item_five};
		for (int row : rows) assertTrue(regions.findViewById(row).isShown());
		// Deleting row five hides it, and a single add then shows it again.
		regions.findViewById(R.id.iv_del_five).performClick();
		assertFalse(regions.findViewById(R.id.layout_item_five).isShown());
		add.performClick();
		assertTrue("the sixth add was not counted, so one add brings row five back", regions.findViewById(R.id.layout_item_five).isShown());
	}

	@Test
	public void homeCarouselShowsTheServersHomeAdsAndActsOnATap() throws Exception {
		String me = login("Ann");
		newUser(me, "secret1", "Ann", 0);
		// Uploads an avatar only to get an image URL the server actually serves, for use as the
		// ads' picture.
		String image = upload(sid(me), "/api/users/create_avatar").get("small_url").getAsString();
		// Two home ads: one links to a page on the server, the other to an outside address.
		server().addAd(1, image, server().baseUrl() + "/m/about/us", 2, 0, "");
		server().addAd(1, image, "http://example.org/offer", 3, 0, "");
		MainActivity main = logInAs(me);
		// Waits until the app has stored both ads in its system store before the home tab reads
		// them.
		waitFor(() -> DaoManagerSys.Instance().getAD() != null && DaoManagerSys.Instance().getAD().size() == 2);
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		ViewPager carousel = (ViewPager) home.findViewById(R.id.hot_carousel_pager);
		// Besides the adapter's count, at least one page must be laid out, or there is no child to
		// tap.
		waitFor(() -> carousel.getAdapter().getCount() == 2 && carousel.getChildCount() > 0);
		carousel.getChildAt(0).performClick();
		WebViewState web = (WebViewState) opened(WebActivity.class).getSerializableExtra("param");
		// The server link opens the app's web screen with a query appended ("?" after the path).
		assertTrue(web.getUrl(), web.getUrl().startsWith(server().baseUrl() + "/m/about/us?"));
		carousel.setCurrentItem(1);
		waitFor(() -> carousel.getChildCount() > 1);
		carousel.getChildAt(1).performClick();
		// The outside link is handed to the system as ACTION_VIEW with the URL unchanged.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.org/offer", browser.getDataString());
	}
}
