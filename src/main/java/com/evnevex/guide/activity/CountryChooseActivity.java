/*
 * Shows countries from the local database, sorted by CountryComparator, in a list with a letter
 * side bar and a search box. onCreate reads the caller's mode and gets the DAO, then onRetry2
 * wires the side bar and item clicks and sets the first adapter. Each text change calls
 * filterCountries, which builds and installs a new adapter. Both listeners read the adapter field
 * when they fire, so positions always refer to the list on screen. A tap returns the country in
 * one of two result shapes, hides the keyboard and finishes.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.db.StaticDatabase;
import com.evnevex.guide.widget.sortlist.CountryAdapter;
import com.evnevex.guide.widget.sortlist.CountryComparator;
import com.evnevex.guide.widget.sortlist.SideBar;

import app.data.CountryDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家选择页面，支持字母索引和搜索
 */
public class CountryChooseActivity extends BaseMessageHandlerActivity {

    /**
     * Replaced on every search, so the side bar and click listeners must read this field at event
     * time rather than capture an adapter.
     */
    private CountryAdapter adapter;
    /**
     * Passed to setResult as the result code in the default mode, so callers in that mode compare
     * resultCode against this value.
     */
    public static final int REQUEST_CODE_COUNTRY = 10010;
    public static final String EXTRA_COUNTRY_ID = "countryId";
    public static final String EXTRA_COUNTRY_CODE = "countryCode";
    public static final String EXTRA_COUNTRY_NAME = "countryName";
    //控件
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.country_search)
    EditText searchEditText;

    /**
     * Assigned in onCreate before onRetry2 runs; loadCountries uses it without a null check.
     */
    CountryDao countryDao;
    /**
     * Sorted full list, kept so an empty search can restore it without another query.
     */
    private List<Country> countries;
    private CountryComparator countryComparator;
    public static final String EXTRA_KEY_FROM = "key_from";
    /**
     * 0 when the extra is absent; only FROM_SELECT_MODE (1) switches the click result to the whole
     * Country object.
     */
    private int from = 0;
    public static final int FROM_SELECT_MODE = 1;
    public static final String EXTRA_KEY_COUNTRY = "key_country";

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the item click listener can fire, because that listener branches on
        // it.
        from = getIntent().getIntExtra(EXTRA_KEY_FROM, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The DAO has to exist before onRetry2, which loads the list through it.
        countryDao = StaticDatabase.getInstance().getCountryDao();
        //初始化view
        onRetry2();
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 根据输入框输入值的改变来过滤搜索
                filterCountries(searchEditText.getText().toString());
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //构建国家列表
    private void onRetry2() {
        countryComparator = new CountryComparator();
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetter(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1)
                    sortListView.setSelection(position);
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes the adapter currently set, so during a search it points
                // into the filtered list, not the full one.
                Country country = (Country) adapter.getItem(position);
                // Select mode returns the Country under EXTRA_KEY_COUNTRY with RESULT_OK;
                // otherwise id, code and name go back as separate extras, with the id turned into
                // text by concatenation, e.g. 86 becomes "86".
                if (from == FROM_SELECT_MODE){
                    intent.putExtra(EXTRA_KEY_COUNTRY, country);
                    setResult(RESULT_OK, intent);
                }else{
                    intent.putExtra(EXTRA_COUNTRY_ID, "" + country.getId());
                    intent.putExtra(EXTRA_COUNTRY_CODE, country.getCode());
                    intent.putExtra(EXTRA_COUNTRY_NAME, country.getName());
                    setResult(REQUEST_CODE_COUNTRY, intent);
                }
                // The keyboard is hidden before finish so it does not linger over the previous
                // screen.
                collapseSoftInputMethod(searchEditText);
                finish();
            }
        });

        countries = loadCountries();
        // When the DAO returns null the sort is skipped and the adapter is built with null.
        if (countries != null) {
            Collections.sort(countries, countryComparator);
        }
        // This constructor takes no section flag; filterCountries passes one explicitly.
        adapter =new CountryAdapter(CountryChooseActivity.this, countries);
        sortListView.setAdapter(adapter);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterCountries(String c) {

        // With no DAO the typed text is ignored and the list stays as it is.
        if (countryDao != null) {
            List<Country> filterCountries;
            // An empty search lists every country again, with the side bar.
            if (TextUtils.isEmpty(c)) {
                filterCountries = countries;
            } else {
                // The text is wrapped in % wildcards, e.g. "chi" becomes "%chi%", so the match may
                // fall anywhere in the searched value.
                filterCountries = countryDao.searchCountries("%" + c + "%");
            }
            // A null query result becomes an empty list so the sort and the adapter always receive
            // a list.
            if (filterCountries == null) filterCountries = new ArrayList<>();
            // 根据字符进行排序
            Collections.sort(filterCountries, countryComparator);
            boolean isShowSections = true;
            if (!TextUtils.isEmpty(c)) {
                //搜索时隐藏侧边索引栏
                sideBar.setVisibility(View.GONE);
                isShowSections = false;//搜索时不需要索引
            } else {
                sideBar.setVisibility(View.VISIBLE);
            }
            // A fresh adapter is installed each time, which the side bar and click listeners pick
            // up through the field.
            adapter = new CountryAdapter(CountryChooseActivity.this, filterCountries, isShowSections);
            sortListView.setAdapter(adapter);
        }
    }

    //加载数据
    private List<Country> loadCountries() {
        // Relies on countryDao having been set in onCreate.
        return countryDao.getAllCountries();
    }
}
