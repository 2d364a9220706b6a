/*
 * Finds cursor stops in a fixed text by asking the TextPaint for text-run cursor positions, with
 * the whole string as context and left-to-right direction.
 */
package unnamed;

import android.text.TextPaint;

public final class TextRunCursorHelper extends RenderChecks {
    public final CharSequence text;
    public final TextPaint paint;

    public TextRunCursorHelper(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override // unnamed.RenderChecks
    public final int getPrecedingCursor(int i) {
        CharSequence charSequence = this.text;
        // Option 2 is Paint.CURSOR_BEFORE, which gives the nearest valid stop before offset i.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }

    @Override // unnamed.RenderChecks
    public final int getFollowingCursor(int i) {
        CharSequence charSequence = this.text;
        // Option 0 is Paint.CURSOR_AFTER, which gives the nearest valid stop after offset i.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }
}
