// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), a location service that can't
// be had: it reports the fixes of Android's LocationManager (the last known one at start, then updates
// every scan span) from the network provider, and from GPS when the option opens it. Without a
// provider or the location permission it reports no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final LocationManager locationManager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			report(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(
				Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started || locationManager == null)
			return;
		started = true;
		List<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (option.openGps)
			providers.add(LocationManager.GPS_PROVIDER);
		for (String provider : providers) {
			try {
				if (!locationManager.isProviderEnabled(provider))
					continue;
				Location last = locationManager.getLastKnownLocation(provider);
				locationManager.requestLocationUpdates(provider, Math.max(1000, option.scanSpan), 0, updates,
						Looper.getMainLooper());
				if (last != null)
					report(last);
			} catch (SecurityException | IllegalArgumentException e) {
				// No permission or no such provider: this provider reports nothing.
			}
			if (!started)
				break;
		}
	}

	public void stop() {
		if (!started)
			return;
		started = false;
		if (locationManager != null)
			locationManager.removeUpdates(updates);
	}

	private void report(Location location) {
		if (!started)
			return;
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
			listener.onReceiveLocation(new BDLocation(location));
	}
}
