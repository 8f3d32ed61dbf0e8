/*
 * Shows the fixed fragment_college_list_article layout; it takes no arguments and keeps no state.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnevex.guide.R;

public class CollegeHorizontalChildListFragment extends Fragment {

    public static CollegeHorizontalChildListFragment newInstance() {
        CollegeHorizontalChildListFragment fragment = new CollegeHorizontalChildListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null root, so its root layout_ attributes are not resolved
        // against the container; the returned view is attached by the fragment manager.
        View view = inflater.inflate(R.layout.fragment_college_list_article, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
