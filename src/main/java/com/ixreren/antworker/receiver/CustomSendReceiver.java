/*
 * Handles JPush broadcasts. A broadcast with a non-empty EXTRA first sends a local MessageChange
 * broadcast when that JSON holds an integer msgType; then the intent action selects the work. A
 * received notification posts a new-message event and may play the new-order sound. An opened
 * notification parses its extra JSON and starts the screen matching messageType, falling back to
 * the message center. The MediaPlayer field links these two branches, because opening releases a
 * player started on receipt if the same receiver instance still holds it. printBundle only builds
 * log text, and processCustomMessage turns a custom message into either a sounded notification or
 * a local broadcast.
 */
package com.ixreren.antworker.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MessageActivity;
import com.ixreren.antworker.activity.MessageDeSystemActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.activity.WebViewActivity2;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ExampleUtil;
import com.ixreren.antworker.yijia.activity.OrderDetailSpecialActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomSendReceiver extends BroadcastReceiver {

    private static final String TAG = "Obj++++";
    /**
     * Passed to setNumber on the built notification, so its count shows 1.
     */
    private static final int NOTIFICATION_SHOW_SHOW_AT_MOST = 1;

    private int type;
    private String title;
    private String order_no;
    private String content;
    private int status;
    /**
     * Set from the registration broadcast's NOTIFICATION_ID extra, 0 when that extra is absent.
     */
    int notifactionId = 0;
    private NotificationManager notificationManager;
    /**
     * Shared by the receive branch, which creates and starts it, and the open branch, which
     * releases it.
     */
    MediaPlayer mPlayer;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG,"收到推送通知  "+"==========CustomSendReceiver  ");
        // The manager is looked up once per receiver instance and then cached.
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle  = intent.getExtras() ;

        try {
            // A broadcast with no EXTRA or an empty one returns here before any action is
            // examined, so even registration and message actions are handled only when they carry
            // extras.
            if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                return;
            } else {
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                Log.i("msgType",""+json.getInt("msgType"));
                // A string built from an int is never empty, so MessageChange goes out whenever
                // msgType reads as an integer; a missing or non-numeric msgType throws, is caught
                // below, and skips only this broadcast.
                if(! TextUtils.isEmpty(""+json.getInt("msgType")))
                context.sendBroadcast(new Intent().setAction("MessageChange"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every extra is logged through printBundle, whatever the action.
        Log.i(TAG, "onReceiver-" + intent.getAction() + ",extras" + printBundle(bundle));


        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.i(TAG, "JPush用户注册成功");
            notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "接收到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String alert = bundle.getString("cn.jpush.android.ALERT");
            try {
                // The event is posted before the JSON is parsed, so subscribers hear of the
                // notification even if messageType is missing.
                EventBus.getDefault().post(new MessageEvent(Const.isNewMessage));
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                String messageType = json.getString("messageType");
                Log.i(TAG, "接收到推送下来的通知============1111 "+alert + "    "+messageType);

                // Only types "17" and "B2F_1b2f_1" play the new-order sound; any other type
                // arrives with no sound from this code.
                if (messageType.equals("17")||messageType.equals("B2F_1b2f_1")){
                    //播放音频
                    mPlayer = MediaPlayer.create(context,R.raw.new_order_coming);
                    // The player releases itself when playback ends, so each sound frees its
                    // resources without further calls.
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mPlayer.start();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");
            // Stops the new-order sound if this receiver instance still holds the player.
            if (mPlayer !=null)
                mPlayer.release();
            // Marks the messages as changed in a static flag that other code can check later.
            Const.isMessageChange = true;
            try {

                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                Log.i(TAG+"",  "用户点击打开了通知内容 =============   "+json.toString());
                String messageType = "";
                String orderId = "";
                String jumpUrl = "";
                String message_list_id = "";
                // The fields default to "" and are read only when present: orderId as a key, the
                // others when their name appears in the JSON text, even inside another value.
                try {
                    // If messageType is absent the exception leaves it "", which falls to the
                    // message-center branch below; e.g. extras {"orderId":"5"} open
                    // MessageActivity with tag -1.
                    messageType = json.getString("messageType");
                    if (json.has("orderId")){
                        orderId = json.getString("orderId");
                    }
                    if (json.toString().contains("jumpUrl")){
                        jumpUrl = json.getString("jumpUrl");
                    }
                    if (json.toString().contains("message_list_id")){
                        message_list_id = json.getString("message_list_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent_to ;
                // Each branch adds FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an
                // activity, and Android needs a new task to start an activity from such a context.
                if (messageType.equals("17")){
                    intent_to = new Intent(context,OrderDetailNewActivity.class);
                    intent_to.putExtra("orderId",orderId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                }else if (messageType.equals("1N")||messageType.equals("1o")){

                    intent_to = new Intent(context,OrderDetailNewActivity2.class);
                    intent_to.putExtra("orderId",orderId);
                    //下面都传空
                    intent_to.putExtra("status","");
                    intent_to.putExtra("IndexTagFromOrderList","");
                    intent_to.putExtra("bizName","");
                    intent_to.putExtra("areaId","");
                    intent_to.putExtra("Order_No","");
                    intent_to.putExtra("detail","");
                    intent_to.putExtra("bizName","");

                    intent_to.putExtra("orderType","wfdd");
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                }else if (messageType.equals("3H")){
                    //活动链接
                    intent_to = new Intent(context,WebViewActivity2.class);
                    // jumpUrl stays "" when the extras never mention it, so the web screen then
                    // gets an empty url.
                    intent_to.putExtra("url",jumpUrl);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);

                }else if (messageType.equals("3G")){

                    //通知
                    intent_to = new Intent(context,MessageDeSystemActivity.class);
                    // message_list_id is passed as messageId and is empty when the extras lack it.
                    intent_to.putExtra("messageId",message_list_id);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                    Log.i("obj++++", message_list_id);
                }else if ("B2F_1b2f_1".equals(messageType)){
                    intent_to = new Intent(context,OrderDetailSpecialActivity.class);
                    intent_to.putExtra("messageId",message_list_id);
                    intent_to.putExtra("orderId",orderId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                }else if (messageType.equals("B2F")){
                    intent_to = new Intent(context,OrderDetailSpecialActivity.class);
                    intent_to.putExtra("messageId",message_list_id);
                    intent_to.putExtra("orderId",orderId);
                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                    Log.i("obj++++", message_list_id);
                }else {

                    //消息中心
                    intent_to = new Intent(context,MessageActivity.class);
                    // Any other type, including an empty one, opens the message center with tag
                    // -1.
                    intent_to.putExtra("tag","-1");

                    intent_to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent_to);
                }



            } catch (Exception e) {
                // Any failure here, such as a missing or malformed EXTRA, is printed and no screen
                // is opened.
                e.printStackTrace();
            }
        }
    }

    /**
     * When the extras name android_sound "orderComing", builds a notification that plays the
     * new-order sound. Any other sound value sends msgIntent, carrying the message and the raw
     * extras, as a broadcast instead.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        String title = bundle.getString("cn.jpush.android.TITLE");

        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // Empty extras send nothing, neither a notification nor a broadcast.
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (null != extraJson && extraJson.length() > 0) {
                    // getString throws when android_sound is absent, and the empty catch below
                    // swallows it, so such messages produce no output.
                    String sound = extraJson.getString("android_sound");
                    if("orderComing".equals(sound)){
                        Intent notificationIntent = new Intent(context, MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, msgIntent, 0);
                        notification.setContentIntent(pendingIntent).setAutoCancel(true).setContentText(message);
                        // A missing or empty title is replaced with a fixed default title.
                        if (TextUtils.isEmpty(title)){
                            title = "超能蚁工";
                        }
                        notification.setContentTitle(title).setSmallIcon(R.mipmap.app_icon).setNumber(NOTIFICATION_SHOW_SHOW_AT_MOST);
                        // The sound is addressed as an android.resource URI built from the package
                        // name and the raw resource id.
                        Uri newOrderUri = Uri.parse("android.resource://" + context.getPackageName()+ "/" + R.raw.new_order_coming);
                        notification.setSound(newOrderUri);
                        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The fixed id 1 makes each new-order notification replace the previous
                        // one instead of stacking.
                        mNM.notify(1, notification.build());
                    }else{
                        String extra = extras;
                        msgIntent.putExtra("extras", extra);
                        context.sendBroadcast(msgIntent);
                    }
                }
            } catch (JSONException e) {

            }

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Two keys are read with their real types, the notification id as an int and the
        // connection change as a boolean; the EXTRA JSON is expanded, and all other keys go
        // through getString.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ",value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ",value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped; otherwise each top-level JSON key is
                // listed with its value read by optString, which does not throw.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i("TAG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ",value:[" +
                                myKey + "-" + json.optString(myKey) + "]");
                    }
                } catch (Exception e) {
                    // A malformed EXTRA is logged without its text and adds nothing to the output.
                    Log.e(TAG, "Get message extra JSON error" );
                }

            } else {
                sb.append("\nkey:" + key + ",value:" + bundle.getString(key));
            }
        }
        return sb.toString();

    }
}
