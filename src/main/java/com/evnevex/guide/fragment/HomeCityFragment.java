/*
 * Shows the cities of one country as a list with an A–Z side index, and hands the tapped city back
 * to the calling activity. onCreateView binds the views and calls initViews, which starts a
 * background thread that loads sourceDateList from the DAO and then signals getData. getData's
 * handler fills the adapter and the side-bar letters on the handler's thread. Touching a letter
 * jumps to the first row for it. Tapping a row returns the WorldCity under "city" with RESULT_OK
 * and finishes the activity. filterData switches between a substring search without section
 * headers and the full list.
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

public class HomeCityFragment extends Fragment {
    @BindView(R.id.dialog)         TextView dialog;
    @BindView(R.id.sidrbar)        SideBar sideBar;
    @BindView(R.id.city_lvcity)    ListView sortListView;

    protected CitySortAdapter adapter;

    protected List<WorldCity> sourceDateList;
    protected WorldCityDao dao;

    public HomeCityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Protected country id passed to findCityCodesByCountry, so subclasses can read it.
     */
    protected final int countryId = 68;
    private final int isCityCode = 1;
    protected void filledData() {
        // Runs on the background thread and swaps in a whole new list reference, which the handler
        // reads once the signal arrives.
        sourceDateList = dao.findCityCodesByCountry(countryId);
    }

    protected void initViews() {
        // The DAO must be set before doInBackground, because the thread calls filledData with it
        // right away.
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
                // The whole entity, not an id, goes into the result Intent, so the caller reads it
                // back from the "city" extra.
                WorldCity with = (WorldCity) adapter.getItem(position);
                backIntent.putExtra("city", with);
                getActivity().setResult(Activity.RESULT_OK, backIntent);
                getActivity().finish();
            }
        });
        adapter = new CitySortAdapter(getContext());
        sortListView.setAdapter(adapter);
    }

    /**
     * 根据关键字过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<WorldCity> filterDateList = null;
        if (!TextUtils.isEmpty(filterStr)) {
            sideBar.setVisibility(View.GONE);
            // Wrapping in % matches the text anywhere in a name, for example "ber" becomes
            // "%ber%".
            String likeString = "%" + filterStr + "%";
            filterDateList = dao.searchCityCodes(likeString);
            // A null search result becomes an empty list, so the adapter clears its rows instead
            // of receiving null.
            if (filterDateList == null) {
                filterDateList = new ArrayList<>();
            }
            adapter.setShowSection(false);
            adapter.replaceCities(filterDateList);
        } else {
            adapter.setShowSection(true);
            // A null or empty filter restores the full list, which is still null if the background
            // load has not finished.
            filterDateList = sourceDateList;
            adapter.replaceCities(filterDateList);
            sideBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created with no Looper argument, so it is tied to the Looper of the thread that builds the
     * fragment, where the adapter and side bar are updated.
     */
    protected Handler getData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adapter.replaceCities(sourceDateList);
            sideBar.setLetter(CityInitials.getInitialLetters(sourceDateList));
        }
    };

    protected void doInBackground() {
        new HandlerThread("fg_world_city") {
            @Override
            public void run() {
                filledData();
                // The what value 1 is never read; the message is only a signal that sourceDateList
                // is ready.
                getData.sendEmptyMessage(1);
            }
        }.start();
    }
}
