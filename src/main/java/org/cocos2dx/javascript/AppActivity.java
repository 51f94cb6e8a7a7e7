/*
 * Hosts the Cocos2d-x game view, passes every activity lifecycle event to SDKWrapper, and runs the
 * game's ads, game-center login and exit flow. Script-side code calls the static entry points
 * showAdInGame, PlayAd and exitGame, which post messages to the static mHandler. The handler sends
 * each request by type string to the native interstitial, the bottom banner, the reward video, the
 * leisure-subject jump or the exit dialog. The ad views are inflated once in onCreate, added as
 * hidden overlays, and shown only when a load callback supplies an ad. The statics rootActivity,
 * mHandler, mType and instlAllow are shared, so onCreate must have run in the task-root instance
 * before any static entry point is called.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.beif.mstsbj.nearme.gamecenter.R;
import com.game.shenlanprivacy.PrivacyPolicyActivity;
import com.game.shenlanprivacy.SlShowYsxy;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppActivity extends Cocos2dxActivity {
    private static String cType;
    /**
     * Last ad type requested. Both the static entry points and the handler write it.
     */
    private static String mType;
    private static String productID;
    private static String TAG = "Cocos2dxActivity";
    private static final int PAY = 1;
    private static final int GETCHANNEL = 1552;
    /**
     * Read only by AutoShow, which re-arms its timer while this is nonzero.
     */
    private static int adSwitch;
    /**
     * Counts the "Ins" requests handled since the class was loaded. Because it is static, the
     * count carries over to a recreated activity in the same process.
     */
    private static int instlAllow;
    private static int darkSwitch;

    private static final int MOREGAME = 1553;
    private boolean isControlAdCount = false;
    private static final int OFFICAL = 3;
    private static final int MYHANDLER_SHOWAD = 2; //plugin播放广告 播放视频
    private static final int READLYPAY = 4;
    private static final int VIDEO_SHOWAD = 7;
    private static final int EXITGAME = 404;
    boolean NativeADUnlock = false;
    /**
     * Loader for the bottom banner. LoadBannerAd replaces it with a new instance on every request.
     */
    private NativeAd mNativedBannerl = null;
    /**
     * First ad from the latest successful banner load. showNativeAd2 binds it, and the click
     * listener reads it when the click happens.
     */
    private INativeAdData bannerlItem = null;
    protected AQuery bannerQuery = null;
    /**
     * Inflated once in InitNativeBannerAd2. After that only its visibility changes.
     */
    private View bannerlView;
    /**
     * Interstitial-style native loader. loadNativeAd creates a new one per request, and instlItem
     * and instlView follow the same pattern as the banner fields.
     */
    private NativeAd mNativedInstl = null;
    private INativeAdData instlItem = null;
    protected AQuery mInstlQuery = null;
    private View instlView;
    /**
     * Set only when onCreate runs as task root. privacy starts its activity from here, so it needs
     * that first.
     */
    private static Activity rootActivity;

    /**
     * Created in onCreate with the no-argument Handler constructor, so messages run on the thread
     * that created it. The static entry points post to it and need it to exist.
     */
    private static Handler mHandler;
    /**
     * Icon ad state, filled by initNativeIcon and read by showNativeIcon.
     */
    private NativeAd mNativeIconAd;
    private INativeAdData mINativeIconAdData;
    private View nIconView;
    private AQuery mIconAQuery;
    private InterstitialAd mInterstitialAd;
    private RewardVideoAd mRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy of this activity launched into an existing task returns here after
        // super.onCreate. It neither reinitialises the SDKs and overlays nor overwrites
        // rootActivity and mHandler.
        if (!isTaskRoot()) {
            return;
        }
        rootActivity = this;
        // SDKWrapper is initialised before any ad or view setup below.
        SDKWrapper.getInstance().init(this);
        //初始化原生广告
        InitNativeAd();
        //初始化视频广告管理器
        initVideoAd();
        // Each of these calls adds content views, so later overlays stack above earlier ones: the
        // banner overlay sits above the native interstitial overlay.
        initFloatView();
        InitNativeBannerAd2();
        SlShowYsxy.getInstance().initView(this);
        // The login result is ignored because both callbacks are empty.
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String s, int i) {
            }
        });

        // The parsed number is discarded. Only a non-numeric result string has an effect, which is
        // to print a stack trace.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s, int i) {
            }
        });

        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MYHANDLER_SHOWAD: //plugin播放广告 播放视频
                        // "Ins" is matched with contains, so any variant such as "Ins0" takes this
                        // branch, while the other types need an exact match. The type sent with
                        // the message must be non-null.
                        mType = (String) msg.obj;
                        if (mType.contains("Ins")) {
                            // Worked example: the first "Ins0" makes the count 1 and shows
                            // nothing. The second makes it 2 and requests both a native
                            // interstitial and a fresh banner, and every later request does the
                            // same.
                            instlAllow++;
                            // 第一次插屏请求不展示
                            if (instlAllow > 1) {
                                // If the native request fails, loadNativeAd falls back to
                                // LoadInterstitial, so this step always ends in one of the two ad
                                // kinds being requested.
                                loadNativeAd();
                                LoadBannerAd();
                            }
                            Log.e(TAG, "handleMessage: mType.contains(\"Ins\"))" );
                        } else if (mType.equals("Video")) {
                            // Loads the reward video. The listener shows it once it arrives, and
                            // the reward is reported back to the script.
                            PlayerVideo();

                        } else if (mType.equals("Banner")) {
                            LoadBannerAd();

                        } else if (mType.equals("more")) {
                            // Opens the game center's leisure subject; the floating window's touch
                            // release calls the same method.
                            GameCenterSDK.getInstance().jumpLeisureSubject();
                        }
                        Log.i(TAG, "======================showAd133333:======== " + mType);
                        break;
                    // Opens the game-center exit dialog. The activity finishes only if the user
                    // confirms through the exitGame callback.
                    case EXITGAME:
                        GameCenterSDK.getInstance().onExit(AppActivity.this, new GameExitCallback() {
                            @Override
                            public void exitGame() {
                                //退出游戏回调
                                AppActivity.this.finish();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
        // showImage needs this init. Every showImage call comes from a load callback or a later
        // handler message, so all of them run after this line.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Requests an "Ins0" ad now, then schedules itself again after getAdDelay seconds while
     * adSwitch is nonzero. For example, a delay of 30 gives 30000 ms. The new Handler binds to the
     * calling thread's looper, so that thread must have one.
     */
    public void AutoShow() {
        showAdInGame("Ins0");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adSwitch != 0) {
                    AutoShow();
                }
            }
        }, thinklandSwitch.getInstance().getAdDelay() * 1000);
    }


    /**
     * The only callers are loadNativeAd's two failure callbacks. Each call builds a new
     * InterstitialAd with its own listener.
     */
    private void LoadInterstitial() {
        mInterstitialAd = new InterstitialAd(this, "428142");
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReady() {
                // The ad is shown as soon as it is ready, with no further check.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, " LoadInterstitial: "+s );
            }


            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdClick() {

            }
        });
        // 加载广告
        mInterstitialAd.loadAd();
    }

    /**
     * Builds the bottom banner overlay and hides it until a banner ad loads. The container is
     * sized to the full screen; for a 1920x1080 display, floor(1920 * 1) and floor(1080 * 1) keep
     * it at 1920x1080.
     */
    private void InitNativeBannerAd2() {
        Log.e("vivo nativebanner ad", "==========================showInstlAdbanner");
        // 获取手机分辨率信息
        int screenWidth, screenHeight;
        // 获取屏幕密度
        float density;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;

        bannerlView = View.inflate(this, R.layout.activity_native_advance_text_img_640_320_banner, null);
        bannerQuery = new AQuery(bannerlView);
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (Math.floor(screenWidth * 1)), (int) (Math.floor(screenHeight * 1)));
        layoutParams.gravity = Gravity.CENTER;
        addContentView(parentLayout, layoutParams);
        LinearLayout adLayout = new LinearLayout(this);
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        parentLayout.addView(adLayout);
        adLayout.addView(bannerlView);
        // INVISIBLE rather than GONE, so the banner keeps its layout space while hidden.
        bannerlView.setVisibility(View.INVISIBLE);


        // On the first onCreate the field is still null, so a loader is created here, but loadAd
        // is not called. Banner requests start in LoadBannerAd, which replaces this loader.
        if (null == mNativedBannerl) {
            mNativedBannerl = new NativeAd(this, "428154", new INativeAdListener() {
                @Override
                public void onAdSuccess(List<INativeAdData> list) {
                    Log.e("vivo native ad", "onAdSuccess" + list.size());
                    if (null != list && list.size() > 0) {
                        // The view is revealed before the ad is bound, so the layout is visible
                        // while showNativeAd2 fills it.
                        bannerlView.setVisibility(View.VISIBLE);
                        bannerlItem = list.get(0);
                        showNativeAd2();
                    } else {
                        Log.e("vivo native ad", "NOADReturn1");
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
                }

                @Override
                public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
                }
            });
        }


    }

    private void LoadBannerAd() {

        // The listener matches the one in InitNativeBannerAd2: on success it takes the first ad
        // and binds it, and on failure it only logs.
        mNativedBannerl = new NativeAd(this, "428154", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                Log.e("vivo native ad", "onAdSuccess" + list.size());
                if (null != list && list.size() > 0) {
                    bannerlView.setVisibility(View.VISIBLE);
                    bannerlItem = list.get(0);
                    showNativeAd2();
                } else {
                    Log.e("vivo native ad", "NOADReturn1");
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
            }
        });
        mNativedBannerl.loadAd();
    }



    /**
     * Needs bannerlItem to have at least one image file, because get(0) is called on that list.
     * Only the first image is shown.
     */
    private void showNativeAd2() {
        if (null != bannerlItem) {
            Log.e("test", "instlItem.getIconUrl()");
            Log.e("test", "instlItem.getIconUrl()" + bannerlItem.getImgFiles().get(0).getUrl());
            ImageView adIconView = findViewById(R.id.img_iv_banner);
            
            // findViewById searches the whole activity hierarchy for the banner's image view,
            // which lives inside bannerlView.
            showImage(bannerlItem.getImgFiles().get(0).getUrl(),adIconView);
            // 提供广告视图容器，用于监听广告展示
            bannerlItem.onAdShow(bannerlView);
            
            // 设置广告点击跳转事件
            bannerQuery.id(R.id.img_iv_banner).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerlItem.onAdClick(view);
                }
            });

            // Closing only hides the view. The ad data and the loader stay in place until the next
            // LoadBannerAd.
            bannerQuery.id(R.id.close_iv_banner).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerlView.setVisibility(View.INVISIBLE);
                }
            });

        }
    }
    /**
     * Loads the image asynchronously with Universal Image Loader and needs the ImageLoader init
     * from onCreate to have run.
     */
    private void showImage(String url,ImageView view){
        ImageLoader.getInstance().displayImage(url,view);
    }

    /**
     * Only starts the fetch, with a 3000 ms timeout. Showing the ad happens later in
     * RewardVideoAdListener.onAdSuccess, so a play request is load-then-show.
     */
    private void PlayerVideo() {
        // 声明激励视频广告参数配置类
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)//传入广告请求超时时间
                .build();
        // 拉取广告
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    /**
     * 初始化激励视频广告管理器
     */
    private void initVideoAd(){
        // One RewardVideoAd and one listener are created here and reused by every PlayerVideo
        // call.
        mRewardVideoAd = new RewardVideoAd(AppActivity.this, "428144", new AppActivity.RewardVideoAdListener());

    }

    //激励视频监听
    private class RewardVideoAdListener implements IRewardVideoAdListener {

        /**
         * If the ad reports success but is not ready, nothing is shown and the script is not
         * notified.
         */
        @Override
        public void onAdSuccess() {
            // 判断和展示广告
            if (mRewardVideoAd.isReady()) {
                // 展示广告
                mRewardVideoAd.showAd();
            }

        }

        @Override
        public void onReward(Object... objects) {
            // Script evaluation must run on the Cocos GL thread, not on the thread that delivers
            // the SDK callback. The script side must define cc.ExterACR_target before any reward
            // arrives.
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.ExterACR_target.completeVideo()");
                }
            });
        }

        @Override
        public void onAdFailed(String msg) {
            Utils.showToast(AppActivity.this, "暂无广告");
        }

        /**
         * Both failure variants show the same toast, so the player gets the same message whatever
         * the code is.
         */
        @Override
        public void onAdFailed(int code, String msg) {
            Log.e("test", "请求视频广告失败. code:" + code + ",msg:" + msg);
            Utils.showToast(AppActivity.this, "暂无广告");
        }

        @Override
        public void onAdClick(long l) {

        }

        @Override
        public void onLandingPageOpen() {

        }

        @Override
        public void onLandingPageClose() {

        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onVideoPlayError(String s) {

        }

        @Override
        public void onVideoPlayComplete() {


        }

        @Override
        public void onVideoPlayClose(long l) {

        }


    }

    /**
     * The data argument is ignored. The activity is started from rootActivity, which works from a
     * static context but needs onCreate to have set it.
     */
    public static void privacy(String data) {
        Intent intent = new Intent(rootActivity, PrivacyPolicyActivity.class);
        rootActivity.startActivity(intent);
    }


    /**
     * Can be called from any thread. The message is handled on mHandler's thread, which sets mType
     * again from msg.obj with the same value.
     */
    public static void showAdInGame(String s) {
        mType = s;
        Message msg = new Message();
        msg.what = MYHANDLER_SHOWAD;
        msg.obj = s;
        mHandler.sendMessage(msg);
    }

    /**
     * Does the same as showAdInGame: the same message type and the same payload.
     */
    public static void PlayAd(String s) {
        mType = s;
        Message msg = new Message();
        msg.what = MYHANDLER_SHOWAD;
        msg.obj = s;
        mHandler.sendMessage(msg);
    }

    /**
     * The back key also reaches this method, through dispatchKeyEvent.
     */
    public static void exitGame() {
        Message msg = new Message();
        msg.what = EXITGAME;
        mHandler.sendMessage(msg);
    }


    /**
     * Builds the interstitial-style overlay, centred and sized at 60% of the width and 80% of the
     * height. Worked example: on a 1920x1080 display it is floor(1152.0) by floor(864.0), so
     * 1152x864. It stays hidden until loadNativeAd succeeds.
     */
    private void InitNativeAd() {
        Log.e("vivo native ad", "==========================showInstlAd");
        // 获取手机分辨率信息
        int screenWidth, screenHeight;
        // 获取屏幕密度
        float density;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;

        instlView = View.inflate(this, R.layout.activity_native_advance_text_img_640_320, null);
        mInstlQuery = new AQuery(instlView);
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) Math.floor(screenWidth * 0.6), (int) Math.floor(screenHeight * 0.8));
        layoutParams.gravity = Gravity.CENTER;
        addContentView(parentLayout, layoutParams);
        LinearLayout adLayout = new LinearLayout(this);
        adLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.addView(adLayout);
        adLayout.addView(instlView);
        instlView.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds a new loader for each request. onAdFailed and onAdError both fall back to
     * LoadInterstitial. A successful load with an empty list only logs, so in that case no ad is
     * shown.
     */
    private void loadNativeAd() {
        mNativedInstl = new NativeAd(this, "428158", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> list) {
                Log.e("vivo native ad", "onAdSuccess" + list.size());
                if (null != list && list.size() > 0) {
                    instlView.setVisibility(View.VISIBLE);
                    instlItem = list.get(0);
                    showNativeAd();
                } else {
                    Log.e("vivo native ad", "NOADReturn1");
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                Log.e("vivo native ad", "NOADReturn + " + nativeAdError.toString());
                LoadInterstitial();
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.e("vivo native ad", "NOADReturn + " + nativeAdError.toString());
                LoadInterstitial();
            }
        });
        mNativedInstl.loadAd();
    }

    /**
     * 展示原生广告
     */
    private void showNativeAd() {


        // Binds the first image, the title, the description and the button text. A null button
        // text becomes an empty string. In AQuery's image(url, memCache, fileCache), the two flags
        // here turn off the memory cache and keep the file cache.
        if (null != instlItem) {
            Log.e("test", "instlItem.getIconUrl()");
            Log.e("test", "instlItem.getIconUrl()" + instlItem.getImgFiles().get(0).getUrl());
            mInstlQuery.id(R.id.img_iv).image(instlItem.getImgFiles().get(0).getUrl(), false, true);
            mInstlQuery.id(R.id.title_tv).text(instlItem.getTitle());
            mInstlQuery.id(R.id.desc_tv).text(instlItem.getDesc());
            mInstlQuery.id(R.id.click_bn).text(null == instlItem.getClickBnText() ? "" : instlItem.getClickBnText());

            // 提供广告视图容器，用于监听广告展示
            instlItem.onAdShow(instlView);
            // 设置广告点击跳转事件
            mInstlQuery.id(R.id.click_bn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instlItem.onAdClick(view);
                }
            });
            mInstlQuery.id(R.id.img_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instlItem.onAdClick(view);
                }
            });
            // Closing hides the overlay only. The next "Ins" request loads a new ad into the same
            // view.
            mInstlQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instlView.setVisibility(View.INVISIBLE);
                }
            });

        }
    }


    /**
     * Adds a full-width icon ad overlay and starts one load. The view stays GONE until the success
     * callback shows it. mIconAQuery is assigned after loadAd, so showNativeIcon depends on the
     * callback arriving after this method returns.
     */
    public void initNativeIcon(){
        FrameLayout.LayoutParams bannerlayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        nIconView = getLayoutInflater().inflate(R.layout.activity_native_text_nativeicon, null);
        addContentView(nIconView, bannerlayoutParams);

        mNativeIconAd = new NativeAd(AppActivity.this, "421375", new INativeAdListener() {

            @Override
            public void onAdSuccess(List<INativeAdData> nativeResponseList) {
                // Takes the first ad, so the list must not be empty.
                mINativeIconAdData = nativeResponseList.get(0);
                showNativeIcon();
            }
            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                Log.e("test", "icon=====onAdFailed: " + nativeAdError.getMsg());
            }

            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                Log.e("test", "icon====onAdError: " + nativeAdError.getMsg());
            }

        });


        nIconView.setVisibility(View.GONE);

        mNativeIconAd.loadAd();
        mIconAQuery = new AQuery(nIconView);
    }

    private void showNativeIcon() {
        // The view is made visible before the validity check. If the ad is invalid, the empty
        // layout stays visible and nothing is bound.
        nIconView.setVisibility(View.VISIBLE);
        if (mINativeIconAdData != null && mINativeIconAdData.isAdValid()) {
            nIconView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            // Uses the first icon file if there is one, otherwise the first image file. The logo
            // below is drawn only when it is present.
            if (mINativeIconAdData.getIconFiles() != null && mINativeIconAdData.getIconFiles().size() > 0) {
                showImage(mINativeIconAdData.getIconFiles().get(0).getUrl(), nIconView.findViewById(R.id.icon_iv));
            } else if (mINativeIconAdData.getImgFiles() != null && mINativeIconAdData.getImgFiles().size() > 0) {
                showImage(mINativeIconAdData.getImgFiles().get(0).getUrl(), nIconView.findViewById(R.id.icon_iv));
            }
            if (mINativeIconAdData.getLogoFile() != null) {
                showImage(mINativeIconAdData.getLogoFile().getUrl(), nIconView.findViewById(R.id.logo_iv));
            }
            mIconAQuery.id(R.id.title_tv).text(null == mINativeIconAdData.getTitle() ? "" : mINativeIconAdData.getTitle());
            // With no id call before it, AQuery acts on the view chosen last, so this hides the
            // title view that was just filled.
            mIconAQuery.visibility(View.GONE);

            // 设置广告点击跳转事件
            mIconAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mINativeIconAdData.onAdClick(view);
                }
            });

            mIconAQuery.id(R.id.close_iv2).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nIconView.setVisibility(View.GONE);
                }
            });

            // 提供广告视图容器，用于监听广告展示
            mINativeIconAdData.onAdShow(nIconView.findViewById(R.id.native_ad_container));
        }
    }

    /**
     * Shows a floating window at the right edge, centred vertically. Only its touch callback does
     * anything: releasing a touch opens the leisure subject.
     */
    private void initFloatView() {
        EasyFloat.with(AppActivity.this)
// 设置浮窗xml布局文件
                .setLayout(R.layout.float_window)
                .setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, @Nullable String msg, @Nullable View view) {
// 浮窗创建结果的回调

                    }

                    @Override
                    public void show(@NotNull View view) {
// 浮窗显示的回调

                    }

                    @Override
                    public void hide(@NotNull View view) {
// 浮窗隐藏的回调

                    }

                    @Override
                    public void dismiss() {
// 浮窗销毁的回调

                    }

                    @Override
                    public void touchEvent(@NotNull View view, @NotNull MotionEvent motionEvent) {
// 触摸事件的回调，抬起时跳转休闲专区

                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            GameCenterSDK.getInstance().jumpLeisureSubject();
                        }
                    }


                    @Override
                    public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {
// 浮窗拖拽中的回调

                    }

                    @Override
                    public void dragEnd(@NotNull View view) {
// 浮窗拖拽结束的回调

                    }
                }).show();

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Both the down and the up event of the back key are consumed, and only the up event
        // triggers exitGame, so one press opens one exit dialog. Because the key is consumed, the
        // default back handling, including onBackPressed, is not reached from the key.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                exitGame();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);

    }



    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565, 16位深度缓冲, 8位模板缓冲
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper gets the surface view as soon as it is created, before the engine returns it.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the activity has resumed. onPause, onRestart and onStop below forward
        // after super in the same way.
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guard in onCreate: an instance that was not task root never initialised
        // SDKWrapper, so it skips teardown as well.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // Here and in the next three overrides, SDKWrapper is notified before the activity's own
        // handling runs.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // Unlike the other overrides above it, start is forwarded to SDKWrapper before
        // super.onStart runs.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
