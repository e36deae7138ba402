/*
 * Singleton that runs an Alipay SDK payment in stages across threads. pay stores the activity and
 * a PayTask, shows progress, and starts a thread that checks the Alipay account and posts message
 * 2. The handler then requests a payment record from the user service, copies it into payOrder and
 * starts OrderPayThread. That thread builds the quoted order string, signs it with the order's
 * secret key, and starts another thread that calls PayTask.pay and posts message 1 with the
 * result, which the handler turns into a toast. The activity and payOrder fields are shared by all
 * these stages and replaced by each new payment.
 */
package com.app.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.model.protocol.PaymentsP;
import com.app.ui.BaseActivity;
import com.app.util.Logger;
import com.lib.alipay.AlipayResourceIds;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付宝 SDK 支付管理
 */
public class AlipayManager {
	
	private final String sdkName="alipay_sdk";
	
	PayTask payTask=null;

	public static synchronized AlipayManager getInstance() {
		if (instance == null) {
			synchronized (AlipayManager.class) {
				instance = new AlipayManager();
			}
		}
		return instance;
	}

	/**
	 * Runs once, when getInstance first creates the instance.
	 */
	private AlipayManager() {
		ServiceLocator.getViewHost().setToken(sdkName);
	}

	public String buildOrderInfo(PayOrder pay) {
		String subject=pay.getProductName();//商品名称
		String body=pay.getProductName();//商品名称
		String price=""+pay.getAmount();//单价

		// Every value is wrapped in double quotes and the pairs are joined with &; subject and
		// body both carry the product name.
		String orderInfo = "partner=" + "\"" + pay.getPartner() + "\"";
		orderInfo += "&seller_id=" + "\"" + pay.getSeller() + "\"";
		String orderId = pay.getPaymentNo();
		// An empty payment number falls back to a locally generated id.
		if(TextUtils.isEmpty(orderId)){
			orderId=generateOrderId();
		}

		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";
		orderInfo += "&subject=" + "\"" +subject+ "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price+ "\"";

		String notify_url=pay.getNotifyUrl();

		orderInfo += "&notify_url=" + "\"" +  notify_url + "\""; //异步发送支付结果URL,供服务器接收

		orderInfo +="&service=\"mobile.securitypay.pay\""; //接口名称 固定值为"mobile.securitypay.pay"
		orderInfo +="&payment_type=\"1\""; //支付类型 固定值为"1"
		orderInfo +="&_input_charset=\"utf-8\""; //参数编码 先用utf-8

		// 自动取消功能
		orderInfo+="&it_b_pay=\"30m\"";
		orderInfo+="&return_url=\"m.alipay.com\"";

		if(Logger.enabled){
			Logger.debug("XX","orderInfo:"+orderInfo);
		}
		return orderInfo;
	}


	/**
	 * 生成订单ID
	 * @return
	 */
	String generateOrderId() {
		// Ten digits of month-to-second time followed by the decimal text of a random int, cut to
		// the first 15 characters, so five characters come from the random part.
		SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date x = new Date();
		String orderId = sdf.format(x);
		Random r = new Random();
		orderId += r.nextInt() + "";
		return orderId.substring(0, 15);
	}


	// 对订单信息进行签名
	public String signOrder(String body) {
		// Reads the secret key from payOrder, so this only works after requestPayments has filled
		// that field.
		return OrderSigner.sign(body, payOrder.getSecretKey());
	}

	// 获取签名方式
	 String getSignType() {
		return "sign_type=" + "\"" + "RSA" + "\"";
	}

