// Stand-in for OkGo 3.x com.lzy.okgo.model.Progress: bytes received so far of a download.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server does not give the length. */
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
