package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for XXPermissions: checks Android's permission state and requests missing permissions
 * through the activity's ActivityResultRegistry.
 */
public final class XXPermissions {
    /**
     * Request code of the system settings page that startPermissionActivity opens.
     */
    public static final int REQUEST_CODE = 1025;
    private static final AtomicInteger KEYS = new AtomicInteger();
    private static boolean scopedStorage;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /**
     * The context must be an androidx ComponentActivity by the time request runs.
     */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /**
     * Whether the app has adapted to scoped storage; this stand-in only keeps the flag.
     */
    public static void setScopedStorage(boolean adapted) {
        scopedStorage = adapted;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        String[] wanted = permissions.toArray(new String[0]);
        if (isGranted(context, wanted)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // XXPermissions sends special permissions such as MANAGE_EXTERNAL_STORAGE to their own
        // settings pages; this stub puts every permission into one runtime request instead.
        ComponentActivity activity = (ComponentActivity) context;
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String p : wanted) (Boolean.TRUE.equals(result.get(p)) ? granted : denied).add(p);
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) {
                        boolean doNotAskAgain = true;
                        for (String p : denied) {
                            doNotAskAgain &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                        callback.onDenied(denied, doNotAskAgain);
                    }
                }));
        launcher.get().launch(wanted);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Opens this app's system settings page; the result comes back with REQUEST_CODE.
     */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        // The permissions argument is ignored here: this stub always opens the app details page,
        // while XXPermissions picks the settings page that fits the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
