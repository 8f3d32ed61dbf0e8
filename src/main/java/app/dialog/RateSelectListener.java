/*
 * Receives the index and JSON object of the rate chosen in CountryRatePopup.
 */
package app.dialog;

import org.json.JSONObject;

public interface RateSelectListener {

    void onRateSelected(int position,JSONObject jsonObject);

}
