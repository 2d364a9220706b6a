// Stand-in for the coroutine library's holder (shipped name oge) whose volatile field AppUtils.compareAndSetField swaps through a field updater.
package unnamed;

public class oge {
}
