/*
 * Shows every city from the DAO in a list with an A–Z side index, not limited to one country, and
 * returns the tapped city to the calling activity. onCreateView binds the views and calls
 * initViews, which starts a one-shot background load of sourceDateList and then signals getData.
 * getData fills the adapter and the side-bar letters on the handler's thread, dropping any
 * exception. Letter touches jump to that letter's first row. A row tap sets RESULT_OK with the
 * WorldCity under "city" and finishes the activity. filterData, open to subclasses, toggles
 * between substring search results and the full list.
 */
package com.evnevex.guide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CitySortAdapter;
import com.evnevex.guide.data.entity.WorldCity;
import com.evnevex.guide.db.StaticDatabase;
import com.evnevex.guide.utils.CityInitials;
import com.evnevex.guide.widget.sortlist.SideBar;

import app.data.WorldCityDao;

import java.util.ArrayList;
import java.util.List;

public class InternationalCityFragment extends Fragment {
    @BindView(R.id.dialog)         TextView dialog;
    @BindView(R.id.sidrbar)        SideBar sideBar;
    @BindView(R.id.city_lvcity)    ListView sortListView;

    protected CitySortAdapter adapter;

    protected List<WorldCity> sourceDateList;
    protected WorldCityDao dao;

    public InternationalCityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private final int isCityCode = 1;
    protected void filledData() {
        // Unlike the country-limited list, this query takes no country argument, and it runs on
        // the background thread started by doInBackground.
        sourceDateList = dao.findCityCodes();
    }

    protected void initViews() {
        dao = StaticDatabase.getInstance().getWorldCityDao();
        doInBackground();

        // 设置右侧[A-Z]快速导航栏触摸监听
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetter(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回所选城市并关闭页面
                Intent backIntent = new Intent();
                // The position from the ListView is used as the adapter index, so the cast relies
                // on the adapter holding WorldCity items.
                WorldCity with = (WorldCity) adapter.getItem(position);
                backIntent.putExtra("city", with);
                getActivity().setResult(Activity.RESULT_OK, backIntent);
                getActivity().finish();
            }
        });
        adapter = new CitySortAdapter(getContext());
        // The only adapter setting that differs from the country-limited list; CitySortAdapter
        // decides how mode 1 shows names.
        adapter.setPlaceNameMode(1);
        sortListView.setAdapter(adapter);
    }

    /**
     * 根据关键字过滤数据并更新ListView
     */
    protected void filterData(String filterStr) {
        List<WorldCity> filterDateList = null;
        if (!TextUtils.isEmpty(filterStr)) {
            sideBar.setVisibility(View.GONE);
            // For example "par" becomes "%par%", matching the text anywhere in a name.
            String likeString = "%" + filterStr + "%";
            filterDateList = dao.searchCityCodes(likeString);
            // A null search result becomes an empty list, so the adapter shows no rows instead of
            // receiving null.
            if (filterDateList == null) {
                filterDateList = new ArrayList<>();
            }
            adapter.setShowSection(false);
            adapter.replaceCities(filterDateList);
        } else {
            // With an empty filter, headers and the side bar return together with the full list,
            // which is null until the load finishes.
            adapter.setShowSection(true);
            filterDateList = sourceDateList;
            adapter.replaceCities(filterDateList);
            sideBar.setVisibility(View.VISIBLE);
        }
    }

    protected Handler getData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception while filling the list or the letters is caught and dropped, so the
            // signal never ends the handler's thread with an error.
            try {
                adapter.replaceCities(sourceDateList);
                sideBar.setLetter(CityInitials.getInitialLetters(sourceDateList));
            } catch (Exception e) {

            }
        }
    };

    protected void doInBackground() {
        // run is overridden, so this thread never starts a Looper; it loads once, posts the signal
        // and ends.
        new HandlerThread("fg_world_city") {
            @Override
            public void run() {
                filledData();
                getData.sendEmptyMessage(1);
            }
        }.start();
    }
}
