/*
 * Runs a network diagnosis on its own thread in a fixed order: set up proxy, timeout and a log
 * writer, collect device and network details, probe each configured host, then resolve each DNS
 * host. All of these steps fill one DiagnosisResult that is handed to the listener. The cancelled
 * flag is checked between and inside steps; once it is set, the remaining steps are skipped and no
 * further listener callbacks fire, including onFinish. A Throwable from any step ends the
 * remaining steps, but finish still restores the default timeout and closes the writer. The writer
 * is registered with DiagnosisHelper under the config's host, so dispatchLog for that host reaches
 * the log file and any added callbacks.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.config2.ChannelConfig;
import com.albetor.sdk.diagnosis.DiagnosisHelper.LogCallback;
import com.albetor.sdk.diagnosis.dns.DnsInfo;
import com.albetor.sdk.diagnosis.dns.DnsParser;
import com.albetor.sdk.diagnosis.dns.DnsRecord;
import com.albetor.sdk.diagnosis.host.ProbeConfig;
import com.albetor.sdk.diagnosis.host.ProbeSection;
import com.albetor.sdk.diagnosis.host.ProbeTask;
import com.albetor.sdk.proxy.ProxyConfigurator;
import com.albetor.sdk.proxy.ProxyManager2;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.ContextUtils;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.Logger2;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiagnosisThread extends Thread {
    private static final String THREAD_NAME = "Thread-Diagnosis";
    private static final String defaultTag = Logger2
            .getTagFor("");
    private DiagnosisResult result;
    /**
     * cancel sets this from another thread while this thread reads it between steps, hence atomic.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private final Context context;
    private final DiagnosisListener listener;
    private final DiagnosisConfig store;
    private final ChannelConfig config;
    /**
     * Created in initDiagnosis and null until then, so adding or removing a callback before that
     * is ignored.
     */
    private LogWriter recorder;
    private ConfigService service;

    public DiagnosisThread(Context ctx, DiagnosisListener l,
                           ChannelConfig cfg,
                           DiagnosisConfig conf,
                           ConfigService svc) {
        super(THREAD_NAME);
        context = ctx;
        listener = l;
        store = conf;
        config = cfg;
        service = svc;
    }

    public final void cancel() {
        cancelled.set(true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public final void run() {
        // Cancelling before the thread runs returns here without calling finish, so no callback
        // fires and the timeout is never changed.
        if (cancelled.get()) {
            return;
        }
        // Order matters: collectInfo and both check steps write into the result that initDiagnosis
        // creates.
        try {
            initDiagnosis();
            collectInfo();
            runHostChecks();
            runDomainChecks();
        } catch (Throwable ignored) {
        } finally {
            // Runs even after an exception. If initDiagnosis failed before creating the recorder,
            // the null access in finish is swallowed and onFinish still fires.
            finish();
        }
    }

    private void initDiagnosis() {
        // Proxy and timeout are applied before any probe, so every check uses the stored settings;
        // finish puts the default timeout back.
        ProxyConfigurator.apply(store.proxy);
        service.setTimeout(store.timeout);
        recorder = new LogWriter(store);
        recorder.register();
        result = new DiagnosisResult();
        // Acceleration is on unless the service reports the proxy disabled. The proxy manager's
        // host is recorded only when acceleration is off.
        result.accelerate = !service.isProxyDisabled();
        if (!result.accelerate) {
            ProxyManager2 manager = ProxyManager2.getInstance(context);
            result.proxyHost = manager.getHost();
        }
    }

    private void collectInfo() {
        DeviceInfo device = this.service.getDeviceInfo();
        result.preferredId = device.getPreferredId();
        result.carrier = device.getCarrier();
        result.channel = service.getSettings().getChannel();
        result.androidId = device.getAndroidId();
        result.networkType = ContextUtils.getNetworkType(context);
        result.dnsServers = getDnsServers(context);
        result.interfaces = collectInterfaces();
        result.localHostName = getLocalHostName();
        // The collected-info stage is reported through onError with the partial result;
        // cancellation suppresses this.
        if (listener != null && !cancelled.get()) {
            listener.onError(result);
        }
    }

    public static String getLocalHostName() {
        // A failed lookup yields an empty string rather than null.
        String host = ContextUtils.resolveHost("localhost");
        if (host == null) {
            host = "";
        }
        return host;
    }

    /**
     * Joins DNS servers with semicolons: a list x, y gives "x;y", and an empty list gives "".
     */
    public static String getDnsServers(Context ctx) {
        List<String> dns = ContextUtils.getDnsList(ctx);
        if (dns.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dns.size(); ++i) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(dns.get(i));
        }
        return sb.toString();
    }

    /**
     * Runs ifconfig for each up interface and appends every output line to one flat list, with no
     * marker between interfaces. If listing the interfaces fails, the outer catch returns an empty
     * list.
     */
    private static List<String> collectInterfaces() {
        List<String> result = new ArrayList();
        Process proc = null;
        BufferedReader reader = null;
        try {
            List<String> ifaces = listUpInterfaces();
            int count = ifaces.size();
            for (int i = 0; i < count; ++i) {
                try {
                    proc = Runtime.getRuntime().exec(
                            "ifconfig " + ifaces.get(i));
                    reader = new BufferedReader(new InputStreamReader(
                            proc.getInputStream()));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        result.add(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                    // Each successful interface closes its reader and process before the next one
                    // starts.
                    if (proc != null) {
                        proc.destroy();
                    }
                    continue;
                } catch (Throwable ignored) {
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (proc != null) {
                    proc.destroy();
                }
                // the first failing interface ends the collection
                break;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    private static List<String> listUpInterfaces()
            throws IOException {
        List<String> ifaces = new ArrayList();
        Process proc = Runtime.getRuntime().exec("netcfg");
        InputStream in = proc.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            if (line.contains("UP") && !line.contains("0.0.0.0/0")) {
                String[] parts = line.split(" ");
                ifaces.add(parts[0]);
            }
        }
        reader.close();
        proc.destroy();
        return ifaces;
    }

    private void runHostChecks() {
        if (cancelled.get()) {
            return;
        }
        // hostTotal is set from the full list before probing, so progress reaches it only if
        // nothing cancels the run.
        List<String> hosts = config.probeHosts;
        List<ProbeConfig> probes = result.probes;
        boolean accelerate = result.accelerate;
        result.hostTotal = hosts.size();
        int idx = 1;
        for (String host : hosts) {
            ProbeConfig probe = new ProbeConfig(host);
            // Each host gets an accelerated probe only when acceleration is on, and a bypass probe
            // in every case. The probe is added to the result only after its bypass run returns.
            if (accelerate) {
                if (cancelled.get()) {
                    break;
                }
                probe.accelerate = new ProbeTask(this, host, true, service).execute();
            }
            if (cancelled.get()) {
                break;
            }
            probe.bypass = new ProbeTask(this, host, false, service).execute();
            probes.add(probe);
            // Progress is 1-based: after the third host, hostProgress is 3.
            reportHostProgress(idx);
            ++idx;
        }
    }

    private void reportHostProgress(int idx) {
        if (listener != null && !cancelled.get()) {
            result.hostProgress = idx;
            listener.onProgress(result);
        }
    }

    public final DiagnosisConfig getStore() {
        return store;
    }

    private void runDomainChecks() {
        if (cancelled.get()) {
            return;
        }
        List<String> domains = config.dnsHosts;
        List<DnsInfo> dnsInfos = result.dnsInfos;
        // One extra slot is counted when acceleration is on, for the record added after the loop.
        // Three DNS hosts give domainTotal 4, and that record reports progress 4.
        result.domainTotal = domains.size();
        if (result.accelerate) {
            result.domainTotal++;
        }
        int idx = 1;
        for (String domain : domains) {
            // Returning here also skips the accelerated record.
            if (cancelled.get()) {
                return;
            }
            dnsInfos.add(DnsParser.parse(domain));
            reportDomainProgress(idx);
            ++idx;
        }
        // take the latest accelerated probe address that is usable
        String responseIp = null;
        int probeCount = result.probes.size();
        if (probeCount > 0) {
            // Walks the probes from last to first; responseIp changes only for probes that have an
            // accelerated section. If none qualifies, it keeps the value from the earliest such
            // probe, which may be empty or contain "-".
            for (int i = probeCount - 1; i >= 0; --i) {
                ProbeConfig probe = result.probes.get(i);
                ProbeSection section = probe.accelerate;
                if (section != null) {
                    responseIp = section.ip;
                }
                if (!TextUtils.isEmpty(responseIp) && !responseIp.contains("-")) {
                    break;
                }
            }
        }
        if (result.accelerate) {
            DnsInfo info;
            // With no address from the probes, the record falls back to the server IP configured
            // for the settings' region.
            if (!TextUtils.isEmpty(responseIp)) {
                info = DnsParser.parse(responseIp);
            } else {
                info = new DnsInfo(this.service.getServerConfig()
                        .findServer(this.service.getSettings().getRegion()).ip);
            }
            result.dnsRecords.add(new DnsRecord("maa", responseIp, info));
            reportDomainProgress(idx);
        }
    }

    private void reportDomainProgress(int idx) {
        if (listener != null && !cancelled.get()) {
            result.domainProgress = idx;
            listener.onStart(result);
        }
    }

    /**
     * Restores the default timeout and closes the recorder, which also unregisters its host from
     * DiagnosisHelper; errors here are swallowed.
     */
    private void finish() {
        try {
            service.setTimeout(service.getDefaultTimeout());
            recorder.close();
        } catch (Throwable ignored) {
        } finally {
            // onFinish fires once per run unless the run was cancelled, even if earlier steps
            // threw.
            if (listener != null && !cancelled.get())
                listener.onFinish(result);
        }
    }

    public final void addLogCallback(LogCallback cb) {
        if (recorder != null) {
            recorder.addCallback(cb);
        }
    }

    public final void removeLogCallback(LogCallback cb) {
        if (recorder != null) {
            recorder.removeCallback(cb);
        }
    }

    /**
     * Receives log lines for one host, forwards each one to the added callbacks and appends it to
     * the log file. Access to the callback list is synchronized because lines come from whichever
     * thread calls dispatchLog, while callbacks may be added or removed at the same time.
     */
    static final class LogWriter implements LogCallback {
        private final String host;
        private final FileOutputStream stream;
        private final AtomicBoolean closed;
        private final List<LogCallback> callbacks;

        public LogWriter(DiagnosisConfig conf) {
            host = conf.host;
            String tag = defaultTag;
            Object[] args = {host, conf.logPath};
            FileOutputStream fos = null;
            // If the log file cannot be opened, stream stays null: file writes are skipped, but
            // callbacks still get lines.
            try {
                fos = new FileOutputStream(conf.logPath);
            } catch (Exception ignored) {
            }
            stream = fos;
            closed = new AtomicBoolean(false);
            callbacks = new LinkedList();
        }

        public final void register() {
            DiagnosisHelper.register(host, this);
        }

        /**
         * Unregisters first so no further lines are dispatched here, then closes the stream at
         * most once. Later onLog calls still reach callbacks but write nothing.
         */
        public final void close() {
            DiagnosisHelper.unregister(host);
            if (stream != null && !closed.get()) {
                closed.set(true);
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        public final void addCallback(LogCallback cb) {
            synchronized (callbacks) {
                callbacks.add(cb);
            }
        }

        /**
         * Removes only the first entry identical to cbToRemove, compared by reference.
         */
        public final void removeCallback(LogCallback cbToRemove) {
            synchronized (callbacks) {
                Iterator<LogCallback> iter = callbacks.iterator();
                while (iter.hasNext()) {
                    if (cbToRemove == iter.next()) {
                        iter.remove();
                        break;
                    }
                }
            }
        }

        private void closeStream() {
            if (stream != null && !closed.get()) {
                closed.set(true);
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public final void onLog(String msg) {
            // Callbacks run while the list lock is held, so adding or removing a callback from
            // another thread waits until this dispatch ends.
            synchronized (callbacks) {
                for (LogCallback logCallback : callbacks) {
                    logCallback.onLog(msg);
                }
            }
            if (stream != null && !closed.get()) {
                String tag = defaultTag;
                try {
                    // Each line is written as UTF-8 followed by a newline; write failures are
                    // ignored.
                    stream.write(msg.getBytes("utf-8"));
                    stream.write("\n".getBytes());
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Writes to the file only, without notifying callbacks.
         */
        private void writeLine(String msg) {
            if (stream != null && !closed.get()) {
                String tag = defaultTag;
                try {
                    stream.write(msg.getBytes("utf-8"));
                    stream.write("\n".getBytes());
                } catch (IOException ignored) {
                }
            }
        }
    }
}
