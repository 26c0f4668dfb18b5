/*
 * Companion service that restarts KeepAliveService. When its task is removed or it is destroyed,
 * it starts a thread that schedules a repeating timer, and each tick calls startService for
 * KeepAliveService. Like the first service, it logs its lifecycle calls and refuses binding by
 * returning null from onBind.
 */
package com.ixreren.antworker.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class KeepAliveServiceTwo extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("obj++++", "进程被杀了，重新启动服务2222");
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onTrimMemory(int level) {
        Log.i("obj++++", "进程被杀了，onTrimMemory");
        super.onTrimMemory(level);
    }
    Runnable sendable = new Runnable() {
        @Override
        public void run() {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Intent service = new Intent(KeepAliveServiceTwo.this, KeepAliveService.class);
                    // Calling startService on a KeepAliveService that is already running only
                    // delivers another onStartCommand to it.
                    startService(service);
                }
            };
            // new Timer() runs on a non-daemon thread, and each trigger adds its own timer; after
            // both onTaskRemoved and onDestroy fire, two start requests go out each second.
            timer.schedule(task, 0, 1*1000);
        }
    };
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("obj++++", "进程被杀了，重新启动服务hhhhkkkkkkkkkkkkkk");
        new Thread(sendable).start();
        super.onTaskRemoved(rootIntent);

    }

    @Override
    public void onDestroy() {
        Log.i("obj++++", "进程被杀了，重新启动服务aaaaaaaa");
        new Thread(sendable).start();

        super.onDestroy();
    }
}
