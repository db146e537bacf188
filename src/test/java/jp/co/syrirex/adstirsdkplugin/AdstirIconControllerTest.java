/*
 * Tests the icon controller through a subclass that counts every adstirIconShow call, then checks
 * retries, stop and where icons land. Each show adds one IconView straight into the controller's
 * layout, in call order, with no wrapper as banners have.
 */
package jp.co.syrirex.adstirsdkplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ad_stir.icon.IconView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdstirIconControllerTest extends UnityHostTestBase {
    private int shows;
    /**
     * The override is on the instance, so the controller's own calls to adstirIconShow also pass
     * through it, and shows counts retries too.
     */
    private final AdstirIconController controller = new AdstirIconController() {
        @Override
        public void adstirIconShow(String media, int spot, int slot, boolean isCenter, int interval, int x, int y, int width, int height) {
            shows++;
            super.adstirIconShow(media, spot, slot, isCenter, interval, x, y, width, height);
        }
    };

    @Test
    public void failedFetchIsRetriedThreeTimesInPlaceThenCountResets() {
        // Empty media makes every IconView report onFailed once attached, so every attempt fails:
        // 1 call plus 3 retries gives 4, all run within one runPosted.
        controller.adstirIconShow("", 1, 1, false, 30, 0, 0, 50, 50);
        runPosted();
        assertEquals(4, shows);
        controller.adstirIconStop();
        runPosted();
        assertEquals(0, adLayout().getChildCount());
        controller.adstirIconShow("", 1, 1, false, 30, 0, 0, 50, 50);
        runPosted();
        // Another 4 after stop means the retry count started again from zero instead of staying
        // used up.
        assertEquals(8, shows);
    }

    @Test
    public void stopRemovesOnlyLatestIcon() {
        controller.adstirIconShow("MEDIA", 1, 1, false, 30, 0, 0, 50, 50);
        controller.adstirIconShow("MEDIA", 2, 1, false, 30, 60, 0, 50, 50);
        runPosted();
        View first = adLayout().getChildAt(0);
        controller.adstirIconStop();
        runPosted();
        assertEquals(1, adLayout().getChildCount());
        assertSame(first, adLayout().getChildAt(0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void iconsLandAtTheirXYAndSizeInPixels() {
        controller.adstirIconShow("MEDIA", 1, 1, false, 30, 10, 20, 40, 30);
        controller.adstirIconShow("MEDIA", 2, 1, false, 30, 60, 5, 40, 30);
        runPosted();
        View first = adLayout().getChildAt(0);
        View second = adLayout().getChildAt(1);
        assertTrue(first instanceof IconView);
        assertArrayEquals(new int[] {20, 40}, at(first));
        // At density 2, x 60 and y 5 dp become 120 and 10 pixels, and 40 by 30 dp becomes 80 by
        // 60.
        assertArrayEquals(new int[] {120, 10}, at(second));
        assertEquals(80, second.getWidth());
        assertEquals(60, second.getHeight());
    }
}
