/*
 * Ties a label and a probed address to the DnsInfo of their lookup; all fields are fixed at
 * construction.
 */
package com.albetor.sdk.diagnosis.dns;

/**
 * A labelled lookup in a diagnosis report: the label, the address probed and what it resolved to.
 */
public final class DnsRecord {

    public final String name;
    public final String ip;
    public final DnsInfo info;

    public DnsRecord(String name, String ip, DnsInfo info) {
        this.name = name;
        this.ip = ip;
        this.info = info;
    }
}
