/*
 * Shows the flights that match a pickup search and returns the chosen one to the calling activity.
 * onCreate restores the search criteria, onRetry2 sets up the list and header, and loadFlightInfo
 * queries the server by flight number or by city pair. The response fills flightBeans, which both
 * the adapter and onItemClick read. A tap returns the flight right away when it has full arrival
 * details; otherwise the activity queries that flight number again and returns the result with the
 * same arrival airport code.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.FlightAdapter;
import com.evnevex.guide.data.bean.FlightBean;
import com.evnevex.guide.data.bean.FlightInfoBean;
import com.evnevex.guide.data.bean.SearchFlightBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.net.ResponseCallback;

import api.request.BaseRequest;
import api.request.FlightByCityRequest;
import api.request.FlightNoRequest;

import com.syralio.recycler.receiver.StateObservable;

import java.util.ArrayList;
import java.util.List;

public class PickFlightListActivity extends BaseMessageHandlerActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.flight_info)
    TextView flightInfo;
    @BindView(R.id.fromto)
    TextView fromto;
    @BindView(R.id.number_flite)
    TextView numberflite;
    @BindView(R.id.flight_empty_layout)
    View emptyView;
    @BindView(R.id.empty_wifi_layout)
    View emptyWifi;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.flight_list)
    ListView listView;
    /**
     * Extra key under which the chosen FlightBean goes back in the RESULT_OK intent.
     */
    public static final String KEY_RESULT_FLIGHT_BEAN = "key_result_flight_bean";
    /**
     * Key for the SearchFlightBean, used both for the launching intent extra and for the saved
     * instance state.
     */
    public static final String KEY_SEARCH_FLIGHT_BEAN = "key_search_flight_bean";

    public static final int FLIGHT_TYPE_BY_NUMBER = 1;
    public static final int FLIGHT_TYPE_BY_ROUTE = 2;

    private SearchFlightBean searchBean;
    private LinearLayout footerView;
    private FlightAdapter adapter;
    private ArrayList<FlightBean> flightBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readSearchBean(savedInstanceState);

        // Without search criteria there is nothing to query, and the setup below would dereference
        // searchBean, so the activity closes itself.
        if (searchBean == null) {
            finish();
            return;
        }
        onRetry2();
        loadFlightInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (searchBean == null) {
            return;
        }
        if (outState != null) {
            outState.putSerializable(KEY_SEARCH_FLIGHT_BEAN, searchBean);
        }
    }

    private void readSearchBean(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            searchBean = (SearchFlightBean) savedInstanceState.getSerializable(KEY_SEARCH_FLIGHT_BEAN);
        } else {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            searchBean = (SearchFlightBean) intent.getSerializableExtra(KEY_SEARCH_FLIGHT_BEAN);
        }
    }

    public void onRetry2() {
        adapter = new FlightAdapter(this);
        listView.setAdapter(adapter);
        // setEmptyView shows emptyView whenever the adapter is empty, which is the case before any
        // data arrives. Hiding it right after keeps the empty layout off screen until the first
        // notifyDataSetChanged checks it again.
        listView.setEmptyView(emptyView);
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.flight_show_all, null);
        footerView.setVisibility(View.GONE);
        // The footer is added as non-selectable, so taps on it do not reach onItemClick. With no
        // header views, list positions match indices in flightBeans.
        listView.addFooterView(footerView, null, false);
        listView.setOnItemClickListener(this);
        emptyView.setVisibility(View.GONE);
        // The header shows the route as origin and destination joined by a dash (cities A and B
        // give A-B), or the bare flight number for any other search type.
        if (searchBean.flightType == FLIGHT_TYPE_BY_ROUTE) {
            fromto.setText(searchBean.flightFromCity + "-" + searchBean.flightToCity);
        } else {
            fromto.setText(searchBean.flightNo);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyWifi.setVisibility(View.GONE);
                loadFlightInfo();
            }
        });
    }

    private void loadFlightInfo() {
        try {
            // Converts the stored yyyy-MM-dd date into a localized long form with the weekday. If
            // parsing fails, the exception is only logged and the request still goes out.
            String formatTime = DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy年M月d日 EE", searchBean.flightDate);
            flightInfo.setVisibility(View.VISIBLE);
            flightInfo.setText(formatTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseRequest request;
        // Only FLIGHT_TYPE_BY_NUMBER searches by number; every other type uses the city ids, sent
        // as strings.
        if (searchBean.flightType == FLIGHT_TYPE_BY_NUMBER) {
            request = new FlightNoRequest(searchBean.flightNo, searchBean.flightDate, String.valueOf(searchBean.orderType));
        } else {
            request = new FlightByCityRequest(String.valueOf(searchBean.flightFromCityId), String.valueOf(searchBean.flightToCityId), searchBean.flightDate);
        }

        new ApiRequest(this, request, new ErrorHandlingCallback(this) {

            @Override
            public void onFailure(BaseRequest call, RequestResult requestResult) {
                super.onFailure(call, requestResult);
                showLoadFailed();
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                showLoadFailed();
            }

            @Override
            public void onResponse(Object obj) {
                // size stays 0 when the response carries a null or empty list, which hides the
                // count line. With three flights, the count text shows 3 and the footer appears.
                int size = 0;
                if (obj instanceof FlightInfoBean) {
                    flightBeans = (ArrayList<FlightBean>) ((FlightInfoBean) obj).flightInfos;
                    if (flightBeans != null && !flightBeans.isEmpty()) {
                        size = flightBeans.size();
                    }
                    if (size == 0) {
                        numberflite.setVisibility(View.GONE);
                    } else {
                        numberflite.setVisibility(View.VISIBLE);
                        numberflite.setText("共" + size + "趟 请确认您的接机航班");
                        if (footerView != null) {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs for empty results too, so the adapter gets the new, possibly empty,
                    // list and the list checks its empty view again.
                    refreshAdapter();
                }
            }
        }).execute();
    }

    private void showLoadFailed() {
        numberflite.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        // The no-network layout appears only when StateObservable reports it is not enabled.
        if (!StateObservable.getInstance().isEnabled()) {
            emptyWifi.setVisibility(View.VISIBLE);
        }
    }

    protected void refreshAdapter() {
        adapter.setFlights(flightBeans);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.flight_empty_service_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.flight_empty_service_tv) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes flightBeans directly. This holds because the list has no headers and
        // the footer is not clickable.
        final FlightBean clickedFlight = flightBeans.get(position);
        // A flight with an arrival date, time and airport is complete enough to return as it is.
        if (!TextUtils.isEmpty(clickedFlight.arrDate)
                && !TextUtils.isEmpty(clickedFlight.arrTime)
                && !TextUtils.isEmpty(clickedFlight.arrAirport)) {
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_FLIGHT_BEAN, clickedFlight);
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else if (TextUtils.isEmpty(clickedFlight.flightNo) || searchBean.flightType != FLIGHT_TYPE_BY_ROUTE) {
            return;
        }
        BaseRequest request = new FlightNoRequest(clickedFlight.flightNo, searchBean.flightDate, String.valueOf(searchBean.orderType));
        // Queries again by the tapped flight number with the original date and order type. It uses
        // the application context and a plain ResponseCallback, so a failure here only runs
        // showLoadFailed.
        new ApiRequest(YDJApplication.instance, request, new com.evnevex.guide.utils.net.ResponseCallback() {

            @Override
            public void onFailure(BaseRequest call, RequestResult requestResult) {
                showLoadFailed();
            }

            @Override
            public void onNetworkError(APIException e) {
                showLoadFailed();
            }

            @Override
            public void onResponse(Object obj) {
                if (obj instanceof FlightInfoBean) {
                    List<FlightBean> flights = ((FlightInfoBean) obj).flightInfos;
                    if (flights != null && flights.size() > 0) {
                        for (FlightBean flight : flights) {
                            // Picks the first result whose arrival airport code matches the tapped
                            // flight's. If none match, or the tapped flight has no code, the
                            // activity stays open with no message.
                            if (!TextUtils.isEmpty(clickedFlight.arrAirportCode) && clickedFlight.arrAirportCode.equals(flight.arrAirportCode)) {
                                Intent intent = new Intent();
                                intent.putExtra(KEY_RESULT_FLIGHT_BEAN, flight);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            }
                        }
                    } else {
                        // A null or empty result list shows a short toast instead of returning
                        // anything.
                        Toast.makeText(YDJApplication.instance, "航班查询失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_pick_flight_list;
    }
}
