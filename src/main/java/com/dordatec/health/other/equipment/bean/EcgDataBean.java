/*
 * Wraps a list of RecordBean3 so it can travel in a Parcel. writeToParcel writes it as a typed
 * list, and the Parcel constructor rebuilds it through RecordBean3.CREATOR.
 */
package com.dordatec.health.other.equipment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EcgDataBean implements Parcelable {
    private ArrayList<RecordBean3> list;

    public EcgDataBean(ArrayList<RecordBean3> list) {
        this.list = list;
    }

    /**
     * Leaves list null. A null list written to a Parcel comes back as null, not as an empty list.
     */
    public EcgDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected EcgDataBean(Parcel in) {
        this.list = in.createTypedArrayList(RecordBean3.CREATOR);
    }

    /**
     * Android requires this to rebuild instances from a Parcel.
     */
    public static final Creator<EcgDataBean> CREATOR = new Creator<EcgDataBean>() {
        @Override
        public EcgDataBean createFromParcel(Parcel source) {
            return new EcgDataBean(source);
        }

        @Override
        public EcgDataBean[] newArray(int size) {
            return new EcgDataBean[size];
        }
    };

    public ArrayList<RecordBean3> getList() {
        return list;
    }

    public void setList(ArrayList<RecordBean3> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
