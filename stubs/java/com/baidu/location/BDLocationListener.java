// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), a location service that
// can't be had.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
