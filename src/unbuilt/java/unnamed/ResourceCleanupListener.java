/*
 * When a resource entry attaches, removes its tag from the host's pending set and registers the
 * host's observer on the entry's lifecycle. The observer is added only if the tag was pending. Any
 * transition stored under that tag is then dropped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCleanupListener implements ResourceListener {
    public final ResourceHost host;

    public ResourceCleanupListener(ResourceHost host) {
        this.host = host;
    }

    @Override
    public final void onAttach(Host host, ResourceEntry resourceEntry) {
        ResourceHost resourceHost = this.host;
        LinkedHashSet pendingTags = resourceHost.pendingTags;
        String tag = resourceEntry.tag;
        ParcelWriter.ensureMutableCollection(pendingTags);
        // remove returns false for tags that were never pending or were already handled, so the
        // observer is added at most once per pending tag.
        if (pendingTags.remove(tag)) {
            resourceEntry.lifecycle.addObserver(resourceHost.observer);
        }
        LinkedHashMap transitions = resourceHost.transitions;
        String entryTag = resourceEntry.tag;
        ParcelWriter.asMutableMap(transitions).remove(entryTag);
    }
}
