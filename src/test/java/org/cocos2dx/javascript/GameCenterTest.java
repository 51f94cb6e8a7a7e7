/*
 * Robolectric tests of AppActivity's game-center paths: the leisure page request from
 * showAdInGame("more") and from the float button, exit by the back key, the privacy policy page
 * and the consent dialog. Each test builds a fresh activity. Each then checks the lines logged
 * under GameCenterSDK or the dialogs and started activities Robolectric records.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.shenlanprivacy.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    @Test
    public void moreAndFloatButtonTapAskForLeisurePage() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.showAdInGame("more");
        TestSupport.idle();
        assertEquals(1, leisureRequests());

        // Child 2 of the content view is the float button, the same index StartTest checks.
        View floatButton = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(2);
        // Only ACTION_UP counts as a tap: DOWN leaves the count at 1, and UP raises it to 2.
        floatButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(1, leisureRequests());
        floatButton.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(2, leisureRequests());
    }

    @Test
    public void backKeyExitsThroughGameCenterOnActionUpOnly() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Both back events must be consumed, but only ACTION_UP may call onExit and finish the
        // activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestSupport.idle();
        assertFalse(activity.isFinishing());

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        TestSupport.idle();
        assertEquals(1, TestSupport.logCount("GameCenterSDK", "onExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyStartsPolicyActivityShowingThePolicy() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Only the start of PlayPolicyActivity is checked here, so the argument is left empty.
        AppActivity.privacy("");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());

        // Builds the page from the started intent; its content is a ScrollView whose first child
        // holds the policy text.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void privacyDialogIsNotShownAgainOnceAgreed() {
        // The dialog shows on the first start. Agreeing stores the choice in SharedPreferences, so
        // the second start shows no new dialog and the count of shown dialogs stays at 1.
        Robolectric.buildActivity(AppActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * A touch at (0,0) with no meta state; only the action matters to these tests.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 0, 0, 0);
    }

    private static int leisureRequests() {
        return TestSupport.logCount("GameCenterSDK", "jumpLeisureSubject");
    }
}
