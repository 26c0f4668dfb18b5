// Stand-in for XXPermissions (com.hjq.permissions): checks and asks for runtime permissions, reports granted/denied.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions are asked for in the system dialog. The two special permissions
 * (SYSTEM_ALERT_WINDOW, REQUEST_INSTALL_PACKAGES) are granted on their own settings pages, not in
 * a dialog: they are checked and reported, never asked for here.
 */
public final class XXPermissions {
    private static final String FRAGMENT_TAG = "com.hjq.permissions.XXPermissions";

    private final FragmentActivity activity;
    private final Set<String> permissions = new LinkedHashSet<>();
    private boolean constant;

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The activity must be a FragmentActivity: the answer arrives through a headless fragment. */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions((FragmentActivity) activity);
    }

    /** Asks again for what was denied until it is granted or denied for good. */
    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            this.permissions.add(permission);
        }
        return this;
    }

    /** Call on the main thread. */
    public void request(final OnPermission callback) {
        final List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!isSpecial(permission) && !isGranted(permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            report(callback);
            return;
        }
        fragment().request(ask.toArray(new String[0]), new PermissionFragment.Callback() {
            @Override
            public void onResult(boolean answered) {
                if (!answered) {
                    return;
                }
                if (constant && hasDeniedAskable(ask)) {
                    request(callback);
                } else {
                    report(callback);
                }
            }
        });
    }

    /** Opens this app's page in the system settings, where permissions can be granted by hand. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void report(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!isSpecial(permission) && isDeniedForGood(permission)) {
                    quick = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, quick);
        }
    }

    /** True when one of the asked permissions was denied but may still be asked for. */
    private boolean hasDeniedAskable(List<String> asked) {
        for (String permission : asked) {
            if (!isGranted(permission) && !isDeniedForGood(permission)) {
                return true;
            }
        }
        return false;
    }

    /** After a denial, the system offers no rationale only when "don't ask again" was chosen. */
    private boolean isDeniedForGood(String permission) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    private boolean isGranted(String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || activity.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
