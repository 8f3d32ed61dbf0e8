/*
 * Holds a bypass section, an accelerate section and a resolved host, and converts them to and from
 * JSON. Only the sections are written out; on reading, the host is taken back from whichever
 * section supplies it.
 */
package com.albetor.sdk.diagnosis.host;

import com.albetor.sdk.diagnosis.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProbeConfig implements JsonConvertible {
    public ProbeSection bypass;
    public ProbeSection accelerate;
    public String resolvedHost;

    /** Initialise an empty probe configuration (no resolved host). */
    public ProbeConfig() {
    }

    /** Initialise the probe configuration with a resolved host. */
    public ProbeConfig(String hostIp) {
        this.resolvedHost = hostIp;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // An absent section is left out of the output rather than written as null, so fromJson on
        // this output recreates only the sections that were set.
        if (this.bypass != null) {
            json.put("bypass", this.bypass.toJson());
        }
        if (this.accelerate != null) {
            json.put("accelerate", this.accelerate.toJson());
        }
        return json;
    }

    @Override
    public final void fromJson(JSONObject json) throws JSONException {
        // A missing or non-object key leaves the matching field as it was.
        JSONObject bypassJson = json.optJSONObject("bypass");
        if (bypassJson != null) {
            this.bypass = new ProbeSection("");
            this.bypass.fromJson(bypassJson);
            this.resolvedHost = this.bypass.resolvedHost;
        }
        JSONObject accelerateJson = json.optJSONObject("accelerate");
        if (accelerateJson != null) {
            this.accelerate = new ProbeSection("");
            this.accelerate.fromJson(accelerateJson);
            // Bypass wins. The accelerate host is used only while no host is set, for example when
            // bypass is absent or has a null host; a host given to the constructor is kept.
            if (this.resolvedHost == null) {
                this.resolvedHost = this.accelerate.resolvedHost;
            }
        }
    }
}
