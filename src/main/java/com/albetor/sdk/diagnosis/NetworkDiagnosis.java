/*
 * Runs a network diagnosis and hands the outcome to an optional listener. start3 starts the
 * Reporter and then picks one of two paths. With no service address, a one-shot thread collects
 * device and network facts, host-checks the upload URL and calls onFinish. Otherwise a
 * DiagnosisThread runs over cached or built-in targets and forwards its start, progress and error
 * events. On finish it uploads the report when the result matches the upload URL, then calls
 * onFinish.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.sdk.config2.ChannelConfig;
import com.albetor.sdk.proxy.ProxyManager;
import com.albetor.sdk.proxy.ProxyManager2;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.ContextUtils;
import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.NetworkInfo2;
import com.albetor.sdk.util.Reporter;

import java.util.ArrayList;
import java.util.List;

public final class NetworkDiagnosis {

	private static final String THREAD_NAME = "Thread-ReportDiagnosis";

	/**
	 * Assigned only in startChecker, so it stays null on the report-thread path.
	 */
	private DiagnosisThread diagnosisThread;
	/**
	 * Built once in the constructor; supplies the upload URL, app ID and token for both paths.
	 */
	final DiagnosisConfig config;
	final Context context;

	final DiagnosisListener listener;
	private final String uid;
	ConfigService serviceConfig;
	String sourceId;

	public NetworkDiagnosis(Context context, DiagnosisListener listener, ConfigService serviceConfig) {
		this.uid = Logger2.getTagFor("");

		this.serviceConfig = serviceConfig;
		this.context = context;
		this.listener = listener;
		// Needs serviceConfig and its config to be non-null. The source ID is read once here and
		// reused for app key lookups and host checks.
		this.sourceId = serviceConfig.getConfig().sourceId;
		this.config = DiagnosisConfig.create(context, 1);
	}

	public final void start3() {
		Reporter.init();
		Reporter.start();

		// A null service address selects the standalone report thread; any address selects the
		// full target check.
		if (hasNoService()) {
			startReportThread();
		} else {
			startChecker();
		}
	}

	private boolean hasNoService() {
		return serviceConfig.getAddress() == null;
	}

	/**
	 * Only a DiagnosisThread can be cancelled; a report thread started by start3 keeps running to
	 * its end.
	 */
	public final void stop() {
		if (diagnosisThread != null) {
			diagnosisThread.cancel();
		}
	}

	private void startChecker() {
		ChannelConfig channelConfig = serviceConfig.getConfig().channelConfig;
		if (channelConfig == null || !channelConfig.isAvailable()) {
			// no usable cached targets, fall back to the built-in ones
			channelConfig = createDefaultTargets();
		}

		// Wraps the caller's listener so a null listener is tolerated, and routes finish through
		// notifyResult for the upload step.
		diagnosisThread = new DiagnosisThread(context, new DiagnosisListener() {
			@Override
			public void onStart(final DiagnosisResult diagnosisResult) {
                if (listener != null) {
					listener.onStart(diagnosisResult);
                }
            }

			@Override
			public void onProgress(final DiagnosisResult diagnosisResult) {
                if (listener != null) {
					listener.onProgress(diagnosisResult);
                }
			}

			@Override
			public void onFinish(final DiagnosisResult diagnosisResult) {
				notifyResult(diagnosisResult);
			}

			@Override
			public void onError(final DiagnosisResult diagnosisResult) {
                if (listener != null) {
					listener.onError(diagnosisResult);
                }
            }
		}, channelConfig, config, serviceConfig);
		diagnosisThread.start();
	}


	/**
	 * Four hosts and their HTTPS home pages, matched index for index, used when no available
	 * channel config is cached.
	 */
	private static ChannelConfig createDefaultTargets() {
		List<String> hosts = new ArrayList<String>();
		List<String> linkUrls = new ArrayList<String>();

		hosts.add("www.baidu.com");
		hosts.add("portal.3g.qq.com");
		hosts.add("ai.m.taobao.com");
		hosts.add("m.jd.com");

		linkUrls.add("https://www.baidu.com/");
		linkUrls.add("https://portal.3g.qq.com/");
		linkUrls.add("https://ai.m.taobao.com/");
		linkUrls.add("https://m.jd.com/");

		ChannelConfig builtin = new ChannelConfig(hosts, linkUrls);

		return builtin;
	}

	private void startReportThread() {
		new Thread(new Runnable() {
			@Override
			public final void run() {
				DiagnosisResult result = new DiagnosisResult();
				result.success = false;

				try {
					result.proxyHost = getProxyHost();
					result.networkType = ContextUtils.getNetworkType(context);
					result.networkInfo = NetworkInfo2.getInstance(context, null).getInfo();
					result.appKey = ContextUtils.getAppKey(context, sourceId);
					result.deviceModel = ContextUtils.getDeviceModel(context, "unknown");
					result.carrier = ContextUtils.getCarrier(context);
					result.localHostName = DiagnosisThread.getLocalHostName();
					result.dnsServers= DiagnosisThread.getDnsServers(context);
					result.matches(config.uploadUrl);

					HostChecker checker = new HostChecker(result.report, serviceConfig, context, sourceId);
					checker.check(config.uploadUrl);
				} catch (Throwable t) {
					// the listener still gets whatever was collected
				} finally {
                    if (listener != null) {
						listener.onFinish(result);
                    }
                }
			}
		}, THREAD_NAME).start();
	}

	/**
	 * If the first proxy manager has no address, the host comes from ProxyManager2. If it has one,
	 * the literal Unknown is returned.
	 */
	private String getProxyHost() {
		ProxyManager manager = ProxyManager.getInstance();
		if (manager.getAddress() == null) {
			return ProxyManager2.getInstance(context).getHost();
		} else {
			return "Unknown";
		}
	}

	private void uploadReport(String report) {
		HostChecker checker = new HostChecker(report, serviceConfig, context, sourceId);
		checker.upload(config.uploadUrl, config.appId, config.token);
	}

	private void notifyResult(DiagnosisResult result) {
		// A null or non-matching result skips the upload but is still passed to the listener.
		if (result != null && result.matches(config.uploadUrl)) {
			uploadReport(result.report);
		}

		if (listener != null) {
			listener.onFinish(result);
		}
	}
}
