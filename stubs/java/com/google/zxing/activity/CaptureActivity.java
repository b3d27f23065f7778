// Stand-in for the QR scanner screen com.google.zxing.activity.CaptureActivity. There is no
// camera here: it decodes the image file named by the system property "zxing.scan.image"
// (CodeUtils.SCAN_IMAGE_PROPERTY) with zxing core, returns RESULT_OK with the text in extra
// "result" (RESULT_CANCELED when nothing is found) and closes. Must be registered in the manifest.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CodeUtils.analyzeBitmap(System.getProperty(CodeUtils.SCAN_IMAGE_PROPERTY), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                setResult(RESULT_OK, new Intent().putExtra("result", result));
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
