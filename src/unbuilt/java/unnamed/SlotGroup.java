/*
 * Wraps a PDF array whose slots 0 to 3 hold the start, top, bottom and end nodes. Each getter
 * returns a wrapper when its slot holds an array, and each setter writes PDF null for an absent
 * node. Both constructors make sure the array has at least four entries, so slot access stays in
 * bounds.
 */
package unnamed;

public class SlotGroup implements PdfPageSource {

    private final PdfArray group;

    public SlotGroup(PdfArray group) {
        this.group = group;
        // A shorter array is padded with nulls in place, which changes the caller's array; a
        // longer array is left as is.
        if (this.group.items.size() < 4) {
            for (int i = this.group.items.size(); i < 4; i++) {
                this.group.add(PdfNull.NULL);
            }
        }
    }

    public SlotGroup() {
        group = new PdfArray();
        var emptyObj = PdfNull.NULL;
        group.add(emptyObj);
        group.add(emptyObj);
        group.add(emptyObj);
        group.add(emptyObj);
    }

    private ContextWrapper2 getNode(int index) {
        var retVal = group.getObject(index);

        // Any entry that is not an array, including PDF null, is read as an absent node.
        if (retVal instanceof PdfArray) {
            return new ContextWrapper2((PdfArray) retVal);
        }
        return null;
    }

    private void setNode(int index, ContextWrapper2 node) {
        // Clearing a slot stores PDF null instead of removing the entry, so the other slots keep
        // their indices.
        PdfObject node2 = node == null ? PdfNull.NULL : node.delegate;
        group.set(index, node2);
    }

    public ContextWrapper2 getTop() {
        return getNode(1);
    }

    public ContextWrapper2 getStart() {
        return getNode(0);
    }

    public ContextWrapper2 getEnd() {
        return getNode(3);
    }

    public ContextWrapper2 getBottom() {
        return getNode(2);
    }

    public void setTop(ContextWrapper2 node) {
        setNode(1, node);
    }

    public void setStart(ContextWrapper2 node) {
        setNode(0, node);
    }

    @Override
    public PdfObject getPdfObject() {
        return group;
    }

    public void setEnd(ContextWrapper2 node) {
        setNode(3, node);
    }

    public void setBottom(ContextWrapper2 node) {
        setNode(2, node);
    }
}
