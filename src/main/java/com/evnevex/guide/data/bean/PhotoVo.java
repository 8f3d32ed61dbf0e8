/*
 * A Serializable wrapper around a list of Photo entities and an int flag for whether the upload
 * limit is reached. The flag has a getter but no setter.
 */
package com.evnevex.guide.data.bean;

import com.evnevex.guide.data.entity.Photo;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoVo implements Serializable {

    // 图片集合
    private ArrayList<Photo> showList;
    // 前端使用，照片上传数量已达到上限 0否 1是
    private int showPhotoIsMax;

    public ArrayList<Photo> getShowList() {
        return showList;
    }

    public void setShowList(ArrayList<Photo> showList) {
        this.showList = showList;
    }

    public int getShowPhotoIsMax() {
        return showPhotoIsMax;
    }

}
