package unnamed;

/** What a registry entry builds its objects with; the entry only keeps it. */
public interface EntryFactory {
}
