/*
 * Runs the feed-posting screen's network and location requests on behalf of an IWriteFeedsView.
 * postFeeds sends the text and an optional place name through the UserService from ServiceLocator.
 * loadPosition asks the same service for the user's position and hands the result to showLocation.
 * ensureLogin is the entry point for location: it calls loadPosition directly when AppManager
 * already holds a latitude, and otherwise gets a GpsLocator fix first. Each position reply sets
 * AppManager's is_position flag to match its outcome and saves it with saveSysConfig.
 */
package com.app.writefeeds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.GpsLocator;
import com.app.model.ProgressCallback;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.MyPositionB;
import com.app.res2.ResourceIds;
import com.app.ui.BaseView;

public class WriteFeedsPresenter extends BasePresenter {
    private IWriteFeedsView view = null;

    private DataCallback<FeedsB> feedsCallback = null;

    private DataCallback<MyPositionB> positionCallback = null;

    /**
     * Created on the first postFeeds call and reused for later posts; the anonymous subclass
     * overrides nothing.
     */
    private ProgressCallback feedsService = null;
    
    private DataCallback<String[]> tokenCallback = null;
    private GpsLocator tokenService = null;	
    
    private UserService dataManager;
    
    public WriteFeedsPresenter(IWriteFeedsView view) {
        this.view = view;
        dataManager = ServiceLocator.getUserService();
    }

    @Override
    public void destroy() {

    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Each call replaces feedsCallback with a new one. The view is told that loading started
     * before the request and that it finished when the reply arrives. A reply that passes
     * handleResponse goes to postSuccess when its error equals ErrorNone, and otherwise to
     * requestDataFail with the server's reason.
     */
    public void postFeeds(String content, String countryName ) {
        view.startRequestData();
        if (feedsService == null) {
            feedsService = new ProgressCallback() {
            };
        }
        feedsCallback = new DataCallback<FeedsB>() {
            @Override
            public void dataCallback(FeedsB obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == obj.ErrorNone) {
                        view.postSuccess(obj);
                    } else {
                        view.requestDataFail(obj.getError_reason());
                    }
                }
            }
        };

        dataManager.createFeed(feedsCallback, content, countryName,
                feedsService);

    }

    /**
     * A successful reply turns is_position on and passes the location to the view. A failed reply
     * turns it off and passes null, which the widget takes as the signal to uncheck its location
     * switch.
     */
    public void loadPosition(){
        view.startRequestData();
        positionCallback = new DataCallback<MyPositionB>() {
            @Override
            public void dataCallback(MyPositionB obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == obj.ErrorNone) {
                        AppManager.getInstance().getSysConfig2().setIs_position(true);
                        AppManager.getInstance().saveSysConfig();
                        view.showLocation(obj.location);
                    } else {
                        view.requestDataFail(obj.getError_reason());
                        AppManager.getInstance().getSysConfig2().setIs_position(false);
                        AppManager.getInstance().saveSysConfig();
                        view.showLocation(null);
                    }
                }
            }
        };

        dataManager.getMyPosition( positionCallback);


    }
    
    /**
     * Returns whether the GPS provider is enabled. When it is off, it also shows a dialog whose
     * positive button calls toSetting, but it returns false at once without waiting for the
     * dialog.
     */
    public boolean checkGpsEnabled(){
        LocationManager locationManager = (LocationManager) view.getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean GPS_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        String status ="";
        if(!GPS_status){
        	new AlertDialog.Builder(view.getActivity()).setMessage(new StringBuilder(String.valueOf(AppManager.getInstance().getCurrentActivity().getResources().getString(ResourceIds.ResString.tips_open_gps_meg))).append(status).toString()).setPositiveButton(view.getActivity().getResources().getString(
        		ResourceIds.ResString.tips_open_gps), new DialogInterface.OnClickListener(){
        		
        		@Override
    			public void onClick(DialogInterface arg0, int arg1) {
    	    		view.toSetting();
    			}}).show();
        }
        return GPS_status;
    }
    
    public void ensureLogin(){
        // Goes straight to loadPosition when AppManager's latitude is not the empty string;
        // otherwise it requests a GPS fix first.
        if (!AppManager.getInstance().latitude.equals("")) {
       	    loadPosition();
        }else{
    		view.startRequestData();
            tokenService = new GpsLocator(AppManager.getInstance().getContext());
    		tokenCallback = new DataCallback<String[]>() {

    			@Override
    			public void dataCallback(String[] obj) {
    				handleToken(obj);
    			}

    			public void handleToken(String[] obj) {
    				view.requestDataFinish();
    				if(obj!= null ){
    		            // The fix array is read as latitude at index 0 and longitude at index 1,
    		            // and both are stored on AppManager before loadPosition runs.
    		            AppManager.getInstance().latitude = obj[0];
    		        	AppManager.getInstance().longitude = obj[1];
    		        	AppManager.getInstance().setLocation(obj);
    		        	loadPosition();
    		        }else{
    		        	// A null fix ends the flow with a toast and sends no position request.
    		        	view.showsToast(view.getActivity().getResources().getString(ResourceIds.ResString.tips_open_gps_fail));
    		        	
    		        }
    			}
    			
    		};
            tokenService.requestLocation(tokenCallback);

        }
    	
    }

}
