// Stand-in for PictureSelector 2.x's picker screen: it opens Android's picker
// (ACTION_GET_CONTENT for images, ACTION_IMAGE_CAPTURE for the camera), copies each picked
// picture into the app's cache as a file, compresses it when asked, and returns the LocalMedia
// list under PictureConfig.EXTRA_RESULT_SELECTION. Must be registered in the manifest.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the choice to whichever app answers Android's picker intents. The library's own activity
 * instead shows its own album grid with preview and a selection counter. Here the maximum count
 * only trims the returned list after the pick is made.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MULTIPLE = "picture_multiple";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_QUALITY = "picture_quality";
    static final String EXTRA_MIN_KB = "picture_min_kb";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> chosen = (List<LocalMedia>) getIntent().getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (chosen != null) result.addAll(chosen);
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        try {
            for (File file : saveResult(data)) {
                if (result.size() >= max) break;
                result.add(toMedia(file));
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    /** Copies the picked pictures into files of the cache directory. */
    private List<File> saveResult(Intent data) throws Exception {
        List<File> files = new ArrayList<>();
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        String base = "IMG_" + System.currentTimeMillis() + "_";
        Bundle extras = data.getExtras();
        if (extras != null && extras.get("data") instanceof Bitmap) {
            File file = new File(dir, base + "0.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            files.add(file);
            return files;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            File file = new File(dir, base + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            files.add(file);
        }
        return files;
    }

    private LocalMedia toMedia(File file) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            String compressPath = file.getAbsolutePath();
            Bitmap bitmap = file.length() >= getIntent().getIntExtra(EXTRA_MIN_KB, 100) * 1024L
                    ? BitmapFactory.decodeFile(compressPath) : null;
            if (bitmap != null) {
                File small = new File(file.getParentFile(), "C_" + file.getName());
                try (OutputStream out = new FileOutputStream(small)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(EXTRA_QUALITY, 90), out);
                }
                compressPath = small.getAbsolutePath();
            }
            media.setCompressPath(compressPath);
            media.setCompressed(true);
        }
        return media;
    }
}
