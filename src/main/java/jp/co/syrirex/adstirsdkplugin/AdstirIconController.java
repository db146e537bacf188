/*
 * Shows an Adstir icon ad at a dp position and size over the Unity activity, retries a failed
 * fetch a limited number of times, and removes the icon on request. A single top-left FrameLayout
 * is created on first use and kept. Each show call adds a fresh IconView to it and stores that
 * view in adv, so the stop method removes only the most recent one. The retry counter is shared by
 * every icon this object creates, and all view work is posted to the UI thread.
 */
package jp.co.syrirex.adstirsdkplugin;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.ad_stir.ad.AdErrorCode;
import com.ad_stir.ad.AdListener;
import com.ad_stir.ad.BaseAdView;
import com.ad_stir.icon.IconView;
import com.unity3d.player.UnityPlayer;

public class AdstirIconController {
    private ViewGroup adLayout;
    private IconView adv;
    /**
     * Counts consecutive failed fetches; it is reset on any success or once the retry limit is
     * reached.
     */
    private int reacquisitionCount = 0; // 再取得回数カウンタ

    //アイコンの表示
    public void adstirIconShow(final String media, final int spot, final int slot, final boolean isCenter, final int interval, final int x, final int y, final int width, final int height)
    {
        Log.d( "AdstirSDKPlugin", "adstirIconShow");
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (adLayout == null) {
                    // アイコン表示用のLayoutを作成
                    adLayout = new FrameLayout(activity);
                    //アイコン表示領域の描画
                    activity.addContentView(adLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.LEFT));
                }

                // アイコンの表示
                adv = new IconView(activity, media, spot, slot);
                adv.setInterval(interval);
                adv.setCenter(isCenter);
                adv.setListener(new AdListener() {
                    @Override
                    public void onReceived(BaseAdView adbase) {
                        reacquisitionCount = 0;
                    }
                    @Override
                    public void onFailed(BaseAdView adbase) {
                        // 取得失敗時は3回まで再取得する
                        if (reacquisitionCount < 3) {
                            // With the limit of 3, failures one to three each retry (count 0 to 1,
                            // 1 to 2, 2 to 3), and a fourth failure in a row resets the count to 0
                            // without retrying, so a streak gets at most four attempts.
                            reacquisitionCount = reacquisitionCount + 1;
                            // The retry posts again to the UI thread and adds another IconView
                            // in place of the failed one.
                            adLayout.removeView(adbase);
                            // The retry reuses every original argument, so the replacement icon
                            // keeps the same place and size; because it is a new show call, it
                            // also overwrites adv.
                            adstirIconShow(media,spot,slot,isCenter,interval,x,y,width,height);
                        } else {
                            reacquisitionCount = 0;
                        }
                    }
                    @Override
                    public void onError(BaseAdView adbase, AdErrorCode errorCode) {}
                });
                // x and y are dp from adLayout's top-left, set as margins; width and height are dp.
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int xPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, metrics);
                int yPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, y, metrics);
                int wPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics);
                int hPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wPx, hPx, Gravity.TOP | Gravity.LEFT);
                lp.setMargins(xPx,yPx,0,0);
                adLayout.addView(adv, lp);
            }
        });
    }

    //アイコンの停止
    public void adstirIconStop(){
        // Clears adv after removal so repeated stops do nothing; the layout is kept for later
        // shows.
        Log.d( "AdstirSDKPlugin", "adstirIconStop");
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adLayout != null && adv != null) {
                    adLayout.removeView(adv);
                    adv = null;
                }
            }
        });
    }
}
