/*
 * Shows the wallet home screen: three formatted amounts and a three-column grid of action tiles,
 * reloaded from the server each time the screen returns to the foreground. onCreate paints the
 * status bar and loads the data with a progress dialog. Later resumes reload without one, using
 * firstResume to skip the resume that directly follows onCreate. showWalletHome stores the
 * response, which the detail link and the first tile pass on to other screens. The static helpers
 * recolor the status bar by making it transparent and placing a tagged, colored view of status-bar
 * height in the layout.
 */
package com.evnevex.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.WalletHomeAdapter;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;
import api.request.WalletHomeRequest;

import java.text.DecimalFormat;

public class MyWalletActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.rv_my_wallet)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_my_wallet_cash)
    TextView tv_cash;

    @BindView(R.id.tv_my_wallet_no_cash)
    TextView tv_no_cash;

    @BindView(R.id.tv_my_wallet_total)
    TextView tv_total;
    private WalletHomeAdapter walletAdapter;
    private MyWalletHome walletHome;
    /**
     * Starts true so the first load shows a dialog and the first onResume is skipped; it is set
     * false during that resume.
     */
    private Boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Alpha 0 leaves the color unchanged, and false places the color view in the content view
        // rather than the decor view.
        setStatusBarColor2(this, Color.parseColor("#2A3045"), 0, false);
        loadWalletHome(this.firstResume);
    }

    private void loadWalletHome(Boolean bool) {
        // Reads the stored user id, sending an empty string when none has been saved.
        ApiRequest apiRequest = new ApiRequest(this, new WalletHomeRequest(UserPrefs.getInstance(this).getString("userid", "")), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                // The callback casts the response to MyWalletHome; all drawing of the screen
                // happens in showWalletHome.
                MyWalletActivity.this.showWalletHome((MyWalletHome) obj);
            }
        });
        apiRequest.setShowDialog(bool);
        apiRequest.executeCache();
    }

    private void showWalletHome(MyWalletHome myWalletHome) {
        this.walletHome = myWalletHome;
        TextView textView = this.tv_cash;
        // Each amount is turned into a string so formatAmount can parse it back with
        // Double.parseDouble.
        textView.setText("¥ " + formatAmount(myWalletHome.useableAmount + ""));
        TextView textView2 = this.tv_no_cash;
        textView2.setText("¥ " + formatAmount(myWalletHome.onTheWayAmount + ""));
        TextView textView3 = this.tv_total;
        textView3.setText("¥ " + formatAmount(myWalletHome.totalAmount + ""));
        // A new layout manager and adapter are created on every load, replacing the previous grid
        // content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        this.walletAdapter = new WalletHomeAdapter(this, myWalletHome.sudokus);
        this.mRecyclerView.setAdapter(this.walletAdapter);
        this.walletAdapter.setListener(new WalletHomeAdapter.HomeClickListener() {
            @Override
            public void onItemClick(View view, int i, MyWalletHome.SUDOKUS sudokus) {
                // Tiles are routed by index: 0 opens the submit screen with the loaded wallet
                // data, and 1 and 2 open fixed screens. Any other index opens its destUrl in
                // DrpDetailActivity, or does nothing when that URL is empty.
                if (sudokus.index == 0) {
                    Intent intent = new Intent(MyWalletActivity.this, MyWalletSubmitActivity.class);
                    intent.putExtra("home", MyWalletActivity.this.walletHome);
                    MyWalletActivity.this.startActivity(intent);
                } else if (1 == sudokus.index) {
                    MyWalletActivity.this.startActivity(new Intent(MyWalletActivity.this, MyWalletCashActivity.class));
                } else if (2 == sudokus.index) {
                    MyWalletActivity.this.startActivity(new Intent(MyWalletActivity.this, MyWalletWithdrawActivity.class));
                } else if (TextUtils.isEmpty(sudokus.destUrl)) {
                } else {
                    Intent intent2 = new Intent(MyWalletActivity.this, DrpDetailActivity.class);
                    intent2.putExtra("url", sudokus.destUrl);
                    MyWalletActivity.this.startActivity(intent2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loaded the data
        if (this.firstResume.booleanValue()) {
            this.firstResume = false;
        } else {
            loadWalletHome(this.firstResume);
        }
    }

    @OnClick({R.id.iv_my_wallet_back, R.id.tv_my_wallet_detail})
    public void onClick(View view) {
        int id = view.getId();
        // The back icon finishes; the detail link needs loaded wallet data and does nothing before
        // the first response arrives.
        if (id != R.id.iv_my_wallet_back) {
            if (id != R.id.tv_my_wallet_detail) {
                return;
            }
            Intent intent = new Intent(this, MyWalletDetailActivity.class);
            MyWalletHome myWalletHome = this.walletHome;
            if (myWalletHome == null) {
                return;
            }
            intent.putExtra("key_active_money", myWalletHome.useableAmount);
            intent.putExtra("key_frozen_money", this.walletHome.onTheWayAmount);
            startActivity(intent);
            return;
        }
        finish();
    }

    public String formatAmount(String str) {
        // Uses the default locale's number format, which groups thousands and keeps up to three
        // decimals: in an English locale "1234.5678" becomes "1,234.568". A non-numeric string
        // throws NumberFormatException.
        return DecimalFormat.getInstance().format(Double.parseDouble(str));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Does nothing below API 19; otherwise it shows the given view, makes the bar transparent,
     * sizes the view to full width (-1 is MATCH_PARENT) by status-bar height and paints it with
     * the blended color.
     */
    public static void setStatusBarAlpha(@NonNull View view, @ColorInt int i, @IntRange(from = 0, to = 255) int i2) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        view.setVisibility(0);
        setTransparentStatusBar((Activity) view.getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = getStatusBarHeight();
        view.setBackgroundColor(blendColor(i, i2));
    }

    public static void setStatusBarColor2(@NonNull Activity activity, @ColorInt int i, @IntRange(from = 0, to = 255) int i2, boolean z) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        // Any view tagged TAG_ALPHA is hidden first, so only the TAG_COLOR view shows the color.
        hideStatusBarAlphaView(activity);
        setTransparentStatusBar(activity);
        setStatusBarColorView(activity, i, i2, z);
    }

    public static int getStatusBarHeight() {
        Resources resources = YDJApplication.getInstance().getResources();
        // Reads the platform's status_bar_height dimension in pixels through the application's
        // resources.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    // Darkens the color according to the given alpha (0 keeps it unchanged)
    private static int blendColor(int i, int i2) {
        if (i2 == 0) {
            return i;
        }
        // f scales each RGB channel down, rounding with + 0.5: alpha 51 gives f = 0.8, so a red
        // channel of 42 becomes 34. The blended result is always opaque, while alpha 0 returns the
        // input with its own alpha.
        float f = 1.0f - (i2 / 255.0f);
        return Color.argb(255, (int) ((((i >> 16) & 255) * f) + 0.5d), (int) ((((i >> 8) & 255) * f) + 0.5d), (int) ((((i >> 0) & 255) * f) + 0.5d));
    }

    private static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and 1280
            // combines LAYOUT_STABLE (256) with LAYOUT_FULLSCREEN (1024), so content lays out
            // under a fully transparent status bar.
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView().setSystemUiVisibility(1280);
            window.setStatusBarColor(0);
            return;
        }
        // On API 19 and 20, 67108864 is FLAG_TRANSLUCENT_STATUS.
        window.addFlags(67108864);
    }

    private static void hideStatusBarAlphaView(Activity activity) {
        View findViewWithTag = ((ViewGroup) activity.getWindow().getDecorView()).findViewWithTag("TAG_ALPHA");
        if (findViewWithTag == null) {
            return;
        }
        // 8 is GONE, so the hidden view also takes no space.
        findViewWithTag.setVisibility(8);
    }

    private static void setStatusBarColorView(Activity activity, int i, int i2, boolean z) {
        // The flag selects either the decor view or the activity's content view as the parent that
        // holds the color view.
        ViewGroup viewGroup = (ViewGroup) (z ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
        View findViewWithTag = viewGroup.findViewWithTag("TAG_COLOR");
        // An existing TAG_COLOR view is made visible again and recolored, so repeated calls on the
        // same parent add at most one view.
        if (findViewWithTag != null) {
            if (findViewWithTag.getVisibility() == 8) {
                findViewWithTag.setVisibility(0);
            }
            findViewWithTag.setBackgroundColor(blendColor(i, i2));
            return;
        }
        // Added as the last child, so it draws on top of earlier siblings.
        viewGroup.addView(createStatusBarView(viewGroup.getContext(), i, i2));
    }

    private static View createStatusBarView(Context context, int i, int i2) {
        View view = new View(context);
        // Full width and exactly the status bar's height; the tag lets later calls find and reuse
        // this view.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight()));
        view.setBackgroundColor(blendColor(i, i2));
        view.setTag("TAG_COLOR");
        return view;
    }
}
