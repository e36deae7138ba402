/*
 * Loads pages of received and sent gifts through the user service and reports the results to the
 * view. Each load first calls startRequestData. The service then answers on one of two callbacks
 * built in the constructor. On success the callback stores the response, which the adapters later
 * read through getReceiveData or getSendData. The stored response also drives paging: loadMore
 * compares its current and total page before asking for more, and a last page is reported as
 * showNoData through the handler.
 */
package com.app.giftreceive;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GiftSendP;
import com.app.model.protocol.ReceiverGiftP;
import com.app.ui.BaseView;

public class GiftReceivePresenter extends BasePresenter {
	private GiftReceiveView view;
	private UserService loader;
	private DataCallback<ReceiverGiftP> receiveCallback;
	private DataCallback<GiftSendP> sendCallback;
	private ReceiverGiftP receiveData;
	private GiftSendP sendData;
	private Handler handler;

	public GiftReceivePresenter(final GiftReceiveView iview) {
		view = iview;
		loader = ServiceLocator.getUserService();
		initReceiveCallback();
		initSendCallback();
		// Message 0 becomes showNoData, so the end-of-list report is posted through the message
		// queue rather than called inside loadMore.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 已经是最后一页
				if(msg.what == 0){
					iview.showNoData();
				}
			}
			
		};
	}

	@Override
	public void destroy() {

	}

	@Override
	public BaseView getView() {
		return view;
	}

	private void initReceiveCallback() {
		if(this.receiveCallback == null){
			this.receiveCallback = new DataCallback<ReceiverGiftP>() {
				//代理回调方法
				@Override
				public void dataCallback(ReceiverGiftP obj) {
					//这里处理请求后返回的数据
					handleReceiveData(obj);
				}
			    //处理返回数据
				public void handleReceiveData(ReceiverGiftP obj) {
					view.requestDataFinish();
					// requestDataFinish runs first on every path, so the view stops its pull
					// indicator whether the reply succeeds or fails. receiveData changes only on
					// success, so a failed page keeps the previous paging position.
					if (handleResponse(obj, false)) {
						if (obj.getError() == obj.ErrorNone) {
							receiveData = obj;
							view.refreshCounts();
							if(obj.getUser_gifts().size()==0){
								view.setEmptyVisible(true);
							}else{
								view.setEmptyVisible(false);
							}
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					} else
						view.requestDataFail("");
				}
			};
		}
	}
	
	public void initSendCallback(){
		if(this.sendCallback == null){
			this.sendCallback = new DataCallback<GiftSendP>() {
				@Override
				public void dataCallback(GiftSendP obj) {
					handleSendData(obj);
				}
				
				public void handleSendData(GiftSendP obj) {
					view.requestDataFinish();
					// Same rules as the receive callback: finish first, and keep sendData only
					// from a reply with no error.
					if (handleResponse(obj, false)) {
						if (obj.getError() == obj.ErrorNone) {
							sendData = obj;
							view.refreshCounts();
							if(obj.getUser_gifts().size()==0){
								view.setEmptyVisible(true);
							}else{
								view.setEmptyVisible(false);
							}
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					} else
						view.requestDataFail("");
				}
			};
		}
	}
	
	public ReceiverGiftP getReceiveData(){
		return receiveData;
	}
	public void loadReceiveGifts(){
		view.startRequestData();
		// Passes null where loadMoreReceive passes the stored response.
		loader.getReceivedGifts(null, receiveCallback);
	}
	public void loadMoreReceive(){
		// With current_page 3 and total_page 3 this posts message 0 and sends no request. With 2
		// of 3, or before any response is stored, it asks the service again with the stored
		// response.
		if (receiveData != null && receiveData.getCurrent_page() >= receiveData.getTotal_page()) {
			handler.sendEmptyMessage(0);
			
		} else {
			view.startRequestData();
			loader.getReceivedGifts(receiveData, receiveCallback);
		}
	}
	public void openGiftShop(String uid){
		view.goGiftShop(uid);
	}
	
	public GiftSendP getSendData() {
		return sendData;
	}
	
	public void loadSendGifts(){
		view.startRequestData();
		loader.getSentGifts(null, sendCallback);
	}
	public void loadMoreSend(){
		if (sendData != null && sendData.getCurrent_page() >= sendData.getTotal_page()) {
			handler.sendEmptyMessage(0);
			
		} else {
			view.startRequestData();
			loader.getSentGifts(sendData, sendCallback);
		}
	}
}
