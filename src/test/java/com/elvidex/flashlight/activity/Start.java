/*
 * Runs StartActivity through Robolectric repeatedly and prints each run's flash mode, button
 * visibility, finishing state and camera release state, so repeated launches can be watched
 * without asserting anything.
 */
package com.elvidex.flashlight.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric: launches StartActivity -Dlaunches times. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static StartActivity launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances the paused main looper by 50 ms so tasks posted with short delays run before
        // the caller reads the activity's state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    @Test
    public void run() {
        // The count comes from the "launches" system property; if it is unset or not an integer,
        // one run happens.
        for (int i = 1; i <= Integer.getInteger("launches", 1); i++) {
            StartActivity activity = launch();
            System.out.println(i + ": flash " + activity.mParameters.getFlashMode() + ", button shown "
                    + activity.ledButton.isShown() + ", finishing " + activity.isFinishing()
                    + ", camera released " + shadowOf(activity.m_Camera).isReleased());
        }
    }
}
