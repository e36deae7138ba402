/*
 * Gets a single platform location fix and hands it on as a two-element [latitude, longitude]
 * string array. requestLocation prefers the GPS provider, falls back to the network provider, and
 * requests nothing when both are disabled. The first update removes the listener, pushes the
 * values into AppManager's common parameters and then calls the callback.
 */
package com.app.model;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.app.config.DataCallback;

public class GpsLocator implements LocationListener {
    
    private LocationManager locationManager;
    private DataCallback<String[]> callback = null;
    /**
     * This exact latitude is treated as no fix and yields ["", ""].
     */
    private double invalidLatitude = -9.9999999E7;
    
    public GpsLocator( Context context){
        locationManager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
    }
    
    public void requestLocation( DataCallback<String[]> callback )
    {
        this.callback = callback;
        if( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            try {
                // 1000 ms minimum interval and 0 m minimum distance, so the first update arrives
                // as soon as the provider has one.
                locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 1000, 0, this );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if( locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER )){
            try {
                locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 1000, 0, this );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
      String[] location_info = null;
      // Removed at once so only one update is handled per request.
      locationManager.removeUpdates( this );
      if( location.getLatitude() != invalidLatitude )
      {
          location_info = new String[]{""  + location.getLatitude(),"" + location.getLongitude()};
      }
      else
      {
          location_info = new String[]{"",""}; 
      }
      AppManager.getInstance().setLocation(location_info);
      callback.dataCallback(location_info);
  }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        
    }
}
