/*
 * Test helper that walks a view tree to gather the texts of visible TextViews and, when the window
 * has been laid out, draws it into a PNG for each named screen. show prints and saves; texts only
 * gathers. The drawing depends on Robolectric's native graphics mode.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test support: prints a screen (its activity and visible texts) and saves a screenshot of it as
 * target/screens/NAME.png. The test class needs {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}.
 */
public final class Screens {

    private Screens() {
    }

    /** Returns the visible texts, one per line. */
    public static String show(Activity activity, String name) {
        // Starts from the decor view, so texts from the action bar and the content are both
        // collected.
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Joins the lines with '|' so each screen prints as one log line.
        System.out.println("[screen " + name + "] " + activity.getClass().getSimpleName() + ": "
                + texts.toString().trim().replace('\n', '|'));
        // A window not yet laid out has width or height 0, and createBitmap would throw, so no
        // file is written then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screens.dir system property overrides the default folder target/screens; an
            // existing file of the same name is replaced.
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return texts.toString();
    }

    /** The visible texts of a view, one per line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree, even if its children
        // are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line, so an empty field leaves no blank line behind.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
