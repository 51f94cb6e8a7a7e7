// Small working replacement for the privacy library's policy page: it shows the policy text.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class PrivacyPolicyActivity extends Activity {
    static final String POLICY = "隐私政策\n\n"
            + "本游戏使用游戏中心登录与广告服务。登录时由游戏中心处理您的账号信息；"
            + "展示广告时由广告服务按其规则处理设备信息。本游戏不会向其他第三方提供您的个人信息。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(POLICY);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
