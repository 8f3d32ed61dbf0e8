/*
 * Holds one page of letters with a total size and an offset; the list starts empty, not null.
 */
package com.evnevex.guide.data.bean;

import com.evnevex.guide.data.entity.Letter;

import java.io.Serializable;
import java.util.ArrayList;

public class ImListBean implements Serializable {
    public int totalSize;
    public int offset;
    public ArrayList<Letter> resultBean = new ArrayList<Letter>();
}
