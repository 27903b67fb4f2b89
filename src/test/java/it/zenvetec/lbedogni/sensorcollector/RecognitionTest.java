/*
 * Checks the path from Play services to the CSV queue: setup registers a PendingIntent, the test
 * fires it with a recognition result as fill-in extra, then passes the recorded service intent to
 * Recognition and counts lines added to the shared static list.
 */
package it.zenvetec.lbedogni.sensorcollector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    @Test
    public void resultFromPlayServicesAddsOneLinePerActivity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FLAG_NO_CREATE returns the intent onCreate registered instead of making a new one.
        PendingIntent registered = PendingIntent.getService(activity, 0, new Intent(activity, Recognition.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(
                new DetectedActivity(DetectedActivity.WALKING, 70), new DetectedActivity(6, 40)), 1000, 1000);
        registered.send(activity, 0, new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));
        Intent started = shadowOf(activity).getNextStartedService();
        Recognition recognition = Robolectric.buildService(Recognition.class, started).create().get();
        List<String> lines = MainActivity.stringsToWrite;
        // The list is static and not cleared here, so growth is measured from its current size.
        int before = lines.size();
        recognition.onHandleIntent(started);
        assertEquals(before + 2, lines.size());
        assertTrue(lines.get(before).matches("\\d+,activityrecognition,walking,70"));
        // Type 6 yields an empty activity name but keeps its confidence.
        assertTrue(lines.get(before + 1).matches("\\d+,activityrecognition,,40"));

        // An intent carrying no result must add no lines.
        recognition.onHandleIntent(new Intent());
        assertEquals(before + 2, lines.size());
    }
}
