package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Cloud Messaging's RemoteMessage: a data message. */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    private RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Always null here, so every message acts as data-only; Firebase returns a Notification when
     * the message carries a notification payload.
     */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, data);
        }
    }
}
