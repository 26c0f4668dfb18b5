// Part of the XXPermissions stand-in (com.hjq.permissions): a headless fragment that receives the permission answer.
package com.hjq.permissions;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 43;

    interface Callback {
        void onResult(boolean answered);
    }

    private Callback callback;

    /** Asks through the host activity (ActivityCompat.requestPermissions); the answer goes to callback. */
    void request(String[] permissions, Callback callback) {
        this.callback = callback;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Callback answer = callback;
        callback = null;
        // Empty results mean the request was dropped (another one was showing) and not answered.
        answer.onResult(grantResults.length > 0);
    }
}
