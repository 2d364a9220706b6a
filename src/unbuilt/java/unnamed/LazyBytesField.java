/*
 * Reads c bytes from the reader, decodes them with a new d71 and keeps the first decoded value in
 * decoded before setting d to true.
 */
package unnamed;

public final class LazyBytesField extends lsa {
    public j61 decoded;

    public LazyBytesField(peb parent) {
        super(parent);
    }

    @Override
    public final void a(peb parent, ksa reader) {
        byte[] bytes = reader.h((int) this.c);
        j61 value = (j61) new d71(0).Z(bytes, new pxc(this.e, 7)).get(0);
        this.decoded = value;
        this.d = true;
    }
}
