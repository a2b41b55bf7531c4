package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the system would: `mvn -q test -Dtest=StartApp` runs the manifest's launcher
 * activity and reports what its screen holds. The tests reach the editor through openEditor, the
 * way a person does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The launcher screen, started from the launch intent of the app's package. */
    public static mSelectFrameActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(mSelectFrameActivity.class, intent).setup().get();
    }

    /** Taps frame i on the start screen and returns the photo request that it sends. */
    public static Intent tapFrame(mSelectFrameActivity start, int i) {
        GridView grid = start.findViewById(R.id.frameGrid);
        grid.performItemClick(grid.getChildAt(i), i, i);
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        shadowOf(start).getNextStartedActivity();
        return pick;
    }

    /** A photo of w x h pixels: red rises to the right, green downwards, blue stays 90. */
    public static Bitmap photo(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, Color.rgb(x * 255 / w, y * 255 / h, 90));
            }
        }
        return bitmap;
    }

    /** Picks frame i on the start screen, hands back the photo as a file, and opens the editor. */
    public static EditActivity openEditor(int i, Bitmap photo) throws Exception {
        mSelectFrameActivity start = launch();
        Intent pick = tapFrame(start, i);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditActivity.class, next).setup().get();
    }

    @Test
    public void start() {
        mSelectFrameActivity start = launch();
        System.out.println("Started " + start.getLocalClassName() + ", showing:");
        report(start.getWindow().getDecorView(), "  ");
    }

    private static void report(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id);
        if (view instanceof GridView) {
            System.out.println(indent + "  " + ((GridView) view).getCount() + " frames to choose from");
        } else if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                report(((ViewGroup) view).getChildAt(c), indent + "  ");
            }
        }
    }
}
