// Stand-in for push messaging's RemoteMessage: a received message with its notification part.
package com.google.firebase.messaging;

public class d {
    private final Notification notification;

    public d(String title, String body) {
        // Never null here, unlike RemoteMessage.getNotification for a message that has no
        // notification part.
        notification = new Notification(title, body);
    }

    /** The notification part. */
    public Notification a() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String a() {
            return title;
        }

        /** The body. */
        public String b() {
            return body;
        }
    }
}
