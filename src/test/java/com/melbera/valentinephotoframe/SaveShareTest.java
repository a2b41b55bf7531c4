/*
 * Saves from the editor and follows the result: the JPEG written to the ValentinePhotoFrame
 * folder, the share screen showing ShareHolder.finalBitmap, and the chooser whose send intent
 * streams the same bytes back. A second test checks the editor's interstitial object. a() must be
 * true before and after a save, and the save must leave a different request Bundle in place.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.melbera.valentinephotoframe.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import share.ShareHolder;

/** Saving writes the picture and shares it; the interstitial after it is renewed. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    @Test
    public void saveWritesTheJpegAndTheShareScreenSendsIt() throws Exception {
        EditActivity edit = StartApp.openEditor(3, StartApp.photo(40, 60));
        edit.findViewById(R.id.llSave).performClick();

        // ShareHolder.imagePath is filled in by the save.
        File saved = new File(ShareHolder.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ValentinePhotoFrame"), saved.getParentFile());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Bytes FF D8 begin every JPEG.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
        // The capture is cropped to what was drawn in the photo area.
        assertTrue(ShareHolder.finalBitmap.getWidth() > 0 && ShareHolder.finalBitmap.getWidth() <= edit.stickerContainer.getWidth());

        Intent next = shadowOf(edit).getNextStartedActivity();
        // The intent the save started builds ShareActivity, which must show the very same bitmap.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertSame(ShareHolder.finalBitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.finalImage)).getDrawable()).getBitmap());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // Reading the shared stream back must give the saved file byte for byte.
        try (InputStream in = share.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }

    @Test
    public void theInterstitialShownAfterASaveIsFollowedByANewRequest() throws Exception {
        EditActivity edit = StartApp.openEditor(0, StartApp.photo(40, 60));
        // The request Bundle held before the save, kept to compare objects afterwards.
        Bundle first = edit.mInterstitialAd.a.request;
        assertTrue(edit.mInterstitialAd.a());

        edit.findViewById(R.id.llSave).performClick();

        // A different Bundle object shows that a new request was built after the save.
        assertNotSame(first, edit.mInterstitialAd.a.request);
        assertTrue(edit.mInterstitialAd.a());
    }
}
