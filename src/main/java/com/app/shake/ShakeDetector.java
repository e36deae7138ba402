/*
 * Turns accelerometer readings into shake events. It registers with the default accelerometer at
 * game rate on construction and calls the listener's onShake when X exceeds 12 or Y exceeds 14 in
 * magnitude, at most once per 1000 ms. A listener must be set before the first qualifying reading.
 */
package com.app.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {

	private int shakeDirection = 0;// 0未定义，1前，2后，3左 , 4右
	private OnShakeListener listener;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Context context;
	/**
	 * Starts at 0, so the first qualifying reading always fires.
	 */
	private long lastShakeTime;
	
	public ShakeDetector(Context c){
		context = c;
		registerSensor();
	}
	
	/** 注册传感器 */
	public void registerSensor() {
		// With no sensor service or no accelerometer, nothing is registered and no shakes are
		// reported.
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/** 解除注册传感器 */
	public void unregisterSensor() {
		sensorManager.unregisterListener(this);
	}

	public void setListener(OnShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		handleSensor(event);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void handleSensor(SensorEvent event) {
		int sensorType = event.sensor.getType();

		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;

		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			float x = values[0];
			float y = values[1];
			float z = values[2];

			// Example: x = -13, y = 2 qualifies and sets direction 3; x = 5, y = 15 qualifies too,
			// with direction 4.
			if ((Math.abs(x) > 12 || Math.abs(y) > 14)) {
				Log.i("XYZ", Float.toString(x) + "  " + Float.toString(y) + " " + Float.toString(z));
				if (x > 0)
					shakeDirection = 4;
				else
					shakeDirection = 3;

				// Only firing updates the timestamp: readings at 0, 600 and 1200 ms fire at 0 and
				// 1200.
				if (System.currentTimeMillis() - lastShakeTime > 1000) {
					lastShakeTime = System.currentTimeMillis();
					listener.onShake();
				}
			}// end if
		}// end if
	}

	public static interface OnShakeListener {
		public void onShake();
	}
}
