/*
 * Mutable pair of ints, first and second, tagged with a kind code fixed at construction. The
 * two-int constructor sets kind 1, the boolean one sets 2, and the int one takes the kind as
 * given. setValue and reset address second for type 1 and first for any other type. fromView
 * copies a view's left and top, and toString formats the pair only for kind 0.
 */
package unnamed;

import android.view.View;

public final class ScrollPosition {
    public final int kind;
    public int first;
    public int second;

    public ScrollPosition(int kind) {
        this.kind = kind;
    }

    public ScrollPosition(int first, int second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public ScrollPosition(boolean flag) {
        this.kind = 2;
    }

    public int getCombined() {
        int firstValue = this.first;
        int secondValue = this.second;
        // Bitwise OR, so 4 and 1 give 5 but 3 and 1 give 3.
        return firstValue | secondValue;
    }

    public void setValue(int value, int type) {
        if (type == 1) {
            this.second = value;
        } else {
            this.first = value;
        }
    }

    public void reset(int type) {
        if (type == 1) {
            this.second = 0;
        } else {
            this.first = 0;
        }
    }

    public void fromView(y17 holder) {
        View view = holder.a;
        this.first = view.getLeft();
        this.second = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder(ScrollPosition.class.getName());
                sb.append("[first=");
                sb.append(this.first);
                sb.append("");
                return sb.append(this.second).append("]").toString();
            default:
                return super.toString();
        }
    }
}
