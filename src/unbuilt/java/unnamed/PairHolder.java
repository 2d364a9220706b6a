/*
 * Holds a FirstValue and a SecondValue, each assigned once in the constructor.
 */
package unnamed;

public final class PairHolder
{
    public final FirstValue first;
    public final SecondValue second;

    public PairHolder(FirstValue first, SecondValue second) {
        this.first = first;
        this.second = second;
    }
}
