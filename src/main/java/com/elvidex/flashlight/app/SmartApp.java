/*
 * Keeps one Camera for the whole process in a static field, opened on the first getCamera call and
 * opened again after releaseCamera clears it.
 */
package com.elvidex.flashlight.app;

import android.app.Application;
import android.hardware.Camera;

public class SmartApp extends Application {
	private static Camera m_Camera;
	private static SmartApp mInstance = null; 
	 
	@Override 
	public void onCreate() {
		super.onCreate();
		mInstance = this; 
	}

	public static Camera getCamera() {
		if (m_Camera == null) {
			m_Camera = Camera.open();
		}
		return m_Camera;
	}
	
	/**
	 * Nulling the field makes the next getCamera open a fresh camera.
	 */
	public void releaseCamera() {
		if (m_Camera != null) {
			m_Camera.release();
			m_Camera = null;
		}
	}
	
	public static SmartApp getInstance() {
		return mInstance;
	}
}
