/*
 * Stores objects alongside integer revision numbers in two parallel lists, each created by its
 * accessor on first use so an unused instance allocates nothing. add appends to both together, so
 * position i in each list describes the same entry, and get, getRevisionNumber and toString read
 * by that shared position; setRevisionNumber finds the position by equals on the object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RevisionList<T> {
    private List<T> objects;
    private List<Integer> revisionNumbers;

    private List<T> objects() {
        List<T> list = this.objects;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        this.objects = arrayList;
        return arrayList;
    }

    private List<Integer> revisionNumbers() {
        List<Integer> list = this.revisionNumbers;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        this.revisionNumbers = arrayList;
        return arrayList;
    }

    public void add(T object, int revisionNumber) {
        objects().add(object);
        revisionNumbers().add(Integer.valueOf(revisionNumber));
    }

    public T get(int index) {
        return objects().get(index);
    }

    public int getRevisionNumber(int index) {
        return revisionNumbers().get(index).intValue();
    }

    /**
     * indexOf matches only the first equal object, so with duplicates the later entries keep their
     * numbers, and an absent object changes nothing.
     */
    public void setRevisionNumber(T object, int revisionNumber) {
        int index = objects().indexOf(object);
        if (index > -1) {
            revisionNumbers().set(index, Integer.valueOf(revisionNumber));
        }
    }

    public int size() {
        return objects().size();
    }

    /**
     * Entries a with 1 and b with 2 give "object=a, revisionNumber=1; object=b, revisionNumber=2",
     * and an empty list gives an empty string.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects().size(); i++) {
            if (i > 0) {
                sb.append("; ");
            }
            sb.append("object=");
            sb.append(objects().get(i));
            sb.append(", revisionNumber=");
            sb.append(getRevisionNumber(i));
        }
        return sb.toString();
    }
}
