/*
 * Holds an activity and fires a single runtime request for write-storage access.
 */
package app.ssl;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Asks for storage write access with request code 0, which the main screens'
 * onRequestPermissionsResult answers by copying the map style files.
 */
public final class StoragePermissionHelper {
    public final Activity activity;

    public StoragePermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is the screen's map, which waits for the answer; the request itself needs only the
     * activity.
     */
    public void requestStoragePermission(View view) {
        // Returns at once; the answer comes back later with request code 0, so this code must stay
        // in step with the screens' result handler.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
