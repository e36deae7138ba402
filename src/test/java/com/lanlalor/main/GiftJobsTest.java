/*
 * Covers the gift and money screens end to end: sending gifts from the shop, the received and sent
 * lists, account balances, withdrawals and coin exchange. Data is set up through the API and the
 * chat routes' credit call. The app is driven from login through the profile tab as a user would
 * drive it, and outcomes are read back from toasts, dialogs and the server. The balances asserted
 * follow 100 coins per dollar: $12.5 offers 1250 coins, and exchanging 300 coins leaves $9.5.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.protocol.bean.GiftB;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.GiftReceviceActivity;
import com.lanlalor.main.activity.GiftShopActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserAccountsInfoActivity;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.UserWithdrawalsActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.stub.server.ChatRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftJobsTest extends AppTestBase {

	/**
	 * Ann's shop is reached from Bob's received gift, so it targets Bob; the free Smile is sent
	 * with 0 coins and lands on Bob's list with Ann as sender.
	 */
	@Test
	public void sendFreeGiftFromReceivedRow() throws Exception {
		Person ann = person("Ann", 0);
		Person bob = person("Bob", 1);
		sendGift(bob, ann, 1, 1);
		GiftShopActivity shop = shopFromReceivedRow(ann);
		// The balance showing marks the shop as loaded, and confirms Ann has no coins.
		waitFor(() -> "0".equals(text(shop, R.id.txt_money_giftshop)));
		Dialog dialog = openGift(shop, "Smile");
		// The count starts at 1, so one tap on plus makes 2.
		click(dialog, R.id.btn_jia_dialog);
		assertEquals("2", text(dialog, R.id.txt_dialog_num));
		click(dialog, R.id.dialog_btn_send);
		waitFor(() -> "Gift sent.".equals(toast()));
		// A successful send closes the shop.
		assertTrue(shop.isFinishing());
		JsonObject got = api(sid(bob), "/api/user_gifts/received_list", "page=1").getAsJsonArray("user_gifts").get(0).getAsJsonObject();
		assertEquals("Smile", got.getAsJsonObject("gift").get("name").getAsString());
		assertEquals(2, got.get("number").getAsInt());
		assertEquals(ann.id, got.get("sender_id").getAsString());
		assertEquals(bob.id, got.get("user_id").getAsString());
	}

	/**
	 * Heart costs 10 per unit; minus cannot take the count below 1, and two pluses make 3 at 30
	 * coins, more than Ann's 0.
	 */
	@Test
	public void pricedGiftRefusedForTooFewCoins() throws Exception {
		Person ann = person("Ann", 0);
		Person bob = person("Bob", 1);
		sendGift(bob, ann, 1, 1);
		GiftShopActivity shop = shopFromReceivedRow(ann);
		Dialog dialog = openGift(shop, "Heart");
		assertEquals("1", text(dialog, R.id.txt_dialog_num));
		assertEquals("10", text(dialog, R.id.txt_dialog_price));
		click(dialog, R.id.btn_jian_dialog);
		assertEquals("1", text(dialog, R.id.txt_dialog_num));
		assertEquals("10", text(dialog, R.id.txt_dialog_price));
		click(dialog, R.id.btn_jia_dialog);
		click(dialog, R.id.btn_jia_dialog);
		assertEquals("3", text(dialog, R.id.txt_dialog_num));
		assertEquals("30", text(dialog, R.id.txt_dialog_price));
		click(dialog, R.id.dialog_btn_send);
		waitFor(() -> "Not enough coins: 3 × Heart cost 30 coins and you have 0. Please buy coins first.".equals(toast()));
		assertFalse(shop.isFinishing());
		// The refused send leaves Bob's list empty on the server.
		assertEquals(0, api(sid(bob), "/api/user_gifts/received_list", "page=1").getAsJsonArray("user_gifts").size());
		// The recharge button opens the coins page; the purchase (unpaid in this build) is stood in for by a credit.
		shop.findViewById(R.id.btn_chongzhi_giftshop).performClick();
		WebActivity web = follow(shop, WebActivity.class);
		assertTrue(shadowOf((WebView) web.findViewById(R.id.cwebview_main)).getLastLoadedUrl().contains("/m/products?fee_type=money"));
		// credit's third argument is coins and its fourth dollars, as later balances show; Ann
		// gets 35 coins.
		ChatRoutes.credit(server(), ann.id, 35, 0);
		// A pull down refreshes the shop grid, reloading the balance shown.
		drag(shop.findViewById(R.id.prl_widget_gift), false);
		waitFor(() -> "35".equals(text(shop, R.id.txt_money_giftshop)));
		// Reopening the dialog starts the count at 1 again.
		dialog = openGift(shop, "Heart");
		assertEquals("1", text(dialog, R.id.txt_dialog_num));
		click(dialog, R.id.btn_jia_dialog);
		click(dialog, R.id.btn_jia_dialog);
		click(dialog, R.id.dialog_btn_send);
		waitFor(() -> "Gift sent.".equals(toast()));
		// 35 coins minus 30 for three Hearts leaves 5.
		assertEquals(5, api(sid(ann), "/api/user_accounts/info", "").get("gold_money").getAsInt());
		JsonObject got = api(sid(bob), "/api/user_gifts/received_list", "page=1").getAsJsonArray("user_gifts").get(0).getAsJsonObject();
		assertEquals(3, got.get("number").getAsInt());
		assertEquals(30, got.get("total_amount").getAsInt());
	}

	/**
	 * The first page holds 6 gifts and a pull up adds 3, with Diamond ninth; a second pull at the
	 * end adds nothing and toasts no data.
	 */
	@Test
	public void shopLoadsTheNextPageOnPullUp() throws Exception {
		Person ann = person("Ann", 0);
		Person bob = person("Bob", 1);
		sendGift(bob, ann, 1, 1);
		GiftShopActivity shop = shopFromReceivedRow(ann);
		PullToRefreshGridView pull = (PullToRefreshGridView) shop.findViewById(R.id.prl_widget_gift);
		GridView grid = pull.getRefreshableView();
		waitFor(() -> grid.getAdapter().getCount() == 6);
		drag(pull, true);
		waitFor(() -> grid.getAdapter().getCount() == 9);
		assertEquals("Diamond", ((GiftB) grid.getAdapter().getItem(8)).getName());
		// Scrolled to its end, the grid's pull finds no further page.
		grid.scrollListBy(grid.getHeight());
		waitFor(() -> true);
		drag(pull, true);
		assertEquals("No data.", toast());
		assertEquals(9, grid.getAdapter().getCount());
	}

	/**
	 * Bob is credited 20 coins and sends two Hearts (20) and one free Rose, and Ann sends one free
	 * Smile. Ann's received count is 3 and her earnings are $0.2, the 20 coins at 100 per dollar.
	 */
	@Test
	public void receivedAndSentListsWithTotals() throws Exception {
		Person ann = person("Ann", 0);
		Person bob = person("Bob", 1);
		ChatRoutes.credit(server(), bob.id, 20, 0);
		sendGift(bob, ann, 3, 2);
		sendGift(bob, ann, 1, 1);
		sendGift(ann, bob, 2, 1);
		GiftReceviceActivity gifts = myGifts(ann);
		ListView list = list(gifts);
		waitFor(() -> rows(list).size() == 2);
		assertEquals("Gifts received: 3", text(gifts, R.id.txt_receive_gift));
		assertEquals("My earnings: $0.2", text(gifts, R.id.txt_mymoney_receivegift));
		// The later send is listed first, so Rose tops Heart.
		assertEquals(List.of("Bob", "Rosex1", "Value: 0"), rowTexts(rows(list).get(0)));
		assertEquals(List.of("Bob", "Heartx2", "Value: 20"), rowTexts(rows(list).get(1)));
		// The sent tab reuses the same list and count text, and hides the earnings line.
		gifts.findViewById(R.id.rb_gift_send).performClick();
		waitFor(() -> "Gifts sent: 1".equals(text(gifts, R.id.txt_receive_gift)));
		waitFor(() -> rows(list).size() == 1 && rowTexts(rows(list).get(0)).contains("Smilex1"));
		assertEquals(List.of("Bob", "Smilex1", "Value: 0"), rowTexts(rows(list).get(0)));
		assertEquals(View.GONE, gifts.findViewById(R.id.txt_mymoney_receivegift).getVisibility());
		gifts.findViewById(R.id.rb_gift_receive).performClick();
		waitFor(() -> "Gifts received: 3".equals(text(gifts, R.id.txt_receive_gift)) && rows(list).size() == 2);
		assertEquals(View.VISIBLE, gifts.findViewById(R.id.txt_mymoney_receivegift).getVisibility());
	}

	@Test
	public void noGiftsShowsEmptyView() throws Exception {
		// A new user with no gifts: both tabs count zero, and the received tab shows the
		// empty-gift image with no rows.
		Person ann = person("Ann", 0);
		GiftReceviceActivity gifts = myGifts(ann);
		// Tabs switched before the sent list has loaded draw no totals from it.
		gifts.findViewById(R.id.rb_gift_send).performClick();
		gifts.findViewById(R.id.rb_gift_receive).performClick();
		gifts.findViewById(R.id.rb_gift_send).performClick();
		waitFor(() -> "Gifts sent: 0".equals(text(gifts, R.id.txt_receive_gift)));
		gifts.findViewById(R.id.rb_gift_receive).performClick();
		waitFor(() -> "Gifts received: 0".equals(text(gifts, R.id.txt_receive_gift)));
		assertEquals(View.VISIBLE, gifts.findViewById(R.id.iv_no_gift).getVisibility());
		assertEquals(0, rows(list(gifts)).size());
	}

	@Test
	public void accountInfoShowsBalances() throws Exception {
		Person ann = person("Ann", 0);
		ChatRoutes.credit(server(), ann.id, 40, 12.5);
		UserAccountsInfoActivity info = accountInfo(ann);
		info.findViewById(R.id.btn_withdrawals_useraccount).performClick();
		UserWithdrawalsActivity withdraw = follow(info, UserWithdrawalsActivity.class);
		assertEquals("Amount you can withdraw: $12.5", text(withdraw, R.id.txt_total_withdrawals));
		assertEquals(View.GONE, withdraw.findViewById(R.id.lin_exchange).getVisibility());
		info.findViewById(R.id.btn_huanjinbi_useraccount).performClick();
		UserWithdrawalsActivity exchange = follow(info, UserWithdrawalsActivity.class);
		assertEquals("Coins you can exchange: 1250", text(exchange, R.id.txt_total_jinbi));
		assertEquals(View.GONE, exchange.findViewById(R.id.lin_withdrawals).getVisibility());
	}

	@Test
	public void withdrawMoney() throws Exception {
		// Withdrawing $5 of $12.5 leaves $7.5, and the request is recorded with the name and
		// account typed.
		Person ann = person("Ann", 0);
		ChatRoutes.credit(server(), ann.id, 0, 12.5);
		UserWithdrawalsActivity w = withdrawals(ann, R.id.btn_withdrawals_useraccount);
		type(w, R.id.edtxt_momeny_withdrawals, "5");
		type(w, R.id.edtxt_name_withdrawals, "Ann Lee");
		type(w, R.id.edtxt_zfbaccount_withdrawals, "ann+pay@example.org");
		w.findViewById(R.id.btn_commit_useraccount).performClick();
		Dialog tips = tipsDialog("Withdrawal request sent.");
		tips.findViewById(R.id.btn_ok_withdrawals).performClick();
		// OK in the tips dialog closes the withdrawal screen.
		assertTrue(w.isFinishing());
		assertEquals(7.5, api(sid(ann), "/api/user_accounts/info", "").get("dollar_money").getAsDouble(), 0.001);
		JsonObject asked = ChatRoutes.withdrawals(server(), ann.id).get(0);
		assertEquals("Ann Lee", asked.get("name").getAsString());
		assertEquals("ann+pay@example.org", asked.get("alipay_user_name").getAsString());
	}

	@Test
	public void withdrawChecksEachField() throws Exception {
		Person ann = person("Ann", 0);
		ChatRoutes.credit(server(), ann.id, 0, 12.5);
		UserWithdrawalsActivity w = withdrawals(ann, R.id.btn_withdrawals_useraccount);
		View commit = w.findViewById(R.id.btn_commit_useraccount);
		commit.performClick();
		assertEquals("Enter an amount.", toast());
		// A lone dot counts as no amount.
		type(w, R.id.edtxt_momeny_withdrawals, ".");
		commit.performClick();
		assertEquals("Enter an amount.", toast());
		// 12.6 is checked against the $12.5 balance loaded earlier.
		type(w, R.id.edtxt_momeny_withdrawals, "12.6");
		commit.performClick();
		assertEquals("The amount is more than your balance.", toast());
		type(w, R.id.edtxt_momeny_withdrawals, "12.5");
		commit.performClick();
		assertEquals("Enter your name.", toast());
		type(w, R.id.edtxt_name_withdrawals, "Ann");
		commit.performClick();
		assertEquals("Enter your Alipay account.", toast());
		assertEquals(12.5, api(sid(ann), "/api/user_accounts/info", "").get("dollar_money").getAsDouble(), 0.001);
		// Meanwhile $10 is withdrawn elsewhere: the server refuses the stale amount and the app shows its reason.
		api(sid(ann), "/api/user_accounts/withdrawal", "type=2&amount=10&name=Ann&alipay_user_name=ann");
		type(w, R.id.edtxt_zfbaccount_withdrawals, "ann");
		commit.performClick();
		waitFor(() -> "The amount is more than your balance of $2.50".equals(toast()));
		assertFalse(w.isFinishing());
	}

	@Test
	public void exchangeDollarsForCoins() throws Exception {
		Person ann = person("Ann", 0);
		ChatRoutes.credit(server(), ann.id, 0, 12.5);
		UserWithdrawalsActivity w = withdrawals(ann, R.id.btn_huanjinbi_useraccount);
		type(w, R.id.edtxt_momeny_jinbi, "300");
		w.findViewById(R.id.btn_exchange_withdrawals).performClick();
		Dialog tips = tipsDialog("Coins exchanged.");
		tips.findViewById(R.id.btn_ok_withdrawals).performClick();
		assertTrue(w.isFinishing());
		JsonObject info = api(sid(ann), "/api/user_accounts/info", "");
		assertEquals(300, info.get("gold_money").getAsInt());
		assertEquals(9.5, info.get("dollar_money").getAsDouble(), 0.001);
	}

	@Test
	public void exchangeChecksTheCount() throws Exception {
		Person ann = person("Ann", 0);
		ChatRoutes.credit(server(), ann.id, 0, 12.5);
		UserWithdrawalsActivity w = withdrawals(ann, R.id.btn_huanjinbi_useraccount);
		View exchange = w.findViewById(R.id.btn_exchange_withdrawals);
		exchange.performClick();
		assertEquals("Enter a number of coins.", toast());
		type(w, R.id.edtxt_momeny_jinbi, "0");
		exchange.performClick();
		assertEquals("Exchange at least 1 coin.", toast());
		type(w, R.id.edtxt_momeny_jinbi, "1251");
		exchange.performClick();
		assertEquals("That is more coins than you have.", toast());
		assertEquals(0, api(sid(ann), "/api/user_accounts/info", "").get("gold_money").getAsInt());
	}

	// ===================================== helpers =====================================

	/** A registered user; the server keeps its users for the whole run, so each test registers new ones. */
	private static final class Person {
		/**
		 * id is the server's user id returned by newUser; login is the login name used to log in
		 * and to look up the session id.
		 */
		String id, login;
	}

	/**
	 * Pre-incremented per person, so the first person of the run gets 1, e.g. "Ann" gets the local
	 * part ann.1.
	 */
	private static int people;

	private static Person person(String nickname, int sex) throws Exception {
		Person p = new Person();
		p.login = nickname.toLowerCase() + "." + (++people) + "@gifts.example.org";
		p.id = newUser(p.login, "secret1", nickname, sex);
		return p;
	}

	/** Logs in and opens the profile tab's gifts screen. */
	private static GiftReceviceActivity myGifts(Person who) throws Exception {
		// Login may land on batch greeting or on main; any other screen fails the cast below.
		Activity next = logIn(who.login, "secret1");
		if (next instanceof BatchGreetActivity) {
			// With six users to recommend the app offers batch greeting first; back goes on to main.
			next.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			next = follow(next, MainActivity.class);
		}
		MainActivity main = (MainActivity) next;
		UserMainActivity me = openTab(main, "4", UserMainActivity.class);
		me.findViewById(R.id.layout_gift_my).performClick();
		return follow(me, GiftReceviceActivity.class);
	}

	/** The gifts screen's first received row's present button opens the shop for its sender. */
	private static GiftShopActivity shopFromReceivedRow(Person who) throws Exception {
		GiftReceviceActivity gifts = myGifts(who);
		ListView list = list(gifts);
		// Needs at least one received gift, so callers send one first.
		waitFor(() -> rows(list).size() > 0);
		rows(list).get(0).findViewById(R.id.btn_present).performClick();
		return follow(gifts, GiftShopActivity.class);
	}

	/** The gifts screen's money text opens account info, which loads the balances. */
	private static UserAccountsInfoActivity accountInfo(Person who) throws Exception {
		GiftReceviceActivity gifts = myGifts(who);
		// Waits for the money text to show a dollar amount before tapping it.
		waitFor(() -> text(gifts, R.id.txt_mymoney_receivegift).contains("$"));
		gifts.findViewById(R.id.txt_mymoney_receivegift).performClick();
		UserAccountsInfoActivity info = follow(gifts, UserAccountsInfoActivity.class);
		waitFor(() -> text(info, R.id.txt_dollor_useraccount).length() > 0);
		// Every caller credits exactly $12.5 first, which this check requires.
		assertEquals("$12.5", text(info, R.id.txt_dollor_useraccount));
		return info;
	}

	private static UserWithdrawalsActivity withdrawals(Person who, int button) throws Exception {
		UserAccountsInfoActivity info = accountInfo(who);
		info.findViewById(button).performClick();
		return follow(info, UserWithdrawalsActivity.class);
	}

	/** Waits for the non-cancelable tips dialog with the given text. */
	private static Dialog tipsDialog(String text) {
		// The dialog is recognised by its tips text view, so another dialog shown meanwhile is not
		// taken for it.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.txt_withdrawals_ok) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(text, text(d, R.id.txt_withdrawals_ok));
		assertFalse(shadowOf(d).isCancelable());
		return d;
	}

	/** Taps the shop's cell of the named gift; returns the count dialog it opens. */
	private static Dialog openGift(GiftShopActivity shop, String name) {
		GridView grid = ((PullToRefreshGridView) shop.findViewById(R.id.prl_widget_gift)).getRefreshableView();
		View[] cell = new View[1];
		waitFor(() -> {
			// Only laid-out cells are searched, so the gift must be within the grid's visible
			// part; if several cells match, the last one is kept.
			for (int i = 0; i < grid.getChildCount(); i++) {
				if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.txt_gift_name)).getText().toString())) {
					cell[0] = grid.getChildAt(i);
				}
			}
			return cell[0] != null;
		});
		cell[0].performClick();
		// The count dialog is the newest dialog once the cell is clicked.
		return ShadowDialog.getLatestDialog();
	}

	private static ListView list(GiftReceviceActivity gifts) {
		return ((PullToRefreshListView) gifts.findViewById(R.id.prl_receive_gift)).getRefreshableView();
	}

	/** The list's gift rows (after the pull-to-refresh header). */
	private static List<View> rows(ListView list) {
		List<View> out = new ArrayList<>();
		// Only children attached to the list are returned, so rows scrolled off screen are
		// missing; header children come first and are skipped.
		for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
			out.add(list.getChildAt(i));
		}
		return out;
	}

	/** A gift row's user, gift and value texts. */
	private static List<String> rowTexts(View row) {
		List<String> out = new ArrayList<>();
		// The three ids yield user name, gift name with count, and value, e.g. Bob, Heartx2,
		// Value: 20.
		for (int id : new int[] {R.id.tv_username, R.id.tv_item_gift_name, R.id.tv_item_gift_amount}) {
			out.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return out;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
	}

	/** The sender sends a gift through the API (test data, not through the app). */
	private static void sendGift(Person from, Person to, int giftId, int num) throws Exception {
		// Posts a gift chat message to the receiver; giftId picks the gift and num the count.
		api(sid(from), "/api/chats/send", "receiver_id=" + to.id + "&type=goods/gift&gift_id=" + giftId + "&gift_num=" + num);
	}

	private static String sid(Person who) {
		return sid(who.login);
	}
}
