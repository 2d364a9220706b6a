// Stand-in for androidx.customview.widget.Openable: a layout that can be opened and closed (the drawer).
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
