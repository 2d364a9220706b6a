/*
 * Raw List subtype that declares three more abstract methods.
 */
package unnamed;

import java.util.List;

public interface b7d extends List {
    List zza();

    void zzb();

    Object zzc();
}
