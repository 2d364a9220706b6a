/*
 * Merges two sources behind both interfaces. Title, position, subtitle and description come from
 * first, while key, value and enabled come from second; the name is copied once from config.
 */
package unnamed;

import java.util.Objects;

public final class CompositeSource implements DisplayInfo, KeyedEntry {

    public final DisplayInfo first;

    public final String name;

    public final EntryConfig config;

    public final KeyedEntry second;

    public CompositeSource(DisplayInfo first, KeyedEntry second, EntryConfig config) {
        this.first = first;
        this.second = second;
        this.config = config;
        String name = this.config.name;
        // Throws NullPointerException at construction when config has no name, so name is never
        // null afterwards.
        Objects.requireNonNull(name);
        this.name = name;
    }

    @Override
    public String getKey() {
        // Each getter reads live from its source, so later changes in first or second show
        // through.
        return this.second.getKey();
    }

    @Override
    public String getTitle() {
        return this.first.getTitle();
    }

    @Override
    public String getValue() {
        return this.second.getValue();
    }

    @Override
    public Integer getPosition() {
        return this.first.getPosition();
    }

    @Override
    public String getSubtitle() {
        return this.first.getSubtitle();
    }

    @Override
    public String getDescription() {
        return this.first.getDescription();
    }

    @Override
    public boolean isEnabled() {
        return this.second.isEnabled();
    }
}
