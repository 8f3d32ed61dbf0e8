/*
 * Builds and refreshes the home-screen widget and handles taps on it. updateWidget redraws every
 * placed instance with a type chosen by the caller. onUpdate goes through updateWidgetForManager
 * for each id with type 0. Both fill a fresh RemoteViews through applyWidgetViews, which reads the
 * token and signStatus prefs to pick the visible panel and wires each tappable view to a broadcast
 * back to this provider. onReceive decodes the tapped view id from that broadcast, starts the
 * matching activity and then redraws the widget with type 0, which hides the new order tip.
 */
package com.evnevex.guide.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.SplashActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.guide.activity.PushDispatcherActivity;
import com.evnevex.guide.utils.SchemaTools;
import com.evnevex.tools.Logger2;
import app.config.UserPrefs;

/**
 * Home screen widget: shows a login prompt, an audit notice or the service tabs depending on
 * stored prefs, and routes taps back through this receiver as "com.brimeria.click" broadcasts.
 */
public class HbcWidget extends AppWidgetProvider {

    private static final String TAG = "widget";

    /**
     * A type above 0 shows the new order tip in the service panel, and zero or below hides it. Any
     * exception is printed and swallowed, so callers carry on.
     */
    public static void updateWidget(Context context, int type) {
        try {
            Logger2.logDebug("widget update user");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hbc_widget);
            applyWidgetViews(context, views, type);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, HbcWidget.class);
            // Updated by the ids placed on the home screen, as the host here keeps no views for
            // an update by provider name.
            appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(componentName), views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per id from onUpdate with type 0, so a refresh driven by the system always hides
     * the new order tip.
     */
    public static void updateWidgetForManager(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        Logger2.logDebug("widget update system");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hbc_widget);
        applyWidgetViews(context, views, 0);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * The panel choice goes by the prefs alone: an empty token shows only the login prompt, and
     * otherwise signStatus picks between the audit notice and the service tabs.
     */
    private static void applyWidgetViews(Context context, RemoteViews views, int type) {
        if (TextUtils.isEmpty(UserPrefs.getInstance(context).getString("token", ""))) {
            views.setViewVisibility(R.id.widget_login, View.VISIBLE);
            views.setViewVisibility(R.id.widget_service_layout, View.GONE);
            views.setViewVisibility(R.id.widget_aduit, View.GONE);
        } else {
            views.setViewVisibility(R.id.widget_login, View.GONE);
            String signStatus = UserPrefs.getInstance(context).getString("signStatus", "");
            // A non-empty signStatus in the listed set shows the audit notice instead of the tabs.
            // For example "-1" or "4" hides the tabs, while "0", any other unlisted value or an
            // empty status shows the service layout.
            if (!TextUtils.isEmpty(signStatus)) {
                switch (signStatus) {
                    case "-2":
                    case "-1":
                    case "-3":
                    case "-4":
                    case "1":
                    case "4":
                        views.setViewVisibility(R.id.widget_aduit, View.VISIBLE);
                        views.setViewVisibility(R.id.widget_service_layout, View.GONE);
                        break;
                    default:
                        views.setViewVisibility(R.id.widget_aduit, View.GONE);
                        views.setViewVisibility(R.id.widget_service_layout, View.VISIBLE);
                        if (type > 0) {
                            views.setViewVisibility(R.id.widget_new_order_tip, View.VISIBLE);
                        } else {
                            views.setViewVisibility(R.id.widget_new_order_tip, View.GONE);
                        }
                }
            } else {
                views.setViewVisibility(R.id.widget_aduit, View.GONE);
                views.setViewVisibility(R.id.widget_service_layout, View.VISIBLE);
                if (type > 0) {
                    views.setViewVisibility(R.id.widget_new_order_tip, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.widget_new_order_tip, View.GONE);
                }
            }
        }

        // Click intents go on all six views whatever their visibility, so a later change of panel
        // needs no new wiring.
        views.setOnClickPendingIntent(R.id.widget_order_tab, createClickIntent(context, R.id.widget_order_tab));
        views.setOnClickPendingIntent(R.id.widget_service_tab, createClickIntent(context, R.id.widget_service_tab));
        views.setOnClickPendingIntent(R.id.widget_drp_tab, createClickIntent(context, R.id.widget_drp_tab));
        views.setOnClickPendingIntent(R.id.widget_message_tab, createClickIntent(context, R.id.widget_message_tab));
        views.setOnClickPendingIntent(R.id.widget_login, createClickIntent(context, R.id.widget_login));
        views.setOnClickPendingIntent(R.id.widget_aduit, createClickIntent(context, R.id.widget_aduit));
    }

