/*
 * Drives the order list screen: it binds the header views and hands list loading to an
 * OrderMenuListPresenter. It answers that presenter through the OrderMenuView callbacks, which
 * swap the list header, show or hide the workbench entries and reload orders. Most reloads funnel
 * into loadData: resume, pull-to-refresh, the new-order tip, returns from request codes 202 and
 * 2000, and a true state notification. It also fetches the announcement banner on every resume,
 * the uncontacted-order count, and the user profile once in onCreate; an empty avatar leads
 * through a dialog, a permission request and a camera or gallery pick to an avatar upload.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.CalendarContainerActivivity;
import com.evnevex.guide.activity.CollegeActivity;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.UnconnectedOrderActivity;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.activity.WorkBenchMoreActivity;
import com.evnevex.guide.adapter.ReceivedOrderAdapter;
import com.evnevex.guide.data.bean.ForceMsgBean;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.bean.UncontactedReminderCountInfo;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.data.bean.WakeUpBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.HbcSwipeRecyclerView;
import com.evnevex.tools.Logger2;
import com.syralio.recycler.receiver.StateObservable;

import app.config.UserPrefs;
import app.dialog.HeadImageDialog;

import api.request.BaseRequest;
import api.request.ForceAnnounceRequest;
import api.request.UncontactedCountRequest;
import api.request.UploadAvatarRequest;
import api.request.WakeUp;

import callback2.OrderMenuView;

import order.OrderMenuListPresenter;

import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class OrderFragment extends BaseListFragment implements HbcSwipeRecyclerView.ScrollStatusListener, OrderMenuView, Observer {
    /**
     * A result for this request code only reloads the list and returns early in onActivityResult,
     * whatever the result code.
     */
    public static final int REQUEST_CODE_NEWORDER = 202;
    public static final String ORDER_ACTION = "com.brimeria.guide.order_action";

    @BindView(R.id.tv_work_bench_setup)
    TextView benchList;
    @BindView(R.id.tv_work_bench_time)
    TextView benchTime;
    @BindView(R.id.tv_work_bench_unread_tip)
    TextView unreadTip;
    @BindView(R.id.iv_work_bench_more_point)
    ImageView unreadPos;
    @BindView(R.id.title_order_view)
    View title_view;
    @BindView(R.id.listview)
    public HbcSwipeRecyclerView recyclerView;

    TextView tvNoContactOrderInfo;
    TextView tvSubTitle;
    TextView tvNewOrderTip;
    @BindView(R.id.notice_msg_view)
    TextView tvNoticeMsg;
    /**
     * Latest announcement from flushForceMsg. showForceWin reads it for the banner text and
     * onClick reads it for the detail page; it stays null until the first ForceMsgBean reply.
     */
    ForceMsgBean forceMsgBean;
    ImagePickHelper uploadImgUtils;
    /**
     * The single replaceable header above the list. Each add removes the previous one first, and
     * showStatusView reads the authority views out of it.
     */
    View cantReceiveOrderHeaderView;
    /**
     * These three views inside the authority header are assigned by showStatusView and written by
     * setTrainView and setInterViewView.
     */
    TextView authorityTxt1;
    TextView authorityTxt2;
    TextView authorityBtn;


    /**
     * Created in initViews and detached in onDestroyView.
     */
    OrderMenuListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initViews() {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must run before any @BindView field is read; addHeadView, called later from
        // onViewCreated, sets click listeners on benchTime and benchList.
        ButterKnife.bind(this, rootView);
        uploadImgUtils = new ImagePickHelper(getActivity(), inflater);
        presenter = new OrderMenuListPresenter();
        presenter.setView(this);
        setListMvpPresenter(presenter);
        return rootView;
    }

    /**
     * The observer is registered and the profile fetch starts before super.onCreate. The observer
     * is removed in onDestroy, so it outlives the fragment's views but not the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setHasOptionsMenu(true);
        StateObservable.getInstance().addObserver(this);
        loadUserData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The sign-status check starts before super.onResume, and the announcement banner is
        // fetched again on every resume, so each return to the screen shows the current server
        // copy.
        this.loadData();
        super.onResume();
        flushForceMsg();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter must exist before addHeadView, which adds its header to it, and the scroll
        // listener is set before super.onViewCreated runs.
        setupRecyclerView(new ReceivedOrderAdapter(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks outside the data range are ignored; a position of 5 with 5 items does
                // nothing.
                if (adapter.getData() != null && adapter.getData().size() > 0 && position < adapter.getData().size()) {
                    BaseQuickAdapter baseQuickAdapter = adapter;
                    if (baseQuickAdapter instanceof ReceivedOrderAdapter) {
                        SimpleListOrderBean bean = (SimpleListOrderBean) ((ReceivedOrderAdapter) baseQuickAdapter).getData().get(position);
                        // An order without a type is neither marked read nor opened, because its
                        // type code is needed for the detail screen.
                        if (bean != null && bean.getOrderType() != null) {
                            // The read flag is set on the in-memory bean so the row redraws as
                            // read at once.
                            if (bean.getIsRead() != 1) {
                                bean.setIsRead(1);
                                adapter.notifyDataSetChanged();
                            }
                            Intent intent = new Intent(getActivity(), WaitOrderInfoActivity.class);
                            intent.putExtra("order_no", bean.getOrderNo());
                            intent.putExtra("order_type", bean.getOrderType().getCode());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        addHeadView();
        // A count reply that came before this view is applied now.
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCountInfo() != null) {
            CountInfo countInfo = ((MainActivity) getActivity()).getCountInfo();
            setUnReadOrderCount(countInfo.getServicingOrderCount(), countInfo.getCancelledOrderCount(), countInfo.getToBeSettledOrderCount());
            showTopTip(countInfo.getDeliverCount());
        }
        recyclerView.setOnViewScrollStatusListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    private void addHeadView() {
        // The header is inflated without a parent. Its three views are cached in fields so later
        // count and tip updates can reach them, which is why those updates check for null before
        // this runs.
        View headerView = getLayoutInflater().inflate(R.layout.received_order_header, null);
        tvNoContactOrderInfo = (TextView) headerView.findViewById(R.id.no_contact_order_info);
        tvSubTitle = (TextView) headerView.findViewById(R.id.order_sub_title);
        tvNewOrderTip = (TextView) headerView.findViewById(R.id.new_order_tip);
        final OrderFragment wefareCallBack = OrderFragment.this;
        benchTime.setOnClickListener((v) -> {
            StatisticsTracker.getInstance().trackEvent("travel_calendar_ygapp");
            Intent intent = new Intent(wefareCallBack.getContext(), CalendarContainerActivivity.class);
            try {
                // Today's date is formatted to a day string and parsed back, and its year, month
                // and day go into the intent; Calendar.MONTH is zero-based, so March is sent as 2.
                Date date = DateUtils.parseDate(DateUtils.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime().getTime()));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                long now = calendar.getTimeInMillis();
                calendar.add(Calendar.MONTH, 7);
                if (now < calendar.getTimeInMillis()) {
                    intent.putExtra("key_year", year);
                    intent.putExtra("key_month", month);
                    intent.putExtra("key_day", day);

                }
            } catch (Exception e) {

            }

            wefareCallBack.getContext().startActivity(intent);
        });
        benchList.setOnClickListener((v -> {
            Intent intent = new Intent(wefareCallBack.getContext(), WorkBenchMoreActivity.class);
            wefareCallBack.getActivity().startActivity(intent);
        }));
        tvNoContactOrderInfo.setOnClickListener(v -> {
            Intent intent = new Intent(wefareCallBack.getContext(), UnconnectedOrderActivity.class);
            // Request code 2000 brings control back to onActivityResult, which reloads both the
            // list and the uncontacted count.
            wefareCallBack.startActivityForResult(intent, 2000);
        });
        tvNewOrderTip.setOnClickListener(v -> {
            wefareCallBack.loadData();
        });
        // This header is added once per view creation; the status header is handled separately
        // through cantReceiveOrderHeaderView.
        adapter.addHeaderView(headerView);
    }

    /**
     * 刷新工作台小红点
     */
    public void setUnReadOrderCount(int getOrder, int sendOrder, int money) {
        // Counts may arrive before binding, so the call does nothing then; onViewCreated reapplies
        // the counts stored in MainActivity.
        if (unreadPos == null || unreadTip == null) {
            return;
        }
        // The dot shows when the servicing plus cancelled counts are positive, and the tip shows
        // the to-be-settled count. For example, (0, 2, 3) shows the dot and the text 3个待结算.
        if (getOrder + sendOrder > 0) {
            unreadPos.setVisibility(View.VISIBLE);
        } else {
            unreadPos.setVisibility(View.GONE);
        }
        if (money > 0) {
            unreadTip.setText(money + "个待结算");
            unreadTip.setVisibility(View.VISIBLE);
        } else {
            unreadTip.setVisibility(View.GONE);
        }
    }

    private void loadUserData() {
        // Runs from onCreate, while the fragment is attached to its host. The stored user id, or
        // an empty string if absent, selects the profile.
        WakeUp request = new WakeUp(UserPrefs.getInstance(getActivity()).getString("userid", ""));
        ApiRequest apiRequest = new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object t) {
                WakeUpBean wakeUpBean = (WakeUpBean) t;
                String avater = wakeUpBean.avatar;
                // Only an empty or null avatar prompts the upload dialog; any other avatar leaves
                // the screen unchanged.
                if (TextUtils.isEmpty(avater)) {
                    showUpload();
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
            }

            @Override
            public void onNetworkError(APIException exception) {
                super.onNetworkError(exception);
            }

        });
        // No progress dialog is shown for this background request.
        apiRequest.setShowDialog(false);
        apiRequest.execute();

    }

    private void showUpload() {
        HeadImageDialog.Builder builstr = new HeadImageDialog.Builder(getActivity());
        builstr.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The chooser opens first and the dialog is dismissed after; the camera or album
                // choice then continues in selectPicture's callbacks.
                OrderFragment.this.selectPicture();
                dialog.dismiss();
            }
        });
        HeadImageDialog builder = builstr.create();
        builder.show();
    }

    public void loadData() {
        // Starts a refresh only by asking the presenter to check sign status; no orders are
        // requested directly here.
        presenter.checkSignStatus();
    }

    @Override
    public void addEmptyHeaderView() {
        // Removing before inflating keeps repeated calls from stacking status headers.
        removeEmptyView(cantReceiveOrderHeaderView);
        cantReceiveOrderHeaderView = View.inflate(getActivity(), R.layout.fragment_order_empty, null);
        adapter.addHeaderView(cantReceiveOrderHeaderView);
    }

    private void addEmptyHeaderView(int layoutId) {
        // Same replacement as the no-argument form, but with a caller-chosen layout;
        // showStatusView uses it for the authority layout.
        removeEmptyView(cantReceiveOrderHeaderView);
        cantReceiveOrderHeaderView = View.inflate(getActivity(), layoutId, null);
        adapter.addHeaderView(cantReceiveOrderHeaderView);
    }

    /**
     * 刷新底部计数
     */
    private void flushFooterState() {
        // Counts are fetched only when the host is MainActivity; with any other host nothing
        // happens.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchCountInfo();
        }
    }

    @OnClick({R.id.notice_msg_view})
    public void onClick(View view) {
        if (view.getId() == R.id.notice_msg_view) {
            // Clicks before any announcement, or on one without a title, do nothing. Otherwise the
            // detail page gets the title for tracking, a fixed entrance label, a detail title and
            // the jump URL.
            if (forceMsgBean != null && !TextUtils.isEmpty(forceMsgBean.getTitle())) {
                Intent intent = new Intent(getContext(), DrpDetailActivity.class);
                intent.putExtra("key_buried_title", forceMsgBean.getTitle());
                intent.putExtra("key_buried_entrance", "首页");
                intent.putExtra("key_title", getString(R.string.detail));
                intent.putExtra("url", forceMsgBean.getJumpUrl());
                startActivity(intent);
            }
        }
    }

    private void selectPicture() {
        uploadImgUtils.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                // Each choice asks for its own permission and launches only once it is granted;
                // request codes 1 (camera) and 2 (album) are matched in onActivityResult.
                PermissionUtils.requestPermissions(OrderFragment.this, new PermissionCallback() {
                    @Override
                    public void onAllowed(String permission, String extra) {
                        Intent cameraIntent = uploadImgUtils.createCameraIntent();
                        startActivityForResult(cameraIntent, 1);
                    }
                }, Manifest.permission.CAMERA);
            }

            @Override
            public void onAlbum() {
                PermissionUtils.requestPermissions(OrderFragment.this, new PermissionCallback() {
                    @Override
                    public void onAllowed(String permission, String extra) {
                        Intent intent = uploadImgUtils.createPickImageIntent();
                        startActivityForResult(intent, 2);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {

        // arg must be a non-null Boolean; true reloads the list and false is ignored.
        Boolean status = (Boolean) arg;
        if (status) {
            loadData();
        }
    }

    public void showTopTip(int preLen) {
        if (tvNewOrderTip != null) {
            // For example, 3 shows 3个新订单, while zero or less hides the tip. The null check covers
            // calls before addHeadView.
            if (preLen > 0) {
                tvNewOrderTip.setVisibility(View.VISIBLE);
                tvNewOrderTip.setText(preLen + "个新订单");
            } else {
                tvNewOrderTip.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code gets its own branch; unmatched codes reach only super.
        if (requestCode == REQUEST_CODE_NEWORDER) {
            loadData();
            return;
        } else if (requestCode == 2000) {
            this.loadData();
            // After the uncontacted-orders screen, both the list and the uncontacted count are
            // refreshed.
            loadDataFromVisible();
        } else if (requestCode == 1) {

            //这个时候已经拍好了照片
            if (resultCode == Activity.RESULT_OK) {

                // The helper uploads the captured photo without reading anything from the result
                // intent.
                uploadImgUtils.uploadCarImage(getActivity(), new ImagePickHelper.OnImageUploadListener() {
                    @Override
                    public void onUploaded(String urlString, String path) {
                        Logger2.logInfo(urlString + "--" + path);
                        // The first callback value, urlString, is passed as showImageNew's first
                        // parameter and becomes the avatar request's value.
                        OrderFragment.this.showImageNew(urlString, path);
                    }
                });
            } else {
                Logger2.logInfo("取消拍照");
            }
        } else if (requestCode == 2) {

            if (resultCode == Activity.RESULT_OK) {

                // The picked image is decoded through the application's content resolver and
                // handed to the helper to save and upload. A URI that cannot be opened is logged,
                // and nothing is uploaded.
                Uri uri = data.getData();
                ContentResolver cr = YDJApplication.instance.getContentResolver();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                    uploadImgUtils.saveBitmapAndUpload(YDJApplication.instance, bitmap, new ImagePickHelper.OnImageUploadListener() {
                        @Override
                        public void onUploaded(String urlString, String path) {
                            Logger2.logInfo(urlString + "--" + path);
                            OrderFragment.this.showImageNew(urlString, path);
                        }
                    });

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.logInfo("取消选择照片");
            }
        }
    }



    private void showImageNew(String localPath, String imageUrl) {
        // The avatar request is built from the first argument only. On success the host is cast to
        // MainActivity and switched to the mine tab, so this path expects a MainActivity host.
        UploadAvatarRequest request = new UploadAvatarRequest(localPath);
        ApiRequest apiRequest = new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object t) {
                ((MainActivity) OrderFragment.this.getActivity()).switchToMineTab();
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * 获取公告配置
     */
    public void flushForceMsg() {
        ForceAnnounceRequest request = new ForceAnnounceRequest();
        ApiRequest apiRequest = new ApiRequest(getContext(), request, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object t) {
                // Replies of any other type leave the previous announcement and banner as they
                // were.
                if (t instanceof ForceMsgBean) {
                    forceMsgBean = (ForceMsgBean) t;
                    showForceWin();
                }
            }

        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * 显示公告
     */
    public void showForceWin() {
        if (forceMsgBean != null && !TextUtils.isEmpty(forceMsgBean.getTitle())) {
            tvNoticeMsg.setVisibility(View.VISIBLE);
            // The banner text is the title in brackets followed by the subtitle; for example,
            // title A and subtitle B give 【A】B.
            tvNoticeMsg.setText("【" + forceMsgBean.getTitle() + "】" + forceMsgBean.getSubTitle());
        } else {
            tvNoticeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The flag shows either the uncontacted-orders line or the subtitle, hiding the other.
     */
    public void setVisableOrNot(boolean show) {
        // tvSubTitle is assigned together with tvNoContactOrderInfo in addHeadView, so one null
        // check covers both.
        if (tvNoContactOrderInfo != null) {
            if (!show) {
                tvNoContactOrderInfo.setVisibility(View.GONE);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvNoContactOrderInfo.setVisibility(View.VISIBLE);
                tvSubTitle.setVisibility(View.GONE);
            }

        }
    }

    public void setUnnnected_text(CharSequence unnected_text) {
        // Ignored until addHeadView has created the line.
        if (tvNoContactOrderInfo != null) {
            tvNoContactOrderInfo.setText(unnected_text);
        }
    }

    @Override
    protected void loadDataFromVisible() {
        // The request and callback use the application context, so the reply is handled even
        // without the fragment's activity; the setters it calls guard against a missing header.
        String param = UserPrefs.getInstance(YDJApplication.instance).getString("userid","");
        UncontactedCountRequest request = new UncontactedCountRequest(param);
        ApiRequest apiRequest = new ApiRequest(YDJApplication.instance, request, new ErrorHandlingCallback(YDJApplication.instance) {
            @Override
            public void onResponse(Object t) {

                // A null reply changes nothing. A count of zero or less shows the subtitle
                // instead, and 2 shows 你有2个即将服务且还未联系客人的订单.
                if (t != null) {
                    UncontactedReminderCountInfo info = (UncontactedReminderCountInfo) t;
                    if (info.getCount() <= 0) {
                        OrderFragment.this.setVisableOrNot(false);
                    } else {
                        OrderFragment.this.setVisableOrNot(true);
                        String text = "你有" + info.getCount() + "个即将服务且还未联系客人的订单";
                        OrderFragment.this.setUnnnected_text(text);

                    }
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                // On a server or network failure the line is hidden, and the subtitle shows in its
                // place.
                OrderFragment.this.setVisableOrNot(false);
            }


            @Override
            public void onNetworkError(APIException exception) {
                OrderFragment.this.setVisableOrNot(false);
            }


        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same sign-status check as the other reloads.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached when the views go, since the callbacks it drives touch bound
        // views; initViews creates a new one with the next view.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        StateObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * The status header is dropped and the new-order tip set from the last count reply (none
     * before the first) before the list reloads with the spinner shown. The bottom counts are
     * then refreshed through MainActivity.
     */
    @Override
    public void requestOrderList() {
        if (cantReceiveOrderHeaderView != null) {
            adapter.removeHeaderView(cantReceiveOrderHeaderView);
        }
        CountInfo countInfo = getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getCountInfo() : null;
        showTopTip(countInfo != null ? countInfo.getDeliverCount() : 0);
        swipeRefreshLayout.setRefreshing(true);
        loadData(true);
        adapter.notifyDataSetChanged();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).fetchCountInfo();
        }

    }

    @Override
    public void showMenuView() {
        // The null checks cover calls made before binding or after unbind.
        if (benchTime != null) {
            benchTime.setVisibility(View.VISIBLE);
        }
        if (benchList != null) {
            benchList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideMenuView() {
        if (benchTime != null) {
            // INVISIBLE keeps the two entries' layout space, unlike GONE, so the row does not
            // reflow.
            benchTime.setVisibility(View.INVISIBLE);
        }
        if (benchList != null) {
            benchList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showStatusView() {
        // Replaces any status header with the authority layout and stops the spinner. The three
        // authority views are cached here for setTrainView and setInterViewView.
        addEmptyHeaderView(R.layout.order_list_authority);
        setRefreshing(false);
        authorityTxt1 = cantReceiveOrderHeaderView.findViewById(R.id.order_list_authority_txt1);
        authorityTxt2 = cantReceiveOrderHeaderView.findViewById(R.id.order_list_authority_txt2);
        authorityBtn = cantReceiveOrderHeaderView.findViewById(R.id.order_list_authority_btn);
        authorityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderFragment.this.getContext(), CollegeActivity.class));
            }
        });
    }


    @Override
    public void setTrainView() {
        // Needs showStatusView to have run first, because the authority views are assigned only
        // there. The training variant uses the second tip and the first button text.
        authorityTxt1.setText(R.string.authority_tip1);
        authorityTxt2.setText(R.string.authority_tip2);
        authorityBtn.setText(R.string.authority_btn1);
    }

    @Override
    public void setInterViewView() {
        // Has the same precondition; this variant differs only in using the third tip and the
        // second button text.
        authorityTxt1.setText(R.string.authority_tip1);
        authorityTxt2.setText(R.string.authority_tip3);
        authorityBtn.setText(R.string.authority_btn2);
    }

    @Override
    public void hide(int height) {
        // Scroll status from the recycler view toggles the title row; the height argument is not
        // used.
        title_view.setVisibility(View.GONE);
    }

    @Override
    public void show(int height) {
        title_view.setVisibility(View.VISIBLE);
    }
}
