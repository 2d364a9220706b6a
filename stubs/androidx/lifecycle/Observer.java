// Stand-in for androidx.lifecycle.Observer: hears a LiveData's values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
