/*
 * Holds one tab entry with four string fields that can be passed between Android components as a
 * Parcelable or written out as Serializable. writeToParcel and the Parcel constructor must use the
 * same field order, because a Parcel stores values by position and not by name.
 */
package com.albetix.migrate.model.project;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProjectTab{

    public static class DataBean implements Parcelable, Serializable {

        public String f_icon;
        public String f_id;
        public String f_name_cn;
        public String f_name_short_cn;

        public DataBean() {
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them. Adding, removing or
         * reordering a field on only one side shifts every later value.
         */
        protected DataBean(Parcel in) {
            f_icon = in.readString();
            f_id = in.readString();
            f_name_cn = in.readString();
            f_name_short_cn = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild DataBean objects and arrays from
         * a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(f_icon);
            parcel.writeString(f_id);
            parcel.writeString(f_name_cn);
            parcel.writeString(f_name_short_cn);
        }
    }
}
