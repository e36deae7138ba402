package com.garnodex;

public class OceanConfig {

	// web payment service (API) access url
    public static final String kWebPayServiceURL = "https://secure.gateway.example/gateway/service/";
    
    // direct payment service (API) access url
    public static final String POST_URL = "https://secure.gateway.example/gateway/directservice/";
    
    // External IP address query server
    public static final String kExternalIPServer = "http://www.whereismyip.com/";
    public static final String KAvailablePaymentMethodURL = kWebPayServiceURL + "getMethods";
    
    public static final String MODEL_SANDBOX = "SandBox";
    public static final String MODEL_LIVE = "Live";
    public static final String METHOD_CREDIT_CARD = "Credit Card";
}
