package com.melbera.valentinephotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import frame.FrameCatalog;
import framelist.FrameListAdapter;

import java.io.InputStream;

/**
 * The start screen: lists the frames; a tap chooses one and asks for a photo, which opens the
 * editor.
 */
public class mSelectFrameActivity extends Activity {

    /** The picked photo, which EditActivity reads when it opens. */
    public static Bitmap selectedBitmap;

    public static final int PICK_PHOTO = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);
        GridView frameGrid = findViewById(R.id.frameGrid);
        frameGrid.setAdapter(new FrameListAdapter(this));
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                FrameCatalog.selectedIndex = i;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that hands back nothing, leaves the frame list showing.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            selectedBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            selectedBitmap = null;
        }
        if (selectedBitmap == null) {
            Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, EditActivity.class));
    }
}
