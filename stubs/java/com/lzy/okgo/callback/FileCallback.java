// Stand-in for OkGo 3.x com.lzy.okgo.callback.FileCallback: writes the response body to a file in the
// external "download" folder, named after the url's last path segment, reporting downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "download");

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // Takes the file name only from the url's last path segment. OkGo's FileCallback first
        // looks for a name in the Content-Disposition header and also accepts a target folder and
        // name in its constructors, which this stub lacks.
        String name = response.request().url().pathSegments().isEmpty() ? ""
                : response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1);
        if (name.isEmpty()) {
            name = "download_" + System.currentTimeMillis();
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 100 || current == total) {
                    lastReport = now;
                    final Progress progress = new Progress(current, total);
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
