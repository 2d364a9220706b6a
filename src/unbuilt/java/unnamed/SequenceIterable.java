package unnamed;

import java.util.Iterator;

/**
 * An Iterable over the iterators supplied by a factory.
 */
public final class SequenceIterable implements Iterable, KotlinMarker {

    public final DependencyHolder iteratorFactory;

    public SequenceIterable(DependencyHolder iteratorFactory){
        this.iteratorFactory = iteratorFactory;
    }//constructor()

    @Override
    public final Iterator iterator() {
        // The factory is called again on every iterator() call, and its result is cast to Iterator
        // and wrapped.
        return new MappingIterator((Iterator) iteratorFactory.invoke());
    }//iterator()

}//class SequenceIterable
