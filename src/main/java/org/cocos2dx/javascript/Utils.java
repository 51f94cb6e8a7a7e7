/*
 * Shows the given text as a short-duration toast on the given context.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.widget.Toast;

public class Utils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
