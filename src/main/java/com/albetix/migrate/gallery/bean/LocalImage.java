/*
 * Holds one picked image as an origin path, a local path and a checked flag, and makes it
 * Parcelable so lists of these can travel in Intent extras.
 */
package com.albetix.migrate.gallery.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalImage implements Parcelable {
    public String origin;
    public String local;
    public boolean isChecked;

    public LocalImage(String origin, String local, boolean isChecked) {
        this.origin = origin;
        this.local = local;
        this.isChecked = isChecked;
    }

    /**
     * Fields must be read in the order writeToParcel writes them: two strings, then one byte. Any
     * nonzero byte reads back as true.
     */
    protected LocalImage(Parcel in) {
        origin = in.readString();
        local = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(origin);
        parcel.writeString(local);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator<LocalImage> CREATOR = new Creator<LocalImage>() {
        @Override
        public LocalImage createFromParcel(Parcel in) {
            return new LocalImage(in);
        }

        @Override
        public LocalImage[] newArray(int size) {
            return new LocalImage[size];
        }
    };
}
