/*
 * Immutable record of one historical change: an uptime, two packed long values, a scale factor and
 * a history index. toString renders position and panOffset through OffsetFormatter instead of
 * printing the raw longs, and leaves historyIndex out.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long historyIndex;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long historyIndex) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        OffsetFormatter.Companion.getZero_F1C5BW0();
        this.historyIndex = historyIndex;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public final long getPosition() {
        return this.position;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    public final long getPanOffset() {
        return this.panOffset;
    }

    public final long getHistoryIndex() {
        return this.historyIndex;
    }

    @Override
    public final String toString() {
        // Wrapping each long in an OffsetFormatter prints it in that formatter's form rather than
        // as the packed number.
        String positionText = new OffsetFormatter(this.position).toString();
        String panOffsetText = new OffsetFormatter(this.panOffset).toString();
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + positionText + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + panOffsetText + ")";
    }
}
