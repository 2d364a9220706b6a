/*
 * Contract for a source of TimePoint values, with now() and toInstant() each returning one.
 */
package unnamed;

public interface Clock {

    TimePoint now();

    TimePoint toInstant();
}
