/*
 * Loads and shows one Adstir interstitial ad for the Unity activity, with both steps posted to the
 * UI thread. The load method must run before the show method, since show uses the instance that
 * load creates.
 */
package jp.co.syrirex.adstirsdkplugin;

import android.app.Activity;
import android.util.Log;

import com.ad_stir.interstitial.AdstirInterstitial;
import com.unity3d.player.UnityPlayer;

public class AdstirInterstitialController {
    private AdstirInterstitial interstitial; // インタースティシャル管理用(一つのみ管理)

    public void adstirInterstitialLoad(final String media, final int spot){
        Log.d("AdstirSDKPlugin", "adstirInterstitialLoad");
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first load call's media and spot are used; later calls reload the same
                // instance.
                if (interstitial == null) {
                    interstitial = new AdstirInterstitial(media, spot);
                }
                interstitial.load();
            }
        });
    }

    public void adstirInterstitialShow(final int type) {
        Log.d("AdstirSDKPlugin", "adstirInterstitialShow");
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 2 shows variant B, type 3 variant C, and any other value variant A.
                switch (type) {
                    case 2:
                        interstitial.showTypeB(activity);
                        break;
                    case 3:
                        interstitial.showTypeC(activity);
                        break;
                    default:
                        interstitial.showTypeA(activity);
                        break;
                }
            }
        });
    }
}
