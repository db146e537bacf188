// Stand-in for the AdStir ad SDK's base ad view (an ad service, not rebuilt: nothing is fetched).
// It shows a plain placeholder: one solid colour with its media and spot as readable text.
package com.ad_stir.ad;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class BaseAdView extends TextView {
    public BaseAdView(Context context, String media, int spot, int color) {
        super(context);
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
        setText(media + " " + spot);
    }
}