    /**
     * Every target gets type 2. The message, order and service tabs get versions 30, 49 and 48,
     * which onReceive maps to main tabs. Any other id, such as the drp tab, gets no version here.
     */
    private static SchemaTools.SchemaAction buildClickTarget(int viewId) {
        SchemaTools.SchemaAction schemaAction = new SchemaTools.SchemaAction();
        schemaAction.type = 2;
        switch (viewId) {
            case R.id.widget_message_tab:
                schemaAction.version = 30;
                break;
            case R.id.widget_order_tab:
                schemaAction.version = 49;
                break;
            case R.id.widget_service_tab:
                schemaAction.version = 48;
                break;
        }
        return schemaAction;
    }

    private static PendingIntent createClickIntent(Context context, int viewId) {
        // The intent targets this provider, so a tap comes back to onReceive instead of opening an
        // activity directly.
        Intent intent = new Intent(context, HbcWidget.class);
        intent.setAction("com.brimeria.click");
        // The view id travels in the data URI. PendingIntent matching compares data, so each view
        // gets its own PendingIntent even though all use request code 0, and onReceive reads the
        // id back from it.
        intent.setData(Uri.parse("id:" + viewId));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first so that the standard widget broadcasts still reach onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent);
        Logger2.logDebug("widget receive");
        try {
            if (intent.getAction().equals("com.brimeria.click")) {
                Uri uri = intent.getData();
                // -1 stays when there is no data; it matches no view case and lands in the default
                // branch.
                int type = -1;
                if (uri != null) {
                    // For data "id:123" the scheme-specific part is "123". A part that is not
                    // numeric throws and skips the rest, including the redraw.
                    type = Integer.parseInt(uri.getSchemeSpecificPart());
                }
                switch (type) {
                    case R.id.widget_login:
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(loginIntent);
                        break;
                    case R.id.widget_order_tab:
                    case R.id.widget_service_tab:
                    case R.id.widget_drp_tab:
                    case R.id.widget_message_tab:
                        SchemaTools.SchemaAction schemaAction = buildClickTarget(type);
                        String actionJson = new Gson().toJson(schemaAction);
                        // Login state comes from the application here, not from the token pref the
                        // widget reads when it draws.
                        if (YDJApplication.isLogin()) {
                            Intent tabIntent = new Intent(context, MainActivity.class);
                            tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A version not listed here adds no key_main_type extra, so
                            // MainActivity gets no tab hint.
                            switch (schemaAction.version) {
                                case 48:
                                    tabIntent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_SERVER);
                                    break;
                                case 49:
                                    tabIntent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_ORDER);
                                    break;
                                case 30:
                                    tabIntent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_LETTER);
                                    break;
                            }
                            context.startActivity(tabIntent);
                        } else {
                            Intent pushIntent = new Intent(context, PushDispatcherActivity.class);
                            pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            pushIntent.putExtra("key_from", 1);
                            // The action goes to the dispatcher as JSON in the query of an hbcg
                            // URI, with key_from set to 1.
                            pushIntent.setData(Uri.parse("hbcg://?" + actionJson));
                            context.startActivity(pushIntent);
                        }
                        break;
                    default:
                        // Any other tap, or a click broadcast without data, starts again from the
                        // splash screen in a cleared task.
                        Intent openIntent = new Intent(context, SplashActivity.class);
                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(openIntent);
                }
            }
            // Reached for every broadcast this receiver gets, not only clicks, as long as nothing
            // above threw. It passes type 0, so handling a tap clears the new order tip.
            updateWidget(context, 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger2.logDebug("widget update");
        // Each id is drawn on its own with the manager the system passed in.
        for (int i : appWidgetIds) {
            updateWidgetForManager(context, appWidgetManager, i);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Logger2.logDebug("widget enable");
    }

    @Override
    public void onDisabled(Context context) {
        Logger2.logDebug("widget disable");
    }

}
