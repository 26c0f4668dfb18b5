// Part of the RxPermissions stand-in (PictureSelector 2.0.x): a headless fragment that receives the permission answer.
package com.luck.picture.lib.permissions;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    interface Callback {
        void onResult();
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
        answer.onResult();
    }
}
