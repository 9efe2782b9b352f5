/*
 * Foreground service that shows the text passed as inputExtra in a notification titled SUGGESTED
 * ANSWER. Every start calls startForeground with id 1, so each new text replaces the previous
 * notification. onBind returns null, so it can only be started, not bound.
 */
package xyz.solmefen.trivialiveanswersclient;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.y;

public class RuntimeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy(){super.onDestroy();}


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_NOT_STICKY below, the system does not recreate this service with a null
        // intent after killing it, so intent here comes from a start call.
        String input = intent.getStringExtra("inputExtra");

        Notification notification;

        // From API 26 the notification goes to ServiceChannel, which AppCheck creates at startup;
        // older versions set priority and defaults on the builder instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            notification = new y.c(this, "ServiceChannel")
                    .a("SUGGESTED ANSWER")
                    .b(input)
                    .a(R.drawable.ntif)
                    .b(getColor(R.color.colorAccent))
                    .b();
        }

        else {
            notification = new Notification.Builder(this)
                    .setContentTitle("SUGGESTED ANSWER")
                    .setContentText(input)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ntif)
                    .build();

        }

        startForeground(1,notification);

        return START_NOT_STICKY;
    }
}
