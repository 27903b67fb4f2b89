package it.zenvetec.lbedogni.sensorcollector;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.ActivityRecognition;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    // Start of the recording: Recognition writes the elapsed ms since this time.
    public static long baseTime;
    // CSV lines queued by Recognition.
    public static List<String> stringsToWrite = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseTime = System.currentTimeMillis();
        // Mutable: Play services fills its result into the intent that starts Recognition.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, new Intent(this, Recognition.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ActivityRecognition.getClient(this).requestActivityUpdates(1000, pendingIntent);
    }
}
