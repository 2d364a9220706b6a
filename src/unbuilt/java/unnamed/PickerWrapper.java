/*
 * Runs load balancing in one of two modes chosen by the constructor. Mode 0 holds a FailureResult
 * and a helper: every address update or state change reports TRANSIENT_FAILURE with the stored
 * picker, and address updates return the stored status. Mode 1 builds a ChildBalancer and a
 * randomly seeded hash. When the config's subset size is smaller than the address list, it keeps
 * only that many groups, ordered by their hashes, before forwarding to the child.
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

public final class PickerWrapper extends AddressBalancer {
    /**
     * 0 means the fixed failure and any other value means subsetting; how payload and delegate are
     * cast follows from it.
     */
    public final int mode;
    public final Object payload;
    public final Object delegate;

    public PickerWrapper(FailureResult failure, BalancerHelper helper) {
        this.mode = 0;
        this.payload = failure;
        this.delegate = helper;
    }

    @Override
    public final BalancerStatus pickSubchannel(AddressResolution resolvedAddresses) {
        switch (this.mode) {
            case 0:
                BalancerHelper helper = (BalancerHelper) this.delegate;
                FailureResult failure = (FailureResult) this.payload;
                helper.updateState(ChannelState.TRANSIENT_FAILURE, (AddressPicker) failure.picker);
                return (BalancerStatus) failure.status;
            default:
                // In mode 1 the config must be a SubsetConfig; it supplies both the subset size
                // and the config handed to the child.
                SubsetConfig subsetConfig = (SubsetConfig) resolvedAddresses.loadBalancingPolicyConfig;
                int i = subsetConfig.subsetSize;
                List list = resolvedAddresses.addresses;
                // With a subset size of 3 and five addresses, three are kept; with a size of 5 or
                // more, the list passes through unchanged.
                if (i < list.size()) {
                    ArrayList arrayList = new ArrayList(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AddressGroup group = (AddressGroup) it.next();
                        SeededHashFunction hashFunction = (SeededHashFunction) this.payload;
                        // Only the first socket address of each group is hashed, as the UTF-8 text
                        // of its toString; an empty group makes get(0) throw.
                        String string = ((SocketAddress) group.socketAddresses.get(0)).toString();
                        Charset charset = StandardCharsets.UTF_8;
                        int seed = hashFunction.seed;
                        byte[] hash = new HashAccumulator(seed).update(string.toString().getBytes(charset)).finish().bytes;
                        int length = hash.length;
                        // Fails unless the hash has at least 8 bytes, so the loop below always
                        // reads exactly eight.
                        Checks.checkArgument("HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", length >= 8, hash.length);
                        // Little-endian read of the first eight hash bytes
                        long j = hash[0] & 255;
                        // For example, a hash starting 1, 2, 0, 0, 0, 0, 0, 0 gives 1 | 2 << 8 =
                        // 513; masking with 255 keeps negative bytes from setting the higher bits.
                        for (int k = 1; k < Math.min(hash.length, 8); k++) {
                            j |= (hash[k] & 255L) << (k * 8);
                        }
                        arrayList.add(new HashedAddressGroup(group, j));
                    }
                    // The first subsetSize entries after this sort form the new address list.
                    Collections.sort(arrayList, new SwitchComparator(16));
                    ArrayList arrayList2 = new ArrayList(i);
                    for (int i4 = 0; i4 < i; i4++) {
                        arrayList2.add(((HashedAddressGroup) arrayList.get(i4)).group);
                    }
                    AddressResolutionBuilder builder = resolvedAddresses.toBuilder();
                    builder.addresses = arrayList2;
                    resolvedAddresses = builder.build();
                }
                ChildBalancer child = (ChildBalancer) this.delegate;
                // The child receives the inner childConfig, never the SubsetConfig itself, whether
                // or not the list was trimmed.
                AddressResolutionBuilder builder2 = resolvedAddresses.toBuilder();
                builder2.loadBalancingPolicyConfig = subsetConfig.childConfig;
                return child.pickSubchannel(builder2.build());
        }
    }

    public PickerWrapper(BalancerHelper helper) {
        this.mode = 1;
        // Each instance draws its own random hash seed.
        int seed = new Random().nextInt();
        this.delegate = new ChildBalancer(helper);
        int defaultSeed = HashSeeds.seed;
        this.payload = new SeededHashFunction(seed);
    }

    @Override
    public final void acceptState(BalancerStatus status) {
        switch (this.mode) {
            case 0:
                BalancerHelper helper = (BalancerHelper) this.delegate;
                // Mode 0 ignores the incoming status and reports the stored failure picker again.
                helper.updateState(ChannelState.TRANSIENT_FAILURE, (AddressPicker) ((FailureResult) this.payload).picker);
                break;
            default:
                ((ChildBalancer) this.delegate).acceptState(status);
                break;
        }
    }

    @Override
    public final void requestConnection() {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((ChildBalancer) this.delegate).requestConnection();
                break;
        }
    }

    private final void reset() {
    }
}
