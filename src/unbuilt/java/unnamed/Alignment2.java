/*
 * Three alignment values, serialized through Alignment2Serializer, with a companion created once
 * at class load.
 */
package unnamed;

@SerializedWith(with = Alignment2Serializer.class)
public enum Alignment2
{
    LEADING, 
    CENTER, 
    TRAILING;

    public static final Alignment2Companion Companion;
    
    static {
        Companion = new Alignment2Companion(null);
    }
}
