/*
 * Toggles the camera flash each time the screen comes to the foreground, then closes itself. The
 * camera comes from SmartApp's static holder and stays open after a switch-on, so the next launch
 * reads torch mode back from it and switches off. Both branches end in runnable_close, which
 * releases the camera only when switching off.
 */
package com.elvidex.flashlight.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.elvidex.flashlight.R;
import com.elvidex.flashlight.app.SmartApp;

public class StartActivity extends Activity {
	Button ledButton;
	Camera m_Camera;
	Camera.Parameters mParameters;
	/**
	 * Set only on the switch-off path; each new instance starts false, so the runnable leaves the
	 * camera open after switching on.
	 */
	boolean isClose;
	
	public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
        }
    };
    /**
     * Runs through handler 50 ms after refreshCamera; on the switch-on path it sleeps a further
     * 600 ms inside run before finishing.
     */
    private Runnable runnable_close = new Runnable() {
        public void run() {
            try {
                if (isClose) {
                	SmartApp.getInstance().releaseCamera();
                    StartActivity.this.finish(); 
                }
                else {
                    Thread.sleep(600); // 休眠600毫秒
                    StartActivity.this.finish();
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start);
    }
    
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	refreshCamera();
    }
	private void refreshCamera()
	{
		m_Camera = SmartApp.getCamera();
        mParameters = m_Camera.getParameters();
        
        ledButton = findViewById(R.id.img_ledon1);
        // Any mode other than torch, including a null mode, counts as off and is switched on.
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            m_Camera.setParameters(mParameters);
            ledButton.setBackgroundResource(R.drawable.ledon);
            handler.postDelayed(runnable_close, 50);
        } else {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            m_Camera.setParameters(mParameters);
            ledButton.setVisibility(View.INVISIBLE);
            isClose = true;
            handler.postDelayed(runnable_close, 50);
        }
	}
    
     
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }
}
