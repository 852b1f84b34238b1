package com.albetix.migrate.gallery.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 相册里的一张图片：路径、名称、拍摄时间，以及选择状态。tag 是选中的顺序号（从 1 开始），
 * 未选中时为 -1。路径相同即视为同一张图片，经 Intent 传递后仍能在列表里找到它。
 */
public class Image implements Parcelable {

    public String path;
    public String name;
    public long time;
    private boolean select;
    private int tag = -1;

    public Image(String path, String name, long time, boolean select) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.select = select;
    }

    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        select = in.readByte() != 0;
        tag = in.readInt();
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
