/*
 * Holds one image folder (its id, name, selected flag and a growing list of AlbumImage entries)
 * and flattens it to a Parcel so a folder can pass between Android components. writeToParcel and
 * the private Parcel constructor must keep the same field order, because the Parcel carries no
 * field names.
 */
package com.brimeria.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *  选取的图片库
 */
public class AlbumFolder implements Parcelable {
    private int folderId;
    private String name;
    /**
     * Starts empty, so addImage works on a folder built with the no-argument constructor.
     */
    private ArrayList<AlbumImage> images = new ArrayList<>();
    private boolean selected;

    public AlbumFolder() {
    }

    private AlbumFolder(Parcel parcel) {
        folderId = parcel.readInt();
        name = parcel.readString();
        // Each element is rebuilt through AlbumImage's CREATOR, which is why AlbumImage's class
        // loader is passed here.
        images = parcel.readArrayList(AlbumImage.class.getClassLoader());
        selected = parcel.readInt() == 1;
    }

    //1.必须提供，创建CREATOR
    public static final Parcelable.Creator<AlbumFolder>  CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createFolder(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newFolderArray(i);
        }

        public AlbumFolder createFolder(Parcel in) {
            return new AlbumFolder((in));
        }

        public AlbumFolder[] newFolderArray(int size){
            return new AlbumFolder[size];
        };
    };

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AlbumImage> getImages() {
        return images;
    }


    public void addImage(AlbumImage image) {
        this.images.add(image);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(folderId);
        dest.writeString(name);
        dest.writeList(images);
        // The boolean is written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(selected ? 1 : 0);
    }
}
