// Stand-in for Huawei HMS Push (not served by any registry): com.huawei.hms.push.RemoteMessage.
// Only the members MyHmsMessagingService reads: getFrom(), getNotification() (title, body),
// getData() (the data payload as a JSON object string, as in HMS) and getDataOfMap().
// Built from a Bundle:  "from" -> sender;  "notification_title" / "notification_body" -> the
// notification part (absent when neither is set);  "data" -> the data payload, a JSON object string.
package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Notification notification;
    private final String data;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        String title = bundle.getString("notification_title");
        String body = bundle.getString("notification_body");
        notification = (title == null && body == null) ? null : new Notification(title, body);
        String json = bundle.getString("data");
        data = json == null ? "" : json;
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The data payload as sent (a JSON object string), "" when there is none. */
    public String getData() {
        return data;
    }

    /** The data payload's top-level entries, each value as a string. */
    public Map<String, String> getDataOfMap() {
        if (data.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(data);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
        return map;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
