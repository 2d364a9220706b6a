/*
 * Produces a value on demand, chosen by kind. Kinds 0 to 15 treat source as a ListHolder, join its
 * items into a prefix and attach a fixed log message, some filled in through StringsHelper.format.
 * Any other kind treats source as a KeyEntryList and groups its entries into a MultiValueMap. Both
 * fields are stored unchecked, so a kind that does not match the type of source fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageSupplier implements DependencyHolder {
    /**
     * Selects the branch in invoke; negative values and values above 15 fall to the map-building
     * default.
     */
    public final int kind;
    public final Object source;

    public MessageSupplier(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object source = this.source;

        switch (kind) {
            case 0:
                final ListHolder holder0 = (ListHolder) source;
                // The prefix is the holder's items joined with "" as the separator argument, so
                // items A and B give "AB"; concat then adds the message, whose leading space
                // separates the two, giving "AB Querying purchases".
                final String items0 = JoinHelpers.joinToString((Iterable) holder0.getItems(), "", null, null, 0, null, 62);

                return items0.concat(" Querying purchases");
            case 1:
                final ListHolder holder1 = (ListHolder) source;
                final String items1 = JoinHelpers.joinToString((Iterable) holder1.getItems(), "", null, null, 0, null, 62);

                return items1.concat(" Vending CustomerInfo from cache.");
            case 2:
                final ListHolder holder2 = (ListHolder) source;
                final String items2 = JoinHelpers.joinToString((Iterable) holder2.getItems(), "", null, null, 0, null, 62);

                return items2.concat(" CustomerInfo updated from network.");
            case 3:
                final ListHolder holder3 = (ListHolder) source;
                final String items3 = JoinHelpers.joinToString((Iterable) holder3.getItems(), "", null, null, 0, null, 62);

                return items3.concat(" Listener set");
            case 4:
                final ListHolder holder4 = (ListHolder) source;
                final String items4 = JoinHelpers.joinToString((Iterable) holder4.getItems(), "", null, null, 0, null, 62);

                return items4.concat(" Sending latest CustomerInfo to listener.");
            case 5:
                final ListHolder holder5 = (ListHolder) source;
                final String items5 = JoinHelpers.joinToString((Iterable) holder5.getItems(), "", null, null, 0, null, 62);

                return items5.concat(" Start Offerings update from network.");
            case 6:
                final ListHolder holder6 = (ListHolder) source;
                final String items6 = JoinHelpers.joinToString((Iterable) holder6.getItems(), "", null, null, 0, null, 62);

                return items6.concat(" Offerings cache is stale, updating from network in foreground");
            case 7:
                final ListHolder holder7 = (ListHolder) source;
                final String items7 = JoinHelpers.joinToString((Iterable) holder7.getItems(), "", null, null, 0, null, 62);

                return items7.concat(" Updating pending purchase queue");
            case 8:
                final ListHolder holder8 = (ListHolder) source;
                final String items8 = JoinHelpers.joinToString((Iterable) holder8.getItems(), "", null, null, 0, null, 62);

                return items8.concat(" Debug logging enabled");
            case 9:
                final ListHolder holder9 = (ListHolder) source;
                final String items9 = JoinHelpers.joinToString((Iterable) holder9.getItems(), "", null, null, 0, null, 62);
                // Unlike the concat cases, this branch puts the prefix and one space into a
                // builder and hands it to StringsHelper.format with the framework version from
                // PlatformInfo as the sole %s argument.
                final StringBuilder string9 = new StringBuilder(items9);

                string9.append(' ');

                return StringsHelper.format(new Object[]{PlatformInfo.Companion.getFrameworkVersion()}, 1, "SDK Version - %s", string9);
            case 10:
                final ListHolder holder10 = (ListHolder) source;
                final String items10 = JoinHelpers.joinToString((Iterable) holder10.getItems(), "", null, null, 0, null, 62);

                return items10.concat(" App foregrounded");
            case 11:
                final ListHolder holder11 = (ListHolder) source;
                final String items11 = JoinHelpers.joinToString((Iterable) holder11.getItems(), "", null, null, 0, null, 62);

                return items11.concat(" CustomerInfo cache is stale, updating from network in foreground.");
            case 12:
                final ListHolder holder12 = (ListHolder) source;
                final String items12 = JoinHelpers.joinToString((Iterable) holder12.getItems(), "", null, null, 0, null, 62);
                final StringBuilder string12 = new StringBuilder(items12);

                string12.append(' ');

                // Same builder-and-format pattern as kind 9, with the literal method name as the
                // %s argument.
                return StringsHelper.format(new Object[]{"setAttributes"}, 1, "%s called", string12);
            case 13:
                final ListHolder holder13 = (ListHolder) source;
                final String items13 = JoinHelpers.joinToString((Iterable) holder13.getItems(), "", null, null, 0, null, 62);
                final StringBuilder string13 = new StringBuilder(items13);

                string13.append(' ');

                return StringsHelper.format(new Object[]{"setFirebaseAppInstanceID"}, 1, "%s called", string13);
            case 14:
                final ListHolder holder14 = (ListHolder) source;
                final String items14 = JoinHelpers.joinToString((Iterable) holder14.getItems(), "", null, null, 0, null, 62);

                return items14.concat(" No subscriber attributes to synchronize.");
            case 15:
                final ListHolder holder15 = (ListHolder) source;
                final String items15 = JoinHelpers.joinToString((Iterable) holder15.getItems(), "", null, null, 0, null, 62);

                return items15.concat(" Syncing purchases");
            default:
                // Reached for every kind outside 0 to 15, including negative ones; an empty
                // entries list yields a MultiValueMap over an empty SlotMap.
                final ArrayList entries = ((KeyEntryList) source).entries;
                final int size = entries.size();
                final SlotMap destination0 = new SlotMap(size);
                final int size1 = entries.size();

                // Example via addValue: entries with int keys 3, 3 and 5 and no object key leave
                // key 3 mapped to a ValueList of both entries and key 5 mapped to its lone entry.
                for (int i = 0; i < size1; i += 1) {
                    final KeyEntry keyEntry = (KeyEntry) entries.get(i);
                    final Object objectKey = keyEntry.objectKey;
                    final int key = keyEntry.key;

                    // entries with an object key are grouped under a combined key
                    MultiValueMap.addValue(destination0, objectKey != null ? new CompositeKey(Integer.valueOf(key), keyEntry.objectKey) : Integer.valueOf(key), keyEntry);
                }

                // The SlotMap is wrapped, not copied, so the result holds the map filled above.
                return new MultiValueMap(destination0);
        }
    }
}
