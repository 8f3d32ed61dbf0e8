/*
 * Lets the user pick an airport. airPorts is the one list the AirPortAdapter reads, and
 * showAirPorts refills it from AirPortDao, sorts it by city first letter and sets each isFirst
 * header flag. Without a search, all airports show with letter headers and the SideBar jumps to a
 * letter's position. A search replaces the list with matches and hides the headers and the
 * SideBar. A tap returns the airport under key_airport and closes the screen.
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
import com.evnevex.guide.adapter.AirPortAdapter;
import com.evnevex.guide.data.bean.AirPort;
import com.evnevex.guide.db.StaticDatabase;
import com.evnevex.guide.widget.sortlist.SideBar;

import app.data.AirPortDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 机场选择页面：按城市首字母分组，支持字母索引和搜索；选中的机场以 key_airport 返回
 */
public class ChooseAirPortActivity extends BaseMessageHandlerActivity {

    public static final String EXTRA_KEY_AIRPORT = "key_airport";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.airport_list)
    ListView airportListView;
    @BindView(R.id.airport_search)
    EditText searchEditText;

    AirPortDao airPortDao;
    private AirPortAdapter adapter;
    /**
     * Shared with the adapter and changed in place, then refreshed with notifyDataSetChanged.
     */
    private ArrayList<AirPort> airPorts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_airport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        airPortDao = StaticDatabase.getInstance().getAirPortDao();

        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetter(String s) {
                // Returns -1 when no airport has that letter, and the list then stays where it is.
                int position = adapter.findPositionByLetter(s);
                if (position != -1) {
                    airportListView.setSelection(position);
                }
            }
        });
        airportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_KEY_AIRPORT, (AirPort) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                // The soft keyboard is hidden before the screen closes.
                collapseSoftInputMethod(searchEditText);
                finish();
            }
        });
        // The adapter must exist before the first showAirPorts, which calls notifyDataSetChanged
        // on it.
        adapter = new AirPortAdapter(airPorts, this);
        airportListView.setAdapter(adapter);
        showAirPorts(airPortDao.getAll(), true);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Whitespace-only input counts as empty and restores the full list with headers.
                if (TextUtils.isEmpty(key)) {
                    sideBar.setVisibility(View.VISIBLE);
                    showAirPorts(airPortDao.getAll(), true);
                } else {
                    // 搜索时隐藏侧边索引栏
                    sideBar.setVisibility(View.GONE);
                    // The key is wrapped in % on both sides for the DAO's search, so "pek" becomes
                    // "%pek%".
                    showAirPorts(airPortDao.search("%" + key + "%"), false);
                }
            }
        });
    }

    /**
     * Sorts by first letter; with sections, the first airport of each letter gets the header.
     */
    private void showAirPorts(List<AirPort> list, boolean showSections) {
        airPorts.clear();
        // A null result from the DAO leaves the list empty.
        if (list != null) {
            airPorts.addAll(list);
        }
        // Collections.sort is stable, so airports with the same letter keep the DAO's order.
        Collections.sort(airPorts, new Comparator<AirPort>() {
            @Override
            public int compare(AirPort a, AirPort b) {
                return letterOf(a).compareTo(letterOf(b));
            }
        });
        String lastLetter = null;
        for (AirPort airPort : airPorts) {
            String letter = letterOf(airPort);
            // Letters A, A, B give isFirst true, false, true; with showSections false every flag
            // is false.
            airPort.isFirst = showSections && !letter.equals(lastLetter);
            lastLetter = letter;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null letter counts as "", which sorts first and keeps compareTo and equals from failing.
     */
    private static String letterOf(AirPort airPort) {
        return airPort.cityFirstLetter == null ? "" : airPort.cityFirstLetter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
