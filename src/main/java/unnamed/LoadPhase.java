/*
 * Names three load phases; declaration order gives Initial, Main and Final the ordinals 0 to 2.
 */
package unnamed;

public enum LoadPhase {
    Initial,
    Main,
    Final
}
