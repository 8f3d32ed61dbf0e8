/*
 * Shows a list of country rates in a dialog and reports the tapped entry to a RateSelectListener
 * as its index and matching JSON object. The constructor builds the view tree and adapter once.
 * The Dialog itself is created on the first show() and reused after that, so calling dismiss()
 * before any show() does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CountryRateAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryRatePopup {
    private Context context = null;
    private LayoutInflater inflater = null;
    private String rateData;
    private Dialog dialog;
    private CountryRateAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * May be null, in which case taps are ignored.
     */
    private RateSelectListener listener = null;
    private View rootView = null;

    public CountryRatePopup(Context context, RateSelectListener listener,String rateData) {
        this.context = context;
        this.listener = listener;
        this.rateData = rateData;
        initView();
    }
    private void initView() {
        // "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        rootView = inflater.inflate(R.layout.choose_counrty_rate, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.choose_country_rate_recyclerview);
        adapter = new CountryRateAdapter(rateData,context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new CountryRateAdapter.CountryClickListener() {
            @Override
            public void onCountryClick(String data, int position) {
                if (listener != null) {
                    try {
                        // Each tap parses the data string again as a JSON array and passes on the
                        // entry at the tapped position. If the string is not an array, or the
                        // index is out of range, the JSONException is only printed and the
                        // listener is not called.
                        JSONArray array = new JSONArray(data);
                        JSONObject object = array.getJSONObject(position);
                        listener.onRateSelected(position,object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }




    public void show() {
        if (dialog == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setCancelable(true);
            // The content width is four fifths of the screen width; for example, a 1080 px screen
            // gives 864 px.
            dialog.setContentView(rootView, new LinearLayout.LayoutParams(dm.widthPixels*4/5, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();

    }
    public static int dpToPx(Context context,float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10 dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
