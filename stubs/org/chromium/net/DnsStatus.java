// Stand-in for Cronet's DnsStatus: the DNS settings of a network, as read by the caller.
package org.chromium.net;

import java.net.InetAddress;
import java.util.List;

public final class DnsStatus {
    private final List<InetAddress> dnsServers;
    private final boolean privateDnsActive;
    private final String privateDnsServerName;
    private final String searchDomains;

    public DnsStatus(List<InetAddress> dnsServers, boolean privateDnsActive, String privateDnsServerName, String searchDomains) {
        this.dnsServers = dnsServers;
        this.privateDnsActive = privateDnsActive;
        this.privateDnsServerName = privateDnsServerName;
        this.searchDomains = searchDomains;
    }
}
