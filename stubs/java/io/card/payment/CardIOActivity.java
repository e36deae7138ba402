// Stand-in for card.io's CardIOActivity (io.card.payment), the camera card scanner: a device stand-in
// that scans no card, so it closes at once with RESULT_CANCELED and no "io.card.payment.scanResult".
// The app starts it by class name; the manifest must declare it.
package io.card.payment;

import android.app.Activity;
import android.os.Bundle;

public class CardIOActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
