/*
 * Robolectric tests of the messaging side: the conversation list, the chat screen (text, emoji,
 * pictures, voice, translation, deletion, follow tip, gift and VIP, report and block), the friends
 * list, pushed messages with the unread badge, notifications and the app's service. The test keeps
 * its own stack of ActivityControllers in `screens`: `build` pushes one, `open` pauses and stops
 * the caller and builds the screen it started, `back` and `closed` destroy the top one and resume
 * the one under it, `home` stops the top one, and `closeScreens` tears all of them down after each
 * test. `runServices` feeds queued service starts to a single service instance. List rows are read
 * through the adapter, skipping the pull-to-refresh header at position 0, and popups are read
 * through the window manager.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.config.ServiceLocator;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatTranslationB;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.FeedState;
import com.app.model.message.WebViewState;
import com.app.model.protocol.MsgP;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.ChatActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.FriendListActivity;
import com.lanlalor.main.activity.GiftShopActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MessageActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.TranslateActivity;
import com.lanlalor.main.activity.UserReportActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.stub.server.ChatRoutes;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversations, chat, translate, report/block, friends, push intake, notifications, the
 * message service and the unread badge. The test does Android's part for the app's service
 * (Robolectric starts none): runServices creates it and hands it each start.
 */
public class MessagingJobsTest extends AppTestBase {

