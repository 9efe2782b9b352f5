// Stand-in for the support library's ContextCompat: starts a service in the foreground where the API has it.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class a_2 {

    public static void a(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
