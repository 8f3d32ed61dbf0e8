/*
 * Drives two order workflows from an activity: cancelling an order and handing it to another
 * guide. Each step sends an ApiRequest and continues in its callback. Cancellation runs
 * confirmCancelOrder, then the server tips, a confirm dialog, submitCancel and a timed result
 * dialog. Transfer runs requestTransfer, showTransferDialog, queryTransferGuide,
 * showTransferGuide, submitTransfer and showTransferResult, which can loop back to
 * requestTransfer. The order number and car identifiers are read from the Bundle once, at
 * construction. The chosen car and its checkboxes are instance state shared by the car list and
 * the confirm button.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.CancelOrder;
import com.evnevex.guide.data.entity.OrderQuestion;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.TransferGuide;
import com.evnevex.guide.data.entity.TransferGuideCar;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import api.request.BaseRequest;
import api.request.CancelTips;
import api.request.CheckTransferable;
import api.request.GuideTransferRequest;
import api.request.JudgeReceiveAssignRequest;
import api.request.OrderCancel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderActionHelper {

    /**
     * Every dialog, inflater and ApiRequest here uses this activity, and its window manager
     * supplies the display size for the guide dialog.
     */
    private Activity activity;
    private String orderNo;

    /**
     * Key read in readArguments; if the Bundle has no value under it, orderNo is null for every
     * later request.
     */
    public static final String KEY_ORDER_NO = "key_order_no";

    private Bundle arguments;

    /**
     * arguments must be non-null, because readArguments dereferences it at once. The values are
     * copied into fields here, so later changes to the Bundle are not seen.
     */
    public OrderActionHelper(Activity activity, Bundle arguments) {
        this.arguments = arguments;
        this.activity = activity;
        readArguments();
    }

    private void readArguments() {
        orderNo = arguments.getString(KEY_ORDER_NO);
        carModeId = arguments.getString(KEY_CAR_MODE_ID);
        carId = arguments.getString(KEY_CAR_ID);
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 取消订单
     */
    public void confirmCancelOrder(final OrderQuestion question, final OrderVoucher voucher, final boolean isObjective) {
        // Asks the server for cancellation tips first, and the confirm dialog appears only when
        // that response is non-null. The penalty text comes from the caller's question, not from
        // the response.
        CancelTips cancelTips = new CancelTips(orderNo);
        ApiRequest request = new ApiRequest(activity, cancelTips, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                final CancelOrder cancelOrder = (CancelOrder) data;
                if (cancelOrder != null) {
                    String message;
                    // isObjective picks the wording: one text warns that the penalty applies if
                    // the uploaded evidence proves false, the other charges it for a
                    // personal-reason cancel. For example, punishScore 5 and punishMoney 100 put 5
                    // and 100 into either sentence.
                    if(isObjective){
                        message = "如上传证据不实，您将被扣除司导分" + question.punishScore + "分，扣除订单金额" + question.punishMoney + "元，是否确认不服务？";
                }else {
                    message = "因个人原因取消订单，将扣除您" + question.punishScore + "分及" + question.punishMoney + "元订单金额，是否确认不服务？";
                }
                    // The positive button builds and submits the payload. The negative button has
                    // a null listener, which still closes the dialog, so declining sends nothing.
                    new AlertDialog.Builder(activity)
                            .setTitle("提醒")
                            .setMessage(message)
                            .setPositiveButton(R.string.order_do_dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Builds the cancel payload by hand: orderNo, both penalties,
                                    // an empty reason and the objective flag. Any exception while
                                    // building it skips the submit and shows a toast instead.
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("orderNo", orderNo);
                                        object.put("punishScore", question.punishScore);
                                        object.put("punishMoney", question.punishMoney);
                                        object.put("reason", "");
                                        object.put("objective", isObjective);
                                        if (voucher != null) {
                                            // The voucher is turned into a JSON string by Gson and
                                            // parsed back into a JSONObject, so it nests as an
                                            // object rather than as an escaped string. It is left
                                            // out when null.
                                            object.put("voucher", new JSONObject(new Gson().toJson(voucher)));
                                        }
                                        submitCancel(object.toString());
                                    } catch (Exception e) {
                                        Toast.makeText(YDJApplication.instance, "参数异常", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setNegativeButton(R.string.order_info_cancel_btn1, null)
                            .show();
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                // Status 900001 gets its own dialog showing the server message with a single close
                // button. Every other failure goes to ErrorHandlingCallback's own handling.
                if (result.getStatus() == 900001) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示").setMessage(result.getMessage());
                        builder.setPositiveButton("关闭", null);
                    builder.show();
                } else {
                    super.onFailure(request, result);
                }
            }
        });
        // Set before execute so it applies to this request; submitCancel's request does not set
        // it.
        request.setShowDialog(true);
        request.execute();
    }

    /**
     * Sends the payload built in the confirm handler. Either outcome is logged and shown through
     * showCancelResult, which gets the server message only on failure.
     */
    private void submitCancel(String cancelInfo) {
        OrderCancel orderCancel = new OrderCancel(cancelInfo);
        new ApiRequest(activity, orderCancel, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                Logger2.logInfo("取消订单成功");
                showCancelResult(true, "");
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                Logger2.logInfo("取消订单失败:" + result.getMessage());
                showCancelResult(false, result.getMessage());

            }
        }).execute();
    }

    /**
     * Fills one shared layout for both outcomes: the message line is hidden on success and shows
     * msg on failure.
     */
    private void showCancelResult(final Boolean success, String msg) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.order_info_cancel_result, null);
        if (success) {
            ((ImageView) view.findViewById(R.id.order_info_cancel_result_img)).setImageResource(R.mipmap.order_cancel_img_success);
            ((TextView) view.findViewById(R.id.order_info_cancel_result_title)).setText(R.string.order_cancel_result_success);
            ((TextView) view.findViewById(R.id.order_info_cancel_result_title)).setTextColor(ContextCompat.getColor(activity, R.color.order_info_cancel_result_success));
            view.findViewById(R.id.order_info_cancel_result_message).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.order_info_cancel_result_img)).setImageResource(R.mipmap.order_cancel_img_failure);
            ((TextView) view.findViewById(R.id.order_info_cancel_result_title)).setText(R.string.order_cancel_result_failure);
            ((TextView) view.findViewById(R.id.order_info_cancel_result_title)).setTextColor(ContextCompat.getColor(activity, R.color.order_info_cancel_result_failure));
            view.findViewById(R.id.order_info_cancel_result_message).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.order_info_cancel_result_message)).setText(msg);
        }
        // Not cancelable, so back presses and outside touches do not close it; only the timer
        // below does.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();

        // Handler() binds to the calling thread's Looper. After 3000 ms the task closes the dialog
        // and, only on success, broadcasts the order-info action through LocalBroadcastManager, so
        // only receivers in this process get it.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (success) {
                    Intent intent = new Intent("com.evnevex.guide.orderinfo.action");
                    LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
                }
            }
        }, 3000);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////转单//////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final String KEY_CAR_MODE_ID = "key_car_mode_id";
    public static final String KEY_CAR_ID = "key_car_id";
    /**
     * Read from arguments in readArguments and passed to JudgeReceiveAssignRequest when looking up
     * the receiving guide.
     */
    private String carModeId;
    private String carId;

    /**
     * Rebuilt by populateCarList for each guide with several cars; clearCarSelection walks it so
     * that only one box shows as selected.
     */
    List<CheckBox> carCheckBoxes;
    /**
     * The car that submitTransfer sends. It is set to the first car whenever a guide with cars is
     * shown, and row taps replace it.
     */
    TransferGuideCar selectedCar;

    /**
     * 查询订单能否转单
     */
    public void requestTransfer(final int langthNumber) {
        // langthNumber is not sent to the server. It is passed through every later step for the
        // remaining-transfers text and for the retry in showTransferResult.
        CheckTransferable checkTransferable = new CheckTransferable(orderNo);
        ApiRequest request = new ApiRequest(activity, checkTransferable, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                // The response is cast to String[]. showTransferDialog ignores arrays of two or
                // fewer elements, so nothing is shown then.
                String[] arry = (String[]) data;

                showTransferDialog(arry, langthNumber);
            }
        });
        request.setShowDialog(true);
        request.execute();
    }

    /**
     * arry[0]为1时显示输入司导工号弹窗，否则显示提示弹窗
     */
    private void showTransferDialog(String[] arry, final int langthNumber) {
        // Expected shape: arry[0] is a flag, arry[1] a title, and arry[2] tips joined by "@!@".
        // With fewer than three elements no dialog appears.
        if (arry.length > 2) {
            if ("1".equals(arry[0])) {
                final View view = LayoutInflater.from(activity).inflate(R.layout.order_info_transfer_input, null);
                String tipStr = "";
                // Turns the joined tips into a bulleted list, with a newline between items but
                // none after the last; for example "a@!@b" becomes " • a\n • b".
                String[] tipArry = arry[2].split("@!@");
                if (tipArry != null) {
                    for (int i = 0; i < tipArry.length; i++) {
                        tipStr = tipStr + " • " + tipArry[i];
                        if (i < tipArry.length - 1) {
                            tipStr = tipStr + "\n";
                        }
                    }
                }

                ((TextView) view.findViewById(R.id.transfer_input_tips)).setText(tipStr);
                String value = langthNumber + "次免责转单机会";
                String text = "您本月还有" + value + "，请填写新接单司导工号";
                SpannableString sp = new SpannableString(text);
                // Colors only the count phrase: it starts after the 5-character prefix and runs
                // for value.length(). For example, langthNumber 2 gives an 8-character value, so
                // the span covers indices 5 to 13.
                sp.setSpan(new ForegroundColorSpan(Color.RED), "您本月还有".length(), "您本月还有".length() + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) view.findViewById(R.id.transfer_time)).setText(sp);

                final EditText guideNoInput = (EditText) view.findViewById(R.id.transfer_input_guideNo);
                final TextView okButton = (TextView) view.findViewById(R.id.transfer_input_ok);
                // OK starts disabled, and the watcher enables it only while the trimmed guide
                // number is non-empty, so input of only spaces cannot be submitted.
                okButton.setEnabled(false);
                guideNoInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String guideNoStr = guideNoInput.getText().toString().trim();
                        if (TextUtils.isEmpty(guideNoStr)) {
                            okButton.setEnabled(false);
                        } else {
                            okButton.setEnabled(true);
                        }
                    }
                });

                final Dialog dialog = showDialog(view, false);
                view.findViewById(R.id.transfer_input_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            // The input dialog closes before the lookup. It is still passed on,
                            // and queryTransferGuide's isShowing check then skips a second
                            // dismiss.
                            dialog.dismiss();
                        }
                        String guideNoStr = guideNoInput.getText().toString().trim();
                        queryTransferGuide(guideNoStr, dialog, langthNumber);
                    }
                });

            } else {
                // A flag other than "1" shows a read-only notice with the server's title and tips
                // and a single close button.
                final View view = LayoutInflater.from(activity).inflate(R.layout.order_info_transfer_normal, null);
                ((TextView) view.findViewById(R.id.transfer_noraml_title)).setText(arry[1]);

                String tipStr = "";
                String[] tipArry = arry[2].split("@!@");
                if (tipArry != null) {
                    for (int i = 0; i < tipArry.length; i++) {
                        tipStr = tipStr + " • " + tipArry[i];
                        if (i < tipArry.length - 1) {
                            tipStr = tipStr + "\n";
                        }
                    }
                }
                ((TextView) view.findViewById(R.id.order_transfer_view2_tips)).setText(tipStr);
                final Dialog dialog = showDialog(view, false);

                view.findViewById(R.id.order_transfer_view2_canbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 根据司导工号查询接单司导
     */
    private void queryTransferGuide(final String string, final Dialog dialog, final int langthNumber) {
        // Looks up the receiving guide by the typed number plus this order's car mode and car. A
        // non-null result opens the guide confirmation dialog; a null result does nothing.
        JudgeReceiveAssignRequest request = new JudgeReceiveAssignRequest(string, carModeId, carId);
        new ApiRequest(activity, request, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                final TransferGuide model = (TransferGuide) data;
                if (model != null) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    showTransferGuide(model, langthNumber);
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                //转让失败
                String[] arry = new String[]{"0", "转让订单失败", result.getMessage()};
                showTransferResult(arry, langthNumber);
            }
        }).execute();
    }

    private void showTransferGuide(final TransferGuide model, final int langthNumber) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.order_info_transfer_view, null);
        String text = String.format(activity.getString(R.string.order_info_transfer_title), model.getGuideName());
        SpannableString sp = new SpannableString(text);
        // Colors getGuideName().length() characters starting at index 7 of the formatted title;
        // for example, a 3-character name colors indices 7 to 9. The string resource must place
        // its format argument at that offset for the color to land on the name.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FED631")), 7, model.getGuideName().length() + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) view.findViewById(R.id.transfer_view_guidename)).setText(sp);

        final List<TransferGuideCar> carList = model.getGuideCars();
        if (carList != null && carList.size() > 0) {
            final TransferGuideCar car = carList.get(0);

            // One car shows its two info lines directly, and several cars get a selectable list.
            // Either way the first car is preselected.
            if (carList.size() == 1) {
                selectedCar = car;
                ((TextView) view.findViewById(R.id.transfer_view_cartype)).setText(car.getCarInfo1());
                ((TextView) view.findViewById(R.id.transfer_view_carname)).setText(car.getCarInfo2());
            } else {
                selectedCar = car;
                LinearLayout carlayout = (LinearLayout) view.findViewById(R.id.transfer_view_carlayout);
                populateCarList(carlayout, carList);
            }
        }

        final Dialog dialog = showDialog(view, false);
        Display disp = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Height is 250 dp with no cars, otherwise 50 dp per car plus 200 dp, capped at 80% of the
        // display height; for example, 3 cars give 350 dp in pixels. Width is 90% of the display
        // width. Both are applied after show(), through setAttributes.
        double height = DeviceUtils.dpToPx(250);
        if (carList != null && carList.size() > 0) {
            height = DeviceUtils.dpToPx(50 * carList.size() + 200);
            if (height > (disp.getHeight() * 0.8)) {
                height = disp.getHeight() * 0.8;
            }
        }
        params.height = (int) height;
        params.width = (int) (disp.getWidth() * 0.9);
        dialog.getWindow().setAttributes(params);

        view.findViewById(R.id.transfer_view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.transfer_view_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no car is chosen, and the dialog stays open.
                if (selectedCar != null) {
                    submitTransfer(orderNo, model.getGuideId(), selectedCar.getGuideCarId(), dialog, langthNumber);
                }
            }
        });
    }

    /**
     * Inflates one row per car and marks row 0 selected. A tap on any row clears every box,
     * selects its own and stores its car in selectedCar. The code uses the view's selected state,
     * not its checked state.
     */
    private void populateCarList(LinearLayout carlayout, List<TransferGuideCar> carList) {
        carlayout.removeAllViews();
        carCheckBoxes = new ArrayList<CheckBox>();
        for (int i = 0; i < carList.size(); i++) {
            final TransferGuideCar car = carList.get(i);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.order_info_transfer_car, null);
            final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.order_info_transfer_car_checkbox);
            if (i == 0) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
            carCheckBoxes.add(checkBox);
            TextView type = (TextView) layout.findViewById(R.id.order_info_transfer_car_type);
            type.setText(car.getCarInfo1());
            TextView name = (TextView) layout.findViewById(R.id.order_info_transfer_car_name);
            name.setText(car.getCarInfo2());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearCarSelection();
                    checkBox.setSelected(true);
                    selectedCar = car;
                }
            });
            carlayout.addView(layout);
        }
    }

    private void clearCarSelection() {
        for (CheckBox checkBox : carCheckBoxes) {
            checkBox.setSelected(false);
        }
    }

    private void submitTransfer(String orderNo, String guideId, String guideCarId, final Dialog dialog, final int langthNumber) {
        GuideTransferRequest request = new GuideTransferRequest(orderNo, guideId, guideCarId);
        new ApiRequest(activity, request, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object data) {
                String[] arry = (String[]) data;
                // As with the check response, arrays of two or fewer elements are ignored and the
                // guide dialog stays open. Otherwise the dialog closes and the result is shown.
                if (arry.length > 2) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showTransferResult(arry, langthNumber);
                }
            }
        }).execute();
    }

    /**
     * Flag "1" shows a centered success toast and broadcasts the order-info action 1500 ms later.
     * Any other flag shows arry[1] and arry[2] in a failure dialog.
     */
    private void showTransferResult(String[] arry, final int langthNumber) {
        if (arry.length > 2) {
            if ("1".equals(arry[0])) {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("com.evnevex.guide.orderinfo.action");
                        LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
                    }
                }, 1500);
                //转让成功
                Toast toast = Toast.makeText(YDJApplication.instance, "转单成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


            } else {
                //转让失败
                final View view = LayoutInflater.from(activity).inflate(R.layout.order_info_transfer_failure, null);
                ((TextView) view.findViewById(R.id.transfer_failure_title)).setText(arry[1]);
                ((TextView) view.findViewById(R.id.order_transfer_view3_tips)).setText(arry[2]);

                final Dialog dialog = showDialog(view, false);
                view.findViewById(R.id.transfer_failure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Retry restarts the whole flow from the transferability check with the
                        // same langthNumber.
                        requestTransfer(langthNumber);
                    }
                });
            }
        }
    }


    /**
     * Each dialog built here is non-cancelable, whatever canCancel is. When canCancel is true, the
     * dialog also closes itself after 1500 ms and broadcasts the order-info action.
     */
    private AlertDialog showDialog(final View view, Boolean canCancel) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false); // 不可取消
        dialog.setView(view);
        dialog.show();

        if (canCancel) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Intent intent = new Intent("com.evnevex.guide.orderinfo.action");
                    LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
                }
            }, 1500);
        }
        return dialog;
    }
}
