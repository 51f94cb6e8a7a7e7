/*
 * Builds AppActivity once and checks its first start. The GL surface view must be the first
 * content child and the float button the third, both ad views must start hidden, the privacy
 * dialog must show, login and verified-info must be logged once each, and ImageLoader must be
 * initialised. The test then drives pause, resume, pause, stop and destroy. It counts the
 * SDKWrapper log lines to confirm that each callback is passed on.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.beif.mstsbj.nearme.gamecenter.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsGameViewFloatButtonAndPrivacyDialogWithAdsHidden() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        View floatButton = content.getChildAt(2);
        assertTrue(floatButton instanceof Button);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL,
                ((FrameLayout.LayoutParams) floatButton.getLayoutParams()).gravity);
        // The button must sit flush with the right edge: its right side equals the content width.
        assertEquals(content.getWidth(), floatButton.getRight());

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The size checked belongs to the view two levels above img_iv's parent, not to the
        // container whose visibility is tested.
        View instl = (View) activity.findViewById(R.id.img_iv).getParent();
        FrameLayout.LayoutParams instlParams =
                (FrameLayout.LayoutParams) ((View) instl.getParent().getParent()).getLayoutParams();
        // The sizes are truncated by floor: a 1080 x 1920 screen gives 648 x 1536, and a width of
        // 1081 (648.6) still gives 648.
        assertEquals((int) Math.floor(dm.widthPixels * 0.6), instlParams.width);
        assertEquals((int) Math.floor(dm.heightPixels * 0.8), instlParams.height);
        assertEquals(Gravity.CENTER, instlParams.gravity);
        assertEquals(View.INVISIBLE, instl.getVisibility());
        View banner = (View) activity.findViewById(R.id.img_iv_banner).getParent();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, TestSupport.logCount("GameCenterSDK", "doLogin"));
        assertEquals(1, TestSupport.logCount("GameCenterSDK", "doGetVerifiedInfo"));
        assertTrue(ImageLoader.getInstance().isInited());

        // Two onResume calls are expected, one from setup() and one explicit, and two onPause
        // calls from the two explicit pauses.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, TestSupport.logCount("SDKWrapper", "onPause"));
        assertEquals(2, TestSupport.logCount("SDKWrapper", "onResume"));
        assertEquals(1, TestSupport.logCount("SDKWrapper", "onStop"));
        assertEquals(1, TestSupport.logCount("SDKWrapper", "onDestroy"));
    }
}
