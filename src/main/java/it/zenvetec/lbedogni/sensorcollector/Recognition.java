/*
 * Turns activity-recognition results from Google Play services into CSV lines for a shared log.
 * Each incoming intent that carries a result is unpacked into its list of probable activities, and
 * every activity becomes one line appended to the static MainActivity.stringsToWrite list.
 * Timestamps are offsets from MainActivity.baseTime, so that value has to be set before results
 * arrive.
 */
package it.zenvetec.lbedogni.sensorcollector;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.List;

public class Recognition extends IntentService{
    public Recognition(String name) {
        super(name);
    }

    /**
     * Android creates services through a no-argument constructor, so this one supplies the worker
     * thread name.
     */
    public Recognition() {
        super("Recognition");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a recognition result are ignored and produce no output.
        if(ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);

            handleDetectedActivities( result.getProbableActivities() );
        }
    }

    private void handleDetectedActivities(List<DetectedActivity> probableActivities) {
        Log.v("MYRECOGNITION","INSIDE HANDLER");
        // A single intent can yield several lines, one for each probable activity, with the same
        // kind of timestamp prefix.
        for( DetectedActivity activity : probableActivities ) {
            Log.v("MYRECOGNITION",activity.getType() + " - " + activity.getConfidence());
            // CSV line: elapsed ms since start, source, activity label, confidence
            String toWrite = (System.currentTimeMillis()-MainActivity.baseTime)+",activityrecognition,";
            // A type with no matching case leaves the label empty, so the line reads like
            // "500,activityrecognition,,40".
            switch( activity.getType() ) {
                case DetectedActivity.IN_VEHICLE: {
                    toWrite+="vehicle";
                    Log.e( "ActivityRecogition", "In Vehicle: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.ON_BICYCLE: {
                    toWrite+="bicycle";
                    Log.e( "ActivityRecogition", "On Bicycle: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.ON_FOOT: {
                    toWrite+="foot";
                    Log.e( "ActivityRecogition", "On Foot: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.STILL: {
                    toWrite+="still";
                    Log.e( "ActivityRecogition", "Still: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.UNKNOWN: {
                    toWrite+="unknown";
                    Log.e( "ActivityRecogition", "Unknown: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.TILTING: {
                    toWrite+="tilting";
                    Log.e( "ActivityRecogition", "Tilting: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.WALKING: {
                    toWrite+="walking";
                    Log.e( "ActivityRecogition", "Walking: " + activity.getConfidence() );
                    break;
                }
                case DetectedActivity.RUNNING: {
                    toWrite+="running";
                    Log.e( "ActivityRecogition", "Running: " + activity.getConfidence() );
                    break;
                }

            }
            // For example, IN_VEHICLE with confidence 75, seen 1200 ms after baseTime, gives
            // "1200,activityrecognition,vehicle,75".
            toWrite+=","+String.valueOf(activity.getConfidence());
            Log.v("MYRECOGNITION","I am adding this: "+toWrite);
            // IntentService runs onHandleIntent on its worker thread, so these additions happen
            // off the main thread.
            MainActivity.stringsToWrite.add(toWrite);
        }
    }
}
