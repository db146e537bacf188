/*
 * Gives every test a started activity and plays Unity's part by putting that activity in
 * UnityPlayer.currentActivity. Tests call a controller, run its posted UI work with runPosted, and
 * then read positions with at().
 */
package jp.co.syrirex.adstirsdkplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part: the controllers run in a started activity, and what they post is run. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHostTestBase {
    protected ViewGroup content;

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // content has a window to be laid out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        content = activity.findViewById(android.R.id.content);
    }

    /** Runs what the controllers posted to the UI thread, and the layout it asks for. */
    protected static void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The layout that the controller under test added to the activity's content. */
    protected ViewGroup adLayout() {
        // This is null if the controller has added nothing yet.
        return (ViewGroup) content.getChildAt(0);
    }

    /** Left and top of the view on screen, from the content's top-left, in pixels. */
    protected int[] at(View view) {
        int[] origin = new int[2];
        int[] place = new int[2];
        content.getLocationOnScreen(origin);
        view.getLocationOnScreen(place);
        // Subtracting the content's origin leaves out the bars above it, so a banner placed at
        // 10,20 dp at density 1 reads as 10,20.
        return new int[] {place[0] - origin[0], place[1] - origin[1]};
    }
}
