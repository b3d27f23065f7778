// Stand-in for lib_zxing's CaptureFragment (camera QR scanner). There is no camera here: once
// shown, it decodes the image file named by the system property "zxing.scan.image"
// (CodeUtils.SCAN_IMAGE_PROPERTY) and reports the text through the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanned;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("扫描中...");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanned || analyzeCallback == null) return;
        scanned = true;
        getView().post(() -> CodeUtils.analyzeBitmap(System.getProperty(CodeUtils.SCAN_IMAGE_PROPERTY), analyzeCallback));
    }
}
