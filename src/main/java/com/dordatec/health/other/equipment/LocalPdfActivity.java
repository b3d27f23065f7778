/*
 * actionStart passes a file path. initView opens that file read-only into a PdfRenderer and only
 * on success gives the list a PageAdapter. The adapter renders one page per bind from the shared
 * renderer, and onDestroy closes the renderer and then its descriptor.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.utils.ToastShow;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF report page by page, each page rendered to the screen's width.
 */
public class LocalPdfActivity extends BaseActivity {
    private static final String EXTRA_PATH = "path";

    /**
     * Both stay null if opening failed, and onDestroy checks each before closing.
     */
    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mRenderer;

    public static void actionStart(Context context, String path) {
        Intent intent = new Intent(context, LocalPdfActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c2_activity_local_pdf;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText(R.string.c2_local_pdf_title);
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra(EXTRA_PATH);
        try {
            // A missing extra makes new File(null) throw NullPointerException, which the
            // RuntimeException branch catches.
            mFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFileDescriptor);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ToastShow.showMessage(getString(R.string.c2_local_pdf_failed));
            // Returning before the adapter is set means no bind or count ever touches a null
            // renderer.
            return;
        }
        RecyclerView pages = findViewById(R.id.c2_pdf_pages);
        pages.setLayoutManager(new LinearLayoutManager(this));
        pages.setAdapter(new PageAdapter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The renderer is closed before the descriptor it reads from.
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 8 is in pixels, not dp.
            params.bottomMargin = 8;
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // PdfRenderer allows only one open page at a time, so the page is closed before this
            // method returns and the next bind can open its own.
            PdfRenderer.Page page = mRenderer.openPage(position);
            int width = getResources().getDisplayMetrics().widthPixels;
            // Keeps the page's aspect ratio at full screen width: a 595 by 842 page at width 1080
            // gives 1080*842/595 = 1528 after integer division.
            int height = width * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Pages that paint no background would otherwise leave the bitmap transparent.
            bitmap.eraseColor(Color.WHITE);
            // A null clip and a null transform scale the whole page to the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return mRenderer.getPageCount();
        }
    }
}
