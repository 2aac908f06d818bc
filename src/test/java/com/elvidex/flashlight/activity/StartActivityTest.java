/*
 * Checks that launching StartActivity toggles the torch: a first launch turns it on, and a second
 * turns it off and releases the camera. SmartApp's camera survives between launches, so the second
 * test's first launch leaves the state its second launch toggles. Each launch ends with the
 * activity finishing, with no user action.
 */
package com.elvidex.flashlight.activity;

import static com.elvidex.flashlight.activity.Start.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import com.elvidex.flashlight.R;
import com.elvidex.flashlight.app.SmartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /** SmartApp keeps its camera across tests: each starts with none. */
    @Before
    public void freshCamera() {
        SmartApp.getInstance().releaseCamera();
    }

    @Test
    public void firstLaunchTurnsTorchOn() {
        // Removes any flash mode left on the app's camera so the launch starts from an unset mode
        // rather than torch or off.
        SmartApp.getCamera().getParameters().remove("flash-mode");
        StartActivity activity = launch();
        // Confirms the launcher entry for the package resolves to StartActivity.
        assertEquals(StartActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, SmartApp.getCamera().getParameters().getFlashMode());
        assertEquals(R.drawable.ledon, shadowOf(activity.ledButton.getBackground()).getCreatedFromResId());
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(activity.m_Camera).isReleased());
    }

    @Test
    public void secondLaunchTurnsTorchOffAndReleasesCamera() {
        // Leaves the torch on and the camera held in SmartApp, so the next launch takes the
        // turn-off path.
        launch();
        StartActivity activity = launch();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.mParameters.getFlashMode());
        assertEquals(View.INVISIBLE, activity.ledButton.getVisibility());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity.m_Camera).isReleased());
        // After release, SmartApp hands out a new camera instance instead of the released one.
        assertNotSame(activity.m_Camera, SmartApp.getCamera());
    }
}
