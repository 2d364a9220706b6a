// Stand-in for androidx.navigation.ui.AppBarConfiguration: the top-level destinations, the drawer and the fallback for navigating up.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;

import java.util.HashSet;
import java.util.Set;

/**
 * Only the Builder that takes a set of ids exists here; the androidx Builder also accepts a
 * NavGraph, a Menu or an array of ids.
 */
public final class AppBarConfiguration {
    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }

    private final Set<Integer> topLevelDestinations;
    private final Openable openableLayout;
    private final OnNavigateUpListener fallbackOnNavigateUpListener;

    private AppBarConfiguration(Set<Integer> topLevelDestinations, Openable openableLayout, OnNavigateUpListener fallback) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
        this.fallbackOnNavigateUpListener = fallback;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public Openable getOpenableLayout() {
        return openableLayout;
    }

    public OnNavigateUpListener getFallbackOnNavigateUpListener() {
        return fallbackOnNavigateUpListener;
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();
        private Openable openableLayout;
        private OnNavigateUpListener fallback;

        public Builder(Set<Integer> topLevelDestinationIds) {
            topLevelDestinations.addAll(topLevelDestinationIds);
        }

        public Builder setOpenableLayout(Openable openableLayout) {
            this.openableLayout = openableLayout;
            return this;
        }

        public Builder setFallbackOnNavigateUpListener(OnNavigateUpListener fallback) {
            this.fallback = fallback;
            return this;
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(topLevelDestinations, openableLayout, fallback);
        }
    }
}
