// Stand-in for the AdStir ad SDK's icon ad view (an ad service, not rebuilt: nothing is fetched).
// Once attached to a window it answers its listener on the UI thread: onFailed when media is empty,
// since there is no ad for it, else onReceived. It shows a dark blue placeholder.
package com.ad_stir.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.ad_stir.ad.AdListener;
import com.ad_stir.ad.BaseAdView;

public class IconView extends BaseAdView {
    private final boolean hasAd;
    private AdListener listener;

    public IconView(Context context, String media, int spot, int slot) {
        super(context, media, spot, Color.rgb(0x1a, 0x3c, 0x8c));
        hasAd = !TextUtils.isEmpty(media);
    }

    // Nothing is fetched, so there is nothing to refresh.
    public void setInterval(int interval) {
    }

    public void setCenter(boolean isCenter) {
        setGravity(isCenter ? Gravity.CENTER : Gravity.NO_GRAVITY);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (hasAd) {
                    listener.onReceived(IconView.this);
                } else {
                    listener.onFailed(IconView.this);
                }
            }
        });
    }
}
