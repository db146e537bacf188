/*
 * Places one Adstir MRAID banner over the Unity activity, either anchored to a corner or edge by a
 * code or at a dp offset, and removes it again. The two show methods and the stop method share an
 * outer FrameLayout, which is kept once it is added, and an inner container sized to the banner.
 * All view work is posted to the UI thread. A show call has no effect while a banner container
 * exists, so stop must run before showing again.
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

import com.ad_stir.webview.AdstirMraidView;
import com.unity3d.player.UnityPlayer;

public class AdstirBannerController {
    /**
     * Created by whichever show method runs first and never removed, so its placement (gravity
     * from showType, or top-left) persists for later shows of either kind.
     */
    private ViewGroup adLayout;
    /**
     * Holds the ad view; null means no banner is shown, and it is the only thing stop clears.
     */
    private ViewGroup view;

    //viewの生成.表示
    public void adstirBannerShow(final String media, final int spot, final int showType, final long interval, final int w, final int h){
        Log.d("AdstirSDKPlugin", "adstirBannerShow showtype = " + showType);
        final Activity activity = UnityPlayer.currentActivity;
        // Views must be created and attached on the UI thread; the parameters are final so the
        // Runnable can capture them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // Create Layout
                    if (adLayout == null) {
                        adLayout = new FrameLayout(activity);
                        // These plain params are replaced below, so gravity comes only from the
                        // showType switch and only when the layout is first created.
                        activity.addContentView(adLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        FrameLayout.LayoutParams lp;
                        // 1 is top-left, 2 top-center, 3 top-right, 4 bottom-left and 5
                        // bottom-center; any other value, for example 0 or 6, is bottom-right.
                        switch (showType) {
                            case 1:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
                                break;
                            case 2:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                break;
                            case 3:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                                break;
                            case 4:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
                                break;
                            case 5:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                break;
                            default:
                                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
                                break;
                        }
                        adLayout.setLayoutParams(lp);
                    }
                    // show
                    if (view == null) {
                        view = new FrameLayout(activity);
                        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                        // Converts dp to pixels as dp times display density, truncated by the
                        // cast: w = 320 at density 2.0 gives 640 px, so the container matches the
                        // ad on any screen.
                        final int wPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, metrics);
                        final int hPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, metrics);
                        view.setLayoutParams(new FrameLayout.LayoutParams(wPx, hPx));
                        // The SDK view gets the size in dp, not pixels, plus the caller's interval
                        // unchanged.
                        AdstirMraidView adview = new AdstirMraidView(activity, media, spot, new AdstirMraidView.AdSize(w, h), interval);
                        adview.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        view.addView(adview);
                        adLayout.addView(view);
                    }
            }
        });
    }

    //viewの生成.表示 （表示する位置を直接指定する）
    public void adstirBannerShowForPosition(final String media, final int spot, final long interval, final int x, final int y, final int w, final int h){
        Log.d("AdstirSDKPlugin", "adstirBannerShowForPosition");

        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // Create Layout
                    if (adLayout == null) {
                        adLayout = new FrameLayout(activity);
                        // Skipped if adstirBannerShow made the layout first; its gravity then
                        // stays, and the margins below are measured from that anchor.
                        activity.addContentView(adLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.LEFT));
                    }
                    // Show
                    if (view == null) {
                        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                        int xPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, metrics);
                        int yPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, y, metrics);
                        int wPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, metrics);
                        int hPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, metrics);

                        view = new FrameLayout(activity);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wPx, hPx, Gravity.TOP | Gravity.LEFT);
                        // With x = 10 and y = 20 at density 3.0, the left and top margins inside
                        // the layout are 30 and 60 px.
                        lp.setMargins(xPx,yPx,0,0);
                        view.setLayoutParams(lp);
                        AdstirMraidView adview = new AdstirMraidView(activity, media, spot, new AdstirMraidView.AdSize(w, h), interval);
                        adview.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        view.addView(adview);
                        adLayout.addView(view);
                    }
        }
    });
}
    /**
     * Removes only the banner container and clears view so a later show can rebuild it; the outer
     * layout stays in place with its placement.
     */
    public void adstirBannerStop(){
        Log.d("AdstirSDKPlugin", "adstirBannerStop");
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A stop before any show finds both fields null and does nothing.
                if (adLayout != null && view != null) {
                    adLayout.removeView(view);
                    view = null;
                }
            }
        });
    }
}
