/*
 * Requests a position from the Baidu location SDK and delivers the first fix as name/value pairs.
 * startLocating stores the callback, creates the client once, configures and starts it with this
 * object as listener. The first non-null fix in onReceiveLocation stops the client, records
 * "longitude,latitude" in the shared AppConfig and passes coordinates, address, POI and motion
 * fields to the callback.
 */
package com.app.model;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.app.config.DataCallback;

/**
 * 百度远程定位
 */
public class BaiduLocator implements BDLocationListener {
    public  LocationClient locationClient   =   null;
    
    public  BDLocationListener listener = null;
        
    private Context context           = null;
    
    

    private DataCallback<List<BasicNameValuePair>> dataCallback = null;

    /**
     * Set on the first delivered fix so later fixes are ignored; reset when startLocating starts a
     * new round.
     */
    private boolean received = false;
    
    public BaiduLocator(Context context){
        this.context = context;
    }
    
    public void startLocating(DataCallback<List<BasicNameValuePair>> callback){
        dataCallback = callback;
        try {
            if(locationClient == null){
                locationClient  =   new LocationClient(context); // 声明LocationClient类
            }
            // Options are applied only when the client is not running; a call while it runs only
            // swaps the callback.
            if(!locationClient.isStarted()){
                received = false;
                LocationClientOption locOption = new LocationClientOption();
                locOption.setOpenGps(true); // 是否打开GPS 
                locOption.setAddrType("all"); // 设置返回地址信息，默认只返回经纬度 
                locOption.setCoorType("bd09ll"); // 返回百度经纬度坐标系 
                // The client repeats fixes every 30 seconds, but only the first one is used.
                locOption.setScanSpan(30*1000); // 定位请求的时间间隔为30000ms 
                locOption.disableCache(true);
                locOption.setPoiNumber(5); // 最多返回POI个数 
                locOption.setPoiDistance(1000); // poi查询距离 
                locOption.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息 
                locationClient.setLocOption(locOption);
                
                locationClient.registerLocationListener(this);
                locationClient.start();
            }
        } catch (Exception e) {
            // Errors are printed and the callback is not called.
            e.printStackTrace();
        }
    }
	
    public void stopLocating(){
        locationClient.stop();
        locationClient.unRegisterLocationListener(this);
    }

    
    @Override
	public void onReceiveLocation(BDLocation bdLoc) {
		if(bdLoc!=null && !received){
			// Stopped and unregistered before handling, so no further fixes arrive for this round.
			stopLocating();
			received = true;			
	        // Longitude comes first here, e.g. "116.4,39.9", while the pairs below list latitude
	        // first.
	        AppManager.getInstance().getAppConfig().location = new StringBuilder().append(bdLoc.getLongitude()).append(",").append(bdLoc.getLatitude()).toString();
			List<BasicNameValuePair> loc = new ArrayList<BasicNameValuePair>();
			loc.add(new BasicNameValuePair("latitude", Double.toString(bdLoc.getLatitude())));		
			loc.add(new BasicNameValuePair("longitude", Double.toString(bdLoc.getLongitude())));
			loc.add(new BasicNameValuePair("province", bdLoc.getProvince()));
			loc.add(new BasicNameValuePair("city", bdLoc.getCity()));
			loc.add(new BasicNameValuePair("citycode", bdLoc.getCityCode()));
			loc.add(new BasicNameValuePair("coortype", bdLoc.getCoorType()));
			loc.add(new BasicNameValuePair("district", bdLoc.getDistrict()));
			loc.add(new BasicNameValuePair("street", bdLoc.getStreet()));
			loc.add(new BasicNameValuePair("poi", bdLoc.getPoi()));
			loc.add(new BasicNameValuePair("altitude", Double.toString(bdLoc.getAltitude())));
			loc.add(new BasicNameValuePair("derect", Float.toString(bdLoc.getDerect())));
			loc.add(new BasicNameValuePair("radius", Float.toString(bdLoc.getRadius())));
			loc.add(new BasicNameValuePair("speed", Float.toString(bdLoc.getSpeed())));		
			dataCallback.dataCallback(loc);
		}
	}

	@Override
	public void onReceivePoi(BDLocation bdLoc) {		
	}
}
