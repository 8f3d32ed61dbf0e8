/*
 * Lets the user find a flight either by typing a flight number or by choosing departure and
 * arrival cities, with the two modes on separate tabs. Both paths end in reportUserStatus. It
 * packs the input and the flight date from the intent into a SearchFlightBean and opens
 * PickFlightListActivity. The flight chosen there returns through onActivityResult and is handed
 * back unchanged to this screen's caller. startCity and endCity are shared state: picking the
 * second of them starts the search at once, and switching to the number tab clears both. A text
 * watcher keeps the search button enabled only for numbers of at least four characters.
 */
package com.evnevex.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.FlightBean;
import com.evnevex.guide.data.bean.SearchFlightBean;
import com.evnevex.guide.data.entity.WorldCity;

public class ActivitySearchFlightType extends BaseMessageHandlerActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Request codes that onActivityResult uses to tell the flight list apart from the two city
     * pickers.
     */
    public static final int REQUEST_FLIGHT = 126;
    public static final int REQUEST_START_CITY = 127;
    public static final int REQUEST_END_CITY = 128;
    /**
     * Used both as the intent extra key and as the saved-state key for the flight date.
     */
    public static final String EXTRA_FLIGHT_DATE = "key_flight_date_str";

    //选择航班的输入控件
    @BindView(R.id.search_flight_num_input)
    EditText selfOrderFightNumInput;
    //表单提交按钮
    @BindView(R.id.search_flight_btn)
    TextView selfSearchFlightBtn;
    //起飞地点控件
    @BindView(R.id.self_order_fight_start_city)
    TextView selfOrderFightStartCity;
    //降落地点控件
    @BindView(R.id.self_order_fight_end_city)
    TextView selfOrderFightEndCity;
    //选择航班 tab 布局
    @BindView(R.id.self_order_select_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.search_flight_num_clear)
    View selfOrderFlightInputClear;
    @BindView(R.id.search_flight_num_layout)
    View selfOrderSearchFightNumLayout;
    @BindView(R.id.search_flight_city_layout)
    View selfOrderSearchCityLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both must be non-null before a city search runs. switchSearchMode(0) resets both to null.
     */
    private WorldCity startCity;
    private WorldCity endCity;

    /**
     * Sent unchanged with every search. getStringExtra can replace this default with null when the
     * extra is absent.
     */
    private String flightDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.self_order_select_flight_no;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any search can fire, so reportUserStatus always sees the restored date.
        restoreFlightDate(savedInstanceState);
        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Adding the listener does not fire for the tab that is already selected, so the initial
        // number mode is set by the direct call below.
        tabLayout.addOnTabSelectedListener(this);
        switchSearchMode(0);

        onRetry2();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty or null date is not saved, so a restore then finds no value under the key.
        if (!TextUtils.isEmpty(flightDate)) {
            outState.putString(EXTRA_FLIGHT_DATE, flightDate);
        }
    }
    private void restoreFlightDate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The intent takes precedence. savedInstanceState is read only when getIntent() returns
        // null.
        if (intent != null) {
            flightDate = intent.getStringExtra(EXTRA_FLIGHT_DATE);
        } else {
            if (savedInstanceState != null) {
                flightDate = savedInstanceState.getString(EXTRA_FLIGHT_DATE);
            }
        }
    }

    private void onRetry2() {

        //延迟弹出输入法
        selfOrderFightNumInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(selfOrderFightNumInput);
            }
        }, 500);

        selfOrderFightNumInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Proceeds only for the IME search action or a first Enter key press. A held Enter
                // (repeat count 1) or any other action returns false, leaving the event to the
                // system.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getRepeatCount() != 0)) {
                    return false;
                }

                // Blank or whitespace-only input consumes the key but starts nothing.
                if (TextUtils.isEmpty(selfOrderFightNumInput.getText().toString().trim())) {
                    return true;
                }

                // Short numbers are rejected after trimming: "CA1" shows the toast, while "CA12"
                // goes on to search.
                if (selfOrderFightNumInput.getText().toString().trim().length() < 4) {
                    Toast.makeText(YDJApplication.instance, "请输入正确的航班号", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // Type 1 sends the input text as typed, including any surrounding spaces.
                reportUserStatus(1);//关闭输入法
                hideKeyboard(v);
                v.clearFocus();
                return true;
            }
        });
        selfOrderFightNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three states: four or more trimmed characters show the clear button and enable
                // search; empty text hides both; anything else, such as "CA1" or only spaces,
                // shows clear but keeps search disabled.
                if (!TextUtils.isEmpty(s) && s.toString().trim().length() >= 4) {
                    selfOrderFlightInputClear.setVisibility(View.VISIBLE);
                    updateSearchButton(true);
                } else if (TextUtils.isEmpty(s)) {
                    selfOrderFlightInputClear.setVisibility(View.GONE);
                    updateSearchButton(false);
                } else {
                    selfOrderFlightInputClear.setVisibility(View.VISIBLE);
                    updateSearchButton(false);
                }
            }
        });
        // an empty flight number: search starts disabled, as the watcher keeps it
        updateSearchButton(false);


    }


    private void updateSearchButton(boolean isEnable) {
        // Background, enabled state and text color always change together, so the gray look always
        // matches a button that ignores taps.
        if (isEnable) {
            selfSearchFlightBtn.setBackgroundResource(R.drawable.common_btn_yellow);
            selfSearchFlightBtn.setEnabled(true);
            selfSearchFlightBtn.setTextColor(0xffffffff);
        } else {
            selfSearchFlightBtn.setBackgroundResource(R.drawable.common_btn_gray);
            selfSearchFlightBtn.setEnabled(false);
            selfSearchFlightBtn.setTextColor(0xffadadad);
        }
    }

    /**
     * 查找符合条件的航班
     */
    private void reportUserStatus(int type) {
        // Type 1 uses the typed flight number. Any other type reads both cities, so callers use it
        // only after startCity and endCity are both set.
        SearchFlightBean searchFlightBean = new SearchFlightBean();
        searchFlightBean.flightType = type;
        if (type == 1) {
            searchFlightBean.flightNo = selfOrderFightNumInput.getText().toString();
        } else {
            searchFlightBean.flightFromCity = startCity.getCnName();
            searchFlightBean.flightFromCityId = startCity.getId();
            searchFlightBean.flightToCity = endCity.getCnName();
            searchFlightBean.flightToCityId = endCity.getId();
        }

        // Both search types carry the same flight date, and orderType is always 1.
        searchFlightBean.flightDate = flightDate;
        searchFlightBean.orderType = 1;
        Intent intent = new Intent(this, PickFlightListActivity.class);
        // CLEAR_TOP brings an existing PickFlightListActivity forward with the activities above it
        // cleared, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_search_flight_bean", searchFlightBean);
        // The picked flight returns under REQUEST_FLIGHT and is handled in onActivityResult.
        startActivityForResult(intent, REQUEST_FLIGHT);
    }

    private void openCityPicker(int from,int requestCode) {
        // from is 0 for the departure city and 1 for the arrival city. The picker returns its
        // choice as the "city" extra under requestCode.
        Intent intent = new Intent(this, CityManageActivity.class);
        intent.putExtra("key_from", from);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before finishing, so it does not stay open over the previous
            // screen.
            hideKeyboard(selfOrderFightNumInput);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.search_flight_num_clear, R.id.search_flight_btn, R.id.self_order_fight_start_city, R.id.self_order_fight_end_city})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the enabled state set by updateSearchButton stops this path for numbers under
            // four characters; the click itself checks nothing.
            case R.id.search_flight_btn:
                //直接提交表单
                reportUserStatus(1);
                hideKeyboard(selfOrderFightNumInput);

                selfOrderFightNumInput.clearFocus();
                break;
            case R.id.search_flight_num_clear:
                // Clearing the text triggers the watcher's empty branch, which hides this button
                // and disables search.
                selfOrderFightNumInput.setText("");
                break;
            case R.id.self_order_fight_start_city://起飞机场
                openCityPicker(0, REQUEST_START_CITY);
                break;
            case R.id.self_order_fight_end_city://降落机场
                openCityPicker(1, REQUEST_END_CITY);
                break;
        }


    }

    /**
     * 0.航班号 1.起飞降落地点
     */
    private void switchSearchMode(int mode) {
        // Mode 0 drops any chosen cities. Mode 1 empties the number input, which through the
        // watcher disables the search button. Other values change nothing.
        switch (mode) {
            case 0://航班号
                selfOrderSearchFightNumLayout.setVisibility(View.VISIBLE);
                selfOrderSearchCityLayout.setVisibility(View.GONE);
                //清除起飞降落地点
                startCity = null;
                endCity = null;
                selfOrderFightEndCity.setText("");
                selfOrderFightStartCity.setText("");
                showKeyboard(selfOrderFightNumInput);
                break;
            case 1://起飞降落地点
                selfOrderSearchFightNumLayout.setVisibility(View.GONE);
                selfOrderSearchCityLayout.setVisibility(View.VISIBLE);
                hideKeyboard(selfOrderFightNumInput);
                selfOrderFightNumInput.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, and results without data, are ignored in every branch, so the screen
        // stays as it was.
        switch (requestCode) {
            case REQUEST_START_CITY://起飞地
                if (resultCode == Activity.RESULT_OK && data != null) {
                    WorldCity city = data.getParcelableExtra("city");
                    setStartCity(city);
                }
                break;
            case REQUEST_END_CITY://降落地点
                if (resultCode == Activity.RESULT_OK && data != null) {
                    WorldCity city = data.getParcelableExtra("city");
                    // A city with place id "68" is refused with a toast and not stored, so any
                    // earlier arrival city stays selected.
                    if (city != null && "68".equals(city.getPlaceId())) {
                        Toast.makeText(this, "航班降落地点应该选在境外哦", Toast.LENGTH_LONG).show();
                        return;
                    }
                    setEndCity(city);
                }
                break;
            case REQUEST_FLIGHT://选择航班
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Passes the chosen flight back under the same key and closes this screen. A
                    // null bean leaves the screen open.
                    FlightBean flightBean = (FlightBean) data.getSerializableExtra("key_result_flight_bean");
                    if (flightBean != null) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("key_result_flight_bean", flightBean);
                        setResult(Activity.RESULT_OK, resultIntent);
                        hideKeyboard(selfOrderFightNumInput);
                        finish();
                    }
                }
                break;
        }
    }


    private void setStartCity(WorldCity city) {
        startCity = city;
        // The chosen city's Chinese name is shown in the departure field.
        selfOrderFightStartCity.setText(city.getCnName());

        // Whichever city is picked second starts the search. For example, choosing the arrival
        // city first and then the departure city starts the search when the departure city is
        // picked.
        if (endCity != null) {
            //直接拉起列表
            reportUserStatus(2);
        }
    }

    private void setEndCity(WorldCity city) {
        endCity = city;
        // Mirrors setStartCity, so the search starts as soon as both cities are known.
        selfOrderFightEndCity.setText(city.getCnName());

        if (startCity != null) {
            //直接拉起列表
            reportUserStatus(2);
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position maps directly to the mode: 0 is flight number and 1 is cities.
        switchSearchMode(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    //隐藏输入法
    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token. If no input manager is available, nothing happens.
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    //弹出输入法
    protected void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra options. If no input manager is available,
        // nothing happens.
        if (imm != null)
            imm.showSoftInput(v, 0);
    }

    @Override
    protected void onDestroy() {
        // Nothing extra is released here; the superclass handles teardown.
        super.onDestroy();
    }
}
