// Stand-in for androidx.core's ContextCompat: permission check and foreground-service start.
package b0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

public final class g_2 {
    public static int a(Context context, String permission) {
        // No POST_NOTIFICATIONS special case below API 33, unlike ContextCompat.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void d(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
