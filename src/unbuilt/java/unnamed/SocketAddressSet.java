/*
 * Order-insensitive value wrapper over an address group's socket addresses, fit for use as a hash
 * key. The hash is the sum of the element hashes, so it does not depend on order. equals compares
 * the hash, then the size, then containment.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class SocketAddressSet {
   public final Collection addresses;
   public final int hash;

   public SocketAddressSet(AddressGroup eag) {
      ArgumentChecks.checkNotNull(eag, "eag");
      List addressList = eag.addresses;
      // small groups are compared as lists, larger ones through a set
      if (addressList.size() < 10) {
         this.addresses = addressList;
      } else {
         // For larger groups, containsAll against a HashSet does one hash lookup per element
         // instead of scanning a list.
         this.addresses = new HashSet<>(addressList);
      }

      int hash = 0;

      for (SocketAddress address : (List<SocketAddress>) addressList) {
         // Summing keeps the hash independent of order, so [a, b] and [b, a] hash alike; overflow
         // simply wraps.
         hash += address.hashCode();
      }

      this.hash = hash;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SocketAddressSet)) {
         return false;
      } else {
         SocketAddressSet other = (SocketAddressSet) o;
         Collection otherAddresses = other.addresses;
         // The cheap checks come first: a different hash or size rules out equality before the
         // containment scan.
         if (other.hash != this.hash) {
            return false;
         } else if (otherAddresses.size() != this.addresses.size()) {
            return false;
         } else {
            return otherAddresses.containsAll(this.addresses);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final String toString() {
      return this.addresses.toString();
   }
}
