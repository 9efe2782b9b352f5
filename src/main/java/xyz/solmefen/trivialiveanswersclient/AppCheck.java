/*
 * Application startup that creates the notification channel named ServiceChannel on Android O and
 * later, then calls c_2.a with this application.
 */
package xyz.solmefen.trivialiveanswersclient;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.firebase.c_2;

public class AppCheck extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        createServiceChannel();
        c_2.a(this);
    }

    private void createServiceChannel(){
        // Channels exist only from API 26; on older versions the other classes set priority and
        // defaults on each notification instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "ServiceChannel", "Service Channel", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager=getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(serviceChannel);
        }
    }
}
