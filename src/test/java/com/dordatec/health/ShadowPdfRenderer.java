package com.dordatec.health;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for {@link PdfRenderer} on this host (Robolectric has no PDF renderer; the real one fails in
 * native code), loaded by {@link AppTestRunner}. It is no renderer: it opens the file, reads its page objects
 * ({@code /Type /Page}, in file order) and their {@code /MediaBox} (else the first one in the file, else Letter),
 * answers the page count and page sizes in points, and renders every page as a plain white page. A file without
 * readable page objects (not a PDF, or pages packed in object streams) is refused with an IOException.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * DOTALL lets an object body span lines. The lazy match stops at the first endobj, so each
     * match is a single object.
     */
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    /**
     * The lookahead keeps "/Type /Pages" (the page tree) from counting as a page.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /**
     * Four numbers: x0 y0 x1 y1. A size is x1-x0 by y1-y0.
     */
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer real;
    private final List<int[]> sizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        // Reads the whole file, looping because a single read may return fewer bytes than asked
        // for.
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) { }
        // ISO-8859-1 maps every byte to exactly one char, so binary streams decode without errors
        // or shifts.
        String pdf = new String(bytes.array(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("not a PDF");
        Matcher first = BOX.matcher(pdf);
        // The first MediaBox anywhere in the file stands in for an inherited one. With none,
        // 612×792 points is used.
        int[] inherited = first.find() ? size(first) : new int[] {612, 792};
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            if (!PAGE.matcher(object.group(1)).find()) continue;
            Matcher box = BOX.matcher(object.group(1));
            // Pages are recorded in file order, and getPageCount and openPage index into this
            // list.
            sizes.add(box.find() ? size(box) : inherited);
        }
        if (sizes.isEmpty()) throw new IOException("no page objects this stand-in can read");
    }

    private static int[] size(Matcher box) {
        // Rounded to whole points. For example, [0 0 595.28 841.89] gives 595×842.
        return new int[] {
                Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    @Implementation
    protected int getPageCount() {
        return sizes.size();
    }

    @Implementation
    protected boolean shouldScaleForPrinting() {
        return true;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Indices outside 0..count-1 are refused before a page is built.
        if (index < 0 || index >= sizes.size()) throw new IllegalArgumentException("Invalid page index");
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class},
                new Object[] {real, index});
    }

    @Implementation
    protected void close() {
    }

    /** A page of the stand-in: its size from the file, painted plain white. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int[] size;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            // The page reads its size from the renderer's shadow, which is why the index was
            // checked in openPage.
            this.size = ((ShadowPdfRenderer) Shadow.extract(renderer)).sizes.get(index);
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