	/**
	 * 在后台线程检查支付宝账户，然后创建支付流水
	 * @param payType
	 * @param orderId
	 */
	public void checkAlipayExists(final BaseActivity activity, final String payType, final String orderId) {
		final Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// Runs off the calling thread; the result goes back through the handler as message
				// 2, carrying the pay type and order id.
				PayTask alipay = new PayTask(activity);
				boolean isExist = alipay.checkAccountIfExist();
				Message msg = new Message();
				msg.what = 2;
				PayMessage pi=new PayMessage();
				pi.isExist=isExist;
				pi.payType=payType;
				pi.orderId=orderId;
				msg.obj = pi;
				handler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


	/**
	 * 创建支付宝流水
	 * @param payType 支付方式
	 * @param orderId 订单ID
	 */
	private void requestPayments(String payType, String orderId){
		ServiceLocator.getUserService().getPayments(orderId, sdkName,
				new DataCallback() {
					@Override
					public void dataCallback(Object obj) {
						handlePayments((PaymentsP)obj);
					}

					public void handlePayments(PaymentsP obj) {
						if (obj == null) {
							hideLoading();
							onPayFinished();
							if (Logger.enabled) {
								Log.d("XX", "obj == null");
							}
							return;
						}

						// A new PayOrder is built for each payment record, replacing the one from
						// any earlier payment.
						payOrder=new PayOrder();
						payOrder.setAmount(obj.getAmount());
						payOrder.setPaymentNo(obj.getPayment_no());
						payOrder.setProductName(obj.getProduct_name());
						payOrder.setNotifyUrl(obj.getNotify_url());
						payOrder.setPartner(obj.getPartner());
						payOrder.setSeller(obj.getSeller());
						payOrder.setSecretKey(obj.getSecret_key());
						payOrder.setPublicKey(obj.getPublic_key());

						new OrderPayThread().start();
						if (activity != null) {
							MobclickAgent.onEvent(activity, "zfb_02");
						}
					}
				});
	}

	/**
	 * 支付宝支付
	 * @param activity activity
	 * @param payType 支付方式
	 * @param orderId 订单ID
	 */
	public boolean pay(BaseActivity activity,String payType,String orderId) {
		if (activity == null) {
			if(Logger.enabled){
				Log.e("XX","activity==null !");
			}
			return false;
		}else{
			// The activity is kept in a field for the toasts and progress calls made by later
			// stages.
			this.activity=activity;
			payTask=new PayTask(this.activity);
			showLoading();
			checkAlipayExists(activity,payType,orderId);
			return true;
		}
	}

	class OrderPayThread extends Thread {
		@Override
		public void run() {
			if (Logger.enabled) {
				Logger.debug("XX", "根据订单信息开始进行支付");
			}
			try {
				// Partner and seller must be non-empty; otherwise the progress is hidden and the
				// flow stops here.
				if (!isOrderReady()) {
					onPayFinished();
					hideLoading();
					return;
				}
				// 根据商户网站的订单，拼装交易的具体参数
				String orderInfo = buildOrderInfo(payOrder);

				String signInfo = signOrder(orderInfo);
				if(Logger.enabled&&signInfo==null){
					Logger.error("XX", "签名失败! ");
				}

				String encodersignInfo = URLEncoder.encode(signInfo,
						"UTF-8");

				// The final string is the order info followed by &sign="<URL-encoded
				// signature>"&sign_type="RSA".
				final String payInfo = orderInfo + "&sign=" + "\""
						+ encodersignInfo + "\"&" + getSignType();

				Runnable payRunnable = new Runnable() {
					@Override
					public void run() {
						String result = payTask.pay(payInfo);

						Message msg = new Message();
						msg.what = 1;
						msg.obj = result;
						handler.sendMessage(msg);
					}
				};

				Thread payThread = new Thread(payRunnable);
				payThread.start();
			}catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(-2);
			}
		}
	}

	/**
	 * Built with the no-argument constructor, so it handles messages on the Looper of the thread
	 * that created this instance.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case 1: {
						PayResult payResult = new PayResult((String) msg.obj);
						String resultStatus = payResult.getResultStatus();

						if(activity==null){
							if(Logger.enabled){
								Log.e("XX","activity==null !");
							}
							break;
						}

						// Only a status other than 9000 or 8000 reports failure, logs the zfb_03
						// event and hides the progress.
						if (TextUtils.equals(resultStatus, "9000")) {
							// 判断resultStatus 为9000则代表支付成功
							ServiceLocator.getViewHost().putValue("sdk_result", "success");
							Toast.makeText(activity, activity.getString(AlipayResourceIds.AlipayStringIds.alipay_success), 0).show();
						} else {
							if (TextUtils.equals(resultStatus, "8000")) {
								Toast.makeText(activity, activity.getString(AlipayResourceIds.AlipayStringIds.alipay_success),
										0)
										.show();
							} else {
								// 其他值就可以判断为支付失败
								Toast.makeText(activity, activity.getString(AlipayResourceIds.AlipayStringIds.alipay_fail),
										0)
										.show();
								MobclickAgent.onEvent(activity, "zfb_03");
								onPayFinished();
								hideLoading();
							}
						}
						break;
					}
					case -1:
					case -2:   //支付失败事件
					case -3: {
						hideLoading();
						onPayFinished();
						break;
					}

					// Continues the flow started by checkAlipayExists by requesting the payment
					// record for the stored order id.
					case 2:
						PayMessage pi= (PayMessage)msg.obj;
						requestPayments(pi.payType, pi.orderId);
						break;
				}
			} catch (Exception e) {
				onPayFinished();
				showErrorToast(AlipayResourceIds.AlipayStringIds.alipay_fail);
				e.printStackTrace();
			}

		}
	};
	private PayOrder payOrder=null;
	private BaseActivity activity=null;
	private static AlipayManager instance;
	private class PayMessage{
		private String payType;
		private String orderId;
		private boolean isExist;
	}

	private void showLoading() {
		if (activity != null) {
			activity.showProgress(activity.getString(AlipayResourceIds.AlipayStringIds.alipay_process));
		}
	}

	private void hideLoading() {
		if (activity != null) {
			activity.hideProgress();
		}
	}

	private boolean isOrderReady(){
		return payOrder!=null&&!TextUtils.isEmpty(payOrder.getPartner())
				&&!TextUtils.isEmpty(payOrder.getSeller());
	}

	/**
	 * 支付完成
	 */
	private void onPayFinished(){
	}

	/**
	 * 显示错误提示
	 * @param msgResId
	 */
	private void showErrorToast(int msgResId) {
		hideLoading();
		Toast.makeText(activity, msgResId, Toast.LENGTH_LONG).show();
	}
}
