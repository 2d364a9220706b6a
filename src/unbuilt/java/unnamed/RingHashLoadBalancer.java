/*
 * Holds two load-balancer behaviors, chosen by constructor. Kind 0 always reports
 * TRANSIENT_FAILURE with a stored picker and returns a stored status. Kind 1 trims the address
 * list to the configured limit by ordering groups on a seeded hash of each group's first address.
 * It then hands the list to a pick-first balancer with the child config.
 */
package unnamed;

import java.net.SocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class RingHashLoadBalancer extends LoadBalancerBase {
    public final int kind;
    public final Object auxiliary;
    public final Object delegate;

    public RingHashLoadBalancer(FailureState failure, BalancerHelper helper) {
        this.kind = 0;
        this.auxiliary = failure;
        this.delegate = helper;
    }

    public RingHashLoadBalancer(BalancerHelper helper) {
        this.kind = 1;
        // The seed is random per instance, so separate balancers may choose different subsets,
        // while one balancer always hashes the same address to the same value.
        int seed = new Random().nextInt();
        this.delegate = new PickFirstBalancer(helper);
        int seedBits = HashingDefaults.SEED;
        this.auxiliary = new SeededHashFunction(seed);
    }

    private final void noOp() {
    }

    @Override
    public final LbStatus pickSubchannel(ResolvedAddressSet args) {
        ResolvedAddressSet current = args;
        switch (this.kind) {
            case 0: {
                BalancerHelper helper = (BalancerHelper) this.delegate;
                FailureState failure = (FailureState) this.auxiliary;
                Picker error = (Picker) failure.picker;
                // Each call, whatever the addresses, reports the stored failure picker and returns
                // the stored status.
                helper.updateBalancingState(ConnectivityStatus.TRANSIENT_FAILURE, error);
                return (LbStatus) failure.status;
            }
            default: {
                ShuffleConfig config = (ShuffleConfig) args.policyConfig;
                int limit = config.addressLimit;
                List groups = args.addresses;
                // When the limit is at or above the group count, the addresses pass through
                // untouched.
                if (limit < groups.size()) {
                    ArrayList hashed = new ArrayList<>(groups.size());
                    Iterator iterator = groups.iterator();
                    while (iterator.hasNext()) {
                        AddressGroup group = (AddressGroup) iterator.next();
                        SeededHashFunction hashFunction = (SeededHashFunction) this.auxiliary;
                        // Only the first address of each group feeds the hash; the group's other
                        // addresses do not affect its order.
                        String address = ((SocketAddress) group.addresses.get(0)).toString();
                        Charset charset = StandardCharsets.UTF_8;
                        int seed = hashFunction.seed;
                        byte[] bytes = new SeededHasher(seed).putBytes(address.toString().getBytes(charset)).hash().bytes;
                        // Hashes shorter than 8 bytes throw here, so the loop below always reads
                        // exactly 8 bytes.
                        ArgumentChecks.checkArgument("HashCode#asLong() requires >= 8 bytes (it only has %s bytes).",
                                bytes.length >= 8, bytes.length);
                        // little-endian read of the first (up to) eight hash bytes
                        long value = bytes[0] & 0xff;
                        for (int index = 1; index < Math.min(bytes.length, 8); index++) {
                            // The 0xffL mask stops sign extension of negative bytes. For example,
                            // bytes 0x01, 0x02 followed by six zeros give 0x0201, which is 513.
                            value |= (bytes[index] & 0xffL) << index * 8;
                        }
                        hashed.add(new HashedAddressGroup(group, value));
                    }
                    // After this sort, the first limit entries are kept and the rest are dropped.
                    Collections.sort(hashed, new SwitchingComparator(18));
                    ArrayList selected = new ArrayList<>(limit);
                    for (int i = 0; i < limit; i++) {
                        selected.add(((HashedAddressGroup) hashed.get(i)).group);
                    }
                    AddressSetBuilder limitedBuilder = args.toBuilder();
                    limitedBuilder.addresses = selected;
                    current = limitedBuilder.build();
                }
                PickFirstBalancer pickFirst = (PickFirstBalancer) this.delegate;
                AddressSetBuilder builder = current.toBuilder();
                // The child sees config.childConfig in place of this policy's config, with the
                // possibly trimmed address list.
                builder.policyConfig = config.childConfig;
                return pickFirst.pickSubchannel(builder.build());
            }
        }
    }

    @Override
    public final void handleNameResolutionError(LbStatus error) {
        switch (this.kind) {
            case 0: {
                BalancerHelper helper = (BalancerHelper) this.delegate;
                Picker picker = (Picker) ((FailureState) this.auxiliary).picker;
                helper.updateBalancingState(ConnectivityStatus.TRANSIENT_FAILURE, picker);
                return;
            }
            default:
                ((PickFirstBalancer) this.delegate).handleNameResolutionError(error);
                return;
        }
    }

    @Override
    public final void shutdown() {
        // Kind 0 owns no child, so shutdown does nothing for it.
        switch (this.kind) {
            case 0:
                break;
            default:
                ((PickFirstBalancer) this.delegate).shutdown();
                break;
        }
    }
}
