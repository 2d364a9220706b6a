/*
 * One callback a screen implements to run its own back action.
 */
package unnamed;

/**
 * A screen that does something of its own when the user goes back; DetailsFragment hides its
 * comparison view.
 */
public interface BackPressHandler {
    void onBackPressed();
}
