/*
 * Lets the user pick a city, either from two tabbed panes (home and international) or by typing a
 * keyword that searches the WorldCity table, and returns the chosen city to the caller. onCreate
 * reads which tab to start on, bindListeners wires the tab headers and the search box, and every
 * text change runs searchCities, which swaps the tab content for a result list or an empty notice.
 * A tap on a result puts the WorldCity and the starting tab into the result Intent with RESULT_OK
 * and closes the screen; leaving by the back view or the up arrow sets no result data.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CitySortAdapter;
import com.evnevex.guide.data.entity.WorldCity;
import com.evnevex.guide.db.StaticDatabase;

import app.data.WorldCityDao;

import java.util.List;

/**
 * 城市管理
 */
public class CityManageActivity extends BaseMessageHandlerActivity{
    /**
     * Intent extra key carrying FROM_HOME or FROM_INTERNATIONAL; read in onCreate and echoed back
     * in the result Intent.
     */
    public static final String extraKeyFrom = "key_from";
    /**
     * Result extra key holding the selected WorldCity, set in onItemClick.
     */
    public static final String extraCity = "city";
    public static final int FROM_HOME = 0;
    public static final int FROM_INTERNATIONAL = 1;
    public static final int REQUEST_CODE_CITY = 10020;

    /**
     * Starting tab; stays FROM_HOME when the launching Intent has no extraKeyFrom, and is sent
     * back with the picked city so the caller knows which tab it asked for.
     */
    public int sourceFrom = CityManageActivity.FROM_HOME;
    private final int mode = 1;

    /**
     * Bound to the back text view; that is the only id handled, so a click here closes the screen.
     */
    @OnClick(R.id.choose_city_back_tv)
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.choose_city_back_tv:
                finish();
                break;
        }
    }
    /**
     * 搜索框
     */
    @BindView(R.id.city_search)
    EditText searchEditText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 城市列表
     */
    @BindView(R.id.home_layout)
    LinearLayout homeLayout;
    @BindView(R.id.international_layout)
    LinearLayout internationalLayout;
    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.international_city)
    TextView internationalCity;
    @BindView(R.id.international_line)
    View internationalLine;
    @BindView(R.id.home_line)
    View homeLine;
    @BindView(R.id.fragment_international)
    FrameLayout fragmeinternationa;
    @BindView(R.id.fragment_home)
    FrameLayout fragmehome;
    @BindView(R.id.listview_search)
    ListView listView;
    @BindView(R.id.content_linlearlayout)
    LinearLayout contentLayout;
    @BindView(R.id.fragment_listview)
    FrameLayout fragmentListView;
    @BindView(R.id.empty_city_layout)
    LinearLayout emptyCityLayout;

    /**
     * Replaced on each non-empty search; the item click listener reads this field at click time,
     * so positions resolve against the newest result list.
     */
    protected CitySortAdapter adapter;
    protected WorldCityDao cityDao;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSupportActionBar must run first so the two getSupportActionBar calls below act on
        // this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindListeners();
        // An absent extra keeps the FROM_HOME default; a value other than 0 or 1 calls neither tab
        // method and leaves the panes as the layout declares them.
        sourceFrom = getIntent().getIntExtra(extraKeyFrom, sourceFrom);
        if(sourceFrom == CityManageActivity.FROM_HOME){
            onRetry2();
        }else if(sourceFrom == CityManageActivity.FROM_INTERNATIONAL){
            showInternationalCity();
            // Only the international entry replaces the title set from getTitle above.
            getSupportActionBar().setTitle(R.string.title_line_select_land_city);
        }
    }

    private void bindListeners() {
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry2();
            }
        });

        internationalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInternationalCity();
            }
        });

        //实现关键词过滤
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deleting the last character, which sends an empty
                // string and restores the tab content.
                searchCities(searchEditText.getText().toString());
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key hides the keyboard, but true is returned for every action,
                // so the editor never performs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    collapseSoftInputMethod(searchEditText);
                }
                return true;
            }
        });

    }


    /**
     * Selects the home tab: highlighted label and visible underline for home, the reverse for
     * international, and only the home pane shown; showInternationalCity is its exact mirror.
     */
    public void onRetry2() {
        homeCity.setTextColor(getResources().getColor(R.color.clolor_text_recommend_number_selected));
        homeLine.setVisibility(View.VISIBLE);
        internationalCity.setTextColor(getResources().getColor(R.color.clolor_text_recommend_number_unselected));
        internationalLine.setVisibility(View.GONE);

        fragmeinternationa.setVisibility(View.GONE);
        fragmehome.setVisibility(View.VISIBLE);

    }

    public void showInternationalCity(){
        homeCity.setTextColor(getResources().getColor(R.color.clolor_text_recommend_number_unselected));
        homeLine.setVisibility(View.GONE);
        internationalCity.setTextColor(getResources().getColor(R.color.clolor_text_recommend_number_selected));
        internationalLine.setVisibility(View.VISIBLE);

        fragmehome.setVisibility(View.GONE);
        fragmeinternationa.setVisibility(View.VISIBLE);
    }

    /**
     * Empty input returns to the tab panes; otherwise the keyword is wrapped as "%" + keyWord +
     * "%", so typing "par" queries "%par%" and, as a SQL LIKE pattern, matches the text anywhere
     * in a name.
     */
    protected void searchCities(String keyWord) {
        if(!TextUtils.isEmpty(keyWord)){
            contentLayout.setVisibility(View.GONE);
            // The DAO is fetched again on every search and kept in cityDao.
            cityDao = StaticDatabase.getInstance().getWorldCityDao();
            List<WorldCity> results = cityDao.searchByName("%"+keyWord+"%");
            fragmentListView.setVisibility(View.VISIBLE);
            // Zero matches hide the list and show the empty-city notice instead.
            if(results.size() < 1){
                //城市列表查询为空时
                listView.setVisibility(View.GONE);
                emptyCityLayout.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                emptyCityLayout.setVisibility(View.GONE);
                // A new adapter and listener are built for each search rather than updating the
                // old list.
                adapter = new CitySortAdapter(CityManageActivity.this, results,false);
                adapter.setPlaceNameMode(1);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent();
                        // Position i is looked up in the current adapter and cast to WorldCity for
                        // the result extra.
                        intent.putExtra(extraCity, (WorldCity) adapter.getItem(i));
                        intent.putExtra(extraKeyFrom, sourceFrom);
                        CityManageActivity.this.setResult(RESULT_OK, intent);
                        CityManageActivity.this.finish();
                    }
                });
            }

        }else {
            contentLayout.setVisibility(View.VISIBLE);
            fragmentListView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_manage;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like the back text view; the event still goes to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The keyboard is hidden after finish on every exit path, whether back view, up arrow or a
        // picked result.
        super.finish();
        //隐藏软键盘
        collapseSoftInputMethod(searchEditText);
    }
}
