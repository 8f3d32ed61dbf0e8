/*
 * Creates a LoadingDialog for the host activity once in onCreate and logs the creation; the dialog
 * is kept in a private field and is not shown here.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnevex.guide.widget.LoadingDialog;
import com.evnevex.tools.Logger2;

/**
 * 基础 Fragment
 */
public class BasicFragment extends Fragment{

    private LoadingDialog zProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(zProgressDialog==null){
            zProgressDialog = new LoadingDialog(getActivity());
        }
        Logger2.logInfo("onCreate "+this);
    }


}
