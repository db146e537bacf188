// Stand-in for the AdStir ad SDK's error codes (an ad service, not rebuilt). The stand-in views
// never report an error, so it names none.
package com.ad_stir.ad;

public enum AdErrorCode {
}
