package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Lays out a section title for a template: its lines wrapped to the column, one line height apart
 * from the cursor down, and the rule or box the template draws with it.
 */
public final class SectionTitleLayouts {
    public static final SectionTitleLayouts INSTANCE = new SectionTitleLayouts();

    private SectionTitleLayouts() {
    }

    /** A box's bottom, never above the first line's baseline. */
    public static float clampBottom(TextMetrics metrics, float bottom) {
        return Math.max(bottom, metrics.lineHeight);
    }

    public final SectionTitleLayout layoutForKind(TextMetrics metrics, float cursorY, Paint textPaint) {
        int ordinal = metrics.palette.ordinal();
        boolean centred = ordinal == 4 || ordinal == 5 || ordinal == 14 || ordinal == 15;
        Paint.Align align = centred ? Paint.Align.CENTER : Paint.Align.LEFT;
        float boxInset = ordinal == 8 || ordinal == 9 || ordinal == 12 || ordinal == 13 ? 6.0f : 0.0f;
        float x = centred ? metrics.width / 2.0f : metrics.margin + boxInset;
        float top = cursorY + (ordinal == 4 || ordinal == 5 ? 2.0f : 0.0f);

        float savedSize = textPaint.getTextSize();
        List<TextLine> wrapped;
        float widest = 0.0f;
        try {
            textPaint.setTextSize(metrics.titleSize);
            wrapped = TextWrapper.wrap(new TextRequest(metrics.title, metrics.width - 2 * metrics.margin - 2 * boxInset, false), textPaint);
            for (TextLine line : wrapped) {
                widest = Math.max(widest, textPaint.measureText(line.text));
            }
        } finally {
            textPaint.setTextSize(savedSize);
        }
        ArrayList<PositionedText> lines = new ArrayList<>();
        for (int i = 0; i < wrapped.size(); i++) {
            lines.add(new PositionedText(wrapped.get(i).text, x, top + (i + 1) * metrics.lineHeight));
        }
        float lastBaseline = top + Math.max(1, lines.size()) * metrics.lineHeight;
        float visibleTop = top + metrics.lineHeight + metrics.ascent;
        float left = metrics.margin;
        float right = metrics.width - metrics.margin;

        switch (ordinal) {
            case 0:
            case 1: {
                // A rule a third of the text size under the last line.
                float ruleY = lastBaseline + metrics.titleSize / 3.0f;
                return new SingleLineLayout(new SectionTitleContentLayout(lines, align, ruleY + metrics.strokeWidth / 2.0f, visibleTop), new LineSegment(left, right, ruleY));
            }
            case 4:
            case 5: {
                float ruleY = cursorY + metrics.outlineWidth / 2.0f;
                return new LineLayout(new SectionTitleContentLayout(lines, align, lastBaseline, Math.min(visibleTop, cursorY)), new LineSegment(left, right, ruleY));
            }
            case 8:
            case 9: {
                float bottom = clampBottom(metrics, lastBaseline + 6.0f);
                return new RoundedBoxLayout(new SectionTitleContentLayout(lines, align, bottom, cursorY), new BoxBounds(left, right, cursorY, bottom));
            }
            case 10:
            case 11: {
                float ruleY = lastBaseline + metrics.titleSize / 3.0f;
                List segments = CollectionsKt.listOf(new LineSegment[]{new LineSegment(left, right, ruleY), new LineSegment(left, left + widest, ruleY + 2.0f)});
                return new MultiLineLayout(new SectionTitleContentLayout(lines, align, ruleY + 2.0f + metrics.strokeWidth / 2.0f, visibleTop), segments);
            }
            case 12:
            case 13: {
                float headerBottom = clampBottom(metrics, lastBaseline + metrics.lineGap);
                BoxBounds header = new BoxBounds(left, left + widest + 2 * boxInset, cursorY, headerBottom);
                BoxBounds body = new BoxBounds(left, right, headerBottom, headerBottom + 2.0f);
                return new DoubleBoxLayout(new SectionTitleContentLayout(lines, align, headerBottom + 2.0f, cursorY), header, body);
            }
            case 22:
            case 23:
                return new ColoredTextLayout(new SectionTitleContentLayout(lines, align, lastBaseline, visibleTop), HighlightStyle.LIGHT_YELLOW);
            default:
                return new ColoredTextLayout(new SectionTitleContentLayout(lines, align, lastBaseline, visibleTop), HighlightStyle.PLAIN);
        }
    }
}
