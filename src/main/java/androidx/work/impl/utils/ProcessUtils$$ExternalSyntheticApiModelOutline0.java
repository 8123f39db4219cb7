/*
 * Static helpers that set colour-space and bitmap-config fields on a BitmapFactory.Options object
 * in place, and start a foreground service with an explicit service type; each does one assignment
 * or call with no checks.
 */
package androidx.work.impl.utils;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ProcessUtils$$ExternalSyntheticApiModelOutline0 {

    public static void setOutColorSpace(BitmapFactory.Options options,
                                        ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options,
                                                ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setOutConfig(BitmapFactory.Options options,
                                    Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void startForeground(
            SystemForegroundService systemForegroundService,
            int workId,
            Notification notification,
            int foregroundServiceType) {
        // This three-argument startForeground also takes the service type, and workId is passed as
        // the notification id.
        systemForegroundService.startForeground(workId, notification, foregroundServiceType);
    }
}
