/*
 * Screen with one switch that turns push delivery off or back on for this device through
 * JPushInterface, and a back button that closes it. The switch starts from
 * JPushInterface.isPushStopped, and each change calls stopPush or resumePush and then rewrites the
 * state text.
 */
package com.ixreren.antworker.jpush;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.ixreren.antworker.R;

/**
 * 消息推送设置: one switch that stops or resumes the push messages of this device.
 */
public class PushSetActivity extends InstrumentedActivity {
    private Switch pushSwitch;
    private TextView tvPushState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requestWindowFeature throws if it is called after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_push_set);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPushState = (TextView) findViewById(R.id.tv_push_state);
        pushSwitch = (Switch) findViewById(R.id.push_switch);
        pushSwitch.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        // The listener is added only after setChecked, so setting the initial state does not call
        // stopPush or resumePush.
        showState(pushSwitch.isChecked());
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                showState(isChecked);
            }
        });
    }

    /**
     * Shows one of two fixed texts, one for on and one for off.
     */
    private void showState(boolean open) {
        tvPushState.setText(open ? "已开启，新订单和消息会及时通知您" : "已关闭，将不再收到消息推送");
    }
}
