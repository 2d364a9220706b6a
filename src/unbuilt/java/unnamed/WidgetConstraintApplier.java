/*
 * Stages layout settings and copies them onto a ConstraintWidget held in some. apply first calls
 * resolveWidget, which creates and sets up that widget on first use and caches it. apply then
 * writes orientation, grid sizes, biases and anchors only where a value was staged and passes its
 * checks, copies the margins, and calls finishApply last. The constructor passes its type to the
 * base class and, for types 10 and 11, stages a grid size of 1.
 */
package unnamed;

import java.util.HashSet;

public final class WidgetConstraintApplier extends ConstraintBase {
    /**
     * Staged values that apply copies onto the widget. Zero, null or empty means not set, except
     * for the margins, which are always copied.
     */
    public String bottomAnchor;
    public int horizontalSize;
    public String leftAnchor;
    public int leftMargin;
    public int marginValue;
    public int orientation;
    public int rightMargin;
    public String rightAnchor;
    public ConstraintWidget some;
    public int topMargin;
    public String topAnchor;
    public int verticalSize;
    public float horizontalBias = 0.0f;
    public float verticalBias = 0.0f;

    @Override
    public final void apply() {
        // This makes some non-null before any later step reads from it.
        resolveWidget();
        ConstraintWidget widget = this.some;
        int newOrientation = this.orientation;
        widget.getClass();
        // Only 0 and 1 are accepted: a staged 2 leaves the widget as it is, and the write is
        // skipped when the orientation already matches.
        if ((newOrientation == 0 || newOrientation == 1) && widget.orientation != newOrientation) {
            widget.orientation = newOrientation;
        }
        int newHorizontalSize = this.horizontalSize;
        // Zero means no size was staged. A nonzero size of at most 50 that differs from the
        // current one is stored, and then the grid is resized and rebuilt. A size of 60 is over
        // the limit and changes nothing.
        if (newHorizontalSize != 0) {
            ConstraintWidget target = this.some;
            if (newHorizontalSize <= 50) {
                if (target.horizontalSize != newHorizontalSize) {
                    target.horizontalSize = newHorizontalSize;
                    target.updateGridSize();
                    target.rebuildGrid();
                }
            } else {
                target.getClass();
            }
        }
        int newVerticalSize = this.verticalSize;
        // The vertical size follows the same rule, with a rebuild only when the value changes.
        if (newVerticalSize != 0) {
            ConstraintWidget target = this.some;
            if (newVerticalSize <= 50) {
                if (target.verticalSize != newVerticalSize) {
                    target.verticalSize = newVerticalSize;
                    target.updateGridSize();
                    target.rebuildGrid();
                }
            } else {
                target.getClass();
            }
        }
        // A staged 0 counts as unset and leaves the widget's bias untouched. Negative values are
        // ignored, and only a changed non-negative bias is written.
        if (this.horizontalBias != 0.0f) {
            ConstraintWidget target = this.some;
            float bias = this.horizontalBias;
            if (bias < 0.0f) {
                target.getClass();
            } else if (target.horizontalBias != bias) {
                target.horizontalBias = bias;
            }
        }
        // The vertical bias follows the same rule as the horizontal one.
        if (this.verticalBias != 0.0f) {
            ConstraintWidget target = this.some;
            float bias = this.verticalBias;
            if (bias < 0.0f) {
                target.getClass();
            } else if (target.verticalBias != bias) {
                target.verticalBias = bias;
            }
        }
        String newLeft = this.leftAnchor;
        // Null or empty anchors are skipped. A widget anchor that is null always counts as
        // different and gets replaced.
        if (newLeft != null && !newLeft.isEmpty()) {
            ConstraintWidget target = this.some;
            String anchor = this.leftAnchor;
            String current = target.leftAnchor;
            if (current == null || !current.equals(anchor)) {
                target.leftAnchor = anchor;
            }
        }
        String newRight = this.rightAnchor;
        if (newRight != null && !newRight.isEmpty()) {
            ConstraintWidget target = this.some;
            String anchor = this.rightAnchor;
            String current = target.rightAnchor;
            if (current == null || !current.equals(anchor)) {
                target.rightAnchor = anchor;
            }
        }
        String newTop = this.topAnchor;
        // Unlike left and right, replacing the top or bottom anchor also clears the widget's dirty
        // flag.
        if (newTop != null && !newTop.isEmpty()) {
            ConstraintWidget target = this.some;
            String anchor = this.topAnchor.toString();
            String current = target.topAnchor;
            if (current == null || !current.equals(anchor)) {
                target.dirty = false;
                target.topAnchor = anchor;
            }
        }
        String newBottom = this.bottomAnchor;
        if (newBottom != null && !newBottom.isEmpty()) {
            ConstraintWidget target = this.some;
            String anchor = this.bottomAnchor;
            String current = target.bottomAnchor;
            if (current == null || !current.equals(anchor)) {
                target.dirty = false;
                target.bottomAnchor = anchor;
            }
        }
        // Margins are copied even when they are zero. The left margin is written as the start
        // margin too, and no bottom margin is set.
        ConstraintWidget target = this.some;
        target.marginValue = this.marginValue;
        int newLeftMargin = this.leftMargin;
        target.startMargin = newLeftMargin;
        target.leftMargin = newLeftMargin;
        target.rightMargin = this.rightMargin;
        target.topMargin = this.topMargin;
        finishApply();
    }

