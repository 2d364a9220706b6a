package unnamed;

/**
 * The style a ContentSource hands out with its items; nothing in the app reads one.
 */
public interface ContentStyle {
}
