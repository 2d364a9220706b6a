/*
 * Extends BaseToggle with a text label and an enabled state.
 */
package unnamed;

public interface LabeledToggle extends BaseToggle {

    String getLabel();

    boolean isEnabled();

}
