package com.garnodex;

import com.app.model.AppManager;

public class OceanConfig {

	// The one setting for every address below: the gateway and the IP lookup answer under the app's
	// server address (AppManager's base URL, the "surl" setting where it is set), read at each use
	// since the app may switch to another server address while it runs.
	private static String kGatewayURL() {
		return AppManager.getInstance().buildUrl("/gateway/");
	}

	// web payment service (API) access url
    public static String kWebPayServiceURL() { return kGatewayURL() + "service/"; }
    
    // direct payment service (API) access url
    public static String POST_URL() { return kGatewayURL() + "directservice/"; }
    
    // External IP address query server
    public static String kExternalIPServer() { return kGatewayURL() + "ip"; }
    public static String KAvailablePaymentMethodURL() { return kWebPayServiceURL() + "getMethods"; }
    
    public static final String MODEL_SANDBOX = "SandBox";
    public static final String MODEL_LIVE = "Live";
    public static final String METHOD_CREDIT_CARD = "Credit Card";
}
