/*
 * Wraps a TakePhotoImpl so that a subclass screen gets camera or gallery pictures through the
 * three TakeResultListener callbacks. The helper is created lazily. It must see the activity's
 * onCreate, onSaveInstanceState and onActivityResult, and each is forwarded here, because the
 * helper keeps its pending request across a restart and reads the picked picture from the result
 * intent. showSelectPhotoDialog starts either a capture into a new cache file shared through
 * FileProvider or a gallery pick. Subclasses override takeSuccess to use the picture, and failures
 * become a toast.
 */
package com.dordatec.health.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dordatec.health.utils.ToastShow;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

import java.io.File;

/**
 * Screen that lets the user take a photo or pick one from the gallery; the picture arrives in
 * takeSuccess.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto mTakePhoto;

    /**
     * Created on first use, so the first forwarded lifecycle call (onCreate) already has an
     * instance; the activity serves as both the context and the result listener.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper's state is written before the superclass saves, so it goes into the same
        // bundle that onCreate later hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks whether to use the camera or the gallery.
     */
    public void showSelectPhotoDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item, the camera; any other index opens the
                        // gallery.
                        if (which == 0) {
                            // The timestamp gives each capture its own file name in the external
                            // cache directory, so an earlier photo is not overwritten.
                            File file = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                            // The authority is the package name plus ".fileprovider" and must
                            // match a provider declared for this app; the camera writes through
                            // this content URI.
                            Uri uri = FileProvider.getUriForFile(BaseTakePhotoActivity.this, getPackageName() + ".fileprovider", file);
                            getTakePhoto().onPickFromCapture(uri);
                        } else {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass so the helper can turn the returned intent into
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastShow.showMessage(msg);
    }

    @Override
    public void takeCancel() {
    }
}
