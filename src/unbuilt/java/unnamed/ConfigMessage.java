/*
 * Message type built around one shared default instance: the static block registers it with m8d,
 * newBuilder and parseFrom start from it, and s(int) hands m8d the default instance, new messages,
 * builders and schema data on request. Each setter records its field in the zzb bit mask, and
 * every setter but the primitive timestamp rejects null with a NullPointerException.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Objects;

public final class ConfigMessage extends m8d {
    /**
     * Created and registered in the static block, which the class initializer runs before any
     * static method, so newBuilder, getDefaultInstance and parseFrom always see it.
     */
    private static final ConfigMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private h9d zzh;
    private String zzf;
    private String zzd;
    private r7d zze;
    /**
     * Presence bits: 0x1 name, 0x2 payload, 0x4 label, 0x8 timestamp; e.g. setName then
     * setTimestampMillis leaves 0x9. The setters only set bits, never clear them.
     */
    private int zzb;
    private long zzg;
    
    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        m8d.o(ConfigMessage.class, ConfigMessage.DEFAULT_INSTANCE);
    }
    
    public static bre newBuilder() {
        return (bre)ConfigMessage.DEFAULT_INSTANCE.j();
    }
    
    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }
    
    /**
     * Parses the stream wrapped by u7d.k against the default instance and registry, and passes the
     * result through m8d.r before the cast; failures surface as the declared m9d.
     */
    public static ConfigMessage parseFrom(final FileInputStream fileInputStream, final f8d registry) throws m9d {
        final m8d parsed = m8d.d(ConfigMessage.DEFAULT_INSTANCE, u7d.k(fileInputStream), registry);
        m8d.r(parsed);
        return (ConfigMessage)parsed;
    }
    
    public final void setName(final String name) {
        Objects.requireNonNull(name);
        this.zzb |= 0x1;
        this.zzd = name;
    }
    
    public final void setPayload(final r7d payload) {
        Objects.requireNonNull(payload);
        this.zzb |= 0x2;
        this.zze = payload;
    }
    
    public final void setLabel(final String label) {
        Objects.requireNonNull(label);
        this.zzb |= 0x4;
        this.zzf = label;
    }
    
    public final void setTimestampMillis(final long timestampMillis) {
        this.zzb |= 0x8;
        this.zzg = timestampMillis;
    }
    
    public final void addItem(final ire item) {
        h9d items = this.zzh;
        // Copies the list before the first write if it is immutable.
        if (!((h7d)items).a) {
            items = snc.m(items);
            this.zzh = items;
        }
        items.add(item);
    }
    
    /**
     * Dispatches on n - 1: 2 gives schema data (a kad built from the default instance and an
     * object array ending in the ire element class), 3 a new message, 4 a new builder, 5 the
     * default instance, 6 m8d.m for this class, and any other value null; e.g. s(5) gives a new
     * bre.
     */
    @Override
    public final Object s(final int n) {
        final int n2 = n - 1;
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        if (n2 != 6) {
                            return null;
                        }
                        return m8d.m(ConfigMessage.class);
                    }
                    else {
                        return ConfigMessage.DEFAULT_INSTANCE;
                    }
                }
                else {
                    return new bre(ConfigMessage.DEFAULT_INSTANCE);
                }
            }
            else {
                return new ConfigMessage();
            }
        }
        else {
            final Object[] o = { "", "", "", "", "", "", ire.class };
            final ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
            return new kad(defaultInstance, "", o);
        }
    }
    
    public final String getName() {
        return this.zzd;
    }
    
    public final r7d getPayload() {
        return this.zze;
    }
    
    public final String getLabel() {
        return this.zzf;
    }
    
    public final long getTimestampMillis() {
        return this.zzg;
    }
    
    public final h9d getItemsList() {
        return this.zzh;
    }
    
    public final int getItemsCount() {
        return this.zzh.size();
    }
    
    /**
     * Fields start at empty strings, r7d.b and the list jad.e, and zzb starts at 0, so no presence
     * bit is set.
     */
    public ConfigMessage() {
        this.zzd = "";
        this.zze = r7d.b;
        this.zzf = "";
        this.zzh = jad.e;
    }
}
