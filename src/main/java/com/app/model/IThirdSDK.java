/*
 * Setup hook that AppManager creates by class name from config tags.
 */
package com.app.model;

public interface IThirdSDK {
	void initialize();
}