    @Override
    public final ConstraintState resolveWidget() {
        // The widget is built only on the first call; after that the cached instance is returned
        // and this setup does not run again.
        if (this.some == null) {
            ConstraintWidget constraintWidget = new ConstraintWidget();
            constraintWidget.dirty = false;
            constraintWidget.cacheState = 0;
            constraintWidget.dependents = new HashSet();
            constraintWidget.version = 0;
            // This runs before the dimension check below, which compares against gridRows,
            // maskRows and maskCols.
            constraintWidget.updateGridSize();
            // the existing arrays are only reused when their dimensions still match
            boolean gridMatches = false;
            int[][] grid = constraintWidget.grid;
            if (grid != null && grid.length == constraintWidget.gridRows) {
                boolean[][] mask = constraintWidget.mask;
                if (mask != null && mask.length == constraintWidget.maskRows && mask[0].length == constraintWidget.maskCols) {
                    gridMatches = true;
                }
            }
            if (!gridMatches) {
                constraintWidget.rebuildGrid();
            }
            // Arrays that are kept are reset in place, with every mask cell set to true and every
            // grid cell set to -1.
            if (gridMatches) {
                int maskRow = 0;
                while (true) {
                    boolean[][] currentMask = constraintWidget.mask;
                    if (maskRow >= currentMask.length) {
                        break;
                    }
                    int maskCol = 0;
                    // Column bounds come from row 0, so every row is taken to be as long as the
                    // first.
                    while (true) {
                        boolean[][] maskCells = constraintWidget.mask;
                        if (maskCol >= maskCells[0].length) {
                            break;
                        }
                        maskCells[maskRow][maskCol] = true;
                        maskCol++;
                    }
                    maskRow++;
                }
                int gridRow = 0;
                while (true) {
                    int[][] currentGrid = constraintWidget.grid;
                    if (gridRow >= currentGrid.length) {
                        break;
                    }
                    int gridCol = 0;
                    while (true) {
                        int[][] gridCells = constraintWidget.grid;
                        if (gridCol >= gridCells[0].length) {
                            break;
                        }
                        gridCells[gridRow][gridCol] = -1;
                        gridCol++;
                    }
                    gridRow++;
                }
            }
            constraintWidget.cacheState = 0;
            String bottom = constraintWidget.bottomAnchor;
            // Whitespace-only anchors are skipped. The bottom anchor is parsed with false and the
            // top with true, and a null parse leaves the grid as set above.
            if (bottom != null && !bottom.trim().isEmpty()) {
                int[][] parsed = constraintWidget.parseGrid(constraintWidget.bottomAnchor, false);
                if (parsed != null) {
                    constraintWidget.applyHorizontalGrid(parsed);
                }
            }
            String top = constraintWidget.topAnchor;
            if (top != null && !top.trim().isEmpty()) {
                int[][] parsed = constraintWidget.parseGrid(constraintWidget.topAnchor, true);
                if (parsed != null) {
                    constraintWidget.applyVerticalGrid(parsed);
                }
            }
            // The widget is stored only after all of the setup above has run.
            this.some = constraintWidget;
        }
        return this.some;
    }

    /**
     * Sizes and margins start at zero, which means unset for the sizes. Type 10 stages a
     * horizontal size of 1 and type 11 a vertical size of 1, and apply later copies these onto the
     * widget.
     */
    public WidgetConstraintApplier(LayoutContainer layoutContainer, int i) {
        super(layoutContainer, i);
        this.horizontalSize = 0;
        this.verticalSize = 0;
        this.leftMargin = 0;
        this.rightMargin = 0;
        this.topMargin = 0;
        if (i == 10) {
            this.horizontalSize = 1;
        } else if (i == 11) {
            this.verticalSize = 1;
        }
    }
}
