/*
 * Tests the interstitial controller by reading the latest Dialog, whose text names the type, media
 * and spot of what was shown.
 */
package jp.co.syrirex.adstirsdkplugin;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdstirInterstitialControllerTest extends UnityHostTestBase {
    private final AdstirInterstitialController controller = new AdstirInterstitialController();

    private static String shownDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Dialog's content holds the TextView as its only child.
        ViewGroup dialogContent = dialog.findViewById(android.R.id.content);
        return ((TextView) dialogContent.getChildAt(0)).getText().toString();
    }

    @Test
    public void loadCreatesInterstitialOnceAndLoadsIt() {
        controller.adstirInterstitialLoad("MEDIA", 1);
        controller.adstirInterstitialLoad("OTHER", 2);
        controller.adstirInterstitialShow(1);
        runPosted();
        // The dialog says MEDIA 1, not OTHER 2, so the second load reused the interstitial from
        // the first.
        assertEquals("Interstitial A: MEDIA 1", shownDialogText());
    }

    @Test
    public void showOpensTypeBCOrAByNumber() {
        controller.adstirInterstitialLoad("MEDIA", 1);
        controller.adstirInterstitialShow(2);
        runPosted();
        assertEquals("Interstitial B: MEDIA 1", shownDialogText());
        controller.adstirInterstitialShow(3);
        runPosted();
        assertEquals("Interstitial C: MEDIA 1", shownDialogText());
        controller.adstirInterstitialShow(7);
        runPosted();
        // Any number other than 2 or 3, here 7, falls back to type A.
        assertEquals("Interstitial A: MEDIA 1", shownDialogText());
    }
}
