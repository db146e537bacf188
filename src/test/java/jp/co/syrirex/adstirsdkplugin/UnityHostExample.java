/*
 * Runs controller calls given in the calls system property, as a game's scripts would, then prints
 * the view tree of the activity's content and of any open dialog. Each call goes through
 * reflection: a controller is made once per class name and kept, and its method is picked by name
 * and argument count. Posted work runs after every call, so each call finds the screen the
 * previous one left.
 */
package jp.co.syrirex.adstirsdkplugin;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part and calls the controllers by name, as a game's scripts do, then
 * prints the screen. Run it alone, e.g.
 * mvn -q test -Dtest=UnityHostExample -Dcalls="AdstirBannerController.adstirBannerShow MEDIA 1 5 30 320 50"
 * Calls are "Controller.method arg arg ...", separated by ";".
 */
public class UnityHostExample extends UnityHostTestBase {
    /**
     * Keyed by simple class name, so later calls reach the same instance and its state, such as a
     * banner already shown.
     */
    private final Map<String, Object> controllers = new HashMap<>();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // With no property, the split yields one empty string, which is skipped, so only the bare
        // content is printed.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.trim().isEmpty()) {
                call(call.trim().split("\\s+"));
                runPosted();
            }
        }
        print(content, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.findViewById(android.R.id.content), 1);
        }
    }

    /** Like Unity's AndroidJavaObject.Call: one instance a controller, the method found by name. */
    private void call(String[] words) throws Exception {
        // words[0] must contain a dot, as in AdstirBannerController.adstirBannerShow, or name[1]
        // throws.
        String[] name = words[0].split("\\.");
        Object controller = controllers.get(name[0]);
        if (controller == null) {
            controller = Class.forName(getClass().getPackage().getName() + "." + name[0]).getDeclaredConstructor().newInstance();
            controllers.put(name[0], controller);
        }
        for (Method method : controller.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only the name and the count are matched. The words are then converted to the
            // parameter types of the method found.
            if (method.getName().equals(name[1]) && types.length == words.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = convert(words[i + 1], types[i]);
                }
                method.invoke(controller, args);
                return;
            }
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }

    private static Object convert(String word, Class<?> type) {
        // Only int, long and boolean are parsed, and any other parameter gets the word as a
        // String. parseInt throws on a non-number, and parseBoolean gives false for anything but
        // true.
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word;
    }

    /**
     * Prints one line per view, indented two spaces a level: its class, its on-screen left and top
     * (absolute, unlike at()), its size and a TextView's quoted text. Its children follow.
     */
    private static void print(View view, int depth) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + " at " + place[0] + "," + place[1]
                + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
