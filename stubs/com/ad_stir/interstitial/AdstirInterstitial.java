// Stand-in for the AdStir ad SDK's interstitial ad (an ad service, not rebuilt: nothing is fetched).
// load() with an empty media loads nothing. A show after a load opens a Dialog on the activity
// that says its type and the media and spot; a show with nothing loaded opens nothing.
package com.ad_stir.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

public class AdstirInterstitial {
    private final String media;
    private final int spot;
    private boolean loaded;

    public AdstirInterstitial(String media, int spot) {
        this.media = media;
        this.spot = spot;
    }

    public void load() {
        loaded = !TextUtils.isEmpty(media);
    }

    public void showTypeA(Activity activity) {
        show(activity, "A");
    }

    public void showTypeB(Activity activity) {
        show(activity, "B");
    }

    public void showTypeC(Activity activity) {
        show(activity, "C");
    }

    private void show(Activity activity, String type) {
        if (!loaded) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText("Interstitial " + type + ": " + media + " " + spot);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.show();
    }
}
