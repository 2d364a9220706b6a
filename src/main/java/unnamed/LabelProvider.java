/*
 * Maps an int to a label string; Companion holds NoOpHolder's shared instance.
 */
package unnamed;

public interface LabelProvider {
    NoOpHolder Companion = NoOpHolder.$$INSTANCE;

    String getLabel(int i);
}
