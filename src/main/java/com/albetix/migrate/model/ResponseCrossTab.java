/*
 * Models a two-level category tree: each top-level entry has an id, a name, a parent id and a list
 * of children. Only the child type is Parcelable, so children can travel through Android Parcels
 * while the top level cannot. Setters on both levels let callers build entries by hand as well as
 * read parsed ones.
 */
package com.albetix.migrate.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 跨境服务的一级分类，child 是二级分类。
 */
public class ResponseCrossTab {

    private String id;
    private String name;
    private String parent_id;
    /**
     * child is returned by reference and stays null when no children were filled.
     */
    private ArrayList<ResponseCrossTabChild> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public ArrayList<ResponseCrossTabChild> getChild() {
        return child;
    }

    /**
     * 二级分类。要放进 Fragment 参数，所以实现 Parcelable。
     */
    public static class ResponseCrossTabChild implements Parcelable {

        private String id;
        private String name;
        private String parent_id;

        /**
         * No-argument constructor for building a child by hand with the setters.
         */
        public ResponseCrossTabChild() {
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them, id then name then
         * parent_id; changing one order without the other mixes the fields up.
         */
        protected ResponseCrossTabChild(Parcel in) {
            id = in.readString();
            name = in.readString();
            parent_id = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        /**
         * Parcel.writeString accepts null, so a null field comes back as null through the
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(parent_id);
        }

        /**
         * Returns 0 because no file descriptors are written to the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this CREATOR field; createFromParcel delegates to the protected
         * constructor, and newArray only allocates an empty array of the given size.
         */
        public static final Creator<ResponseCrossTabChild> CREATOR = new Creator<ResponseCrossTabChild>() {
            @Override
            public ResponseCrossTabChild createFromParcel(Parcel in) {
                return new ResponseCrossTabChild(in);
            }

            @Override
            public ResponseCrossTabChild[] newArray(int size) {
                return new ResponseCrossTabChild[size];
            }
        };
    }
}
