/*
 * Presents one side of map h70 as an indexed list whose size is taken from map.c at construction.
 * a(i) returns map.f(i) when kind is 0 and map.j(i) otherwise, while b(i) calls map.h(i) for
 * either kind.
 */
package unnamed;

public final class MapKeyValueList extends n75 {
    // 0 iterates over keys, any other value over values
    public final int kind;
    public final h70 map;

    public MapKeyValueList(h70 map, int kind) {
        super(map.c);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object a(int i) {
        int kind = this.kind;
        i7a map = this.map;
        switch (kind) {
            case 0:
                return map.f(i);
            default:
                return map.j(i);
        }
    }

    @Override
    public final void b(int i) {
        int kind = this.kind;
        i7a map = this.map;
        switch (kind) {
            case 0:
                {
                    map.h(i);
                    return;
                }
            default:
                {
                    map.h(i);
                    return;
                }
        }
    }
}
