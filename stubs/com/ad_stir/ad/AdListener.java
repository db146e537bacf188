// Stand-in for the AdStir ad SDK's listener (an ad service, not rebuilt): told how an ad fetch ended.
package com.ad_stir.ad;

public interface AdListener {
    void onReceived(BaseAdView adbase);

    void onFailed(BaseAdView adbase);

    void onError(BaseAdView adbase, AdErrorCode errorCode);
}
