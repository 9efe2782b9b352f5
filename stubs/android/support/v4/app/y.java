// Stand-in for the support library's NotificationCompat: its builder hands on to Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class y {

    /** The compat notification builder, for one channel. */
    public static class c {
        private final Notification.Builder builder;

        public c(Context context, String channelId) {
            // Notification.Builder(Context, String) exists only from API 26, unlike the compat
            // builder, which also runs on older Android versions.
            builder = new Notification.Builder(context, channelId);
        }

        /** Title. */
        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Small icon. */
        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content intent. */
        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto-cancel. */
        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Colour. */
        public c b(int color) {
            builder.setColor(color);
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            return builder.build();
        }
    }
}
