/*
 * Holds an image URL and a target URL and implements Parcelable, so an instance can be written to
 * an Android Parcel and rebuilt from one. writeToParcel and the protected Parcel constructor,
 * which is reached through CREATOR, must handle the fields in the same order.
 */
package com.albetix.migrate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjAD implements Parcelable {
    private String imgUrl;
    private String targetUrl;

    public ObjAD(String pImgUrl, String pTargetUrl) {
        imgUrl = pImgUrl;
        targetUrl = pTargetUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String pImgUrl) {
        imgUrl = pImgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String pTargetUrl) {
        targetUrl = pTargetUrl;
    }

    @Override
    public String toString() {
        return "ObjAD{" +
                "imgUrl='" + imgUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, imgUrl first and
        // then targetUrl; changing the order on one side only would swap the two values on
        // rebuild.
        dest.writeString(imgUrl);
        dest.writeString(targetUrl);
    }

    public static final Creator<ObjAD> CREATOR = new Creator<ObjAD>() {
        @Override
        public ObjAD createFromParcel(Parcel in) {
            return new ObjAD(in);
        }

        @Override
        public ObjAD[] newArray(int size) {
            return new ObjAD[size];
        }
    };

    protected ObjAD(Parcel in) {
        imgUrl = in.readString();
        targetUrl = in.readString();
    }
}
