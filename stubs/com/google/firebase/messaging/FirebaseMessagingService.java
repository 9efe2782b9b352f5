// Stand-in for push messaging's service: a message arrives as a start command carrying its notification extras.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called even while the app is in the background, where FirebaseMessagingService lets the
        // system show notification messages itself.
        a(new d(intent.getStringExtra("gcm.notification.title"), intent.getStringExtra("gcm.notification.body")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** A message was received; the subclass handles it. */
    public void a(d message) {
    }
}
