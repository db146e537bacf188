// Stand-in for the Unity engine's UnityPlayer, which Unity hands to the plug-in at run time.
// Unity is not rebuilt here: whoever plays Unity's part (the start example, the tests) sets
// currentActivity to the activity the game runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