	@Test
	public void conversationListShowsPartnersAndDeletesOnLongPress() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Bob sends before Ann logs in, so the message is waiting on the server when the app
		// starts.
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		// The tab badge reads "1" once the app has fetched the one unread message.
		waitFor(() -> "1".equals(badge(main)));
		MessageActivity tab = messageTab(main);
		PullToRefreshListView list = tab.findViewById(R.id.list);
		waitFor(() -> rows(list) == 1);
		// With the times removed, the row shows the partner's name, the last message and the
		// unread count.
		assertEquals(Arrays.asList("Bob", "Hi Ann", "1"), without(visibleTexts(list), TIME));
		// A manual refresh must leave one row, not a second copy of the same conversation.
		list.setRefreshing();
		waitFor(() -> !list.isRefreshing());
		assertEquals(1, rows(list));
		// Long-pressing row 0 opens a popup whose delete entry removes the conversation from the
		// list, the badge and the server.
		longPressRow(list, 0);
		popupView(R.id.tv_delete).performClick();
		waitFor(() -> tab.findViewById(R.id.rl_private_message_empty).isShown());
		assertEquals(0, rows(list));
		waitFor(() -> badge(main) == null);
		// The server's history for Ann is empty afterwards, so the delete reached the server and
		// was not only local.
		assertEquals(0, api(sid(ann), "/api/chats/history", "receiver_id=" + bob.id).getAsJsonArray("chats").size());
	}

	@Test
	public void chatSendsTextAndEmoji() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		// Only Bob's message is there at first; the times are dropped because they change with the
		// clock.
		assertEquals(Arrays.asList("Hi Ann"), without(visibleTexts(chatList(chat)), TIME));
		EditText input = chat.findViewById(R.id.edtTxt_send_content);
		input.setText("Hello Bob");
		chat.findViewById(R.id.btn_send).performClick();
		waitFor(() -> visibleTexts(chatList(chat)).contains("Hello Bob"));
		// The input is cleared once the message is sent.
		assertEquals("", input.getText().toString());
		GridView emojis = emojiGrid(chat);
		// Grid position 2, the third cell, puts the code "[emoji_3]" into the input.
		emojis.performItemClick(emojis.getChildAt(2), 2, 2);
		assertEquals("[emoji_3]", input.getText().toString());
		chat.findViewById(R.id.btn_send).performClick();
		waitFor(() -> visibleTexts(chatList(chat)).contains("[emoji_3]"));
		// History comes back newest first, so index 0 is the emoji and index 1 is "Hello Bob".
		JsonArray history = api(sid(bob), "/api/chats/history", "receiver_id=" + ann.id).getAsJsonArray("chats");
		assertEquals("[emoji_3]", history.get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("Hello Bob", history.get(1).getAsJsonObject().get("content").getAsString());
	}

	@Test
	public void chatSendsPicturesFromAlbumAndCamera() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		// The more-actions button shows the action grid; action 0 asks for an album picture and
		// action 1 for a camera shot.
		chat.findViewById(R.id.btn_fase_moji_more_action).performClick();
		GridView actions = chat.findViewById(R.id.grid_selector_view);
		assertTrue(actions.isShown());
		actions.performItemClick(actions.getChildAt(0), 0, 0);
		File picture = File.createTempFile("album", ".jpg");
		Files.write(picture.toPath(), jpeg());
		// The album request is answered with a file Uri holding a real JPEG.
		answer(chat, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picture)));
		// Two entries in Bob's view: Bob's "Hi Ann" and Ann's first picture.
		waitFor(() -> history(bob, ann).size() == 2);
		chat.findViewById(R.id.btn_fase_moji_more_action).performClick();
		actions.performItemClick(actions.getChildAt(1), 1, 1);
		// The camera request is answered with a 40 by 30 bitmap in the "data" extra.
		answer(chat, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		waitFor(() -> history(bob, ann).size() == 3);
		// The two newest entries are the pictures; each one's content is JSON whose big_url must
		// download as a non-empty file.
		for (int i = 0; i < 2; i++) {
			JsonObject sent = history(bob, ann).get(i).getAsJsonObject();
			assertEquals("image/jpeg", sent.get("type").getAsString());
			String url = JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject().get("big_url").getAsString();
			assertTrue(download(url).length > 0);
		}
		waitFor(() -> rows(chatList(chat)) == 3);
	}

	@Test
	public void chatSendsVoiceClip() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		// Switches the input bar to voice mode, which shows the hold-to-talk button.
		chat.findViewById(R.id.imgBtn_setmode_chat).performClick();
		View talk = chat.findViewById(R.id.iv_action_sound);
		assertTrue(talk.isShown());
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The press lasts 2 s of main-looper time and 1.2 s of wall time before the release; the
		// server then records a duration of 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Thread.sleep(1200);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		waitFor(() -> history(bob, ann).size() == 2);
		JsonObject clip = history(bob, ann).get(0).getAsJsonObject();
		assertEquals("audio/mp3", clip.get("type").getAsString());
		assertEquals(1, clip.get("duration").getAsInt());
		assertTrue(download(clip.get("content").getAsString()).length >= 104);
	}

	@Test
	public void translateOneMessageInChat() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hola+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		// Row 0's translate link opens a language dialog; picking row 2 replaces the message with
		// "[en] Hola Ann" and closes the dialog.
		rowView(chatList(chat), 0).findViewById(R.id.lin_tranceform_to).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		assertTrue(languages.isShowing());
		ListView list = languages.findViewById(R.id.lv_select_language);
		list.performItemClick(null, 2, 2);
		waitFor(() -> visibleTexts(chatList(chat)).contains("[en] Hola Ann"));
		assertFalse(languages.isShowing());
		// The translation is kept in the user database under the message's server id and the
		// language row 2.
		ChatTranslationB stored = DaoManagerUser.Instance().getChatTranslation(history(ann, bob).get(0).getAsJsonObject().get("id").getAsString(), 2);
		assertEquals("[en] Hola Ann", stored.context);
	}

	@Test
	public void translateScreenTranslatesCopiesAndSends() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		chat.findViewById(R.id.btn_fase_moji_more_action).performClick();
		GridView actions = chat.findViewById(R.id.grid_selector_view);
		// Action 3 of the grid opens the translate screen.
		actions.performItemClick(actions.getChildAt(3), 3, 3);
		TranslateActivity translate = open(chat, TranslateActivity.class);
		((EditText) translate.findViewById(R.id.edit_translate_content)).setText("Guten Tag");
		translate.findViewById(R.id.txt_translate_btn).performClick();
		TextView result = translate.findViewById(R.id.txt_after_translate);
		waitFor(() -> result.getText().length() > 0);
		assertEquals("[en] Guten Tag", result.getText().toString());
		// Copy puts the translated text on the system clipboard as the first item of the primary
		// clip.
		translate.findViewById(R.id.txt_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) translate.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("[en] Guten Tag", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Send finishes the translate screen and delivers the translated text to Bob as Ann's
		// newest message.
		translate.findViewById(R.id.txt_send).performClick();
		waitFor(translate::isFinishing);
		assertEquals("[en] Guten Tag", history(bob, ann).get(0).getAsJsonObject().get("content").getAsString());
	}

	@Test
	public void chatBackMarksConversationRead() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// The id of Bob's message is kept so that the server's read mark can be compared with it.
		int id = api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann")
				.getAsJsonObject("chat").get("id").getAsInt();
		MainActivity main = main(ann);
		ChatActivity chat = openChat(main, "Bob");
		// Opening the chat clears the badge in the app; leaving by back must then move the
		// server's last-read mark for Ann and Bob to that message.
		waitFor(() -> badge(main) == null);
		back(chat);
		waitFor(() -> ChatRoutes.lastRead(server(), ann.id, bob.id) == id);
	}

	@Test
	public void chatLongPressDeletesOneMessage() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=One");
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Two");
		ChatActivity chat = openChat(main(ann), "Bob");
		waitFor(() -> rows(chatList(chat)) == 2);
		// Long-pressing the text of row 0, "One", opens the delete popup.
		rowView(chatList(chat), 0).findViewById(R.id.tv_message_to).performLongClick();
		popupView(R.id.tv_delete).performClick();
		waitFor(() -> rows(chatList(chat)) == 1);
		assertEquals(Arrays.asList("Two"), without(visibleTexts(chatList(chat)), TIME));
		// The delete applies only to Ann's side: she keeps "Two" while Bob still has both
		// messages.
		assertEquals(1, history(ann, bob).size());
		assertEquals("Two", history(ann, bob).get(0).getAsJsonObject().get("content").getAsString());
		assertEquals(2, history(bob, ann).size());
	}

	@Test
	public void chatFollowTipFollowsPartner() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		View tip = chat.findViewById(R.id.lin_isfolloweuser);
		// Ann does not follow Bob, so the follow tip is shown in the chat.
		waitFor(tip::isShown);
		chat.findViewById(R.id.imbtn_like_chat).performClick();
		waitFor(() -> !tip.isShown());
		assertEquals("You now follow Bob", toast());
		// After the follow the server answers can_follow false for Bob, which shows the follow was
		// stored.
		assertFalse(api(sid(ann), "/api/followers/can_follow", "user_id=" + bob.id).get("can_follow").getAsBoolean());
	}

	@Test
	public void systemAccountChatHasNoInputBar() throws Exception {
		main(user("Ann", 0));
		// The chat user is built by hand and handed over as the "param" extra, without going
		// through the conversation list.
		ChatUserB system = new ChatUserB("1", "LanlaLor", "Welcome", 0, true);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("param", system);
		ChatActivity chat = build(ChatActivity.class, open);
		// Neither the input bar nor the follow tip is shown for this user.
		assertFalse(chat.findViewById(R.id.layout_chat_input).isShown());
		assertFalse(chat.findViewById(R.id.lin_isfolloweuser).isShown());
	}

	@Test
	public void chatGiftAndVipActions() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		chat.findViewById(R.id.btn_fase_moji_more_action).performClick();
		GridView actions = chat.findViewById(R.id.grid_selector_view);
		// Action 2 opens the gift shop for Bob; action 4 shows a dialog whose give button opens
		// the VIP fee page for Bob.
		actions.performItemClick(actions.getChildAt(2), 2, 2);
		GiftShopActivity shop = open(chat, GiftShopActivity.class);
		assertEquals(bob.id, ((FeedState) shop.getIntent().getSerializableExtra("param")).getUid());
		actions.performItemClick(actions.getChildAt(4), 4, 4);
		Dialog give = ShadowDialog.getLatestDialog();
		give.findViewById(R.id.txt_dialog_give).performClick();
		WebActivity web = open(chat, WebActivity.class);
		String url = ((WebViewState) web.getIntent().getSerializableExtra("param")).getUrl();
		assertTrue(url, url.contains("/m/products?fee_type=vip") && url.contains("receiver_user_id=" + bob.id));
	}

	@Test
	public void reportOrBlockFromChat() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		chat.findViewById(R.id.btn_top_right).performClick();
		ListView reasons = (ListView) popupView(R.id.lv_report_popwin);
		// The popup's list must hold its two rows before they are tapped.
		waitFor(() -> reasons.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Report", "Block"), visibleTexts(reasons));
		// Row 0 opens the report screen with Bob's id; row 1 asks for confirmation and then blocks
		// him.
		reasons.performItemClick(null, 0, 0);
		UserReportActivity report = open(chat, UserReportActivity.class);
		assertEquals(bob.id, ((FeedState) report.getIntent().getSerializableExtra("param")).getUid());
		reasons.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_comfim).performClick();
		waitFor(() -> "Bob was added to your blacklist".equals(toast()));
		// The server's block list for Ann has Bob as its first entry.
		JsonArray blocked = api(sid(ann), "/api/users/blocks", "").getAsJsonArray("users");
		assertEquals(bob.id, blocked.get(0).getAsJsonObject().get("id").getAsString());
	}

	@Test
	public void friendsListOpensChatAndDetails() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Each follows the other, which makes them friends, so Bob appears in Ann's friends list.
		api(sid(ann), "/api/followers/follow", "user_id=" + bob.id);
		api(sid(bob), "/api/followers/follow", "user_id=" + ann.id);
		MessageActivity tab = messageTab(main(ann));
		tab.findViewById(R.id.btn_top_left).performClick();
		FriendListActivity friends = open(tab, FriendListActivity.class);
		PullToRefreshListView list = friends.findViewById(R.id.prl_list);
		waitFor(() -> rows(list) == 1);
		assertTrue(visibleTexts(list).contains("Bob"));
		// The row's message icon opens the chat with Bob, and its avatar opens his details.
		rowView(list, 0).findViewById(R.id.iv_item_message).performClick();
		ChatActivity chat = open(friends, ChatActivity.class);
		assertEquals(bob.id, chat.getParamForm().user_id);
		rowView(list, 0).findViewById(R.id.iv_item_avatar).performClick();
		DetailsActivity details = open(friends, DetailsActivity.class);
		assertEquals(bob.id, ((FeedState) details.getIntent().getSerializableExtra("param")).getUid());
	}

	@Test
	public void pushedMessagesReachOpenChatListAndBadge() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1), carl = user("Carl", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		// Starts the app's service so that messages sent later are pushed to the app.
		runServices();
		waitFor(() -> badge(main) != null);
		MessageActivity tab = messageTab(main);
		ChatActivity chat = openChat(tab, "Bob");
		// Opening Bob's chat clears the badge, and messages from him while the chat is open keep
		// it clear.
		waitFor(() -> badge(main) == null);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=How+are+you");
		waitFor(() -> visibleTexts(chatList(chat)).contains("How are you"));
		assertNull(badge(main));
		api(sid(carl), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hello+from+Carl");
		// A message from Carl, whose chat is not open, counts as one unread.
		waitFor(() -> "1".equals(badge(main)));
		back(chat);
		PullToRefreshListView list = tab.findViewById(R.id.list);
		// After going back, the list has Carl's conversation above Bob's; only Carl's row shows an
		// unread count.
		waitFor(() -> visibleTexts(list).contains("Hello from Carl") && visibleTexts(list).contains("How are you"));
		assertEquals(Arrays.asList("Carl", "Hello from Carl", "1"), without(rowTexts(list, 0), TIME));
		assertEquals(Arrays.asList("Bob", "How are you"), without(rowTexts(list, 1), TIME));
	}

	@Test
	public void chatLeftByTheBackArrowCountsLaterMessagesAsUnread() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		runServices();
		ChatActivity chat = openChat(main, "Bob");
		waitFor(() -> badge(main) == null);
		// The top-left arrow finishes the chat, and `closed` finishes its teardown and resumes the
		// screen below.
		chat.findViewById(R.id.btn_top_left).performClick();
		closed(chat);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Still+there");
		// Once the chat is gone, a new message from Bob counts as unread again.
		waitFor(() -> "1".equals(badge(main)));
	}

	@Test
	public void pushedFollowIsKeptAsNotice() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		main(ann);
		runServices();
		api(sid(bob), "/api/followers/follow", "user_id=" + ann.id);
		// Waits until the view host holds true under the "notifications" key after Bob's follow
		// arrives.
		waitFor(() -> Boolean.TRUE.equals(ServiceLocator.getViewHost().getCachedValue("notifications", false)));
		// The follow is stored as one notice naming Bob and marked as a follow.
		assertEquals(1, DaoManagerUser.Instance().getNotifyMsg().size());
		MsgP notice = DaoManagerUser.Instance().getNotifyMsg().get(0);
		assertEquals(bob.id, notice.user.id);
		assertTrue(notice.user.isFollow());
	}

	@Test
	public void logoutPushShowsForcedLogoutDialog() throws Exception {
		main(user("Ann", 0));
		runServices();
		// The payload names the current user's id and a "user" part with action "logout"; the body
		// text is what the dialog must show.
		String payload = "{\"id\":\"9001\",\"model\":\"user\",\"user_id\":\"" + ServiceLocator.getUserService().getCurrentUser().id
				+ "\",\"body\":\"Your account was signed in on another phone\",\"user\":{\"id\":\"1\",\"action\":\"logout\",\"sid\":\"s1\"}}";
		// Sent as a local broadcast to the app's own package, with the payload as UTF-8 bytes and
		// an "action" extra of 10001.
		Intent push = new Intent("com.igexin.sdk.action.local").setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Your account was signed in on another phone", ((TextView) dialog.findViewById(R.id.txt_logout)).getText().toString());
		dialog.findViewById(R.id.btn_comif_logout).performClick();
		// Confirming the dialog starts the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushesAreConfirmedAfterQuietPeriod() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		main(ann);
		runServices();
		String id = api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann")
				.getAsJsonObject("chat").get("id").getAsString();
		// The app has received the push once its unread count is 1.
		waitFor(() -> DaoManagerUser.Instance().getUnreadCount() == 1);
		// The id checked is one above the chat id the send returned: it is not confirmed right
		// away, but only after some time has passed.
		assertFalse(ChatRoutes.confirmed(server(), String.valueOf(Integer.parseInt(id) + 1)));
		waitFor(() -> ChatRoutes.confirmed(server(), String.valueOf(Integer.parseInt(id) + 1)));
	}

	@Test
	public void backgroundPushNotifiesAndTapOpensChat() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		runServices();
		waitFor(() -> badge(main) != null);
		MessageActivity tab = messageTab(main);
		// Stops the top screen so that the app is in the background when the next message arrives.
		home();
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Are+you+there");
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// The ongoing service notification has no contentView, so only message notifications are
		// counted.
		waitFor(() -> messageNotifications(manager).size() == 1);
		Notification shown = messageNotifications(manager).get(0);
		// The notification's custom view, inflated, shows the sender and the message text.
		assertEquals(Arrays.asList("Bob", "Are you there"), visibleTexts(shown.contentView.apply(RuntimeEnvironment.getApplication(), null)));
		assertNotNull(shown.sound);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The launcher badge is 2: "Hi Ann" and "Are you there" are both unread.
		assertEquals(2, lastBadgeBroadcast().getIntExtra("badge_count", -1));
		// Sending the content intent starts the chat with Bob, which is then built on top of the
		// message tab.
		shown.contentIntent.send();
		ChatActivity chat = open(tab, ChatActivity.class);
		assertEquals(bob.id, chat.getParamForm().user_id);
		waitFor(() -> visibleTexts(chatList(chat)).contains("Are you there"));
	}

	@Test
	public void serviceDispatchesConnectBackgroundRestartAndClearBadge() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		runServices();
		waitFor(() -> badge(main) != null);
		Context app = RuntimeEnvironment.getApplication();
		Class<?> service = com.lanlalor.main.LanlaLorService.class;
		// A start with type 1 and back true leaves a badge of 1 and makes isLoggedIn false; the
		// same type with back false gives a badge of 0 and isLoggedIn true.
		app.startService(new Intent(app, service).putExtra("type", 1).putExtra("back", true));
		runServices();
		assertEquals(1, lastBadgeBroadcast().getIntExtra("badge_count", -1));
		assertFalse(ServiceLocator.getViewHost().isLoggedIn());
		app.startService(new Intent(app, service).putExtra("type", 1).putExtra("back", false));
		runServices();
		assertEquals(0, lastBadgeBroadcast().getIntExtra("badge_count", -1));
		assertTrue(ServiceLocator.getViewHost().isLoggedIn());
		// A start with type 5 leaves the badge at 0.
		app.startService(new Intent(app, service).putExtra("type", 5));
		runServices();
		assertEquals(0, lastBadgeBroadcast().getIntExtra("badge_count", -1));
		// Counts client-id broadcasts first, so that the type 4 start can be checked as adding
		// exactly one.
		int clientIds = clientIdBroadcasts();
		app.startService(new Intent(app, service).putExtra("type", 4));
		runServices();
		assertEquals(clientIds + 1, clientIdBroadcasts());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// All notifications are cancelled first, so the one read after the type 0 start is the one
		// that start posted; it must carry FLAG_ONGOING_EVENT.
		manager.cancelAll();
		app.startService(new Intent(app, service).putExtra("type", 0));
		runServices();
		Notification ongoing = shadowOf(manager).getAllNotifications().get(0);
		assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}

	// ===================================== rules and refusals =====================================

	@Test
	public void emptyListFallsBackToRecentPartnersAndChatLoadsHistory() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Ann's own message and Bob's reply are both on the server before the app logs in.
		api(sid(ann), "/api/chats/send", "receiver_id=" + bob.id + "&type=text/plain&content=Sent+from+my+old+phone");
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Got+it");
		// Ann's pending pushes are synced through the API before the app logs in, so the app's own
		// sync does not return them.
		api(sid(ann), "/api/push/sync", "");
		MessageActivity tab = messageTab(main(ann));
		PullToRefreshListView list = tab.findViewById(R.id.list);
		waitFor(() -> rows(list) == 1);
		// The row shows only the partner's name, with no last message or count; the chat then
		// loads both messages from the server history.
		assertEquals(Arrays.asList("Bob"), without(visibleTexts(list), TIME));
		ChatActivity chat = openChat(tab, "Bob");
		waitFor(() -> rows(chatList(chat)) == 2);
		assertEquals(Arrays.asList("Sent from my old phone", "Got it"), without(visibleTexts(chatList(chat)), TIME));
	}

	@Test
	public void refusedMessageShowsServerReason() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		// Bob blocks Ann, so the server refuses her message and its reason is shown as a toast.
		api(sid(bob), "/api/users/block", "user_id=" + ann.id);
		ChatActivity chat = openChat(main(ann), "Bob");
		((EditText) chat.findViewById(R.id.edtTxt_send_content)).setText("Hello?");
		chat.findViewById(R.id.btn_send).performClick();
		waitFor(() -> "You cannot send messages to Bob".equals(toast()));
		// Bob's history still holds only his own first message.
		assertEquals(1, history(bob, ann).size());
	}

	@Test
	public void tooShortVoiceClipIsNotSent() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		ChatActivity chat = openChat(main(ann), "Bob");
		chat.findViewById(R.id.imgBtn_setmode_chat).performClick();
		View talk = chat.findViewById(R.id.iv_action_sound);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A press of only 1 s of looper time, without the wall-time wait of the voice test, gives
		// the too-short toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		waitFor(() -> "Recording too short.".equals(toast()));
		// A further second passes so that a late send, if there were one, would show up in the
		// checks below.
		idle(1000);
		assertEquals(1, history(bob, ann).size());
		assertEquals(1, rows(chatList(chat)));
	}

	@Test
	public void followTipStaysHiddenForFollowedPartner() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		// Ann follows Bob before opening the chat, so the tip must stay hidden.
		api(sid(ann), "/api/followers/follow", "user_id=" + bob.id);
		ChatActivity chat = openChat(main(ann), "Bob");
		// Gives the chat a second to load, in which the tip could have appeared.
		idle(1000);
		assertFalse(chat.findViewById(R.id.lin_isfolloweuser).isShown());
	}

	@Test
	public void notificationsFollowSoundAndVibrateSettings() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Hi+Ann");
		MainActivity main = main(ann);
		runServices();
		waitFor(() -> badge(main) != null);
		messageTab(main);
		// Sound and vibration are switched off before the message arrives, so the notification has
		// no sound and the vibrator stays off.
		AppManager.getInstance().getSysConfig2().setSound(false);
		AppManager.getInstance().getSysConfig2().setVibrate(false);
		home();
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Quiet+please");
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> messageNotifications(manager).size() == 1);
		assertNull(messageNotifications(manager).get(0).sound);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertFalse(shadowOf(vibrator).isVibrating());
		// With message tips switched off, a third message raises the badge to 3 but posts no new
		// notification.
		AppManager.getInstance().getSysConfig2().setMsg_tips(false);
		api(sid(bob), "/api/chats/send", "receiver_id=" + ann.id + "&type=text/plain&content=Still+there");
		waitFor(() -> lastBadgeBroadcast().getIntExtra("badge_count", -1) == 3);
		assertEquals(1, messageNotifications(manager).size());
	}

	@Test
	public void friendsListWithoutFriendsShowsEmptyPicture() throws Exception {
		MessageActivity tab = messageTab(main(user("Ann", 0)));
		tab.findViewById(R.id.btn_top_left).performClick();
		FriendListActivity friends = open(tab, FriendListActivity.class);
		// An empty friends list shows the error picture, and the list has no rows.
		waitFor(() -> friends.findViewById(R.id.iv_error_bg).isShown());
		assertEquals(0, rows(friends.findViewById(R.id.prl_list)));
	}

	// ===================================== screens and service =====================================

	private final List<ActivityController<?>> screens = new ArrayList<>();

	/** Builds a screen the way Android would start it; the test closes it at its end. */
	private <T extends Activity> T build(Class<T> cls, Intent intent) {
		// setup() takes the screen through create, start and resume; the controller is kept in
		// `screens` for the lifecycle helpers and for teardown.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		screens.add(c);
		return c.get();
	}

	/** Waits until the screen starts another one and opens that one on top of it (closed at the test's end). */
	private <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the queue, so an earlier start that was
		// never read comes out first and fails the class check.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		for (ActivityController<?> c : screens) {
			// The caller is paused and stopped only while it is not finishing, so a screen that
			// closed itself is not moved through its lifecycle again.
			if (c.get() == from && !from.isFinishing()) c.windowFocusChanged(false).pause().stop();
		}
		// Building from the started intent passes its extras on unchanged.
		return build(expected, next[0]);
	}

	/** Presses back on the screen; when it closes, the screen under it comes back. */
	private void back(Activity top) {
		// Only a key-down of BACK is sent; the screen must finish itself in response, or `closed`
		// fails.
		top.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		closed(top);
	}

	/** The screen has finished: it is destroyed and the screen under it comes back. */
	private void closed(Activity top) {
		// Assumes the finishing screen is the newest one in `screens`; the assertion checks both
		// that it is and that it is finishing.
		ActivityController<?> c = screens.get(screens.size() - 1);
		assertTrue(c.get() == top && top.isFinishing());
		c.pause().stop().destroy();
		screens.remove(c);
		// The screen under it goes through restart, resume and regaining focus, the way it would
		// when the top one closes.
		if (!screens.isEmpty()) screens.get(screens.size() - 1).restart().resume().windowFocusChanged(true);
	}

	/** The user leaves the app (home): the screen on top stops. */
	private void home() {
		// The stopped screen stays in `screens`, so it is still destroyed at the end of the test.
		screens.get(screens.size() - 1).windowFocusChanged(false).pause().stop();
	}

	/** Closes the screens the test opened, newest first, so that none of their timers outlives the test. */
	@After
	public void closeScreens() {
		// Tears down newest first, so each screen is destroyed before the one beneath it.
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				// Errors from screens the app already closed are ignored, so the remaining screens
				// are still torn down.
				screens.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already closed by the app
			}
		}
		// The service, if one was started, is destroyed too.
		if (service != null) {
			service.onDestroy();
		}
	}

	/**
	 * Null until the first runServices call that finds a queued start; JUnit makes a new test
	 * instance per test, so each test begins without one.
	 */
	private android.app.Service service;

	/** Does Android's part for the app's service: creates it on the first start and hands it each start. */
	private void runServices() {
		Intent i;
		// Drains every queued start; the first one both creates the service and is delivered to
		// it.
		while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (service == null) {
				service = Robolectric.buildService(com.lanlalor.main.LanlaLorService.class, i).create().get();
			}
			// Each start is delivered with flags 0 and startId 1.
			service.onStartCommand(i, 0, 1);
		}
	}

	// ===================================== helpers =====================================

	/** Taps the message tab; Robolectric's TabHost starts no tab activity, so the test builds the tab's one. */
	private MessageActivity messageTab(MainActivity main) {
		// Tab index 3 is selected, and its content intent is then read from the spec tagged "3".
		TabHost tabs = main.getTabHost();
		tabs.setCurrentTab(3);
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag("3")).getContentAsIntent();
		return build(MessageActivity.class, intent);
	}

	/** The status-bar notifications of messages (the app's own ongoing one carries no message view). */
	private static List<Notification> messageNotifications(NotificationManager manager) {
		List<Notification> out = new ArrayList<>();
		// Keeps only notifications with a custom content view; the service's ongoing notification
		// has none.
		for (Notification n : shadowOf(manager).getAllNotifications()) if (n.contentView != null) out.add(n);
		return out;
	}

	/** How often the push stand-in handed the app its client id. */
	private static int clientIdBroadcasts() {
		int n = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// Counts every broadcast whose "action" extra is 10002; broadcasts without that extra
			// fall back to 0 and are not counted.
			if (i.getIntExtra("action", 0) == 10002) n++;
		}
		return n;
	}

	/** The newest launcher badge the app broadcast. */
	private static Intent lastBadgeBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Scans from the newest broadcast backwards; if no badge broadcast was sent, the test
		// fails.
		for (int i = sent.size() - 1; i >= 0; i--) {
			if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) return sent.get(i);
		}
		throw new AssertionError("no badge broadcast");
	}

	/** Answers the screen's pending request of that action (camera, album) with the result. */
	private static void answer(Activity activity, String action, Intent result) {
		// Takes the screen's next startActivityForResult request and checks its action before
		// answering it with RESULT_OK and the given data.
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(action, asked.getAction());
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
	}

	/** The conversation of two users as the first of them sees it on the server, newest first. */
	private static JsonArray history(U who, U partner) {
		// Index 0 is the newest message; the picture test reads its two newest entries this way.
		return api(sid(who), "/api/chats/history", "receiver_id=" + partner.id).getAsJsonArray("chats");
	}

	/** A small JPEG picture. */
	private static byte[] jpeg() throws Exception {
		// An 8 by 8 all-black RGB image, JPEG-encoded on the JVM with ImageIO.
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	/** Opens the message tab and the conversation with the partner of that name. */
	private ChatActivity openChat(MainActivity main, String partner) throws Exception {
		// Waits for the badge first, so the conversation is in the list before the tab is opened.
		waitFor(() -> badge(main) != null);
		return openChat(messageTab(main), partner);
	}

	/** Taps the conversation with the partner of that name in the message tab. */
	private ChatActivity openChat(MessageActivity tab, String partner) throws Exception {
		PullToRefreshListView list = tab.findViewById(R.id.list);
		waitFor(() -> visibleTexts(list).contains(partner));
		// Finds the first row whose texts contain the name; the wait above makes sure such a row
		// exists.
		int row = 0;
		while (!rowTexts(list, row).contains(partner)) row++;
		// The click goes to position row + 1 because position 0 is the pull-to-refresh header.
		shadowOf(list.getRefreshableView()).performItemClick(row + 1);
		ChatActivity chat = open(tab, ChatActivity.class);
		// The chat is returned only once its list holds at least one message.
		waitFor(() -> rows(chatList(chat)) > 0);
		return chat;
	}

	private static PullToRefreshListView chatList(ChatActivity chat) {
		return chat.findViewById(R.id.prl_message_chat);
	}

	/** The emoji page the chat's input bar shows first. */
	private static GridView emojiGrid(ChatActivity chat) {
		// Returns the first GridView among the pager's children, so the page depends on the order
		// in which the pager added them.
		android.support.v4.view.ViewPager pager = chat.findViewById(R.id.vp_face_moji_contains);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof GridView) return (GridView) pager.getChildAt(i);
		}
		throw new AssertionError("no emoji page");
	}

	/** The unread count on the message tab, or null when it shows none. */
	private static String badge(MainActivity main) {
		// Reads the indicator view of the tab tagged "3", the message tab.
		View tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("3")).getIndicatorAsView();
		TextView count = tab.findViewById(R.id.txt_msgCount);
		// Returns null when the count is INVISIBLE or GONE, whatever text it still holds.
		return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
	}

	private static MainActivity main(U u) throws Exception {
		return logInAs(u.login);
	}

	/** Times shown beside messages (HH:mm today). */
	private static final String TIME = "\\d\\d:\\d\\d";

	private static List<String> without(List<String> texts, String regex) {
		List<String> out = new ArrayList<>();
		// String.matches needs the whole text to match, so "12:05" is dropped while "at 12:05" is
		// kept.
		for (String t : texts) if (!t.matches(regex)) out.add(t);
		return out;
	}

	/** A long press on the list's row (the framework hands it to the list's item long-click listener). */
	private static void longPressRow(PullToRefreshListView list, int row) {
		android.widget.ListView lv = list.getRefreshableView();
		// Position row + 1 skips the header, and the item id is taken from the adapter at the same
		// position.
		View view = lv.getAdapter().getView(row + 1, null, lv);
		lv.getOnItemLongClickListener().onItemLongClick(lv, view, row + 1, lv.getAdapter().getItemId(row + 1));
	}

	/** The view of the list's row, as its adapter shows it now. */
	private static View rowView(PullToRefreshListView list, int row) {
		android.widget.ListView lv = list.getRefreshableView();
		return lv.getAdapter().getView(row + 1, null, lv);
	}

	/** A view of the newest popup window that shows the id (waits for the popup). */
	private static View popupView(int id) {
		View[] found = new View[1];
		waitFor(() -> {
			// Searches the window roots newest first and stops at the first shown view with the
			// id, polling until one appears.
			List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
			for (int i = windows.size() - 1; i >= 0 && found[0] == null; i--) {
				View v = windows.get(i).findViewById(id);
				if (v != null && v.isShown()) found[0] = v;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The app's rows in a pull-to-refresh list (its first position is the library's header). */
	private static int rows(PullToRefreshListView list) {
		// Counts the wrapped adapter's rows, so the header is not included.
		return ((android.widget.HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	private static void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		// Runs the main looper in 100 ms steps with 20 ms sleeps until the wall-clock time is up,
		// so work on other threads and main-looper tasks both move on.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * One password shared by every user these tests register.
	 */
	private static final String PW = "secret1";

	/** A user registered on the server stand-in (one server serves every test: logins are unique). */
	private static class U {
		/**
		 * `id` is the server's user id returned by newUser; `login` is what logInAs and sid take.
		 */
		final String id, login;

		U(String id, String login) {
			this.id = id;
			this.login = login;
		}
	}

	private static U user(String nickname, int sex) throws Exception {
		// Example: user("Ann", 0) gives "ann.<nanoTime in base 36>@msg.test"; the login is
		// lowercased and the nickname is kept as given.
		String login = nickname.toLowerCase() + "." + Long.toString(System.nanoTime(), 36) + "@msg.test";
		return new U(newUser(login, PW, nickname, sex), login);
	}

	private static String sid(U u) {
		return sid(u.login);
	}

	/** The texts of the list's rows, as its adapter shows them now. */
	private static List<String> visibleTexts(PullToRefreshListView list) {
		List<String> out = new ArrayList<>();
		// Joins every row's texts in row order, header excluded.
		for (int row = 0; row < rows(list); row++) out.addAll(rowTexts(list, row));
		return out;
	}

	private static List<String> rowTexts(PullToRefreshListView list, int row) {
		android.widget.ListView lv = list.getRefreshableView();
		// Each row is inflated fresh at position row + 1, so rows outside the visible area are
		// read as well.
		View view = lv.getAdapter().getView(row + 1, null, lv);
		view.measure(0, 0);
		return visibleTexts(view);
	}
}
