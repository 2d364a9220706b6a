// Stand-in for androidx.browser's CustomTabColorSchemeParams: the bar colours a custom tab would use (kept, not drawn).
package androidx.browser.customtabs;

public final class CustomTabColorSchemeParams {
    public final Integer toolbarColor;
    public final Integer navigationBarColor;
    public final Integer statusBarColor;

    CustomTabColorSchemeParams(Integer toolbarColor, Integer navigationBarColor, Integer statusBarColor) {
        this.toolbarColor = toolbarColor;
        this.navigationBarColor = navigationBarColor;
        this.statusBarColor = statusBarColor;
    }

    public static final class Builder {
        private Integer toolbarColor;
        private Integer navigationBarColor;
        private Integer statusBarColor;

        /**
         * This stub stores the colour exactly as given, while the androidx.browser builder sets
         * its alpha byte to 0xff so toolbar and navigation bar colours are always opaque.
         */
        public Builder setToolbarColor(int color) {
            toolbarColor = color;
            return this;
        }

        public Builder setNavigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public CustomTabColorSchemeParams build() {
            return new CustomTabColorSchemeParams(toolbarColor, navigationBarColor, statusBarColor);
        }
    }
}
