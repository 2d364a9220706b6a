package unnamed;

/** Something that happened to a component (a press, a focus, a drag) that EventBuffer passes on to its collectors. */
public interface UiEvent {
}
