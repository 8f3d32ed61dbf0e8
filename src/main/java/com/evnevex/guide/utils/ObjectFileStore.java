/*
 * Persists Java-serialized lists in the app's private files directory: letters go to a file named
 * after the stored "userid" preference, and voucher picture lists go to a file named by order
 * number. Each save starts a new background thread, while each load runs on the caller's thread
 * and returns null on any failure, including a missing file. Because saves are asynchronous, a
 * load right after a save may see the older file, or fail and return null. deleteFile removes a
 * voucher file from the same directory that openFileOutput writes to.
 */
package com.evnevex.guide.utils;

import android.content.Context;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.data.entity.Letter;

import app.config.UserPrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ObjectFileStore {

     //保存历史记录
    public static void saveLetters(final List<Letter> letters) {
        // Snapshot taken on the caller's thread, so later changes to the caller's list do not
        // reach the background write; a null argument throws here, before any thread starts.
        final List<Letter> copy = new ArrayList<>();
        copy.addAll(letters);
        new Thread( new Runnable() {
            @Override
            public void run() {
                FileOutputStream outStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    //通过openFileOutput()来获得一个FileOutputStream对象,该对象用于将数据写入文件，
                    outStream = YDJApplication.instance.openFileOutput(UserPrefs.getInstance(YDJApplication.instance).getString("userid",""), Context.MODE_PRIVATE);
                    //通过ObjectOutputStream对象将对象写入文件中
                    objectOutputStream = new ObjectOutputStream(outStream);
                    // The list and every Letter in it must be Serializable; otherwise the
                    // NotSerializableException, an IOException, is only printed and no usable data
                    // is written.
                    objectOutputStream.writeObject(copy);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                        if (objectOutputStream != null) {
                            objectOutputStream.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    //读取聊天记录
    public static List<Letter> loadLetters() {
        FileInputStream inStream = null;

        ObjectInputStream objectInputStream = null;
        try {
            //读取数据
            inStream = YDJApplication.instance.openFileInput(UserPrefs.getInstance(YDJApplication.instance).getString("userid",""));
            objectInputStream = new ObjectInputStream(inStream);
            // The cast is unchecked: it fails only when the stored object is not a List, and wrong
            // element types surface later, where the elements are used.
            return (List<Letter>) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, a missing file included, returns null rather than an empty list, so
            // callers must check for null.
            return null;
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

     //保存图片信息
    public static void saveVoucherPics(final Context mContext, final String orderNo,final  ArrayList<OrderVoucherPicsBean> mOrderVoucherPicsBeanList) {
        // Unlike saveLetters, no copy is taken, so the caller's list is serialized as it stands
        // when the thread runs.
        new Thread( new Runnable() {
            @Override
            public void run() {
                FileOutputStream outStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    //通过openFileOutput()来获得一个FileOutputStream对象,该对象用于将数据写入文件，
                    outStream = mContext.openFileOutput(orderNo, Context.MODE_PRIVATE);
                    //通过ObjectOutputStream对象将对象写入文件中
                    objectOutputStream = new ObjectOutputStream(outStream);
                    objectOutputStream.writeObject(mOrderVoucherPicsBeanList);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                        if (objectOutputStream != null) {
                            objectOutputStream.close();
                        }

                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }

    //读取图片信息
    public static ArrayList<OrderVoucherPicsBean> loadVoucherPics(Context mContext, String orderNo) {
        FileInputStream inStream = null;

        ObjectInputStream objectInputStream = null;
        try {
            //读取数据
            inStream = mContext.openFileInput(orderNo);
            objectInputStream = new ObjectInputStream(inStream);
            // On success this returns directly; after any exception, control falls through to the
            // null return below.
            return (ArrayList<OrderVoucherPicsBean>) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //删除图片信息缓存
    public static void deleteFile(Context mContext, String orderNo) {
        //执行删除文件
        try {
            // Builds the same path that openFileOutput(orderNo) writes to under getFilesDir; a
            // missing file is a no-op, and the result of delete is ignored.
            File mFile = new File(mContext.getFilesDir().getPath() + File.separator + orderNo);
            if(mFile.exists()) {
                mFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
