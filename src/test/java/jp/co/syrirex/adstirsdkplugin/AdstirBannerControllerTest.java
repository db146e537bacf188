/*
 * Tests the banner controller as Unity would drive it. Each test calls a show or stop method, runs
 * what the controller posted, then reads the banner's place and size inside the layout the
 * controller added to the activity's content. Places are pixels from the content's top-left, so at
 * density 1 they equal dp.
 */
package jp.co.syrirex.adstirsdkplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ad_stir.webview.AdstirMraidView;

import org.junit.Test;
import org.robolectric.annotation.Config;

// Robolectric's screen: 320 dp wide, content 414 dp high below the action bar, density 1.
public class AdstirBannerControllerTest extends UnityHostTestBase {
    private final AdstirBannerController controller = new AdstirBannerController();

    /**
     * The banner is the layout's first child, a container whose own first child is the ad view.
     */
    private View banner() {
        return adLayout().getChildAt(0);
    }

    @Test
    public void showPlacesOneBannerWhereShowTypeSays() {
        controller.adstirBannerShow("MEDIA", 1, 5, 30, 100, 50);
        runPosted();
        ViewGroup banner = (ViewGroup) banner();
        assertTrue(banner.getChildAt(0) instanceof AdstirMraidView);
        // Type 5 centres the banner along the bottom: left is (320 - 100) / 2 = 110, and top is
        // 414 - 50 = 364.
        assertArrayEquals(new int[] {110, 364}, at(banner));
        assertEquals(100, banner.getWidth());
        assertEquals(50, banner.getHeight());
    }

    @Test
    public void showTypeOutsideOneToFivePlacesBottomRight() {
        controller.adstirBannerShow("MEDIA", 1, 0, 30, 100, 50);
        runPosted();
        // Type 0 keeps the same bottom row but sits flush right: 320 - 100 = 220.
        assertArrayEquals(new int[] {220, 364}, at(banner()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void showSizesBannerInPixelsFromDp() {
        controller.adstirBannerShow("MEDIA", 1, 1, 30, 320, 50);
        runPosted();
        // At xhdpi the density is 2, so 320 by 50 dp becomes 640 by 100 pixels.
        assertEquals(640, banner().getWidth());
        assertEquals(100, banner().getHeight());
    }

    @Test
    public void secondShowWhileBannerIsUpAddsNothing() {
        controller.adstirBannerShow("MEDIA", 1, 1, 30, 320, 50);
        // Both calls come before runPosted, so a single child shows that the second was dropped
        // even though the first banner was not yet on screen.
        controller.adstirBannerShowForPosition("MEDIA", 2, 30, 0, 0, 320, 50);
        runPosted();
        assertEquals(1, adLayout().getChildCount());
    }

    @Test
    public void stopRemovesBannerAndKeepsLayoutForNextShow() {
        controller.adstirBannerShow("MEDIA", 1, 1, 30, 320, 50);
        runPosted();
        ViewGroup layout = adLayout();
        controller.adstirBannerStop();
        runPosted();
        assertEquals(0, layout.getChildCount());
        // Stop takes out only the banner. The same layout object stays in content, and the next
        // show adds into it.
        assertSame(layout, adLayout());
        controller.adstirBannerShow("MEDIA", 1, 1, 30, 320, 50);
        runPosted();
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void showForPositionPlacesBannerAtXY() {
        controller.adstirBannerShowForPosition("MEDIA", 1, 30, 10, 20, 100, 50);
        runPosted();
        assertArrayEquals(new int[] {10, 20}, at(banner()));
        assertEquals(100, banner().getWidth());
        assertEquals(50, banner().getHeight());
    }
}
