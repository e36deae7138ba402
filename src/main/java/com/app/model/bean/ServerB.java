/*
 * Holds a url string with a long time value, defaulting to empty and zero.
 */
package com.app.model.bean;

public class ServerB {
	public String url = "";
	public long time = 0;
}
