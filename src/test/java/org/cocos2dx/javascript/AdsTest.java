/*
 * Robolectric tests that drive AppActivity's ad entry points (showAdInGame, PlayAd, AutoShow,
 * initNativeIcon) and check the resulting ad views, clicks, log lines and toasts. Each test puts
 * into StandInAdServer.HANDED the ads to serve for each placement id. It then calls
 * TestSupport.idle(), because ad answers are posted to the main looper and run only when that
 * looper is drained. The start method clears HANDED and resets AppActivity's private statics
 * instlAllow and adSwitch by reflection, since static state would otherwise carry over from one
 * test to the next. Clicks are counted on TestAd and log lines through TestSupport.logCount.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beif.mstsbj.nearme.gamecenter.R;
import com.heytap.msp.mobad.api.ad.StandInAdServer;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Placement ids under which ads are handed; the tests only see ads if these match the ids
     * AppActivity loads.
     */
    private static final String INSTL = "428158";
    private static final String BANNER = "428154";
    private static final String INTERSTITIAL = "428142";
    private static final String VIDEO = "428144";
    private static final String ICON = "421375";

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // HANDED is static, so without clearing it, ads handed in an earlier test would still be
        // served.
        StandInAdServer.HANDED.clear();
        // Set before the activity is built, so each test starts from the same flag values.
        setStatic("instlAllow", 0);
        setStatic("adSwitch", 0);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void insSkipsFirstRequestThenShowsNativeInterstitialAndBanner() {
        TestAd instl = hand(INSTL, new TestAd());
        TestAd banner = hand(BANNER, new TestAd());
        AppActivity.showAdInGame("Ins");
        TestSupport.idle();
        View instlView = parentOf(R.id.img_iv);
        assertEquals(View.INVISIBLE, instlView.getVisibility());
        assertEquals(View.INVISIBLE, parentOf(R.id.img_iv_banner).getVisibility());

        AppActivity.PlayAd("Ins");
        TestSupport.idle();
        assertEquals(View.VISIBLE, instlView.getVisibility());
        assertEquals("Title", text(R.id.title_tv));
        assertEquals("Desc", text(R.id.desc_tv));
        assertEquals("Open", text(R.id.click_bn));
        // The button and the image both report to the ad, so two clicks are counted.
        activity.findViewById(R.id.click_bn).performClick();
        activity.findViewById(R.id.img_iv).performClick();
        assertEquals(2, instl.clicks);
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(View.INVISIBLE, instlView.getVisibility());
        assertEquals(View.VISIBLE, parentOf(R.id.img_iv_banner).getVisibility());
        // Clicks on the interstitial must not reach the banner ad.
        assertEquals(0, banner.clicks);
    }

    @Test
    public void failedNativeInterstitialFallsBackToInterstitialAdAndEmptyAnswersStayHidden() throws Exception {
        setStatic("instlAllow", 1);
        StandInAdServer.HANDED.put(INTERSTITIAL, Collections.emptyList());
        AppActivity.showAdInGame("Ins");
        TestSupport.idle();
        assertEquals(1, TestSupport.logCount("InterstitialAd", "showAd " + INTERSTITIAL));

        // Present but empty lists make the native loads answer with no ads; the views must stay
        // hidden, and the interstitial log count must stay at 1.
        StandInAdServer.HANDED.put(INSTL, Collections.emptyList());
        StandInAdServer.HANDED.put(BANNER, Collections.emptyList());
        AppActivity.showAdInGame("Ins");
        TestSupport.idle();
        assertEquals(View.INVISIBLE, parentOf(R.id.img_iv).getVisibility());
        assertEquals(View.INVISIBLE, parentOf(R.id.img_iv_banner).getVisibility());
        assertEquals(1, TestSupport.logCount("InterstitialAd", "showAd " + INTERSTITIAL));
    }

    @Test
    public void bannerShowsImageClicksThroughAndCloseHidesUntilNextSuccess() {
        TestAd banner = hand(BANNER, new TestAd());
        AppActivity.showAdInGame("Banner");
        TestSupport.idle();
        View bannerView = parentOf(R.id.img_iv_banner);
        assertEquals(View.VISIBLE, bannerView.getVisibility());
        ImageView image = activity.findViewById(R.id.img_iv_banner);
        // ImageLoader records the URI followed by the target size, so only the prefix is compared.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(image).startsWith("file:///ads/img.png"));
        image.performClick();
        assertEquals(1, banner.clicks);
        activity.findViewById(R.id.close_iv_banner).performClick();
        assertEquals(View.INVISIBLE, bannerView.getVisibility());

        // After a close, the next successful load must show the banner again.
        AppActivity.showAdInGame("Banner");
        TestSupport.idle();
        assertEquals(View.VISIBLE, bannerView.getVisibility());
    }

    @Test
    public void videoRewardMakesEngineCompleteVideo() {
        // An empty list under VIDEO lets the video load; the test expects the reward to reach the
        // engine, counted by the completeVideo line logged under Cocos2dxJavascriptJavaBridge.
        StandInAdServer.HANDED.put(VIDEO, Collections.emptyList());
        AppActivity.showAdInGame("Video");
        TestSupport.idle();
        assertEquals(1, TestSupport.logCount("Cocos2dxJavascriptJavaBridge", "cc.ExterACR_target.completeVideo()"));
    }

    @Test
    public void missingVideoShowsToast() {
        // Nothing is handed under VIDEO, so the load fails; the test expects the toast and no
        // completeVideo call.
        AppActivity.showAdInGame("Video");
        TestSupport.idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.logCount("Cocos2dxJavascriptJavaBridge", "cc.ExterACR_target.completeVideo()"));
    }

    @Test
    public void autoShowAsksForIns0NowAndAgainOnlyWhileAdSwitchIsOn() throws Exception {
        activity.AutoShow();
        TestSupport.idle();
        assertEquals(1, ins0Requests());
        idleFor(thinklandSwitch.getInstance().getAdDelay());
        assertEquals(1, ins0Requests());

        setStatic("adSwitch", 1);
        activity.AutoShow();
        TestSupport.idle();
        assertEquals(2, ins0Requests());
        idleFor(thinklandSwitch.getInstance().getAdDelay() - 1);
        assertEquals(2, ins0Requests());
        idleFor(1);
        assertEquals(3, ins0Requests());
        setStatic("adSwitch", 0);
        idleFor(thinklandSwitch.getInstance().getAdDelay());
        assertEquals(3, ins0Requests());
    }

    @Test
    public void nativeIconShowsValidAdClicksThroughAndCloseHidesIt() {
        TestAd ad = new TestAd();
        ad.iconFiles = TestAd.files("file:///ads/icon.png");
        ad.logoFile = () -> "file:///ads/logo.png";
        hand(ICON, ad);
        activity.initNativeIcon();
        View iconView = lastContentChild();
        // Checked before idle, while the load answer has not yet run.
        assertEquals(View.GONE, iconView.getVisibility());
        TestSupport.idle();
        assertEquals(View.VISIBLE, iconView.getVisibility());
        View container = iconView.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(loadingUri(iconView, R.id.icon_iv).startsWith("file:///ads/icon.png"));
        assertTrue(loadingUri(iconView, R.id.logo_iv).startsWith("file:///ads/logo.png"));
        TextView title = iconView.findViewById(R.id.title_tv);
        assertEquals("Title", title.getText().toString());
        assertEquals(View.GONE, title.getVisibility());
        container.performClick();
        assertEquals(1, ad.clicks);
        iconView.findViewById(R.id.close_iv2).performClick();
        assertEquals(View.GONE, iconView.getVisibility());
    }

    @Test
    public void nativeIconFallsBackToImageAndInvalidAdLeavesContainerHidden() {
        TestAd ad = hand(ICON, new TestAd());
        activity.initNativeIcon();
        TestSupport.idle();
        View iconView = lastContentChild();
        assertTrue(loadingUri(iconView, R.id.icon_iv).startsWith("file:///ads/img.png"));

        ad.valid = false;
        activity.initNativeIcon();
        TestSupport.idle();
        iconView = lastContentChild();
        assertEquals(View.VISIBLE, iconView.getVisibility());
        assertEquals(View.GONE, iconView.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void unknownOrEmptyAdTypeOnlyLogs() {
        hand(INSTL, new TestAd());
        hand(BANNER, new TestAd());
        AppActivity.showAdInGame("");
        TestSupport.idle();
        AppActivity.showAdInGame("Unknown");
        TestSupport.idle();
        // With an empty type, nothing follows the prefix, which is why this message ends in a
        // space.
        assertEquals(1, TestSupport.logCount("Cocos2dxActivity", "======================showAd133333:======== "));
        assertEquals(1, TestSupport.logCount("Cocos2dxActivity", "======================showAd133333:======== Unknown"));
        assertEquals(View.INVISIBLE, parentOf(R.id.img_iv).getVisibility());
        assertEquals(View.INVISIBLE, parentOf(R.id.img_iv_banner).getVisibility());
        assertEquals(0, TestSupport.logCount("GameCenterSDK", "jumpLeisureSubject"));
    }

    /**
     * Serves exactly this one ad for the placement and returns it, so the test can read its click
     * count.
     */
    private static TestAd hand(String posId, TestAd ad) {
        StandInAdServer.HANDED.put(posId, List.<INativeAdData>of(ad));
        return ad;
    }

    /**
     * The target is null because the field is static; a wrong name throws NoSuchFieldException.
     */
    private static void setStatic(String name, int value) throws Exception {
        Field field = AppActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    /**
     * Moves the main looper's clock forward and runs each post that falls due, so delayed AutoShow
     * repeats fire without real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * AutoShow's requests are counted by the log line that ends in Ins0.
     */
    private static int ins0Requests() {
        return TestSupport.logCount("Cocos2dxActivity", "======================showAd133333:======== Ins0");
    }

    /**
     * Visibility is asserted on each id's parent, the ad's container, rather than on the image
     * itself.
     */
    private View parentOf(int id) {
        return (View) activity.findViewById(id).getParent();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * addContentView appends to android.R.id.content, so the newest added view is the last child.
     */
    private View lastContentChild() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String loadingUri(View parent, int id) {
        return ImageLoader.getInstance().getLoadingUriForView((ImageView) parent.findViewById(id));
    }
}
