// Stand-in for the Facebook SDK's WebDialog: only the theme setting the app calls.
package com.facebook;

public class WebDialog {
    private static int theme;

    public static void setWebDialogTheme(int theme) {
        WebDialog.theme = theme;
    }
}
