// Stand-in for Huawei HMS Push (not served by any registry): com.huawei.hms.push.HmsMessageService.
// Only what the app uses: the two callbacks MyHmsMessagingService overrides. A push reaches them the
// way HMS Core delivers one, as an Intent started at the service: extras {message_type=new_token,
// device_token=...} call onNewToken, any other extras are read as a RemoteMessage (see RemoteMessage).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Called for each data or notification message received. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when HMS Core hands the app a new push token. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            if ("new_token".equals(extras.getString("message_type"))) {
                onNewToken(extras.getString("device_token"));
            } else {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
