/*
 * Describes one stored record with its id, start and end times, file path, heart rate, file size
 * and pdf id, plus the two status flags. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same nine fields in the same
 * order, which is how the reading side knows where each value lies. EcgDataBean relies on CREATOR
 * to rebuild lists of these records.
 */
package com.dordatec.health.other.equipment.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordBean3 implements Parcelable{
    private String recordId;
    /**
     * Both times are plain ints, and this class does not fix their unit.
     */
    private int startTime;
    private int endTime;
    private String filePath;
    private String heartRate;
    private String fileSize;
    private int pdf_id;
    /**
     * 是否已经生成pdf文件
     */
    private boolean is_pdf=false;
    /**
     * 是否已经同步数据到服务器
     */
    private boolean is_put = false;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getPdf_id() {
        return pdf_id;
    }

    public void setPdf_id(int pdf_id) {
        this.pdf_id = pdf_id;
    }

    public boolean isIs_pdf()
    {
        return is_pdf;
    }

    public boolean isIs_put()
    {
        return is_put;
    }

    public void setIs_pdf(boolean is_pdf)
    {
        this.is_pdf = is_pdf;
    }

    public void setIs_put(boolean is_put)
    {
        this.is_put = is_put;
    }

    /**
     * Leaves the strings null, the ints 0 and both flags false.
     */
    public RecordBean3() {
    }


    /**
     * Reads must follow writeToParcel exactly. Adding a field to only one side, or at a different
     * position, shifts every later value; for example, is_pdf would then read a byte belonging to
     * another field.
     */
    protected RecordBean3(Parcel in) {
        this.recordId = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.filePath = in.readString();
        this.heartRate = in.readString();
        this.fileSize = in.readString();
        this.pdf_id = in.readInt();
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        this.is_pdf = in.readByte() != 0;
        this.is_put = in.readByte() != 0;
    }

    public static final Creator<RecordBean3> CREATOR = new Creator<RecordBean3>() {
        @Override
        public RecordBean3 createFromParcel(Parcel source) {
            return new RecordBean3(source);
        }

        @Override
        public RecordBean3[] newArray(int size) {
            return new RecordBean3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.filePath);
        dest.writeString(this.heartRate);
        dest.writeString(this.fileSize);
        dest.writeInt(this.pdf_id);
        // Each flag is stored as one byte, 1 for true and 0 for false, to match the readByte
        // checks in the Parcel constructor.
        dest.writeByte(this.is_pdf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_put ? (byte) 1 : (byte) 0);
    }
}
