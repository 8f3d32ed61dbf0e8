/*
 * Represents one photo: its id, file path, thumbnail path, date taken and checked flag. The photo
 * is parceled field by field and ordered newest first by date. writeToParcel and the Parcel
 * constructor handle the same five values in the same order, so changing one side alone misaligns
 * every later field. compareTo hands off to compareDate, so sorting a list of images puts larger
 * dateTaken values first.
 */
package com.brimeria.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 每张照片的实体
 */
public class AlbumImage implements Parcelable,Comparable {
    private int imageId;
    private String path;
    private String thumbnailPath;
    private long dateTaken;
    private boolean checked;

    public AlbumImage() {
    }

    public AlbumImage(int imageId, String path, String thumbnailPath, long dateTaken, boolean checked) {
        this.imageId = imageId;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.dateTaken = dateTaken;
        this.checked = checked;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    //1.必须提供，创建CREATOR
    public static final Parcelable.Creator<AlbumImage>  CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createImage(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newImageArray(i);
        }

        public AlbumImage createImage(Parcel in) {
            return new AlbumImage(in);
        }

        public AlbumImage[] newImageArray(int size){
            return new AlbumImage[size];
        };
    };
    @Override
    public int describeContents() {
        return 0;
    }

    //2.必须返回，实现接口
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageId);
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        dest.writeLong(dateTaken);
        dest.writeInt(checked ? 1 : 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, long, int.
     */
    public AlbumImage(Parcel parcel) {
        this.imageId = parcel.readInt();
        this.path = parcel.readString();
        this.thumbnailPath = parcel.readString();
        this.dateTaken = parcel.readLong();
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public int compareTo(Object o) {
        return compareDate((AlbumImage) o);
    }
    public int compareDate(AlbumImage image) {
        // Subtracts this date from the other one, which reverses the natural order: with this at
        // 100 and the other at 300 the result is 200, so this image sorts after the newer one.
        long result = image.getDateTaken() - getDateTaken();
        // The long difference can exceed int range, so it is clamped here rather than truncated by
        // the cast, which could flip its sign.
        if(result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if(result < -Integer.MAX_VALUE) {
            return -Integer.MAX_VALUE;
        }
        return (int) result;
    }
}
