/*
 * Builds a log message for one store transaction when invoked with no arguments, so the text is
 * only built if it is asked for. The kind passed at construction picks the wording, and both
 * branches build the text the same way. The purchases' emoji strings are joined with no separator
 * and followed by one space. LogFormatter then formats the transaction into the message and
 * appends it to that text.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PurchaseMessageSupplier extends Lambda implements Function0 {
    public final int kind;

    public final LogIntent purchases;
    public final StoreTransaction transaction;

    /**
     * Creates a new PurchaseMessageSupplier.
     *
     * purchases Supplies the product identifiers of the purchase event.
     * transaction The store transaction.
     * kind 0 builds the restored message, any other value the synced message.
     */
    public PurchaseMessageSupplier(LogIntent purchases, StoreTransaction transaction, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);

        this.kind = kind;
        this.purchases = purchases;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke() {
        String message;
        switch (this.kind) {
            case 0: {
                LogIntent purchases = this.purchases;

                // Emojis "a" and "b" give the prefix "ab " before the formatted message.
                StringBuilder productsBuilder = new StringBuilder(String.join("", purchases.emojiList)).append(' ');

                StoreTransaction transaction = this.transaction;
                message = "Purchase %s restored";
                // The transaction is the only format argument, and the count 1 matches the single
                // %s in the message.
                return LogFormatter.appendFormatted(new Object[]{transaction}, 1, message, productsBuilder);
            }
            // Every kind other than 0 lands here, not just 1.
            default: {
                LogIntent purchases = this.purchases;

                StringBuilder productsBuilder = new StringBuilder(String.join("", purchases.emojiList)).append(' ');

                StoreTransaction transaction = this.transaction;
                message = "Purchase %s synced";
                return LogFormatter.appendFormatted(new Object[]{transaction}, 1, message, productsBuilder);
            }
        }
    }
}
