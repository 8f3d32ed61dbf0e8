/*
 * The car list is fetched in every onResume, so each return to this screen shows the server's
 * current list. Each reply replaces the adapter's data as a whole, and the empty text and the list
 * swap visibility to match.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.MyCarsListAdapter;
import com.evnevex.guide.data.entity.GuideCarEntity;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.GuideCarListRequest;

import java.util.ArrayList;

/**
 * 车队管理: the signed-in guide's cars, loaded from GuideCarListRequest into MyCarsListAdapter rows.
 * Opened from the Mine tab and by action 52, with no extras.
 */
public class MyCarsListActivity extends BasicActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView emptyView;
    MyCarsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cars_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.my_cars_list);
        emptyView = findViewById(R.id.my_cars_empty);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new MyCarsListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so each visit makes exactly one
        // request.
        loadCars();
    }

    private void loadCars() {
        ApiRequest request = new ApiRequest(this, new GuideCarListRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // A reply that arrives while the screen is finishing, or that has an unexpected
                // type, is dropped and the previous rows stay.
                if (isFinishing() || !(response instanceof GuideCarEntity)) {
                    return;
                }
                // The cars are copied into a new list, so the adapter never holds the entity's own
                // list. For example, null carLists gives an empty list, which shows the empty text
                // and hides the list.
                GuideCarEntity entity = (GuideCarEntity) response;
                // carLists is null when the server sends no key; it shows as an empty list.
                ArrayList cars = entity.getCarLists() != null ? new ArrayList(entity.getCarLists()) : new ArrayList();
                adapter.setNewData(cars);
                emptyView.setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(cars.isEmpty() ? View.GONE : View.VISIBLE);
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
