package com.garnodex;

import com.app.model.AppManager;

public class OceanConfig {

	// The one setting for every address below: the gateway and the IP lookup answer under the app's
	// server address (AppManager's base URL, the "surl" setting where it is set).
	private static final String kGatewayURL = AppManager.getInstance().buildUrl("/gateway/");

	// web payment service (API) access url
    public static final String kWebPayServiceURL = kGatewayURL + "service/";
    
    // direct payment service (API) access url
    public static final String POST_URL = kGatewayURL + "directservice/";
    
    // External IP address query server
    public static final String kExternalIPServer = kGatewayURL + "ip";
    public static final String KAvailablePaymentMethodURL = kWebPayServiceURL + "getMethods";
    
    public static final String MODEL_SANDBOX = "SandBox";
    public static final String MODEL_LIVE = "Live";
    public static final String METHOD_CREDIT_CARD = "Credit Card";
}
