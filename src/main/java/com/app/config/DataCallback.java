package com.app.config;

/**
 * Receives the parsed answer of a request; null when the request failed.
 */
public class DataCallback<T> {

	public void dataCallback(T obj) {
	}
}
