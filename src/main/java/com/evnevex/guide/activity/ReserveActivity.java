/*
 * onCreate resolves the reservation type from the intent and loads the half-days. showDates turns
 * the response into the slots list and a parallel list of labels for the ListView. A tap looks up
 * the slot by row position and confirmBooking asks for confirmation. book then sends the slot's
 * date and number, together with the optional car id and home-review flag.
 */
package com.evnevex.guide.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.ReserveDateInfo;
import com.evnevex.guide.data.entity.ReserveInfo;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.ReserveType;

import api.request.BookExamRequest;
import api.request.BookableExamRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约: lists the bookable half-days for the ReserveType whose code the caller passes under
 * "key_type" (exam or car review), from BookableExamRequest. Tapping a half-day and confirming
 * books it with BookExamRequest; on success the screen closes with RESULT_OK so the caller reloads.
 */
public class ReserveActivity extends BasicActivity {

    public static final String KEY_TYPE = "key_type";
    /** The car whose review is booked (a car review from my cars). */
    public static final String KEY_CAR_ID = "key_car_id";

    Toolbar toolbar;
    TextView cityView;
    ListView listView;
    TextView emptyView;

    /**
     * Never null after onCreate, because an unknown code falls back to EXAM.
     */
    ReserveType reserveType;
    /**
     * Null until the dates load. book checks it for null before reading the home-review value.
     */
    ReserveInfo reserveInfo;
    /** One slot per row: the date text, its AM or PM number and the label shown. */
    final List<String[]> slots = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        cityView = findViewById(R.id.reserve_city);
        listView = findViewById(R.id.reserve_date_list);
        emptyView = findViewById(R.id.reserve_empty);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra defaults to the exam code. A code that fromCode cannot map gives null,
        // which is handled just below.
        reserveType = ReserveType.fromCode(getIntent().getIntExtra(KEY_TYPE, ReserveType.EXAM.getCode()));
        if (reserveType == null) {
            reserveType = ReserveType.EXAM;
        }
        setTitle(reserveType == ReserveType.EXAM ? "预约考试" : "预约验车");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index slots directly, because the labels are built from slots in
                // the same order.
                confirmBooking(slots.get(position));
            }
        });
        loadDates();
    }

    private void loadDates() {
        ApiRequest request = new ApiRequest(this, new BookableExamRequest(reserveType, null), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                if (isFinishing() || !(response instanceof ReserveInfo)) {
                    return;
                }
                reserveInfo = (ReserveInfo) response;
                showDates();
            }
        });
        request.execute();
    }

    private void showDates() {
        cityView.setText(reserveInfo.getCityName());
        // Cleared before refilling so that a reload never keeps old slots.
        slots.clear();
        List<ReserveDateInfo> dates = reserveInfo.getReserveDates();
        if (dates != null) {
            for (ReserveDateInfo date : dates) {
                // A half-day is listed only when it has a booking number, so one date gives 0, 1
                // or 2 rows, with the morning first.
                if (!TextUtils.isEmpty(date.getAmBookingDateNo())) {
                    slots.add(new String[]{date.getBookingDateStr(), date.getAmBookingDateNo(),
                            date.getBookingDateStr() + " 上午" + countLabel(date.getAmNum())});
                }
                if (!TextUtils.isEmpty(date.getPmBookingDateNo())) {
                    slots.add(new String[]{date.getBookingDateStr(), date.getPmBookingDateNo(),
                            date.getBookingDateStr() + " 下午" + countLabel(date.getPmNum())});
                }
            }
        }
        List<String> labels = new ArrayList<>();
        for (String[] slot : slots) {
            labels.add(slot[2]);
        }
        // The adapter shows the label at index 2. Indices 0 and 1 are kept for booking.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        emptyView.setVisibility(slots.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(slots.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String countLabel(Integer num) {
        // A null count adds nothing, and 5 becomes （已预约5人） after the half-day.
        return num == null ? "" : "（已预约" + num + "人）";
    }

    private void confirmBooking(final String[] slot) {
        new AlertDialog.Builder(this)
                .setMessage("确定预约 " + slot[2] + "？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        book(slot);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void book(String[] slot) {
        Integer isHomeReview = null;
        // A null, empty or non-numeric value is sent as null, and "1" is sent as 1.
        if (reserveInfo != null && !TextUtils.isEmpty(reserveInfo.getIsHomeReview())) {
            try {
                isHomeReview = Integer.valueOf(reserveInfo.getIsHomeReview());
            } catch (NumberFormatException ignored) {
            }
        }
        // The car id is null when the caller passed none.
        BookExamRequest bookRequest = new BookExamRequest(reserveType, getIntent().getStringExtra(KEY_CAR_ID), null, isHomeReview, slot[0], slot[1]);
        ApiRequest request = new ApiRequest(this, bookRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // Only a successful response closes the screen with RESULT_OK. Errors go to
                // ErrorHandlingCallback and the list stays open.
                setResult(RESULT_OK);
                finish();
            }
        });
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
