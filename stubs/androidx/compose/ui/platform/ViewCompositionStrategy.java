// Stand-in for androidx.compose.ui.platform.ViewCompositionStrategy: when a ComposeView lets its composition go (the stand-in keeps it).
package androidx.compose.ui.platform;

public interface ViewCompositionStrategy {

    final class DisposeOnViewTreeLifecycleDestroyed implements ViewCompositionStrategy {
        public static final DisposeOnViewTreeLifecycleDestroyed INSTANCE = new DisposeOnViewTreeLifecycleDestroyed();

        private DisposeOnViewTreeLifecycleDestroyed() {
        }
    }
}
