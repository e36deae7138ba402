/*
 * Robolectric tests that drive the profile screens against a local API server: the profile tab
 * with its counters and links, avatar and album uploads through the picker, camera and crop
 * screens, the profile edit form and its dialogs, and the photo viewers reached from another
 * user's details page. Each test sets up its accounts and data through direct HTTP calls, then
 * logs in, builds the activity under test and clicks through it. Screens that another screen
 * starts are built by hand from the recorded intent, and results are handed back explicitly.
 * Server state is read back through `server()` or the album API to confirm what the UI saved.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.activity.CropActivity;
import com.app.activity.PhotoActivity;
import com.app.model.message.AlbumState;
import com.app.model.message.WebViewState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.AvatarActivity;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.CenterPhotoActivity;
import com.lanlalor.main.activity.ConcernedActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.GiftReceviceActivity;
import com.lanlalor.main.activity.LookedMeActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MyFeedActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserChangeNicknameActivity;
import com.lanlalor.main.activity.UserFavoriteActivity;
import com.lanlalor.main.activity.UserInfoActivity;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.UserMonologueActivity;
import com.lanlalor.main.activity.UserPhotoActivity;
import com.lanlalor.main.activity.UserPhotoPagerActivity;
import com.lanlalor.main.activity.UserSettingActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.stub.server.ChatRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ProfileJobsTest extends AppTestBase {

	// ===================================== jobs =====================================

	@Test
	public void profileTabShowsCountsAndEachRowOpensItsScreen() throws Exception {
		// The following steps give the first user exactly one follower, one visitor and one
		// followed user, so each of the three counters below should read "1".
		String pam = newUser("prof-pam@example.org", "secret1", "Pam", 0);
		newUser("prof-bob@example.org", "secret1", "Bob", 1);
		String cid = newUser("prof-cid@example.org", "secret1", "Cid", 1);
		api(sid("prof-bob@example.org"), "/api/followers/follow", "user_id=" + pam);
		api(sid("prof-cid@example.org"), "/api/users/profile", "id=" + pam);
		api(sid("prof-pam@example.org"), "/api/followers/follow", "user_id=" + cid);
		// The credited amount of 120 is what the coin counter must show.
		ChatRoutes.credit(server(), pam, 120, 0);
		server().user(pam).vip = true;

		UserMainActivity me = openProfileTab("prof-pam@example.org");
		assertEquals("120", text(me, R.id.txt_user_jinbi_num));
		assertEquals("1", text(me, R.id.txt_mylike_num));
		assertEquals("1", text(me, R.id.txt_likemy_num));
		assertEquals("1", text(me, R.id.txt_vistor_num));
		assertTrue(me.findViewById(R.id.img_isvip_usermain).isShown());

		// Each assertOpens takes the next started intent off the application's queue, so every
		// click must start exactly one screen, and the checks run in click order.
		assertOpens(me, R.id.lin_mylike_user, UserFavoriteActivity.class);
		assertOpens(me, R.id.lin_likemy_user, ConcernedActivity.class);
		assertOpens(me, R.id.lin_vistor_user, LookedMeActivity.class);
		assertOpens(me, R.id.lin_tofeed, DetailsActivity.class);
		assertOpens(me, R.id.layout_userfeed_item, MyFeedActivity.class);
		assertOpens(me, R.id.layout_gift_my, GiftReceviceActivity.class);
		assertOpens(me, R.id.layout_userinfo_item, UserInfoActivity.class);
		assertOpens(me, R.id.layout_userphoto_item, CenterPhotoActivity.class);
		assertTrue(webUrl(assertOpens(me, R.id.layout_update_vip, WebActivity.class)).contains("fee_type=vip"));
		assertTrue(webUrl(assertOpens(me, R.id.layout_jinbi_item, WebActivity.class)).contains("fee_type=money"));
		assertOpens(me, R.id.layout_setting_item, UserSettingActivity.class);
		// Share is checked by its action rather than through assertOpens: a chooser intent names
		// no component class to compare.
		me.findViewById(R.id.layout_share_item).performClick();
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
	}

	@Test
	public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
		String ava = newUser("prof-ava@example.org", "secret1", "Ava", 0);
		UserMainActivity me = openProfileTab("prof-ava@example.org");
		me.findViewById(R.id.imgview_user_avatar).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.btn_camera_pop_album).performClick();
		// Choosing the album entry must close the popup menu before the picker result arrives.
		assertFalse(menu.isShowing());

		pickAndCrop(me);
		waitFor(() -> !server().user(ava).avatar_url.isEmpty());
		waitFor(() -> "Avatar uploaded, waiting for review".equals(toast()));
	}

	@Test
	public void editProfileSavesEveryFieldOfTheForm() throws Exception {
		String eve = newUser("prof-eve@example.org", "secret1", "Eve", 1);
		UserInfoActivity info = openUserInfo("prof-eve@example.org");
		assertEquals("Eve", text(info, R.id.txt_user_info_nickname));
		// The date is expected in year-month-day form, the same form the server stores it in.
		assertEquals("1995-05-05", text(info, R.id.txt_user_info_birthday));

		info.findViewById(R.id.click_user_info_weeding).performClick();
		clickRow(list(ShadowDialog.getLatestDialog(), R.id.listview_item), "In a relationship");
		assertEquals("In a relationship", text(info, R.id.txt_user_info_wedding));

		info.findViewById(R.id.click_info_mother_language).performClick();
		clickRow(list(ShadowDialog.getLatestDialog(), R.id.listview_item), "French");
		assertEquals("French", text(info, R.id.txt_user_mother_language));

		info.findViewById(R.id.click_user_info_high).performClick();
		// The height dialog maps list position 25 to "170", so changing where the height list
		// starts or its step breaks this assertion.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(25);
		assertEquals("170", text(info, R.id.txt_user_info_high));

		info.findViewById(R.id.click_user_info_birthday).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 0 is January and the label reads
		// "1990-01-31".
		find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 0, 31);
		findButton(picker.getWindow().getDecorView(), "OK").performClick();
		assertEquals("1990-01-31", text(info, R.id.txt_user_info_birthday));

		info.findViewById(R.id.click_user_info_language).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		checkRow(list(languages, R.id.select_list), "English");
		checkRow(list(languages, R.id.select_list), "French");
		languages.findViewById(R.id.btn_submit_select).performClick();
		// The on-screen label keeps a trailing comma after each pick. The server value checked
		// below has no trailing comma.
		assertEquals("English,French,", text(info, R.id.txt_user_info_kids));

		info.findViewById(R.id.btn_top_right).performClick();
		assertTrue(info.isFinishing());
		waitFor(() -> server().user(eve).marriage.equals("In a relationship"));
		assertEquals("1990-01-31", server().user(eve).birthday);
		assertEquals("English,French", server().user(eve).speaking);
		// The language code follows from the mother tongue chosen above: French gives "fr".
		assertEquals("fr", server().user(eve).language);
		assertEquals(170, server().user(eve).height);
		// Nickname and sex were never edited, so these two checks confirm that saving leaves
		// untouched fields as they were.
		assertEquals("Eve", server().user(eve).nickname);
		assertEquals(1, server().user(eve).sex);
	}

	@Test
	public void tooManyLanguagesOrInterestsAreRefused() throws Exception {
		newUser("prof-lea@example.org", "secret1", "Lea", 0);
		UserInfoActivity info = openUserInfo("prof-lea@example.org");
		info.findViewById(R.id.click_user_info_language).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		// Six picks against a limit of five: only submit is refused, so the dialog must stay open.
		for (String name : new String[] {"English", "Chinese", "French", "German", "Spanish", "Japanese"}) {
			checkRow(list(languages, R.id.select_list), name);
		}
		languages.findViewById(R.id.btn_submit_select).performClick();
		assertEquals("You can choose at most 5 items.", toast());
		assertTrue(languages.isShowing());

		languages.dismiss();
		info.findViewById(R.id.click_user_info_aihao).performClick();
		View hobbies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The interests popup applies the same five-item limit, checked when its confirm text is
		// clicked.
		for (String name : new String[] {"Music", "Movies", "Travel", "Sports", "Reading", "Cooking"}) {
			checkRow((ListView) hobbies.findViewById(R.id.list_pop), name);
		}
		hobbies.findViewById(R.id.txt_pop_sure).performClick();
		assertEquals("You can choose at most 5 items.", toast());
	}

	@Test
	public void interestsConfirmedUntouchedAfterLanguagesKeepTheirOwnTicks() throws Exception {
		String ona = newUser("prof-ona@example.org", "secret1", "Ona", 0);
		// The interest is set directly on the server user before the form opens, so the form
		// starts with "Music" ticked.
		server().user(ona).interests = "Music";
		UserInfoActivity info = openUserInfo("prof-ona@example.org");
		info.findViewById(R.id.click_user_info_language).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		checkRow(list(languages, R.id.select_list), "English");
		languages.findViewById(R.id.btn_submit_select).performClick();
		info.findViewById(R.id.click_user_info_aihao).performClick();
		View hobbies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		hobbies.findViewById(R.id.txt_pop_sure).performClick();
		// Confirming the interests popup without touching it must keep only its own loaded tick,
		// with no languages from the dialog above carried over.
		assertEquals("Music,", text(info, R.id.txt_user_info_aihao));

		info.findViewById(R.id.btn_top_right).performClick();
		waitFor(() -> server().user(ona).speaking.equals("English"));
		assertEquals("Music", server().user(ona).interests);
	}

	@Test
	public void nicknameIsCheckedThenHandedBackAndSaved() throws Exception {
		String nia = newUser("prof-nia@example.org", "secret1", "Nia", 0);
		UserInfoActivity info = openUserInfo("prof-nia@example.org");
		info.findViewById(R.id.click_user_info_nickname).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
		// The nickname screen is built from the recorded for-result intent, because the started
		// activity is not created on its own.
		UserChangeNicknameActivity nick = Robolectric.buildActivity(UserChangeNicknameActivity.class, asked.intent).setup().get();
		EditText name = nick.findViewById(R.id.edittxt_user_info_new_nickname);
		nick.findViewById(R.id.btn_user_center_info_nickname).performClick();
		assertEquals("Please enter a nickname.", toast());
		name.setText("N");
		nick.findViewById(R.id.btn_user_center_info_nickname).performClick();
		// A one-character nickname is refused and the screen stays open.
		assertEquals("This nickname is not allowed.", toast());
		assertFalse(nick.isFinishing());

		name.setText("Nia Lee");
		nick.findViewById(R.id.btn_user_center_info_nickname).performClick();
		assertTrue(nick.isFinishing());
		// The nickname screen's result code and intent are passed back by hand to the info screen
		// that asked for them.
		shadowOf(info).receiveResult(asked.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
		assertEquals("Nia Lee", text(info, R.id.txt_user_info_nickname));
		info.findViewById(R.id.btn_top_right).performClick();
		waitFor(() -> server().user(nia).nickname.equals("Nia Lee"));
	}

	@Test
	public void monologueAndRegionComeBackOverTheEventBus() throws Exception {
		String mo = newUser("prof-mo@example.org", "secret1", "Mo", 1);
		UserInfoActivity info = openUserInfo("prof-mo@example.org");
		info.findViewById(R.id.click_user_info_monologue).performClick();
		UserMonologueActivity about = Robolectric.buildActivity(UserMonologueActivity.class,
				shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
		assertTrue(about.findViewById(R.id.lin_aboutus).isShown());
		((EditText) about.findViewById(R.id.edittxt_user_info_monologue)).setText("  Hello there  ");
		about.findViewById(R.id.btn_user_info_monologue_save).performClick();
		assertEquals("Write at least 15 characters.", ShadowToast.getTextOfLatestToast());
		assertFalse(about.isFinishing());
		((EditText) about.findViewById(R.id.edittxt_user_info_monologue)).setText("I like long walks by the sea.");
		about.findViewById(R.id.btn_user_info_monologue_save).performClick();
		assertTrue(about.isFinishing());
		// No result is handed back here, yet the info screen shows the text, so the value reaches
		// it by a path other than the activity result.
		assertEquals("I like long walks by the sea.", text(info, R.id.txt_user_info_monologue));

		info.findViewById(R.id.click_user_info_region).performClick();
		UserMonologueActivity region = Robolectric.buildActivity(UserMonologueActivity.class,
				shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
		// The same activity serves both fields. Which panel is shown depends on the row that
		// started it.
		assertTrue(region.findViewById(R.id.lin_region).isShown());
		((EditText) region.findViewById(R.id.edittxt_user_info_region)).setText("Bavaria");
		region.findViewById(R.id.btn_user_info_region_save).performClick();
		assertEquals("Bavaria", text(info, R.id.txt_user_info_region));

		info.findViewById(R.id.btn_top_right).performClick();
		waitFor(() -> server().user(mo).region.equals("Bavaria"));
		assertEquals("I like long walks by the sea.", server().user(mo).monologue);
	}

	@Test
	public void albumUploadsThenSelectsAndDeletesPhotos() throws Exception {
		String al = newUser("prof-al@example.org", "secret1", "Al", 1);
		UserMainActivity me = openProfileTab("prof-al@example.org");
		me.findViewById(R.id.layout_userphoto_item).performClick();
		CenterPhotoActivity album = follow(me, CenterPhotoActivity.class);
		// A new user has no photos, so the empty-album image appears first.
		waitFor(() -> album.findViewById(R.id.iv_null_photo).isShown());

		album.findViewById(R.id.txt_upload_bg).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_camera_pop_camera).performClick();
		ShadowActivity.IntentForResult shot = shadowOf(album).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		shadowOf(album).receiveResult(shot.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)));
		crop(album);
		waitFor(() -> "Photo uploaded".equals(toast()));
		GridView grid = ((PullToRefreshGridView) album.findViewById(R.id.prl_listview)).getRefreshableView();
		waitFor(() -> grid.isShown() && grid.getChildCount() == 1);
		assertEquals(1, albumOf(al).size());

		TextView select = album.findViewById(R.id.txt_photo_sing);
		select.performClick();
		// The select control is one text view whose label walks through the states. The first
		// click switches to selection and shows "Cancel". Ticking a photo turns it into "Delete",
		// and clicking again deletes the ticked photos.
		waitFor(() -> select.getText().toString().equals("Cancel"));
		find(grid.getChildAt(0), CheckBox.class).performClick();
		waitFor(() -> select.getText().toString().equals("Delete"));
		select.performClick();
		waitFor(() -> "Deleted 1 photos".equals(toast()));
		assertEquals(0, albumOf(al).size());
		// Once the only photo is gone, the empty-album image must come back.
		waitFor(() -> album.findViewById(R.id.iv_null_photo).isShown());
	}

	@Test
	public void anotherUsersAlbumFromDetailsIsReadOnly() throws Exception {
		DetailsActivity details = detailsOfAFollowedUserWithPhotos("prof-kim@example.org", "Ray", 6);
		// With six photos, page index 5 is the last page, and that page must offer the "See more
		// photos" button.
		find(details.getWindow().getDecorView(), ViewPager.class).setCurrentItem(5);
		Button more = findButton(details.getWindow().getDecorView(), "See more photos");
		assertTrue(more.isShown());
		more.performClick();
		UserPhotoActivity photos = follow(details, UserPhotoActivity.class);
		GridView grid = ((PullToRefreshGridView) photos.findViewById(R.id.gridview)).getRefreshableView();
		waitFor(() -> grid.getChildCount() == 6);
		Dialog before = ShadowDialog.getLatestDialog();
		grid.getChildAt(1).performLongClick();
		// A long press on another user's photo must open no dialog, so the latest dialog is still
		// the same object as before.
		assertSame("no delete menu", before, ShadowDialog.getLatestDialog());

		// Grid position 2 is the third photo, and the viewer title counts from one, hence "3/6".
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		PhotoActivity viewer = follow(photos, PhotoActivity.class);
		assertTrue(text(viewer, R.id.txt_top_center).contains("3/6"));
	}

	@Test
	public void twoProfilesOpenAtOnceEachOpenTheirOwnAlbum() throws Exception {
		newUser("prof-joe@example.org", "secret1", "joe", 0);
		for (String name : List.of("Ned", "Pat")) {
			String login = "prof-" + name.toLowerCase() + "@example.org";
			String id = newUser(login, "secret1", name, 1);
			// Each of the two followed users gets six photos, enough for the last details page to
			// show "See more photos".
			for (int i = 0; i < 6; i++) upload(sid(login), "/api/albums/create", png());
			api(sid("prof-joe@example.org"), "/api/followers/follow", "user_id=" + id);
		}
		UserMainActivity me = openProfileTab("prof-joe@example.org");
		me.findViewById(R.id.lin_mylike_user).performClick();
		UserFavoriteActivity liked = follow(me, UserFavoriteActivity.class);
		ListView list = ((PullToRefreshListView) liked.findViewById(R.id.listview_concerned)).getRefreshableView();
		// The liked list must hold exactly two data rows after its headers.
		waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 2);
		// populateItems lays out the rows so that getChildAt returns them for clicking.
		shadowOf(list).populateItems();
		List<DetailsActivity> profiles = new ArrayList<>();
		for (int row = 0; row < 2; row++) {
			list.getChildAt(list.getHeaderViewsCount() + row).performClick();
			DetailsActivity details = follow(liked, DetailsActivity.class);
			waitFor(() -> find(details.getWindow().getDecorView(), ViewPager.class) != null
					&& find(details.getWindow().getDecorView(), ViewPager.class).getChildCount() > 0);
			profiles.add(details);
		}
		// The first profile, still open behind the second, opens its own user's album.
		List<String> albums = new ArrayList<>();
		for (DetailsActivity details : profiles) {
			find(details.getWindow().getDecorView(), ViewPager.class).setCurrentItem(5);
			findButton(details.getWindow().getDecorView(), "See more photos").performClick();
			// The user id comes from the AlbumState in the started screen's "param" extra.
			albums.add(((AlbumState) follow(details, UserPhotoActivity.class).getIntent().getSerializableExtra("param")).getUid());
		}
		// The two opened albums must belong to different users.
		assertFalse(albums.get(0).equals(albums.get(1)));
	}

	@Test
	public void photosFromDetailsPageFullScreenWithTheirPosition() throws Exception {
		DetailsActivity details = detailsOfAFollowedUserWithPhotos("prof-liv@example.org", "Sam", 3);
		find(details.getWindow().getDecorView(), ViewPager.class).getChildAt(0).performClick();
		UserPhotoPagerActivity viewer = follow(details, UserPhotoPagerActivity.class);
		assertTrue(text(viewer, R.id.txt_top_center).contains("1/3"));
		ViewPager pager = find(viewer.getWindow().getDecorView(), ViewPager.class);
		// Moving the pager to index 2 must update the title to the last position, "3/3".
		pager.setCurrentItem(2);
		assertTrue(text(viewer, R.id.txt_top_center).contains("3/3"));
	}

	@Test
	public void avatarOpensFullSizeFromDetails() throws Exception {
		DetailsActivity details = detailsOfAFollowedUserWithPhotos("prof-ida@example.org", "Tom", 1);
		details.findViewById(R.id.img_details_avatar).performClick();
		AvatarActivity avatar = follow(details, AvatarActivity.class);
		assertEquals("Tom", text(avatar, R.id.txt_top_center));
		// The avatar screen counts as loaded once its progress bar is hidden.
		waitFor(() -> !avatar.findViewById(R.id.pb_start).isShown());
	}

	@Test
	public void myPhotosFullScreenSwipeAndSayWhyAPhotoFailsToLoad() throws Exception {
		newUser("prof-uma@example.org", "secret1", "Uma", 0);
		String sid = sid("prof-uma@example.org");
		upload(sid, "/api/albums/create", png());
		upload(sid, "/api/albums/create", png());
		// The second entry of the album listing loses its stored file, so loading that photo's big
		// image fails.
		removeUploadedFile(api(sid, "/api/albums", "").getAsJsonArray("albums").get(1).getAsJsonObject().get("big_url").getAsString());
		UserMainActivity me = openProfileTab("prof-uma@example.org");
		me.findViewById(R.id.layout_userphoto_item).performClick();
		CenterPhotoActivity album = follow(me, CenterPhotoActivity.class);
		GridView grid = ((PullToRefreshGridView) album.findViewById(R.id.prl_listview)).getRefreshableView();
		waitFor(() -> grid.isShown() && grid.getChildCount() == 2);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		PhotoActivity viewer = follow(album, PhotoActivity.class);
		assertTrue(text(viewer, R.id.txt_top_center).contains("1/2"));
		find(viewer.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
		assertTrue(text(viewer, R.id.txt_top_center).contains("2/2"));
		// The viewer must report the load failure of the second photo in a toast.
		waitFor(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFullAlbumRefusesTheUploadWithItsReason() throws Exception {
		newUser("prof-fay@example.org", "secret1", "Fay", 0);
		String sid = sid("prof-fay@example.org");
		// Fifty uploads fill the album to the limit named in the expected toast below.
		for (int i = 0; i < 50; i++) upload(sid, "/api/albums/create", png());
		UserMainActivity me = openProfileTab("prof-fay@example.org");
		me.findViewById(R.id.layout_userphoto_item).performClick();
		CenterPhotoActivity album = follow(me, CenterPhotoActivity.class);
		// At the end of the first page a pull up adds the next page to the grid.
		PullToRefreshGridView pull = album.findViewById(R.id.prl_listview);
		GridView grid = pull.getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// Selecting the last item and waiting until it is visible puts the grid at its end, where
		// the pull up is meant to act.
		grid.setSelection(grid.getAdapter().getCount() - 1);
		waitFor(() -> grid.getLastVisiblePosition() == grid.getAdapter().getCount() - 1);
		drag(pull, true);
		// The pull must bring the grid to all 50 photos before the upload is tried.
		waitFor(() -> grid.getAdapter().getCount() == 50);
		album.findViewById(R.id.txt_upload_bg).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_camera_pop_album).performClick();
		pickAndCrop(album);
		waitFor(() -> "Your album is full (50 photos)".equals(toast()));
		// The listing's total must still be 50, so the refused upload left the album unchanged.
		assertEquals(50, api(sid, "/api/albums", "per_page=60").get("total_entries").getAsInt());
	}

	// ===================================== helpers =====================================

	/** Registers the viewer and another user with photos and an avatar, follows that user and opens their details from "who I like". */
	private static DetailsActivity detailsOfAFollowedUserWithPhotos(String login, String name, int photos) throws Exception {
		// The viewer's nickname is built from the other user's name so that every call registers
		// distinct accounts. The other user's login is built from the same name, and that makes
		// the name unique per test.
		newUser(login, "secret1", name.toLowerCase() + "-fan", 0);
		String other = newUser("prof-" + name.toLowerCase() + "@example.org", "secret1", name, 1);
		String otherSid = sid("prof-" + name.toLowerCase() + "@example.org");
		for (int i = 0; i < photos; i++) upload(otherSid, "/api/albums/create", png());
		upload(otherSid, "/api/users/create_avatar", png());
		api(sid(login), "/api/followers/follow", "user_id=" + other);
		UserMainActivity me = openProfileTab(login);
		me.findViewById(R.id.lin_mylike_user).performClick();
		UserFavoriteActivity liked = follow(me, UserFavoriteActivity.class);
		ListView list = ((PullToRefreshListView) liked.findViewById(R.id.listview_concerned)).getRefreshableView();
		// The wait lasts until at least one data row follows the list's header rows, and the first
		// data row is clicked.
		waitFor(() -> list.getCount() > list.getHeaderViewsCount());
		shadowOf(list).populateItems();
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		DetailsActivity details = follow(liked, DetailsActivity.class);
		// The details screen counts as ready once its ViewPager exists and has at least one page.
		waitFor(() -> find(details.getWindow().getDecorView(), ViewPager.class) != null
				&& find(details.getWindow().getDecorView(), ViewPager.class).getChildCount() > 0);
		return details;
	}

	/** Takes an uploaded file away from the server stand-in's upload folder, so its address answers 404. */
	private static void removeUploadedFile(String url) throws Exception {
		// The file name is the last path segment of the URL.
		String name = url.substring(url.lastIndexOf('/') + 1);
		// Every temporary directory whose name starts with "api-uploads" is searched, and the
		// search stops at the first one where the file was deleted. If no directory held the file,
		// the test fails.
		try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Paths.get(System.getProperty("java.io.tmpdir")), "api-uploads*")) {
			for (Path dir : dirs) {
				if (Files.deleteIfExists(dir.resolve(name))) return;
			}
		}
		throw new AssertionError("no uploaded file " + name);
	}

	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 60×60 bitmap encoded as PNG gives each upload a small valid image.
		Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Uploads a file as the multipart field "file", as another user. */
	private static JsonObject upload(String sid, String path, byte[] data) throws Exception {
		// The session goes in the query string as `sid`, because this request bypasses the `api`
		// helper.
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path + "?sid=" + sid).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The body is one multipart part named "file", with the literal boundary "XyZ" that the
		// Content-Type header declares, and it ends with the closing boundary line.
		body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(data);
		body.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
		c.getOutputStream().write(body.toByteArray());
		try (InputStream in = c.getInputStream()) {
			JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			// The server's `error` field must be 0. Otherwise the assertion message is the
			// server's `error_reason`.
			assertEquals(o.get("error_reason").getAsString(), 0, o.get("error").getAsInt());
			return o;
		}
	}

	/** The user's album as the server keeps it. */
	private static JsonArray albumOf(String uid) throws Exception {
		// The album is read with the "prof-al" login's session, with the requested user passed as
		// `user_id`.
		return api(sid("prof-al@example.org"), "/api/albums", "user_id=" + uid).getAsJsonArray("albums");
	}

	/** Opens the profile tab and its "my profile" row; waits for the form. */
	private static UserInfoActivity openUserInfo(String login) throws Exception {
		UserMainActivity me = openProfileTab(login);
		me.findViewById(R.id.layout_userinfo_item).performClick();
		UserInfoActivity info = follow(me, UserInfoActivity.class);
		// The form counts as loaded once the user id label is filled in.
		waitFor(() -> !text(info, R.id.txt_user_info_id).isEmpty());
		return info;
	}

	private static ListView list(Dialog dialog, int id) {
		// Idling the main looper first lets the dialog finish its pending work, so its list is in
		// place when looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) dialog.findViewById(id);
	}

	/** The row of a list whose first text is the given one. */
	private static View row(ListView list, String text) {
		// Each row is built fresh from the adapter, without reusing a view, and is matched on its
		// first non-empty text after trimming. If no row matches, the test fails and the message
		// gives the row count.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (texts(v).get(0).trim().equals(text)) {
				return v;
			}
		}
		throw new AssertionError("no row " + text + " in " + list.getAdapter().getCount());
	}

	private static void clickRow(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (texts(v).get(0).trim().equals(text)) {
				// The item click passes the row index as both position and id.
				list.performItemClick(v, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static void checkRow(ListView list, String text) {
		// The first CheckBox inside the matching row is clicked.
		find(row(list, text), CheckBox.class).performClick();
	}

	private static Button findButton(View v, String text) {
		// The search is depth-first and returns the first Button whose label matches, ignoring
		// case. It returns null when none does.
		if (v instanceof Button && ((Button) v).getText().toString().equalsIgnoreCase(text)) return (Button) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// Texts are collected depth-first, and empty ones are skipped. A Button is a TextView too,
		// so its label also counts.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Logs in (past the batch greet screen), picks tab 4 of the main screen and opens its activity (Robolectric's TabHost starts no tab content). */
	private static UserMainActivity openProfileTab(String login) throws Exception {
		Activity next = logIn(login, "secret1");
		if (next instanceof BatchGreetActivity) { // shown when the server has six users to greet
			// A back key press leaves the greeting screen, and the main screen it then starts is
			// followed.
			next.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			next = follow(next, MainActivity.class);
		}
		MainActivity main = (MainActivity) next;
		main.getTabHost().setCurrentTab(4);
		// The profile tab's content intent is read from the tab spec tagged "4" and used to build
		// UserMainActivity directly.
		Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(main.getTabHost()).getSpecByTag("4")))
				.getContentAsIntent();
		UserMainActivity me = Robolectric.buildActivity(UserMainActivity.class, intent).setup().get();
		// The profile counts as loaded once the user name label is filled in.
		waitFor(() -> !text(me, R.id.txt_user_name).isEmpty());
		return me;
	}

	/** Clicks a view and checks the screen it starts; returns the started intent. */
	private static Intent assertOpens(Activity from, int viewId, Class<? extends Activity> expected) {
		from.findViewById(viewId).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The started intent's component class must be the expected activity.
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The page a web screen opens with. */
	private static String webUrl(Intent intent) {
		// The URL comes from the WebViewState stored in the "param" extra.
		return ((WebViewState) intent.getSerializableExtra("param")).getUrl();
	}

	/** Answers the album picker with an image, then crops it. */
	private static void pickAndCrop(Activity host) throws Exception {
		ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The content URI is registered with PNG bytes, so that when the host reads the picked
		// image it gets a real picture.
		Uri image = Uri.parse("content://media/external/images/media/7");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image,
				new ByteArrayInputStream(png()));
		shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		crop(host);
	}

	/** Crops the picture in the crop screen the host opened, and hands the crop back. */
	private static void crop(Activity host) throws Exception {
		ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
		CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
		// The crop button is pressed only after the source image has a drawable. Without that wait
		// the crop would run before the picture arrives.
		waitFor(() -> ((ImageView) cropper.findViewById(R.id.src_pic)).getDrawable() != null);
		cropper.findViewById(R.id.btn_top_right).performClick();
		assertTrue(cropper.isFinishing());
		// The crop screen's result code and intent are passed back to the host, as the for-result
		// call expects.
		shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	private static String text(Activity a, int id) {
		// The view is read as a TextView, so the id must name a TextView or a subclass of it.
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
