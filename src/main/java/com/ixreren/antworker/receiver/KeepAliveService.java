/*
 * A started service that mostly just logs its lifecycle calls. It acts in two places: when the
 * user removes the app's task it starts JPush's PushService, and when it is destroyed it runs
 * sendable on a new thread. onBind returns null, so clients cannot bind to it.
 */
package com.ixreren.antworker.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.jpush.android.service.PushService;

import java.util.Timer;
import java.util.TimerTask;

public class KeepAliveService extends Service{
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    Runnable sendable = new Runnable() {
        @Override
        public void run() {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                }
            };
            // Schedules the empty task at once and then every 1000 ms on the Timer's own thread.
            timer.schedule(task, 0, 1*1000);
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("obj++++", "进程被杀了，重新启动服务111");
        return super.onStartCommand(intent, START_STICKY, startId);
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i("obj++++", "进程被杀了，重新启动服务hhhhhhhhhhhhhhhhhhhh");
        // PushService is started with an explicit intent from this service's own context.
        Intent pushIntent = new Intent(this,PushService.class);
        startService(pushIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Log.i("obj++++", "进程被杀了，onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        Log.i("obj++++", "进程被杀了，重新启动服务=============");

        // sendable runs on a fresh thread, started before super.onDestroy is called.
        new Thread(sendable).start();
        super.onDestroy();
    }
}
