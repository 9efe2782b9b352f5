/*
 * Turns each received message into a notification that opens MainActivity when tapped. a() passes
 * remoteMessage.a().b() as the text and remoteMessage.a().a() as the title to showNotification.
 * That method builds the notification with y.c on API 26 and later and with Notification.Builder
 * before that.
 */
package xyz.solmefen.trivialiveanswersclient;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.y;

import com.google.firebase.messaging.d;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private void showNotification(String message,String title){
        Intent intent = new Intent(this,MainActivity.class);
        // CLEAR_TOP: if MainActivity is already in the task, activities above it are closed
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        Notification notification;

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {

            notification = new y.c(this, "ServiceChannel")
                    .a(title)
                    .b(message)
                    .a(R.drawable.ntif)
                    .a(pendingIntent)
                    .a(true)
                    .b();
        }
        else
        {
            notification = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ntif)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

        }
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0,notification);
    }

    @Override
    public void a(d remoteMessage) {
        super.a(remoteMessage);

        showNotification(remoteMessage.a().b(),remoteMessage.a().a());

    }
}
