// Stand-in for the AdStir ad SDK's banner view (an ad service, not rebuilt: nothing is fetched).
// It shows a dark green placeholder of the ad size in dp, with its media and spot as text.
package com.ad_stir.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.ad_stir.ad.BaseAdView;

public class AdstirMraidView extends BaseAdView {
    public AdstirMraidView(Context context, String media, int spot, AdSize size, long interval) {
        super(context, media, spot, Color.rgb(0x1b, 0x6b, 0x2e));
        setMinimumWidth(toPixels(size.w));
        setMinimumHeight(toPixels(size.h));
    }

    private int toPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static class AdSize {
        final int w;
        final int h;

        public AdSize(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }
}
