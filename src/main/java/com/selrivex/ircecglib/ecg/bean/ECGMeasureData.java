/*
 * Fixed-size grid of short samples, with one row per channel and one column per sample point,
 * carrying the unit and sampling rate alongside.
 */
package com.selrivex.ircecglib.ecg.bean;

public class ECGMeasureData {
    // 通道数量
    private final int mRow;
    // 每个通道采样点数
    private final int mCol;
    // 数据单位
    private final float mAdunit;
    // 每秒采样点数
    private final int mSampling;
    protected final short[] mDatas;

    public ECGMeasureData(int chan, int pts, float adunit, int sampling) {
        mAdunit = adunit;
        mSampling = sampling;
        mDatas = new short[chan * pts];
        mRow = chan;
        mCol = pts;
    }

    public int chan() {
        return mRow;
    }

    public int pts() {
        return mCol;
    }

    public float adunit() {
        return mAdunit;
    }

    public int sampling() {
        return mSampling;
    }

    /**
     * Values are stored column by column: with 3 channels, (row 1, col 2) is index 2*3+1 = 7.
     */
    public short getData(int row, int col) {
        assertValid(row, col);
        return mDatas[col * mRow + row];
    }

    public void setData(int row, int col, short value) {
        assertValid(row, col);
        mDatas[col * mRow + row] = value;
    }

    public int size() {
        return mDatas.length;
    }

    private void assertValid(int row, int col) {
        if (row < 0 || col < 0 || row >= mRow || col >= mCol) {
            throw new IllegalArgumentException("参数不正确");
        }
    }

    /**
     * Returns the backing array itself in the same layout, so writes to it change this object.
     */
    public short[] datas() {
        return mDatas;
    }
}
