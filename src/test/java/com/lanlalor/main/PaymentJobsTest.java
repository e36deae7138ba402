/*
 * Robolectric tests that drive the payment screens, from the profile screen through the products
 * web page to each payment route, and check that every route shown ends without a paid order. Most
 * tests start from vipPage, which creates a user, logs in, clicks the VIP row and returns the
 * loaded WebActivity. tap then resolves a link from the served HTML and hands it to the web view
 * client, while toastAfter and messageAfter capture the feedback a step produces. A page must be
 * loaded through page before links or tap can read its last loaded URL; gateway records are read
 * back through GatewayRoutes.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.app.config.ServiceLocator;
import com.app.model.protocol.bean.NotifiesItemB;
import com.garnodex.ui.CreditCardActivity;
import com.garnodex.ui.MethodsActivity;
import com.garnodex.ui.WebPayActivity;
import com.google.gson.Gson;
import com.lanlalor.main.activity.DialogActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.stub.server.GatewayRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentJobsTest extends AppTestBase {

	/**
	 * Link texts that both products pages must offer; the loops pass each name as the assertion
	 * message, so a missing route is named in the failure.
	 */
	private static final String[] ROUTES = {"Alipay", "WeChat Pay", "Google Play", "Credit card"};

	@Test
	public void vipAndCoinProductsPages() throws Exception {
		newUser("pay@example.org", "secret1", "Payer", 0);
		UserMainActivity me = profile("pay@example.org");
		me.findViewById(R.id.layout_update_vip).performClick();
		WebActivity vip = page(me);
		// Matches the sdks list in its exact order, so reordering or renaming an SDK in the
		// request breaks this check.
		assertTrue(loadedUrl(vip).contains("/m/products?fee_type=vip&sdks=weixin,alipay_sdk,google,ocean"));
		Map<String, String> links = links(vip);
		assertTrue(links.containsKey("VIP, 3 months – $24.99"));
		for (String route : ROUTES) assertTrue(route, links.containsKey(route));

		// The coins row is clicked on the same profile screen; page follows whatever activity this
		// click starts.
		me.findViewById(R.id.layout_jinbi_item).performClick();
		WebActivity coins = page(me);
		assertTrue(loadedUrl(coins).contains("/m/products?fee_type=money&sdks="));
		// The HTML is fetched again from the server at the loaded URL, because the Robolectric web
		// view renders no page content to inspect.
		assertTrue(html(loadedUrl(coins)).contains("Your coins: 0"));
		links = links(coins);
		assertTrue(links.containsKey("600 coins – $4.99"));
		for (String route : ROUTES) assertTrue(route, links.containsKey(route));
	}

	@Test
	public void alipayEndsUnpaid() throws Exception {
		WebActivity web = vipPage("ali@example.org");
		// The progress message is asserted inside the action, right after the tap and before
		// toastAfter waits, so it checks the dialog while the payment is still in flight.
		String toast = toastAfter(() -> {
			tap(web, "Alipay");
			assertEquals("Paying with Alipay…", shadowOf(progress(web)).getMessage().toString());
		});
		assertEquals("Alipay payment failed.", toast);
		// The failure path must dismiss the dialog; progress picks this activity's newest progress
		// dialog, so a stale one left showing fails here.
		assertFalse(progress(web).isShowing());
	}

	@Test
	public void weChatPayEndsUnpaid() throws Exception {
		WebActivity web = vipPage("wx@example.org");
		assertEquals("WeChat payment failed.", toastAfter(() -> tap(web, "WeChat Pay")));
		assertFalse(progress(web).isShowing());
	}

	@Test
	public void googlePlayEndsUnpaid() throws Exception {
		WebActivity web = vipPage("gp@example.org");
		assertEquals("Payment failed.", toastAfter(() -> tap(web, "Google Play")));
		assertFalse(progress(web).isShowing());
		// No Play Store here: no buy screen opened, so no purchase to report.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void playPurchaseRefusedByServerIsNotConsumed() throws Exception {
		// Unlike googlePlayEndsUnpaid, this test registers a billing service, so the app gets as
		// far as a buy screen.
		WebActivity web = vipPage("play@example.org");
		// The test's own Play billing service: it sells the product and answers the buy screen paid.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = play.getPackageName();
		info.serviceInfo.name = play.getClassName();
		// Registering the resolve info lets a package-manager lookup of the bind intent find the
		// Play service component bound below.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
		// Arrays let the anonymous service record the SKU and developer payload it was asked for,
		// and count consume calls, for the asserts after the purchase.
		String[] bought = new String[2];
		int[] consumed = {0};
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, play,
				new IInAppBillingService.Stub() {
					public int isBillingSupported(int api, String pkg, String type) {
						// Zero is the billing response code for success, so the app treats billing
						// as supported.
						return 0;
					}

					public Bundle getSkuDetails(int api, String pkg, String type, Bundle skus) {
						return null;
					}

					public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
						bought[0] = sku;
						bought[1] = payload;
						Bundle b = new Bundle();
						b.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
								new Intent("com.android.vending.BUY"), PendingIntent.FLAG_IMMUTABLE));
						return b;
					}

					// Empty purchase and signature lists make the app see no owned purchases
					// before buying.
					public Bundle getPurchases(int api, String pkg, String type, String token) {
						Bundle b = new Bundle();
						b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
						b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
						return b;
					}

					public int consumePurchase(int api, String pkg, String token) {
						consumed[0]++;
						return 0;
					}
				});
		tap(web, "Google Play");
		// The app has launched the PendingIntent from getBuyIntent for a result once the shadow
		// records an intent-sender request.
		waitFor(() -> shadowOf(web).getLastIntentSenderRequest() != null);
		assertEquals("vip_1m", bought[0]);
		// The payload is a notify URL carrying the payment number; it is echoed back as
		// developerPayload in the purchase data below.
		assertTrue(bought[1], bought[1].startsWith(server().baseUrl() + "/api/payments/notify?payment_no="));
		Intent answer = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl")
				.putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.1\",\"productId\":\"vip_1m\",\"purchaseToken\":\"t1\","
						+ "\"developerPayload\":\"" + bought[1] + "\"}");
		// The buy screen's answer, delivered to the activity as the system does.
		Method result = WebActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		result.setAccessible(true);
		// Reusing the recorded request code lets the activity match this result to its own
		// purchase request.
		int request = shadowOf(web).getLastIntentSenderRequest().requestCode;
		assertEquals("Payment failed.", toastAfter(() -> {
			try {
				result.invoke(web, request, Activity.RESULT_OK, answer);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}));
		assertFalse(progress(web).isShowing());
		// The server refused the purchase, so consumePurchase must not have been called even once.
		assertEquals(0, consumed[0]);
	}

	@Test
	public void cardPaymentIsDeclined() throws Exception {
		WebActivity web = vipPage("card@example.org");
		tap(web, "Credit card");
		MethodsActivity methods = follow(web, MethodsActivity.class);
		ListView list = (ListView) methods.findViewById(R.id.methodsListView);
		// The method list fills asynchronously; two rows are expected, card at position 0 and
		// online banking at position 1.
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("Credit Card", ((TextView) list.getChildAt(0).findViewById(R.id.itemTitle)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		CreditCardActivity card = follow(methods, CreditCardActivity.class);
		// The card form shows the price and name of the product whose Credit card link was tapped.
		assertEquals("9.99 USD", text(card, R.id.amount));
		assertEquals("VIP, 1 month", text(card, R.id.product_name));
		assertEquals("Visa/MasterCard/JCB", text(card, R.id.supportCard_field));

		// The number passes the Luhn check, and month position 12 with year position 2 picks a
		// future expiry, so the form reaches the gateway, which declines it.
		String toast = toastAfter(() -> fillCard(card, "4111111111111111", 12, 2, "123").performClick());
		assertEquals("Payment failed.", toast);
		assertTrue(card.isFinishing());
		assertFalse(progress(web).isShowing());
		// The order number shown on the form selects this order's gateway attempts; the first is
		// the one just declined.
		Map<String, String> paid = attempts(text(card, R.id.order_no)).get(0);
		assertEquals("0", paid.get("payment_status"));
		assertEquals("Card declined: this gateway takes no payments", paid.get("payment_details"));
		// The gateway stores only the last four digits, the rest masked.
		assertEquals("************1111", paid.get("card_number"));
		assertEquals("127.0.0.1", paid.get("billing_ip"));
		assertEquals("Payer", paid.get("billing_lastName"));
	}

	@Test
	public void cardFormChecksEachField() throws Exception {
		CreditCardActivity card = cardForm("form@example.org");
		// Both names hold the same message; they separate number errors from expiry and
		// security-code errors.
		String badCard = "Please check the card number, expiry date and security code.", badDetails = badCard;
		assertEquals(badCard, messageAfter(fillCard(card, "", 12, 2, "123")));
		// Fifteen digits, one short of a Visa number.
		assertEquals(badCard, messageAfter(fillCard(card, "411111111111111", 12, 2, "123")));
		// This number passes the Luhn check but is not one of the supported card brands, so it
		// gets its own message.
		assertEquals("This card number is not valid.", messageAfter(fillCard(card, "6011111111111117", 12, 2, "123")));
		// Changing the last digit of the valid number breaks its Luhn check digit.
		assertEquals(badCard, messageAfter(fillCard(card, "4111111111111112", 12, 2, "123")));
		// Month position 0 means no month chosen.
		assertEquals(badDetails, messageAfter(fillCard(card, "4111111111111111", 0, 2, "123")));
		int month = Calendar.getInstance().get(Calendar.MONTH); // the month before this one, 1-based
		// In January the previous-month index is 0, which would mean no month chosen rather than a
		// past one, so the check is skipped.
		if (month > 0) {
			// Only a month of this year can be past: the year list starts at this year.
			assertEquals(badDetails, messageAfter(fillCard(card, "4111111111111111", month, 1, "123")));
		}
		assertEquals(badDetails, messageAfter(fillCard(card, "4111111111111111", 12, 2, "")));
		// Two digits is too short for a security code.
		assertEquals(badDetails, messageAfter(fillCard(card, "4111111111111111", 12, 2, "12")));
		assertFalse(card.isFinishing());
		// None of the rejected forms may have sent a payment to the gateway.
		assertTrue(attempts(text(card, R.id.order_no)).isEmpty());
	}

	@Test
	public void onlineBankingPageLeavesOrderUnpaid() throws Exception {
		WebActivity web = vipPage("bank@example.org");
		tap(web, "Credit card");
		MethodsActivity methods = follow(web, MethodsActivity.class);
		ListView list = (ListView) methods.findViewById(R.id.methodsListView);
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("Online Banking", ((TextView) list.getChildAt(1).findViewById(R.id.itemTitle)).getText().toString());
		list.performItemClick(list.getChildAt(1), 1, 0);
		WebPayActivity pay = follow(methods, WebPayActivity.class);
		Intent posted = pay.getIntent();
		// The web pay screen gets the gateway URL and the form bytes as extras rather than loading
		// them itself.
		assertEquals(server().baseUrl() + "/gateway/service/test", posted.getStringExtra("url"));
		// What the page shows for the form the web view posts.
		String page = post(posted.getStringExtra("url"), posted.getByteArrayExtra("data"));
		// The page text is passed as the assertion message so a mismatch shows what the gateway
		// answered.
		assertTrue(page, page.contains("Online Banking is not available here. The order is not paid."));
		// Pressing back on the web pay screen reports failure and closes it.
		assertEquals("Payment failed.", toastAfter(() -> pay.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void payFailedDialogOpensItsLink() throws Exception {
		// The notice is parsed with Gson from JSON, giving the dialog its title, texts and link.
		NotifiesItemB notice = new Gson().fromJson("{\"title\":\"Payment not finished\",\"desc\":\"Your VIP order was not paid.\","
				+ "\"ok\":\"Try again\",\"cancel\":\"Later\",\"url\":\"/m/products?fee_type=vip\"}", NotifiesItemB.class);
		// DialogActivity reads its notice from this key in the view host when it is created.
		ServiceLocator.getViewHost().putValue("payfaild", notice);
		DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
		assertEquals("Payment not finished", text(dialog, R.id.tv_payfaild_title));
		assertEquals("Your VIP order was not paid.", text(dialog, R.id.tv_payfaild_des));
		assertEquals("Later", text(dialog, R.id.btn_pay_cancel));
		dialog.findViewById(R.id.btn_pay_ok).performClick();
		assertTrue(dialog.isFinishing());
		// The opened page's URL has the notice's path followed by further query parameters joined
		// with an ampersand.
		assertTrue(loadedUrl(follow(dialog, WebActivity.class)).contains("/m/products?fee_type=vip&"));

		// A second dialog is built without storing a notice again; its cancel button must close it
		// without starting any screen.
		DialogActivity again = Robolectric.buildActivity(DialogActivity.class).setup().get();
		again.findViewById(R.id.btn_pay_cancel).performClick();
		assertTrue(again.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	// ===================================== helpers =====================================

	/**
	 * Logs in and opens the profile tab's screen (the next screen is MainActivity, or first the greeting
	 * screen when others are there; Robolectric starts no tab content inside MainActivity).
	 */
	private static UserMainActivity profile(String login) throws Exception {
		// Each call logs in with the password every test gives its new user.
		logIn(login, "secret1");
		return Robolectric.buildActivity(UserMainActivity.class).setup().get();
	}

	/** A new user's VIP products page, opened from the profile screen. */
	private static WebActivity vipPage(String login) throws Exception {
		newUser(login, "secret1", "Payer", 0);
		UserMainActivity me = profile(login);
		me.findViewById(R.id.layout_update_vip).performClick();
		return page(me);
	}

	/** The card form for the VIP page's card payment. */
	private static CreditCardActivity cardForm(String login) throws Exception {
		WebActivity web = vipPage(login);
		tap(web, "Credit card");
		MethodsActivity methods = follow(web, MethodsActivity.class);
		ListView list = (ListView) methods.findViewById(R.id.methodsListView);
		// Only the first row is needed here, so any non-empty list is enough.
		waitFor(() -> list.getChildCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		return follow(methods, CreditCardActivity.class);
	}

	/** The web screen the activity opens, its page loaded as the web view reports it. */
	private static WebActivity page(Activity from) throws Exception {
		WebActivity web = follow(from, WebActivity.class);
		// Fires the client's page-start and page-finish callbacks, so the activity's page-load
		// handling runs as after a real load.
		shadowOf(webView(web)).performSuccessfulPageLoadClientCallbacks();
		return web;
	}

	private static WebView webView(WebActivity web) {
		return (WebView) web.findViewById(R.id.cwebview_main);
	}

	private static String loadedUrl(WebActivity web) {
		return shadowOf(webView(web)).getLastLoadedUrl();
	}

	/** The page's links (text → address), as the server serves the page the web view loaded. */
	private static Map<String, String> links(WebActivity web) throws Exception {
		Map<String, String> out = new LinkedHashMap<>();
		// Matches only anchors whose sole attribute is href and whose text has no tags; a repeated
		// link text keeps the later address, and the map keeps page order.
		Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html(loadedUrl(web)));
		while (m.find()) out.put(m.group(2), m.group(1).replace("&amp;", "&"));
		return out;
	}

	private static String html(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Sends the form bytes as a URL-encoded POST, as the web view would, and returns the response
	 * body decoded as UTF-8.
	 */
	private static String post(String url, byte[] form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form);
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A tap on one of the page's links: the web view asks its client before it follows the address. */
	private static void tap(WebActivity web, String text) {
		try {
			String href = links(web).get(text);
			// A false answer means the client did not handle the address, so the web view loads it
			// as an ordinary page; payment routes are expected to be handled by the client.
			if (!shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), href)) {
				webView(web).loadUrl(href);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The activity's own progress dialog (the newest one it showed). */
	private static ProgressDialog progress(Activity activity) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Scans from newest to oldest, unwrapping each dialog's context through wrappers until it
		// reaches this activity or a context that is not a wrapper.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Context c = dialogs.get(i).getContext();
			while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
			if (dialogs.get(i) instanceof ProgressDialog && c == activity) {
				return (ProgressDialog) dialogs.get(i);
			}
		}
		// Reached when the activity never showed a progress dialog, which fails the test.
		throw new AssertionError("no progress dialog");
	}

	/** Runs the action and returns the text of the next toast shown. */
	private static String toastAfter(Runnable action) {
		// The count taken before the action makes get(shown) the first toast the action produced.
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		Toast toast = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(shown);
		// Toasts with the app's custom layout carry their text in txt_toast_message; otherwise the
		// text of the latest toast is used.
		View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.txt_toast_message);
		return custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Fills the card form (month and year as list positions, 0 = none chosen); returns the pay button. */
	private static View fillCard(CreditCardActivity card, String number, int month, int year, String cvv) {
		((EditText) card.findViewById(R.id.card_no)).setText(number);
		((Spinner) card.findViewById(R.id.spinner_month)).setSelection(month);
		((Spinner) card.findViewById(R.id.spinner_year)).setSelection(year);
		((EditText) card.findViewById(R.id.secure_code)).setText(cvv);
		// Only fills the form; the caller decides when to click the returned button.
		return card.findViewById(R.id.paynow);
	}

	/** Taps the button and returns the message box it shows (closing it). */
	private static String messageAfter(View button) {
		// Comparing with the box shown before ensures the click opened a new message box.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		button.performClick();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box != null && box != before && box.isShowing());
		assertEquals("Notice", shadowOf(box).getTitle().toString());
		// Dismissing the box keeps the next check from seeing it as still open.
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return shadowOf(box).getMessage().toString();
	}

	/** The payments the gateway was asked for, of one order. */
	private static List<Map<String, String>> attempts(String order) {
		List<Map<String, String>> out = new ArrayList<>();
		// The gateway log holds attempts for all orders, so only those with this order number are
		// kept.
		for (Map<String, String> a : GatewayRoutes.attempts(server())) if (order.equals(a.get("order_number"))) out.add(a);
		return out;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
