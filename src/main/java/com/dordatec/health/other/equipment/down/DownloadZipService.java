/*
 * Downloads the zip named in the bind intent on a background thread, writes it to a file, unpacks
 * it and deletes the file, then reports the outcome on the main thread. The outcome is kept in
 * mState and mFolder, so a listener attached after completion still hears it. onBind clears both
 * before the new download starts. The Binder hands the bound client this service instance so it
 * can register its listener.
 */
package com.dordatec.health.other.equipment.down;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bound service that downloads an uploaded ECG zip (extra "zipurl") into Constants.MAIN_FILE_PATH
 * and unpacks it into Constants.BLACKTECH_HOT_UPDATE_FILE_PATH, where its "start.data" file can be
 * replayed. The listener is called on the main thread when that is done, with state 0, or -1 when
 * the download failed. Each URL is bound with its own intent type, so each gets its own onBind.
 */
public class DownloadZipService extends Service {
    private static final String TAG = "DownloadZipService";

    /**
     * Runs finish on the main looper, so mState, mFolder and the listener call are handled on the
     * UI thread and not on the download thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CallBackListener mListener;
    /**
     * null while a download is running, then 0 or -1 once finish has run.
     */
    private Integer mState;
    private String mFolder;

    public class Binder extends android.os.Binder {
        public DownloadZipService getService() {
            return DownloadZipService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        final String zipUrl = intent.getStringExtra("zipurl");
        // Cleared first, so a listener set during the new download is not handed the previous
        // result.
        mState = null;
        mFolder = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int state = download(zipUrl) ? 0 : -1;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(state);
                    }
                });
            }
        }).start();
        // A new Binder for each bind; every one returns this same service.
        return new Binder();
    }

    /**
     * A listener set after the download already ended is called at once.
     */
    public void setUpdateProgressListner(CallBackListener listener) {
        mListener = listener;
        // If finish has already run, the stored outcome is delivered at once; otherwise the
        // listener is called when finish runs.
        if (mState != null) {
            listener.CallBack(mState, mFolder);
        }
    }

    private void finish(int state) {
        mState = state;
        // Set to the unpack folder even on failure, so the listener also receives a path together
        // with -1.
        mFolder = Constants.BLACKTECH_HOT_UPDATE_FILE_PATH;
        if (mListener != null) {
            mListener.CallBack(state, mFolder);
        }
    }

    private boolean download(String zipUrl) {
        // A bind intent without "zipurl" fails at once and leads to state -1.
        if (zipUrl == null) {
            return false;
        }
        File zip = new File(Constants.MAIN_FILE_PATH, zipName(zipUrl));
        try {
            // Both directories are ensured before writing: the zip goes into the first and is
            // unpacked into the second.
            Tools.isExistDir_html(Constants.MAIN_FILE_PATH);
            Tools.isExistDir_html(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH);
            // The synchronous execute runs on the worker thread started in onBind, so it does not
            // block the main thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(zipUrl).build()).execute();
            // A response that is not successful, or that has no body, is closed and counts as a
            // failure.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return false;
            }
            // try-with-resources closes the stream and the file even when copying throws; closing
            // the body stream also releases the response.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            // Unpacking starts only after the file has been fully written and closed.
            ZipFileUtil.upZipFile(zip, Constants.BLACKTECH_HOT_UPDATE_FILE_PATH);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + zipUrl, e);
            return false;
        } finally {
            // The zip is deleted on every path, success or failure, so only the unpacked files
            // remain.
            zip.delete();
        }
    }

    // File name of the zip: the last part of the URL's path.
    private static String zipName(String url) {
        // Example: a URL whose path ends in "/files/rec.zip" gives "rec.zip"; a URL with no path
        // segment gets "ecg" plus the temp suffix.
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return path == null || path.isEmpty() ? "ecg" + Constants.UXUE_TEMP_FILE_SUFFIX : path;
    }
}
