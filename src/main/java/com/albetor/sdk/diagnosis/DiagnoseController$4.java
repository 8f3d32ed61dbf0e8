/*
 * Collects a snapshot of the device's network state into a result that starts marked unsuccessful:
 * proxy host, network type and info, app key, device model, carrier, local host name and DNS
 * servers. It then runs a host check against the configured upload URL. Any exception part-way is
 * swallowed, so the result may be only partly filled when it is delivered.
 */
package com.albetor.sdk.diagnosis;

import com.albetor.sdk.proxy.ProxyManager2;
import com.albetor.sdk.util.ContextUtils;
import com.albetor.sdk.util.NetworkInfo2;

final class DiagnoseController$4 implements Runnable {
    private DiagnoseController controller;

    DiagnoseController$4(DiagnoseController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        DiagnosisResult result = new DiagnosisResult();
        result.success = false;

        try {
            result.proxyHost = ProxyManager2.getInstance(controller.context).getHost();
            result.networkType = ContextUtils.getNetworkType(controller.context);
            result.networkInfo = NetworkInfo2.getInstance(controller.context, null).getInfo();
            result.appKey = ContextUtils.getAppKey(controller.context, controller.sourceId);
            result.deviceModel = ContextUtils.getDeviceModel(controller.context, "unknown");
            result.carrier = ContextUtils.getCarrier(controller.context);
            result.localHostName = DiagnosisThread.getLocalHostName();
            result.dnsServers = DiagnosisThread.getDnsServers(controller.context);
            result.matches(controller.config.uploadUrl);

            // No service config is passed to the checker here; the report-thread path in
            // NetworkDiagnosis passes one.
            HostChecker checker = new HostChecker(result.report, null, controller.context, controller.sourceId);
            checker.check(controller.config.uploadUrl);
        } catch (Throwable t) {
        } finally {
            // Sent from finally, so the handler receives message 100 with the result whether or
            // not collection failed.
            controller.handler.obtainMessage(100, result).sendToTarget();
        }
    }
}
