package com.melbera.valentinephotoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.melbera.valentinephotoframe.R;

import share.ShareHolder;

import java.io.File;

/**
 * Shows the saved picture and shares its file.
 */
public class ShareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.finalImage)).setImageBitmap(ShareHolder.finalBitmap);
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A file:// Uri may not leave the app at this target SDK: the file goes out
                // through the app's FileProvider, with read permission granted to the receiver.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this,
                        getPackageName() + ".fileprovider", new File(ShareHolder.imagePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
    }
}
