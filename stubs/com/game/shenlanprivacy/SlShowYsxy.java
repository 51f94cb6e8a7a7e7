// Small working replacement for the privacy library's consent dialog: until the player has once
// agreed (remembered in SharedPreferences), each start asks them to accept the privacy policy.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class SlShowYsxy {
    private static final SlShowYsxy INSTANCE = new SlShowYsxy();
    private static final String PREFS = "shenlan_privacy";
    private static final String AGREED = "agreed";

    public static SlShowYsxy getInstance() {
        return INSTANCE;
    }

    public void initView(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(AGREED, false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意《隐私政策》后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(AGREED, true).apply();
                    }
                })
                .show();
    }
}
