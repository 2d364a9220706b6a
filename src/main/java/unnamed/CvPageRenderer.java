/*
 * Lays out and draws CV pages onto an Android Canvas through default methods that share state via
 * the implementor's getters: three paints (main, default and text), an absolute vertical cursor
 * moved by moveCursor, the current canvas from getCanvas2 and page breaks through startNewPage.
 * Section drawers such as drawCareer, drawProjects and drawEducation turn ContactInfoDetails
 * arrays into EntryLayout values with buildEntry; drawEntryList then reserves space with
 * ensureSpace, draws the section title through drawSectionTitle and draws the text with
 * drawTextLines and drawBullets. drawHeader computes the placement of the name and the contact
 * lines for each Palette and draws the boxes or rules around them. Paint sizes, fonts, locale and
 * colors are set in applyFonts and configurePaint, and many helpers change a shared paint's color,
 * size or style for one draw and then reset it to a theme default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public interface CvPageRenderer {

    /**
     * Fills a rounded rectangle with the theme color using the shared main paint, then sets that
     * paint to the palette's accent color so that later body text is not drawn in the theme color.
     * The parameters come in the order left, right, top, bottom, and the call reorders them into
     * Canvas order (left, top, right, bottom).
     */
    default void drawRoundedBox(Canvas canvas, float leftBound, float rightBound, float topBound, float bottomBound, float cornerRadius) {
        // The getClass() calls here and throughout only throw a NullPointerException early when
        // the argument is null; their result is unused.
        canvas.getClass();
        this.getMainPaint().setColor(getThemeColor());
        Paint backgroundPaint = this.getMainPaint();
        backgroundPaint.getClass();
        canvas.drawRoundRect(leftBound, topBound, rightBound, bottomBound, cornerRadius, cornerRadius, backgroundPaint);
        this.getMainPaint().setColor(getAccentColor(getTheme()));
    }

    /**
     * Draws one TextPlacement with the text paint, taking alignment and size from the placement.
     * The extra flag bits are OR-ed in before the try, and the finally restores the exact previous
     * flags even if drawing throws. Alignment and size are then set to LEFT and the title text
     * size, not to whatever values they had before the call.
     */
    default void drawTitleText(Canvas canvas, TextPlacement titleData) {
        Paint titlePaint = this.getTextPaint();
        titlePaint.getClass();
        int oldFlags = titlePaint.getFlags();
        titlePaint.setFlags(oldFlags | 192);
        try {
            this.getTextPaint().setTextAlign(titleData.align);
            this.getTextPaint().setTextSize(titleData.textSize);
            this.drawTextAt(canvas, titleData.text, titleData.x, titleData.y, this.getTextPaint());
        } finally {
            titlePaint.setFlags(oldFlags);
        }
        this.getTextPaint().setTextAlign(Paint.Align.LEFT);
        this.getTextPaint().setTextSize(this.getTitleTextSize());
    }

    /**
     * Draws a titled block of wrapped body text; a blank body draws nothing, not even the title.
     * Before drawing, it asks ensureSpace for the title height plus a spacing term plus one line
     * spacing per wrapped line, so the title moves to a new page together with its text. The body
     * is wrapped twice with the same arguments, once to measure it and once to draw it.
     */
    default void drawSection(String title, String bodyText) {
        title.getClass();
        bodyText.getClass();
        if (StringsKt.isBlank(bodyText)) return;
        List lines = wrapText(bodyText, true);
        // Example: 4 wrapped lines with a line spacing of 12 give a text block height of 48.
        float textBlockHeight = getLineSpacing() * CollectionsKt.count((Iterable) lines);
        // The reserved gap below the title is getPageHeight() - getLineSpacing() - 1, while the
        // advance after drawing the title is getPageHeight() - 1 added to the cursor.
        float titleSpacing = getPageHeight() - getLineSpacing() - 1.0f;
        // The title is laid out at y = 0 only to read cursorAfterTitle, which is then the title's
        // height measured from its top; the real layout happens at the current cursor inside
        // drawSectionTitle.
        float requiredSpace = ((SectionTitleContentLayout) TextLayoutBillingAdapter.VARIANT_ONE.layoutForKind(createTextMetrics(title), 0.0f, getTextPaint()).content).cursorAfterTitle + titleSpacing + textBlockHeight;
        ensureSpace(requiredSpace);
        drawSectionTitle(title);
        float cursorY = getCursorY();
        moveCursor(getPageHeight() - 1.0f + cursorY);
        drawBullets(wrapText(bodyText, true));
    }

    /**
     * Draws each positioned line of a section title layout at its precomputed x and y with the
     * text paint. It neither moves the cursor nor changes the alignment, so the caller sets the
     * alignment before the call (drawSectionTitle does) and advances the cursor after it.
     */
    default void drawTitleLines(SectionTitleLayout titleLayout) {
        ArrayList positionedLines = ((SectionTitleContentLayout) titleLayout.content).lines;
        int lineCount = positionedLines.size();
        int index = 0;
        while (index < lineCount) {
            Object element = positionedLines.get(index);
            index++;
            PositionedText positionedText = (PositionedText) element;
            drawTextAt(getCanvas2(), positionedText.text, positionedText.x, positionedText.y, getTextPaint());
        }
    }

    /**
     * Draws a references section from getSkillItems. The section appears only if at least one item
     * has a non-blank title, and only those items are listed. Space for the title and the first
     * item is reserved together; each later item reserves its own wrapped height, so it moves to a
     * new page whole when it fits on one. Each item's text comes from formatContactLine and can
     * span two lines.
     */
    default void drawReferences() {
        ContactInfoDetails[] skillItems = getSkillItems();
        int itemCount = skillItems.length;
        int i = 0;
        ContactInfoDetails referenceItem;
        // Linear search for the first item with a non-blank title. referenceItem stays null when
        // the array is empty or every title is blank, and that null skips the whole section.
        while (true) {
            if (i >= itemCount) {
                referenceItem = null;
                break;
            }
            referenceItem = skillItems[i];
            if (!StringsKt.isBlank(referenceItem.getTitle())) {
                break;
            }
            i++;
        }

        if (referenceItem != null) {
            String referenceTitle = getSectionTitle(SectionType.REFERENCES);
            List textLines = wrapText(formatContactLine(referenceItem), false);
            // Height of the first item's wrapped text only, because that item is reserved together
            // with the section title.
            float contentHeight = getLineSpacing() * CollectionsKt.count((Iterable) textLines);

            float referenceOffset = getPageHeight() - getLineSpacing();
            ensureSpace(((SectionTitleContentLayout) TextLayoutBillingAdapter.VARIANT_ONE.layoutForKind(createTextMetrics(referenceTitle), 0.0f, getTextPaint()).content).cursorAfterTitle + referenceOffset + contentHeight);
            drawSectionTitle(referenceTitle);
            float cursorY = getCursorY();
            // This advance after the title equals the spacing term used in the reservation two
            // steps above.
            moveCursor(getPageHeight() - getLineSpacing() + cursorY);

            ContactInfoDetails[] allItems = getSkillItems();
            // Holds the items with non-blank titles in their original order; the rest of the
            // method iterates only over this list.
            ArrayList<ContactInfoDetails> destination = new ArrayList<>();
            for (ContactInfoDetails element : allItems) {
                if (!StringsKt.isBlank(element.getTitle())) {
                    destination.add(element);
                }
            }

            int size = destination.size();
            int tempIndex = 0;
            int position = 0;
            while (position < size) {
                ContactInfoDetails element = destination.get(position);
                position++;
                int nextIndex = tempIndex + 1;
                // This check fires only if the int counter wraps negative after Integer.MAX_VALUE
                // items.
                if (tempIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                boolean firstElement = tempIndex == 0;
                String text = formatContactLine(element);
                // The first item's space was already reserved together with the title, so only
                // later items call ensureSpace.
                if (!firstElement) {
                    List textLinesCheck = wrapText(text, false);
                    ensureSpace(getLineSpacing() * CollectionsKt.count((Iterable) textLinesCheck));
                }

                float lineY = getCursorY();
                // Each item starts one line spacing below the cursor left by the previous
                // drawBullets call, which already advanced one spacing after its last line, so
                // consecutive items are separated by an extra step.
                moveCursor(getLineSpacing() + lineY);
                text.getClass();
                drawBullets(wrapText(text, false));
                tempIndex = nextIndex;
            }
        }
    }

    /**
     * Builds the text of one reference entry from five trimmed fields: the title, then " - " and
     * the subtitle, then ", " and the detail on the first line; if the body or the extra field is
     * non-blank, a newline follows with the body and the extra field joined by " | ". Example:
     * title A, subtitle B, empty detail, body C, extra D gives "A - B\nC | D". A blank title still
     * keeps the separators, e.g. " - B".
     */
    static String formatContactLine(ContactInfoDetails element) {
        String textTemp = StringsKt.trim((CharSequence) element.getTitle()).toString();
        String address = StringsKt.trim((CharSequence) element.getSubtitle()).toString();
        String phone = StringsKt.trim((CharSequence) element.getDetail()).toString();
        String email = StringsKt.trim((CharSequence) element.getBody()).toString();
        String date = StringsKt.trim((CharSequence) element.getExtra()).toString();

        if (!StringsKt.isBlank(address)) {
            textTemp = textTemp + " - " + address;
        }

        if (!StringsKt.isBlank(phone)) {
            textTemp = textTemp + ", " + phone;
        }

        // The newline is added once when either second-line field is present, so a lone extra
        // field still goes on its own line.
        if (!StringsKt.isBlank(email) || !StringsKt.isBlank(date)) {
            textTemp = textTemp + "\n";
        }

        if (!StringsKt.isBlank(email)) {
            textTemp = textTemp + email;
            if (!StringsKt.isBlank(date)) {
                textTemp = textTemp.concat(" | ");
            }
        }

        if (!StringsKt.isBlank(date)) {
            return textTemp + date;
        } else {
            return textTemp;
        }
    }

    /**
     * Chooses the font family by palette ordinal (6 and 7 use the poppins resources, every other
     * ordinal the roboto ones) and loads a regular and a bold typeface through createTypeface. The
     * main paint gets the regular face at body size, the default paint the bold face at body size,
     * and the text paint the bold face at title size. configurePaint also resets the color,
     * alignment, stroke and locale of all three paints.
     */
    default void applyFonts() {
        boolean isFernandoTheme = getTheme().ordinal() == 6 || getTheme().ordinal() == 7;
        int bodyFontRes = isFernandoTheme ? R.font.poppins : R.font.roboto;
        Typeface bodyTypeface = createTypeface(bodyFontRes, false);
        int boldFontRes = isFernandoTheme ? R.font.poppins_bold : R.font.roboto_bold;
        Typeface boldTypeface = createTypeface(boldFontRes, true);

        configurePaint(this.getMainPaint(), this.getBodyTextSize(), bodyTypeface);
        configurePaint(this.getDefaultPaint(), this.getBodyTextSize(), boldTypeface);
        configurePaint(this.getTextPaint(), this.getTitleTextSize(), boldTypeface);
    }

    /**
     * Resets a paint to the renderer's baseline: anti-aliased, stroke width 1 with miter joins,
     * left aligned, the given size and the accent color of the current palette. The text locale
     * comes from the CV language code, and the font feature settings turn off standard and
     * contextual ligatures. A null typeface keeps the paint's current one, which setPalette relies
     * on.
     */
    default void configurePaint(Paint paint, float textSize, Typeface typeface) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0f);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        Locale locale = Locale.forLanguageTag(getLanguage().getCode());
        locale.getClass();
        paint.setTextLocale(locale);
        paint.setFontFeatureSettings("'liga' 0, 'clig' 0");
        paint.setColor(getAccentColor(getTheme()));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    /**
     * When the given palette differs from getTheme(), the fonts are reloaded through applyFonts;
     * when it is the same, the three paints are only reset by configurePaint and keep their
     * current typefaces. Either way, every paint ends up with the accent color and the default
     * size for its role.
     */
    default void setPalette(Palette theme) {
        if (getTheme() != theme) {
            applyFonts();
            return;
        }
        configurePaint(this.getMainPaint(), this.getBodyTextSize(), null);
        configurePaint(this.getDefaultPaint(), this.getBodyTextSize(), null);
        configurePaint(this.getTextPaint(), this.getTitleTextSize(), null);
    }

    void setCvData(ContactDetails cvData);

    ContactDetails getContactData();

    /**
     * In drawHeader this gates whether the personal info's body field joins the contact line.
     */
    boolean hasEmail();

    /**
     * In drawHeader this gates whether the personal info's subtitle field joins the contact line.
     */
    boolean hasLocation();

    /**
     * Returns a typeface loaded from a font resource, or a sans-serif fallback in style 1 when
     * isBold is set and style 0 otherwise. FontSettings.customFontsEnabled is a static switch:
     * while it is off, the fallback is returned without touching resources. A restricted context
     * or a null result from getFont also yields the fallback. Any exception is reported together
     * with the resource id under "font_load_failed", and the fallback is returned.
     */
    static Typeface createTypeface(int fontResId, boolean isBold) {
        Typeface fallback = Typeface.create(Typeface.SANS_SERIF, isBold ? 1 : 0);
        if (!FontSettings.customFontsEnabled) {
            fallback.getClass();
            return fallback;
        }
        try {
            Context appContext = MyApplication.companion.getAppContext();
            Typeface loaded;
            if (appContext.isRestricted()) {
                loaded = null;
            } else {
                loaded = appContext.getResources().getFont(fontResId);
            }
            if (loaded == null) {
                loaded = fallback;
            }
            loaded.getClass();
            return loaded;
        } catch (Exception e) {
            Map map = Collections.singletonMap("fontResId", fontResId);
            map.getClass();
            ErrorReporter2.recordUnexpectedWithDefaults("HasCvCreate.createTypeface", "font_load_failed", e, map, 16);
            // Stop trying custom fonts after the first failure
            FontSettings.customFontsEnabled = false;
            fallback.getClass();
            return fallback;
        }
    }

    /**
     * Maps a palette to its text accent color by ordinal: 2, 3, 20 and 21 reach the shared return
     * of the fixed value -16777216, 22 and 23 get a fixed parsed color, and every other ordinal
     * gets the sand color. The break for 20 and 21 leaves the switch and falls to that shared
     * return rather than to the default.
     */
    static int getAccentColor(Palette theme) {
        theme.getClass();
        int ordinal = theme.ordinal();
        if (ordinal != 2 && ordinal != 3) {
            switch (ordinal) {
                case 20:
                case 21:
                    break;
                case 22:
                case 23:
                    return Color.parseColor("#726F67");
                default:
                    return ColorPalette.getSandColor();
            }
        }
        return -16777216;
    }

    /**
     * Returns a new mutable list of 15 fixed parsed colors with leadingColors inserted at the
     * front in their given order; for example, one leading color gives 16 entries with that color
     * at index 0. The list is rebuilt on every call, so callers may change the result freely.
     */
    static ArrayList withDefaultColors(List leadingColors) {
        ArrayList colors = CollectionsKt.arrayListOf(new Integer[]{Color.parseColor("#33691E"), Color.parseColor("#1B5E20"),
                Color.parseColor("#004D40"), Color.parseColor("#006064"), Color.parseColor("#01579B"),
                Color.parseColor("#0D47A1"), Color.parseColor("#1A237E"), Color.parseColor("#311B92"),
                Color.parseColor("#4A148C"), Color.parseColor("#880E4F"), Color.parseColor("#B71C1C"),
                Color.parseColor("#BF360C"), Color.parseColor("#E65100"), Color.parseColor("#FF6F00"),
                Color.parseColor("#F57F17")});
        colors.addAll(0, (Collection) leadingColors);
        return colors;
    }

    /**
     * Lists the colors offered for a palette, decided by ordinal in pairs (0/1, 2/3 and so on up
     * to 22/23). Most pairs get one palette-specific lead color, or three for 6 and 7, followed by
     * the 15 defaults from withDefaultColors. Ordinals 2 and 3 get exactly the sweet pea, aqua,
     * sky and hawaiian colors, which drawBackground matches to its gradients. Ordinals 4, 5, 14,
     * 15 and 20 through 23 get only the sand color, and any ordinal above 23 throws
     * NoWhenBranchMatchedException.
     */
    static List getThemeColors(Palette theme) {
        theme.getClass();
        switch (theme.ordinal()) {
            case 0:
            case 1:
                return withDefaultColors(CollectionsKt.listOf(((Number) ColorPalette.blueClassicColor.getValue()).intValue()));
            case 2:
            case 3:
                return CollectionsKt.listOf(new Integer[]{((Number) ColorPalette.sweetPeaColor.getValue()).intValue(), ColorPalette.getAquaColor(), ColorPalette.getSkyColor(), ColorPalette.getHawaiianColor()});
            case 4:
            case 5:
            case 14:
            case 15:
            case 20:
            case 21:
            case 22:
            case 23:
                return CollectionsKt.listOf(ColorPalette.getSandColor());
            case 6:
            case 7:
                return withDefaultColors(CollectionsKt.listOf(new Integer[]{ColorPalette.getSkyColor(), ((Number) ColorPalette.sweetPeaColor.getValue()).intValue(), ColorPalette.getAquaColor()}));
            case 8:
            case 9:
                return withDefaultColors(CollectionsKt.listOf(((Number) ColorPalette.lightBlueColor.getValue()).intValue()));
            case 10:
            case 11:
                return withDefaultColors(CollectionsKt.listOf(((Number) ColorPalette.greenClassicColor.getValue()).intValue()));
            case 12:
            case 13:
                return withDefaultColors(CollectionsKt.listOf(((Number) ColorPalette.electricBlueColor.getValue()).intValue()));
            case 16:
            case 17:
                return withDefaultColors(CollectionsKt.listOf(((Number) ColorPalette.redColor.getValue()).intValue()));
            case 18:
            case 19:
                return withDefaultColors(CollectionsKt.listOf(ColorPalette.getInkColor()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    Paint getTextPaint();

    Palette getTheme();

    Paint getDefaultPaint();

    Paint getMainPaint();

    float getWidth();

    float getPageHeight();

    float getBodyTextSize();

    float getTitleTextSize();

    float getLineHeight();

    float getLineGap();

    float getMargin();

    float getSideWidth();

    /**
     * Page content ends at getBottomLimit() - getMargin(); ensureSpace, checkPageBreak,
     * drawTextLines and drawSectionTitle all test against that line, and fillBackground uses
     * getBottomLimit() as the page height.
     */
    float getBottomLimit();

    float getCursorY();

    /**
     * The selected color, compared by value against ColorPalette colors in drawBackground and
     * drawHeader to choose gradients, alphas and text colors.
     */
    int getThemeColor();

    Canvas getCanvas2();

    /**
     * Sets the absolute cursor y rather than adding a delta; callers advance the cursor by passing
     * getCursorY() plus an offset.
     */
    void moveCursor(float y);

    /**
     * Each caller in this interface follows it with moveCursor(getMargin()) to put the cursor back
     * at the top of the new page.
     */
    void startNewPage();

    float getLineSpacing();

    float getNameTextSize();

    float getLeftEdge();

    /**
     * Draws a titled list of entries; an empty list draws nothing, title included. The title is
     * reserved together with the first entry's measureEntryHeight, and each later entry reserves
     * its own height. Each entry draws its title lines in a primary paint, its subtitle lines in a
     * secondary paint, the date label right-aligned on the first line's baseline, and then its
     * bullet and detail lines.
     */
    default void drawEntryList(String title, ArrayList<EntryLayout> entries) {
        EntryLayout firstEntry = (EntryLayout) CollectionsKt.firstOrNull(entries);
        if (firstEntry == null) return;

        float itemHeight = measureEntryHeight(firstEntry);
        // This gap below the title equals the cursor advance applied right after drawSectionTitle.
        float titleSpacing = getPageHeight() - getLineSpacing();
        float requiredSpace = ((SectionTitleContentLayout) TextLayoutBillingAdapter.VARIANT_ONE.layoutForKind(createTextMetrics(title), 0.0f, getTextPaint()).content).cursorAfterTitle + titleSpacing + itemHeight;
        ensureSpace(requiredSpace);
        drawSectionTitle(title);
        float startY = getCursorY();
        moveCursor(getPageHeight() - getLineSpacing() + startY);

        int size = entries.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object element = entries.get(position);
            position++;
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            EntryLayout entry = (EntryLayout) element;
            boolean isFirst = index == 0;

            if (!isFirst) {
                ensureSpace(this.measureEntryHeight(entry));
            }

            // Each entry starts one line spacing below the previous content.
            moveCursor(getCursorY() + getLineSpacing());
            TextBlock textBlock = entry.block;
            // The page break check runs before currentY is captured, so the date label's baseline
            // matches the first title line even when the entry starts on a new page.
            checkPageBreak(this);
            float currentY = getCursorY();

            // Title, subtitle and date colors are chosen here: the light yellow palettes use fixed
            // parsed colors, the Fernando palettes use the theme color for the title and the
            // accent color for the subtitle, and every other palette keeps the default paint's
            // color for both.
            boolean isYellowTheme = (getTheme() == Palette.LightYellowBackground || getTheme() == Palette.LightYellowBackgroundWithPhoto);

            // Copying the default paint keeps its size and typeface but lets this entry change
            // color and alignment without altering the shared paint; the typeface is also set
            // explicitly on the copy.
            Paint primaryPaint = new Paint(getDefaultPaint());
            primaryPaint.setTypeface(getDefaultPaint().getTypeface());
            primaryPaint.setTextAlign(Paint.Align.LEFT);
            primaryPaint.setColor(isYellowTheme ? Color.parseColor("#005799") : (getTheme() == Palette.Fernando || getTheme() == Palette.FernandoWithPhoto ? getThemeColor() : getDefaultPaint().getColor()));

            Paint secondaryPaint = new Paint(getDefaultPaint());
            secondaryPaint.setTypeface(getDefaultPaint().getTypeface());
            secondaryPaint.setTextAlign(Paint.Align.LEFT);
            secondaryPaint.setColor(isYellowTheme ? Color.parseColor("#c85101") : (getTheme() == Palette.Fernando || getTheme() == Palette.FernandoWithPhoto ? getAccentColor(getTheme()) : getDefaultPaint().getColor()));

            // Shared by both drawTextLines calls: collectorState counts the lines drawn so far, so
            // only the very first line of the block (a primary line, or the first secondary line
            // when there are no primary lines) skips the line-spacing advance, and hasOverflow
            // records whether the date label has already been handled.
            Ref.BooleanRef hasOverflow = new Ref.BooleanRef();
            Ref.IntRef collectorState = new Ref.IntRef();

            drawTextLines(collectorState, this, hasOverflow, textBlock, currentY, isYellowTheme, textBlock.primaryLines, primaryPaint);
            drawTextLines(collectorState, this, hasOverflow, textBlock, currentY, isYellowTheme, textBlock.secondaryLines, secondaryPaint);
            // If no title line crossed the bottom limit, the date label has not been drawn yet and
            // is drawn now at currentY; otherwise this call does nothing.
            drawOverflowMarker(hasOverflow, textBlock, this, currentY, isYellowTheme);

            List bulletLines = entry.lines;
            List detailLines = entry.details;

            if (!bulletLines.isEmpty() || !detailLines.isEmpty()) {
                // The gap before the bullets is 1.5 line spacings; a spacing of 12 gives 18.
                moveCursor(getCursorY() + (3.0f * getLineSpacing()) / 2.0f);

                if (!bulletLines.isEmpty()) {
                    drawBullets(bulletLines);
                }

                if (!bulletLines.isEmpty() && !detailLines.isEmpty()) {
                    // The extra gap between bullets and details is lineSpacing - 3 (9 for a
                    // spacing of 12), the same term measureEntryHeight adds when both kinds of
                    // lines exist.
                    moveCursor(getCursorY() + (getLineSpacing() - 3.0f));
                }

                if (!detailLines.isEmpty()) {
                    drawBullets(detailLines);
                }
            } else {
                // An entry with no bullets and no details still advances one line spacing after
                // its title block.
                moveCursor(getCursorY() + getLineSpacing());
            }
            index = nextIndex;
        }
    }

    /**
     * Estimates an entry's height for ensureSpace. It counts one line spacing per primary and
     * secondary title line; if any bullet or detail lines exist, it adds 1.5 spacings plus one
     * spacing per such line after the first, plus lineSpacing - 3 when both bullets and details
     * are present. Example with a spacing of 12, 2 title lines, 3 bullets and 2 details: 24 + 18 +
     * 4 * 12 + 9 = 99.
     */
    default float measureEntryHeight(EntryLayout entry) {
        float lineSpacing = getLineSpacing();
        float spacingWithGap = getLineSpacing() - 3.0f;
        entry.getClass();
        TextBlock textBlock = entry.block;
        float textHeight = (textBlock.primaryLines.size() + textBlock.secondaryLines.size()) * lineSpacing;
        List bulletLines = entry.lines;
        // Despite its name, this counts bullet lines and detail lines together.
        int leadingBullets = CollectionsKt.count((Iterable) CollectionsKt.plus((Collection) bulletLines, (Iterable) entry.details));
        if (leadingBullets == 0) {
            return textHeight;
        } else {
            float baseHeight = textHeight + (3.0f * lineSpacing) / 2.0f + (float) (leadingBullets - 1) * lineSpacing;
            // The count can exceed the number of bullet lines only if there are detail lines, so
            // this condition means that both kinds are present.
            if (!bulletLines.isEmpty() && leadingBullets > bulletLines.size()) {
                baseHeight += spacingWithGap;
            }
            return baseHeight;
        }
    }

    /**
     * Draws text on the given canvas with y as the baseline, as in Canvas.drawText; the
     * page-layout methods here draw their text through this method.
     */
    default void drawTextAt(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.getClass();
        text.getClass();
        paint.getClass();
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Turns raw entry strings into an EntryLayout, or returns null when both the normalized title
     * and the subtitle are blank, which the section drawers use to skip the entry. The
     * availability text becomes a localized current-job label if it matches a DateValidators
     * keyword and is normalized otherwise, and it is then combined with the start date into one
     * date label. Title and subtitle wrap to the column width minus the label's width plus
     * padding, which leaves room for the right-aligned label.
     */
    default EntryLayout buildEntry(String entryTitle, String entrySubtitle, String dateRange, String availability, String bullets, String details) {
        String titleText = TextNormalizer.normalize(entryTitle);
        String subtitleText = TextNormalizer.normalize(entrySubtitle);
        if (StringsKt.isBlank(titleText) && StringsKt.isBlank(subtitleText)) {
            return null;
        }

        String trimmedAvailability = StringsKt.trim((CharSequence) availability).toString();
        String resolvedAvailability;
        Set availabilityKeywords = DateValidators.keywords;
        trimmedAvailability.getClass();
        // The keyword test uses the trimmed text as is, so it matches only when that text equals
        // an element of the set exactly.
        if (DateValidators.keywords.contains(StringsKt.trim((CharSequence) trimmedAvailability).toString())) {
            // The language ordinal selects the string resource. Ordinals above 24 throw
            // NoWhenBranchMatchedException, so every AppLanguage needs a case here and in
            // drawHeader.
            switch (getLanguage().ordinal()) {
                case 0:
                    resolvedAvailability = getString(R.string.cv_title_current_job);
                    break;
                case 1:
                    resolvedAvailability = getString(R.string.de_cv_title_current_job);
                    break;
                case 2:
                    resolvedAvailability = getString(R.string.fr_cv_title_current_job);
                    break;
                case 3:
                    resolvedAvailability = getString(R.string.es_cv_title_current_job);
                    break;
                case 4:
                    resolvedAvailability = getString(R.string.pt_cv_title_current_job);
                    break;
                case 5:
                    resolvedAvailability = getString(R.string.it_cv_title_current_job);
                    break;
                case 6:
                    resolvedAvailability = getString(R.string.pl_cv_title_current_job);
                    break;
                case 7:
                    resolvedAvailability = getString(R.string.tr_cv_title_current_job);
                    break;
                case 8:
                    resolvedAvailability = getString(R.string.nl_cv_title_current_job);
                    break;
                case 9:
                    resolvedAvailability = getString(R.string.in_cv_title_current_job);
                    break;
                case 10:
                    resolvedAvailability = getString(R.string.no_cv_title_current_job);
                    break;
                case 11:
                    resolvedAvailability = getString(R.string.es_rmx_cv_title_current_job);
                    break;
                case 12:
                    resolvedAvailability = getString(R.string.pt_rbr_cv_title_current_job);
                    break;
                case 13:
                    resolvedAvailability = getString(R.string.vi_cv_title_current_job);
                    break;
                case 14:
                    resolvedAvailability = getString(R.string.ro_cv_title_current_job);
                    break;
                case 15:
                    resolvedAvailability = getString(R.string.cs_cv_title_current_job);
                    break;
                case 16:
                    resolvedAvailability = getString(R.string.el_cv_title_current_job);
                    break;
                case 17:
                    resolvedAvailability = getString(R.string.hu_cv_title_current_job);
                    break;
                case 18:
                    resolvedAvailability = getString(R.string.zh_hant_cv_title_current_job);
                    break;
                case 19:
                    resolvedAvailability = getString(R.string.sv_cv_title_current_job);
                    break;
                case 20:
                    resolvedAvailability = getString(R.string.fi_cv_title_current_job);
                    break;
                case 21:
                    resolvedAvailability = getString(R.string.da_cv_title_current_job);
                    break;
                case 22:
                    resolvedAvailability = getString(R.string.sk_cv_title_current_job);
                    break;
                case 23:
                    resolvedAvailability = getString(R.string.bg_cv_title_current_job);
                    break;
                case 24:
                    resolvedAvailability = getString(R.string.th_cv_title_current_job);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            resolvedAvailability = DateValidators.normalize(trimmedAvailability);
        }

        String rawDateRange = StringsKt.trim((CharSequence) dateRange).toString();
        // Both flags come from DateValidators, which compares the raw start text and the resolved
        // end text with the start and end placeholder labels from resources.
        boolean isStartDate = DateValidators.isStartDate(rawDateRange, getString(R.string.action_start_date));
        boolean isEndDate = DateValidators.isEndDate(resolvedAvailability, getString(R.string.action_end_date));
        String normalizedDateText = DateValidators.normalize(rawDateRange);
        // Outcomes by flag: with neither flag the label is "start - end", e.g. "A - B"; with only
        // the end flag it is the normalized start alone; with both flags there is no label; with
        // only the start flag it stays as the resolved end text.
        if (!isStartDate && !isEndDate) {
            resolvedAvailability = normalizedDateText + " - " + resolvedAvailability;
        } else if (!isStartDate) {
            resolvedAvailability = normalizedDateText;
        } else if (isEndDate) {
            resolvedAvailability = null;
        }

        // Column width is the page width minus both margins, the same width wrapText uses for body
        // lines.
        float columnWidth = this.getWidth() - 2 * this.getMargin();
        Paint mainPaint = this.getDefaultPaint();
        Paint detailPaint = this.getMainPaint();
        mainPaint.getClass();
        detailPaint.getClass();
        String detailText = resolvedAvailability != null ? StringsKt.trim((CharSequence) resolvedAvailability).toString() : null;
        if (detailText != null && StringsKt.isBlank(detailText)) {
            detailText = null;
        }

        float detailWidthReserve;
        if (detailText != null) {
            float detailTextWidth = detailPaint.measureText(detailText);
            // The padding is one text size of the main paint; a label 60 wide at size 10 reserves
            // 70.
            float spacingBuffer = 1 * detailPaint.getTextSize();
            detailWidthReserve = detailTextWidth + spacingBuffer;
        } else {
            detailWidthReserve = 0.0f;
        }

        float wrapWidth = columnWidth - detailWidthReserve;
        // Clamped to 1 so that a label wider than the whole column still gives TextWrapper a
        // positive width.
        if (wrapWidth < 1.0f) {
            wrapWidth = 1.0f;
        }

        // Title and subtitle are wrapped with the default paint, which applyFonts gives the bold
        // face, while the label above is measured with the main paint.
        List primaryTitleLines = TextWrapper.wrap(new TextRequest(titleText, wrapWidth, false), mainPaint);
        List secondaryTitleLines = TextWrapper.wrap(new TextRequest(subtitleText, wrapWidth, false), mainPaint);
        TextBlock titleBlock = new TextBlock(primaryTitleLines, secondaryTitleLines, detailText);

        // Bullets are wrapped without keyword highlighting and details with it, both at the full
        // column width because they are not beside the date label.
        List bulletLines = this.wrapText(bullets, false);
        List trailingBullets = this.wrapText(details, true);

        return new EntryLayout(titleBlock, bulletLines, trailingBullets);
    }

    /**
     * Snapshots the palette, page metrics and current paint values for the title layout code. The
     * ascent, title size and stroke widths are read at call time, so changing the text paint
     * before this call changes the layout.
     */
    default TextMetrics createTextMetrics(String title) {
        return new TextMetrics(getTheme(), title, getWidth(), getMargin(), getLineHeight(), getPageHeight(), getLineGap(), getTextPaint().getFontMetrics().ascent, getTitleTextSize(), this.getTextPaint().getStrokeWidth(), getMainPaint().getStrokeWidth());
    }

    /**
     * Lays out a section title at the current cursor, draws it in the palette's style and moves
     * the cursor to cursorAfterTitle. When the title's bottom would pass the bottom limit minus
     * the margin, the decorated path is skipped: each title line is drawn as plain text with a
     * copy of the text paint, and the method breaks to a new page before a line that would fall
     * below the limit. Otherwise the layout subtype decides what is drawn: a rule before or after
     * the text, several rules, a rounded box, or a header box above a rectangular body.
     */
    default void drawSectionTitle(String title) {
        SectionTitleLayout layout = TextLayoutBillingAdapter.VARIANT_ONE.layoutForKind(createTextMetrics(title), getCursorY(), getTextPaint());
        Paint textPaint = this.getTextPaint();
        SectionTitleContentLayout titleLayout2 = (SectionTitleContentLayout) layout.content;
        textPaint.setTextAlign(titleLayout2.textAlign);
        float titleBottom = titleLayout2.cursorAfterTitle;
        if (titleBottom > getBottomLimit() - getMargin()) {
            Paint paint = new Paint(this.getTextPaint());
            // In this plain path the box styles color the text with the theme color instead, and
            // the light yellow highlight uses the fixed value -16777216; the color change applies
            // only to the copied paint.
            if (layout instanceof RoundedBoxLayout || layout instanceof DoubleBoxLayout) {
                paint.setColor(getThemeColor());
            } else if (layout instanceof ColoredTextLayout && ((ColoredTextLayout) layout).highlight == HighlightStyle.LIGHT_YELLOW) {
                paint.setColor(-16777216);
            }

            float startY = getCursorY();
            ArrayList positionedLines = titleLayout2.lines;
            int lineCount = positionedLines.size();
            int index = 0;
            while (index < lineCount) {
                Object element = positionedLines.get(index);
                index++;
                PositionedText positionedText = (PositionedText) element;
                float cursorY = getCursorY();
                // Advances by the distance between consecutive line baselines in the layout, so
                // the relative spacing of title lines is kept even after a page break has moved
                // the cursor.
                moveCursor(positionedText.y - startY + cursorY);
                // On a new page, the first line sits at the margin plus the larger of
                // getPageHeight() and the ascent height; for a margin of 30, a value of 12 and an
                // ascent of -14 that is 30 + 14 = 44.
                float lineHeight = Math.max(getPageHeight(), -paint.getFontMetrics().ascent);
                if (!(getCursorY() <= this.getBottomLimit() - getMargin())) {
                    startNewPage();
                    moveCursor(getMargin());
                    moveCursor(getCursorY() + lineHeight);
                }

                drawTextAt(getCanvas2(), positionedText.text, positionedText.x, getCursorY(), paint);
                startY = positionedText.y;
            }

            // Adds the remaining distance from the last drawn baseline to the layout's title
            // bottom, so the cursor ends the same distance below the text as in the normal path.
            moveCursor(titleBottom - startY + getCursorY());
            getTextPaint().setTextAlign(Paint.Align.LEFT);
            return;
        }

        if (layout instanceof ColoredTextLayout) {
            // Highlight ordinal 0 draws the lines as they are; ordinal 1 first sets the text paint
            // to -16777216, and the paint keeps that color after this method returns.
            switch (((ColoredTextLayout) layout).highlight.ordinal()) {
                case 0:
                    drawTitleLines(layout);
                    break;
                case 1:
                    getTextPaint().setColor(-16777216);
                    drawTitleLines(layout);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else if (layout instanceof LineLayout) {
            // A LineLayout draws its rule with the main paint before the text, a SingleLineLayout
            // draws it after the text, and a MultiLineLayout draws each of its segments with the
            // text paint and that paint's stroke width.
            Canvas canvas = this.getCanvas2();
            LineSegment segment = ((LineLayout) layout).segment;
            float startX = segment.startX;
            float endX = segment.endX;
            float y = segment.y;
            Paint mainPaint = this.getMainPaint();
            canvas.getClass();
            mainPaint.getClass();
            canvas.drawLine(startX, y, endX, y, mainPaint);
            drawTitleLines(layout);
        } else if (layout instanceof MultiLineLayout) {
            drawTitleLines(layout);
            for (LineSegment segment : (List<LineSegment>) ((MultiLineLayout) layout).segments) {
                Canvas canvas = this.getCanvas2();
                float startX = segment.startX;
                float endX = segment.endX;
                float y = segment.y;
                Paint textPaint2 = this.getTextPaint();
                canvas.getClass();
                textPaint2.getClass();
                canvas.drawLine(startX, y, endX, y, textPaint2);
            }
        } else if (layout instanceof SingleLineLayout) {
            drawTitleLines(layout);
            Canvas canvas = this.getCanvas2();
            LineSegment segment = ((SingleLineLayout) layout).segment;
            float startX = segment.startX;
            float endX = segment.endX;
            float y = segment.y;
            Paint mainPaint = this.getMainPaint();
            canvas.getClass();
            mainPaint.getClass();
            canvas.drawLine(startX, y, endX, y, mainPaint);
        } else if (layout instanceof RoundedBoxLayout) {
            // The rounded box uses a fixed corner radius of 5 in the theme color; the main paint
            // is set back to the accent color after the text is drawn.
            this.getMainPaint().setColor(getThemeColor());
            Canvas canvas = this.getCanvas2();
            BoxBounds bounds = ((RoundedBoxLayout) layout).bounds;
            float left = bounds.left;
            float right = bounds.right;
            float top = bounds.top;
            float bottom = bounds.bottom;
            Paint mainPaint = this.getMainPaint();
            canvas.getClass();
            mainPaint.getClass();
            canvas.drawRoundRect(left, top, right, bottom, 5.0f, 5.0f, mainPaint);
            drawTitleLines(layout);
            getMainPaint().setColor(getAccentColor(getTheme()));
        } else if (layout instanceof DoubleBoxLayout) {
            this.getMainPaint().setColor(getThemeColor());
            Canvas canvas = this.getCanvas2();
            DoubleBoxLayout doubleBox = (DoubleBoxLayout) layout;
            BoxBounds headerBounds = doubleBox.headerBounds;
            float headerLeft = headerBounds.left;
            float headerRight = headerBounds.right;
            float headerTop = headerBounds.top;
            float headerBottom = headerBounds.bottom;
            Paint mainPaint = this.getMainPaint();
            canvas.getClass();
            mainPaint.getClass();
            RectF headerRect = new RectF(headerLeft, headerTop, headerRight, headerBottom);
            // Only the top corners are rounded
            float[] rawCornerMetrics = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f};
            Path headerPath = new Path();
            headerPath.addRoundRect(headerRect, rawCornerMetrics, Path.Direction.CW);
            // The shared main paint's style is forced to FILL only for the header path and then
            // restored.
            Paint.Style prevStyle = mainPaint.getStyle();
            mainPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(headerPath, mainPaint);
            mainPaint.setStyle(prevStyle);
            Canvas canvas2 = this.getCanvas2();
            BoxBounds bodyBounds = doubleBox.bodyBounds;
            float bodyLeft = bodyBounds.left;
            float bodyRight = bodyBounds.right;
            float bodyTop = bodyBounds.top;
            float bodyBottom = bodyBounds.bottom;
            Paint mainPaint2 = this.getMainPaint();
            canvas2.getClass();
            mainPaint2.getClass();
            // The lower body rectangle is drawn with the main paint's current style and the theme
            // color, directly below the rounded header.
            canvas2.drawRect(bodyLeft, bodyTop, bodyRight, bodyBottom, mainPaint2);
            drawTitleLines(layout);
            getMainPaint().setColor(getAccentColor(getTheme()));
        } else {
            throw new NoWhenBranchMatchedException();
        }

        getTextPaint().setTextAlign(Paint.Align.LEFT);
        // Every decorated path ends with the cursor at the layout's absolute title bottom and the
        // text paint aligned left.
        moveCursor(titleBottom);
    }

    /**
     * Starts a new page when a block of the given height would cross getBottomLimit() -
     * getMargin(), but only when the cursor is below the top margin; at the top of a page it does
     * not break, so a block taller than a page is drawn from there. Example: margin 30, bottom
     * limit 800, cursor 700 and 90 required gives 790 > 770, so a page break happens.
     */
    default void ensureSpace(float requiredSpace) {
        if (getCursorY() > getMargin() && getCursorY() + requiredSpace > this.getBottomLimit() - getMargin()) {
            startNewPage();
            moveCursor(getMargin());
        }
    }

    /**
     * The header starts 14 below the cursor. With a blank summary item nothing is drawn, and the
     * cursor only advances by a theme-specific amount computed from empty-title metrics.
     */
    default void drawSidebarHeader() {
        float headerTop = getCursorY() + 14.0f;
        String headerTitleText = StringsKt.trim((CharSequence) getSummaryItem().getTitle()).toString();
        if (StringsKt.isBlank(headerTitleText)) {
            TextMetrics textMetrics = createTextMetrics("");
            float lineHeight = textMetrics.lineHeight;
            float ascent = textMetrics.ascent;
            int ordinal = textMetrics.palette.ordinal();
            float baselineAdjustment;
            // With a blank title, the adjustment follows the palette ordinal. For example, an
            // ordinal outside 0, 1, 4, 5, 8, 9, 12 and 13 uses lineHeight + ascent; with 20 and
            // -14 that is 6, so the cursor ends 14 - 6 = 8 below where it started.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 4 || ordinal == 5) {
                    baselineAdjustment = Math.min(lineHeight + 2.0f + ascent, 0.0f - textMetrics.outlineWidth / 2.0f);
                } else if (ordinal == 8 || ordinal == 9) {
                    baselineAdjustment = TextLayoutBillingAdapter.titleBaseline(textMetrics, 0.0f + lineHeight + 6.0f);
                } else if (ordinal == 12 || ordinal == 13) {
                    baselineAdjustment = TextLayoutBillingAdapter.titleBaseline(textMetrics, 0.0f + lineHeight + textMetrics.lineGap);
                } else {
                    baselineAdjustment = 0.0f + lineHeight + ascent;
                }
            } else {
                float top = 0.0f + lineHeight + 3.0f;
                baselineAdjustment = Math.min(ascent + top, top - textMetrics.titleSize / 3.0f - textMetrics.strokeWidth / 2.0f);
            }

            moveCursor(headerTop - baselineAdjustment);
            return;
        }
        // With a title, the cursor moves to its first baseline: subtracting the negative ascent of
        // -11 puts it 25 below the starting cursor. The title is then wrapped without highlighting
        // and drawn line by line through drawBullets.
        moveCursor(headerTop - this.getMainPaint().getFontMetrics().ascent);
        List headerLines = wrapText(headerTitleText, false);
        drawBullets(headerLines);
    }

    /**
     * Paints the whole page area, from 0,0 to the width by getBottomLimit(), in one color and then
     * restores the main paint's previous color.
     */
    default void fillBackground(int backgroundColor) {
        int color = getMainPaint().getColor();
        getMainPaint().setColor(backgroundColor);
        Canvas canvas = getCanvas2();
        float width = getWidth();
        float height = getBottomLimit();
        Paint paint = getMainPaint();
        canvas.getClass();
        paint.getClass();
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        getMainPaint().setColor(color);
    }

    /**
     * Draws the page background by palette ordinal. Ordinals 2 and 3 get a base fill of -1 and
     * then a gradient drawable chosen by the theme color, with an alpha for each color. Ordinals
     * 20 and 21 get an outer rectangle in -16777216 with an inner rectangle in a fixed parsed
     * color on top of it. Ordinals 22 and 23 get a fixed parsed fill, and every other ordinal gets
     * a plain fill of -1.
     */
    default void drawBackground() {
        switch (getTheme().ordinal()) {
            case 2:
            case 3:
                Context context = MyApplication.companion.getAppContext();
                context.getClass();
                switch (getTheme().ordinal()) {
                    case 2:
                    case 3:
                        Drawable backgroundDrawable;
                        int backgroundColor = getThemeColor();
                        // A theme color that matches none of aqua, sky or hawaiian falls through
                        // to the sweet pea gradient.
                        if (backgroundColor == ColorPalette.getAquaColor()) {
                            backgroundDrawable = context.getDrawable(R.drawable.gradient_aqua);
                        } else if (backgroundColor == ColorPalette.getSkyColor()) {
                            backgroundDrawable = context.getDrawable(R.drawable.gradient_sky);
                        } else if (backgroundColor == ColorPalette.getHawaiianColor()) {
                            backgroundDrawable = context.getDrawable(R.drawable.gradient_hawaiin_punch);
                        } else {
                            backgroundDrawable = context.getDrawable(R.drawable.gradient_sweet_pea);
                        }

                        int alpha;
                        fillBackground(-1);
                        if (backgroundDrawable != null) {
                            Canvas canvas = this.getCanvas2();
                            float width = this.getWidth();
                            float height = this.getBottomLimit();
                            int themeColor = this.getThemeColor();
                            if (themeColor == ColorPalette.getAquaColor()) {
                                alpha = 60;
                            } else if (themeColor == ColorPalette.getSkyColor()) {
                                alpha = 70;
                            } else if (themeColor == ColorPalette.getHawaiianColor()) {
                                alpha = 80;
                            } else {
                                alpha = 180;
                            }
                            canvas.getClass();

                            // The drawable's alpha is restored after drawing, so the drawable
                            // object is left as it was found.
                            int oldAlpha = backgroundDrawable.getAlpha();
                            backgroundDrawable.setAlpha(alpha);
                            // Bounds are truncated to int, so a fractional page width or height
                            // loses its fraction.
                            backgroundDrawable.setBounds(0, 0, (int) width, (int) height);
                            backgroundDrawable.draw(canvas);
                            backgroundDrawable.setAlpha(oldAlpha);
                        }
                        break;
                    default:
                        fillBackground(-1);
                        break;
                }
                break;
            case 20:
            case 21:
                fillBackground(-1);
                int originalOutlineColor = this.getMainPaint().getColor();
                this.getMainPaint().setColor(-16777216);
                Canvas canvas = this.getCanvas2();
                // The outer rectangle extends 1.4 beyond the inner one on every side, and drawing
                // the inner one on top leaves a border 1.4 wide. With a margin of 40, the outer
                // one starts at 18.6 and the inner one at 20.
                float leftBound = this.getMargin() / 2.0f - 1.4f;
                float rightBound = this.getWidth() - this.getMargin() / 2.0f + 1.4f;
                float topBound = this.getMargin() / 2.0f - 1.4f;
                float bottomBound = this.getBottomLimit() - this.getMargin() / 2.0f + 1.4f;
                Paint outlinePaint = this.getMainPaint();
                canvas.getClass();
                outlinePaint.getClass();
                canvas.drawRect(leftBound, topBound, rightBound, bottomBound, outlinePaint);
                this.getMainPaint().setColor(Color.parseColor("#ddf1fa"));
                canvas = this.getCanvas2();
                leftBound = this.getMargin() / 2.0f;
                rightBound = this.getWidth() - this.getMargin() / 2.0f;
                topBound = this.getMargin() / 2.0f;
                bottomBound = this.getBottomLimit() - this.getMargin() / 2.0f;
                outlinePaint = this.getMainPaint();
                canvas.getClass();
                outlinePaint.getClass();
                canvas.drawRect(leftBound, topBound, rightBound, bottomBound, outlinePaint);
                this.getMainPaint().setColor(originalOutlineColor);
                break;
            case 22:
            case 23:
                fillBackground(Color.parseColor("#fef7e5"));
                break;
            default:
                fillBackground(-1);
        }
    }

    /**
     * Draws the CV header, the name and up to three detail lines, positions and decorates them for
     * each palette, and then moves the cursor below everything drawn. The detail lines are, in
     * order: the personal info's detail field when hasPhoto() is true, a " | "-joined line of the
     * gated location, body and labelled birth date, and a labelled LinkedIn line; each line is
     * dropped when blank. Sizes come from FitTextSize within lineWidth, the baselines are chosen
     * per palette, and a layout node then decides which boxes or rules are drawn.
     */
    default void drawHeader(Canvas canvas) {
        canvas.getClass();
        boolean showPhotoLine = this.hasPhoto();
        String separator = "";

        String photoUrl = showPhotoLine ? StringsKt.trim((CharSequence) getPersonalInfo().getDetail()).toString() : "";
        String address = hasLocation() ? StringsKt.trim((CharSequence) getPersonalInfo().getSubtitle()).toString() : "";
        String phone = hasEmail() ? StringsKt.trim((CharSequence) this.getPersonalInfo().getBody()).toString() : "";
        String dob = StringsKt.trim((CharSequence) this.getPersonalInfo().getExtra()).toString();

        String formattedDob;
        if (StringsKt.isBlank(dob)) {
            formattedDob = "";
        } else {
            String dobLabel;
            switch (getLanguage().ordinal()) {
                case 0:
                    dobLabel = getString(R.string.cv_title_date_of_birth);
                    break;
                case 1:
                    dobLabel = getString(R.string.de_cv_title_date_of_birth);
                    break;
                case 2:
                    dobLabel = getString(R.string.fr_cv_title_date_of_birth);
                    break;
                case 3:
                    dobLabel = getString(R.string.es_cv_title_date_of_birth);
                    break;
                case 4:
                    dobLabel = getString(R.string.pt_cv_title_date_of_birth);
                    break;
                case 5:
                    dobLabel = getString(R.string.it_cv_title_date_of_birth);
                    break;
                case 6:
                    dobLabel = getString(R.string.pl_cv_title_date_of_birth);
                    break;
                case 7:
                    dobLabel = getString(R.string.tr_cv_title_date_of_birth);
                    break;
                case 8:
                    dobLabel = getString(R.string.nl_cv_title_date_of_birth);
                    break;
                case 9:
                    dobLabel = getString(R.string.in_cv_title_date_of_birth);
                    break;
                case 10:
                    dobLabel = getString(R.string.no_cv_title_date_of_birth);
                    break;
                case 11:
                    dobLabel = getString(R.string.es_rmx_cv_title_date_of_birth);
                    break;
                case 12:
                    dobLabel = getString(R.string.pt_rbr_cv_title_date_of_birth);
                    break;
                case 13:
                    dobLabel = getString(R.string.vi_cv_title_date_of_birth);
                    break;
                case 14:
                    dobLabel = getString(R.string.ro_cv_title_date_of_birth);
                    break;
                case 15:
                    dobLabel = getString(R.string.cs_cv_title_date_of_birth);
                    break;
                case 16:
                    dobLabel = getString(R.string.el_cv_title_date_of_birth);
                    break;
                case 17:
                    dobLabel = getString(R.string.hu_cv_title_date_of_birth);
                    break;
                case 18:
                    dobLabel = getString(R.string.zh_hant_cv_title_date_of_birth);
                    break;
                case 19:
                    dobLabel = getString(R.string.sv_cv_title_date_of_birth);
                    break;
                case 20:
                    dobLabel = getString(R.string.fi_cv_title_date_of_birth);
                    break;
                case 21:
                    dobLabel = getString(R.string.da_cv_title_date_of_birth);
                    break;
                case 22:
                    dobLabel = getString(R.string.sk_cv_title_date_of_birth);
                    break;
                case 23:
                    dobLabel = getString(R.string.bg_cv_title_date_of_birth);
                    break;
                case 24:
                    dobLabel = getString(R.string.th_cv_title_date_of_birth);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The label and the value are joined with ": ", e.g. a label L and a value V give "L:
            // V".
            formattedDob = dobLabel + ": " + dob;
        }

        // Blank parts are dropped before joining, so a location X, a blank body and a birth date
        // line Y give "X | Y".
        Iterable contactParts = (Iterable) CollectionsKt.listOf(new String[]{address, phone, formattedDob});
        ArrayList contactLines = new ArrayList<>();
        for (Object contactLine : contactParts) {
            if (!StringsKt.isBlank((String) contactLine)) {
                contactLines.add(contactLine);
            }
        }

        String contactDetailsLine = CollectionsKt.joinToString(contactLines, " | ", "", "", -1, "...", null);
        String linkedin = StringsKt.trim((CharSequence) this.getContactData().getLinkedIn()).toString();

        Iterable headerParts = (Iterable) CollectionsKt.listOf(new String[]{photoUrl, contactDetailsLine,
                !StringsKt.isBlank(linkedin) ? getString(R.string.contact_info_linkedin) + ": " + linkedin : separator});
        ArrayList headerLines = new ArrayList<>();
        for (Object headerLine : headerParts) {
            if (!StringsKt.isBlank((String) headerLine)) {
                headerLines.add(headerLine);
            }
        }

        Palette palette = getTheme();
        float pageWidth = this.getWidth();
        float margin = this.getMargin();
        float startCursorY = this.getCursorY();
        float insetWidth = this.getSideWidth();
        float gap = this.getLineGap();
        String name = StringsKt.trim((CharSequence) getPersonalInfo().getTitle()).toString();
        float nameTextSize = this.getNameTextSize();
        float bodyTextSize = this.getBodyTextSize();
        float lineSpacing = this.getLineSpacing();
        palette.getClass();
        name.getClass();
        Paint namePaint = this.getTextPaint();
        Paint mainPaint = this.getMainPaint();
        namePaint.getClass();
        mainPaint.getClass();

        // Left-aligned palettes reserve getSideWidth() on one side instead of a second margin; the
        // result is reduced by 1 and clamped at 0. Example: width 600 and margin 40 on both sides
        // give 519.
        float lineWidth = pageWidth - margin - (palette.isLeftAligned() ? insetWidth : margin) - 1.0f;
        if (lineWidth < 0.0f) {
            lineWidth = 0.0f;
        }

        float detailTextSize;
        if (headerLines.isEmpty()) {
            detailTextSize = bodyTextSize;
        } else {
            // All detail lines share one text size, computed by FitTextSize from the body size,
            // the lines and lineWidth.
            detailTextSize = ((Number) HeaderMetrics.withPaint(mainPaint, new FitTextSize(mainPaint, bodyTextSize, headerLines, lineWidth))).floatValue();
        }
        // The detail line step keeps the line spacing but changes it by the size difference: a
        // spacing of 14, body size 10 and detail size 9 give 13.
        float detailLineStep = lineSpacing - bodyTextSize + detailTextSize;
        if (palette.isLeftAligned()) {
            // Left-aligned palettes use a gap 3 smaller between the name and the details.
            gap -= 3.0f;
        }

        List nameLines = CollectionsKt.listOf(name);
        float nameFontSize = !nameLines.isEmpty() ? ((Number) HeaderMetrics.withPaint(namePaint, new FitTextSize(namePaint, nameTextSize, nameLines, lineWidth))).floatValue() : nameTextSize;
        float nameHeight = ((Number) HeaderMetrics.withPaint(namePaint, new MeasureLambda(nameFontSize, 2, namePaint))).floatValue();
        // Bottom of the red and green title boxes: lines times step plus 34 + name size + spacing
        // - 5. Two lines with a step of 13, a name size of 24 and a spacing of 14 give 26 + 67 =
        // 93.
        float boxBottom = headerLines.size() * detailLineStep + (34.0f + nameFontSize + lineSpacing - 5.0f);
        boolean leftAligned = palette.isLeftAligned();
        Float noPhotoBottom = null;
        PhotoFrame photoFrame;
        if (leftAligned) {
            // Left-aligned palettes get a photo frame computed from the margin and 85, and its
            // vertical extent becomes the title box.
            photoFrame = PhotoFrame.calculator.calculate(margin, 85.0f);
        } else {
            photoFrame = null;
        }

        // Only left-aligned palettes, RedBTitleBox, GreenTitleBox and ElectricBlueBoxes get a box;
        // for the others titleBox stays null.
        VerticalRange titleBox;
        if (palette.isLeftAligned()) {
            if (photoFrame == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            RectF frameBounds = photoFrame.bounds;
            float frameTop = frameBounds.top;
            float frameBottom = frameBounds.bottom;
            titleBox = new VerticalRange(frameTop, frameBottom);
        } else if (palette == Palette.RedBTitleBox) {
            titleBox = new VerticalRange(8.0f, boxBottom);
        } else if (palette == Palette.GreenTitleBox) {
            titleBox = new VerticalRange(5.0f, boxBottom);
        } else if (palette == Palette.ElectricBlueBoxes) {
            titleBox = new VerticalRange(margin - 7.0f, margin + nameFontSize + lineSpacing + 5.0f);
        } else {
            titleBox = null;
        }

        float nameBaseline;
        if (palette.isLeftAligned()) {
            if (titleBox == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The name is centered in the photo-frame box together with the detail block, whose
            // height is lines times step plus gap, or 0 when there are no detail lines.
            nameBaseline = HeaderLayouts.centerInBox(nameHeight, headerLines.isEmpty() ? 0.0f : headerLines.size() * detailLineStep + gap, titleBox.top, titleBox.bottom);
        } else if (HeaderMetrics.baselineFromBoundsThemes.contains(palette)) {
            float nameAscent;
            if (name.length() == 0) {
                nameAscent = nameFontSize;
            } else {
                float savedTextSize = namePaint.getTextSize();
                Rect textBounds;
                try {
                    namePaint.setTextSize(nameFontSize);
                    textBounds = new Rect();
                    namePaint.getTextBounds(name, 0, name.length(), textBounds);
                } finally {
                    namePaint.setTextSize(savedTextSize);
                }
                nameAscent = -(float) textBounds.top;
            }
            nameBaseline = startCursorY + nameAscent;
        } else if (palette == Palette.RedBTitleBox) {
            float detailsHeight = headerLines.isEmpty() ? 0.0f : headerLines.size() * detailLineStep + gap;
            if (titleBox == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            nameBaseline = HeaderLayouts.centerInBox(nameHeight, detailsHeight, titleBox.top, titleBox.bottom);
        } else if (palette == Palette.GreenTitleBox) {
            float detailsHeight = headerLines.isEmpty() ? 0.0f : headerLines.size() * detailLineStep + gap;
            if (titleBox == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            nameBaseline = HeaderLayouts.centerInBox(nameHeight, detailsHeight, titleBox.top, titleBox.bottom);
        } else if (palette == Palette.ElectricBlueBoxes) {
            if (titleBox == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            nameBaseline = HeaderLayouts.centerInBox(nameHeight, 0.0f, titleBox.top, titleBox.bottom);
        } else {
            // Remaining palettes put the baseline one font size below the cursor, with 10 more for
            // BlueClassic.
            nameBaseline = palette == Palette.BlueClassic ? startCursorY + 10.0f + nameFontSize : startCursorY + nameFontSize;
        }

        float nameX = palette.isLeftAligned() ? insetWidth : pageWidth / 2.0f;
        Paint.Align nameAlign = palette.isLeftAligned() ? Paint.Align.LEFT : Paint.Align.CENTER;
        TextPlacement namePlacement = new TextPlacement(name, nameX, nameAlign, nameFontSize, nameBaseline);
        int themeOrdinal = palette.ordinal();
        float detailsTop;
        // The top of the details block depends on the ordinal: 0 uses the name baseline plus 10,
        // and 12 uses a fixed formula independent of the baseline, e.g. spacing 14, margin 40 and
        // name size 24 give 9.5 + 33 + 24 + 11 = 77.5. Every other ordinal uses the name baseline.
        if (themeOrdinal != 0) {
            if (themeOrdinal != 12) {
                detailsTop = nameBaseline;
            } else {
                detailsTop = (lineSpacing + 5.0f) / 2.0f + (margin - 7.0f) + nameFontSize + 11.0f;
            }
        } else {
            detailsTop = nameBaseline + 10.0f;
        }

        // The descent is measured at the fitted name size and the previous size is restored, so
        // the text paint is left unchanged.
        float savedNameSize = namePaint.getTextSize();
        float nameDescent;
        try {
            namePaint.setTextSize(nameFontSize);
            nameDescent = namePaint.getFontMetrics().descent;
        } finally {
            namePaint.setTextSize(savedNameSize);
        }
        float nameBottom = nameDescent + nameBaseline;
        // The first detail baseline is detailsTop + gap + step, or 3 less for BlueClassic; line i
        // sits i steps lower. With 60, 6 and 13 the baselines are 79, 92 and so on.
        float firstLineBaseline = (palette == Palette.BlueClassic ? -3.0f : 0.0f) + detailsTop + gap + detailLineStep;

        // This value is only the initial capacity of the list.
        int itemsItemLimit = CollectionsKt.collectionSizeOrDefault(headerLines, 10);
        ArrayList contactLineLayouts = new ArrayList<>(itemsItemLimit);
        int size = headerLines.size();
        int position = 0;
        int index = 0;
        while (position < size) {
            Object element = headerLines.get(position);
            position++;
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) element;
            contactLineLayouts.add(new ContactLineLayout(line, index * detailLineStep + firstLineBaseline));
            index = nextIndex;
        }

        ContactLineLayout lastLine = (ContactLineLayout) CollectionsKt.lastOrNull(contactLineLayouts);
        Float detailsBottom;
        // detailsBottom stays null when there are no detail lines, and the null is then left out
        // of the header bottom calculation.
        if (lastLine != null) {
            float lastBaseline = lastLine.baseline;
            float savedDetailSize = mainPaint.getTextSize();
            float detailDescent;
            try {
                mainPaint.setTextSize(detailTextSize);
                detailDescent = mainPaint.getFontMetrics().descent;
            } finally {
                mainPaint.setTextSize(savedDetailSize);
            }
            detailsBottom = detailDescent + lastBaseline;
        } else {
            detailsBottom = null;
        }

        float detailsX = !palette.isLeftAligned() ? pageWidth / 2.0f : insetWidth;
        Paint.Align detailsAlign = palette.isLeftAligned() ? Paint.Align.LEFT : Paint.Align.CENTER;
        ContactDetailsLayout rawLabelLayout = new ContactDetailsLayout(contactLineLayouts, detailTextSize, detailsX, detailsAlign, detailsBottom);

        // The header bottom is the largest of the name bottom, the details bottom and the photo
        // frame bottom among those that are not null; nameBottom is always present.
        Iterator bottoms = ArraysKt.filterNotNull(new Float[]{nameBottom, detailsBottom, photoFrame != null ? Float.valueOf(photoFrame.bounds.bottom) : noPhotoBottom}).iterator();
        if (bottoms.hasNext()) {
            float headerBottom = ((Number) bottoms.next()).floatValue();
            while (bottoms.hasNext()) {
                headerBottom = Math.max(headerBottom, ((Number) bottoms.next()).floatValue());
            }

            SectionTitleLayout headerLayout;
            // Ordinal 0 gets a divider layout, 12, 13 and 16 through 19 get box styles through
            // createPaddingNode, and the rest get offset nodes with a title style; any ordinal
            // above 23 throws.
            switch (palette.ordinal()) {
                case 0: {
                    DividerPosition divider = new DividerPosition(detailsTop);
                    // The section bottom is extended to the divider's bottom when the divider lies
                    // lower than the content.
                    float bottom = Math.max(headerBottom, divider.bottom);
                    HeaderSectionLayout dividedSection = new HeaderSectionLayout(namePlacement, rawLabelLayout, detailsTop, bottom);
                    headerLayout = new DividerLayout(dividedSection, divider);
                    break;
                }
                case 1:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.BLUE_CLASSIC_WITH_PHOTO);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 14:
                case 15:
                case 20:
                case 21:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.PLAIN);
                    break;
                case 6:
                case 7:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.FERNANDO);
                    break;
                case 8:
                case 9:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.LIGHT_BLUE_BOXES);
                    break;
                case 10:
                case 11:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.GREEN_CLASSIC);
                    break;
                case 12:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.ELECTRIC_BLUE);
                    break;
                case 13:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.ELECTRIC_BLUE_WITH_PHOTO);
                    break;
                case 16:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.RED);
                    break;
                case 17:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.RED_WITH_PHOTO);
                    break;
                case 18:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.GREEN);
                    break;
                case 19:
                    headerLayout = HeaderLayouts.createPaddingNode(titleBox, headerBottom, namePlacement, rawLabelLayout, detailsTop, BoxStyle.GREEN_WITH_PHOTO);
                    break;
                case 22:
                case 23:
                    headerLayout = HeaderLayouts.createOffsetNode(headerBottom, namePlacement, rawLabelLayout, detailsTop, TitleStyle.LIGHT_YELLOW);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            HeaderSectionLayout sectionLayout = (HeaderSectionLayout) headerLayout.content;
            if (headerLayout instanceof OffsetLayout) {
                TextPlacement titlePlacement = sectionLayout.title;
                // Offset title styles by ordinal: 0 draws with the current paint; 1 and 2 use the
                // theme color and stroke 1.3; 3 uses the theme color and then leaves the text
                // paint at -1; 4 uses the theme color and 5 a fixed parsed color, and both then
                // restore the accent color.
                switch (((OffsetLayout) headerLayout).style.ordinal()) {
                    case 0:
                        this.drawTitleText(canvas, titlePlacement);
                        break;
                    case 1:
                        this.getTextPaint().setColor(this.getThemeColor());
                        this.getTextPaint().setStrokeWidth(1.3F);
                        this.drawTitleText(canvas, titlePlacement);
                        break;
                    case 2:
                        this.getTextPaint().setColor(this.getThemeColor());
                        this.getTextPaint().setStrokeWidth(1.3F);
                        this.drawTitleText(canvas, titlePlacement);
                        break;
                    case 3:
                        this.getTextPaint().setColor(this.getThemeColor());
                        this.drawTitleText(canvas, titlePlacement);
                        this.getTextPaint().setColor(-1);
                        break;
                    case 4:
                        this.getTextPaint().setColor(this.getThemeColor());
                        this.drawTitleText(canvas, titlePlacement);
                        this.getTextPaint().setColor(getAccentColor(this.getTheme()));
                        break;
                    case 5:
                        this.getTextPaint().setColor(Color.parseColor("#005799"));
                        this.drawTitleText(canvas, titlePlacement);
                        this.getTextPaint().setColor(getAccentColor(this.getTheme()));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (headerLayout instanceof DividerLayout) {
                // Both rules extend 2 beyond the margins. The first is drawn at the current cursor
                // above the name and the second at the divider's y with stroke 1.8, after which
                // the stroke is reset to 1.3 and the text paint keeps the theme color.
                float lineLeft = this.getMargin() - 2.0F;
                float lineRight = this.getWidth() - this.getMargin() + 2.0F;
                this.getTextPaint().setColor(this.getThemeColor());
                this.getTextPaint().setStrokeWidth(1.3F);
                float lineY = this.getCursorY();
                Paint topLinePaint = this.getTextPaint();
                topLinePaint.getClass();
                canvas.drawLine(lineLeft, lineY, lineRight, lineY, topLinePaint);
                this.drawTitleText(canvas, ((HeaderSectionLayout) headerLayout.content).title);
                Paint dividerPaint = this.getTextPaint();
                DividerPosition divider = ((DividerLayout) headerLayout).divider;
                dividerPaint.setStrokeWidth(1.8F);
                float dividerY = divider.lineY;
                Paint bottomLinePaint = this.getTextPaint();
                bottomLinePaint.getClass();
                canvas.drawLine(lineLeft, dividerY, lineRight, dividerY, bottomLinePaint);
                this.getTextPaint().setStrokeWidth(1.3F);
            } else {
                if (!(headerLayout instanceof PaddingLayout)) {
                    throw new NoWhenBranchMatchedException();
                }
                TextPlacement offsetBox = sectionLayout.title;
                PaddingLayout paddingLayout = (PaddingLayout) headerLayout;
                VerticalRange placement = paddingLayout.box;
                // Box styles by ordinal: 0 is a full-width rectangle from -1 to width + 1; 1 is a
                // rounded box from the left edge to width + 8, which puts its right corners past
                // the page edge; 2 is a rounded box between the margins; 3 runs to width + lineGap
                // + 8; 4 is inset 5 on both sides; 5 runs to width + 13. Styles 4 and 5 keep the
                // text paint's color when the theme color is ink and leave the paint at the sand
                // color afterwards.
                switch (paddingLayout.boxStyle.ordinal()) {
                    case 0: {
                        Paint paint = this.getMainPaint();
                        int themeColor = this.getThemeColor();
                        float right = this.getWidth() + 1.0F;
                        float top = placement.top;
                        float bottom = placement.bottom;
                        paint.getClass();
                        paint.setColor(themeColor);
                        canvas.drawRect(-1.0F, top, right, bottom, paint);
                        paint.setColor(ColorPalette.getSandColor());
                        this.getTextPaint().setColor(-1);
                        this.drawTitleText(canvas, offsetBox);
                        this.getTextPaint().setColor(getAccentColor(this.getTheme()));
                        break;
                    }
                    case 1:
                        this.getMainPaint().setColor(this.getThemeColor());
                        canvas.drawRoundRect(this.getLeftEdge(), placement.top, this.getWidth() + 8.0F, placement.bottom, 8.0F, 8.0F, this.getMainPaint());
                        this.getMainPaint().setColor(getAccentColor(this.getTheme()));
                        this.getTextPaint().setColor(-1);
                        this.drawTitleText(canvas, offsetBox);
                        this.getTextPaint().setColor(getAccentColor(this.getTheme()));
                        break;
                    case 2:
                        this.drawRoundedBox(canvas, this.getMargin(), this.getWidth() - this.getMargin(), placement.top, placement.bottom, 5.0F);
                        this.getTextPaint().setColor(-1);
                        this.drawTitleText(canvas, offsetBox);
                        break;
                    case 3: {
                        float leftEdge = this.getLeftEdge();
                        float width = this.getWidth();
                        this.drawRoundedBox(canvas, leftEdge, this.getLineGap() + width + 8.0F, placement.top, placement.bottom, 8.0F);
                        this.getTextPaint().setColor(-1);
                        this.drawTitleText(canvas, offsetBox);
                        break;
                    }
                    case 4: {
                        this.getMainPaint().setColor(this.getThemeColor());
                        float right = this.getWidth() - 5.0F;
                        float top = placement.top;
                        float bottom = placement.bottom;
                        Paint paint2 = this.getMainPaint();
                        paint2.getClass();
                        canvas.drawRoundRect(5.0F, top, right, bottom, 5.0F, 5.0F, paint2);
                        this.getMainPaint().setColor(getAccentColor(this.getTheme()));
                        if (this.getThemeColor() != ColorPalette.getInkColor()) {
                            this.getTextPaint().setColor(-1);
                        }

                        this.drawTitleText(canvas, offsetBox);
                        this.getTextPaint().setColor(ColorPalette.getSandColor());
                        break;
                    }
                    case 5: {
                        this.getMainPaint().setColor(this.getThemeColor());
                        float leftEdge = this.getLeftEdge();
                        float rightEdge = this.getWidth() + 5.0F + 8.0F;
                        float topEdge = placement.top;
                        float bottomEdge = placement.bottom;
                        Paint paint3 = this.getMainPaint();
                        paint3.getClass();
                        canvas.drawRoundRect(leftEdge, topEdge, rightEdge, bottomEdge, 8.0F, 8.0F, paint3);
                        this.getMainPaint().setColor(getAccentColor(this.getTheme()));
                        if (this.getThemeColor() != ColorPalette.getInkColor()) {
                            this.getTextPaint().setColor(-1);
                        }

                        this.drawTitleText(canvas, offsetBox);
                        this.getTextPaint().setColor(ColorPalette.getSandColor());
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // The cursor moves to the title bottom before the details are drawn and moves to the
            // section bottom once they are done.
            this.moveCursor(sectionLayout.titleBottom);
            ContactDetailsLayout detailsLayout = sectionLayout.details;
            // Detail text color: ordinals 13, 16 and 17 use -1, ordinals 18 and 19 use -1 unless
            // the theme color is ink, and every other ordinal keeps the main paint's current
            // color.
            int currentTheme = this.getTheme().ordinal();
            if (currentTheme != 13) {
                switch (currentTheme) {
                    case 16:
                    case 17:
                        this.getMainPaint().setColor(-1);
                        break;
                    case 18:
                    case 19:
                        if (this.getThemeColor() != ColorPalette.getInkColor()) {
                            this.getMainPaint().setColor(-1);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                this.getMainPaint().setColor(-1);
            }
            // The detail size is applied only while DrawAction runs; the finally restores the size
            // and left alignment even if drawing throws.
            if (!detailsLayout.lines.isEmpty()) {
                float savedMainSize = this.getMainPaint().getTextSize();
                try {
                    this.getMainPaint().setTextSize(detailsLayout.fontSize);
                    HeaderMetrics.withPaint(this.getMainPaint(), new DrawAction(13, detailsLayout, this, canvas));
                } finally {
                    this.getMainPaint().setTextSize(savedMainSize);
                    this.getMainPaint().setTextAlign(Paint.Align.LEFT);
                }
            }
            this.getMainPaint().setColor(getAccentColor(this.getTheme()));
            this.moveCursor(sectionLayout.bottom);
            return;
        }
        throw new java.util.NoSuchElementException();
    }

    /**
     * Maps each career item to an entry as title, subtitle, start date and end date, with the
     * detail field as bullet lines (no highlighting) and the body as detail lines (highlighted).
     * Items whose title and subtitle are both blank are dropped, and an empty result draws
     * nothing.
     */
    default void drawCareer() {
        String title = getSectionTitle(SectionType.CAREER);
        ContactInfoDetails[] careerItems = getCareerItems();

        ArrayList<EntryLayout> entries = new ArrayList<>();
        for (ContactInfoDetails item : careerItems) {
            EntryLayout entry = buildEntry(
                    item.getTitle(),
                    item.getSubtitle(),
                    item.getStartDate(),
                    item.getEndDate(),
                    item.getDetail(),
                    item.getBody()
            );
            if (entry != null) entries.add(entry);
        }

        drawEntryList(title, entries);
    }

    /**
     * Projects have no subtitle and no bullet lines; the item's subtitle field becomes the
     * highlighted detail lines.
     */
    default void drawProjects() {
        String title = getSectionTitle(SectionType.PROJECTS);
        ContactInfoDetails[] projectItems = getProjectItems();

        ArrayList<EntryLayout> entries = new ArrayList<>();
        for (ContactInfoDetails item : projectItems) {
            EntryLayout entry = buildEntry(
                    item.getTitle(),
                    "",
                    item.getStartDate(),
                    item.getEndDate(),
                    "",
                    item.getSubtitle()
            );
            if (entry != null) entries.add(entry);
        }

        drawEntryList(title, entries);
    }

    /**
     * Education entries come from getLeftItems. The subtitle is built from the trimmed subtitle
     * and detail fields with blanks dropped, joined by " - ": X and an empty detail give "X", X
     * and Y give "X - Y".
     */
    default void drawEducation() {
        String title = getSectionTitle(SectionType.EDUCATION);
        ContactInfoDetails[] educationItems = getLeftItems();

        ArrayList<EntryLayout> entries = new ArrayList<>();
        for (ContactInfoDetails item : educationItems) {
            String[] subtitleParts = new String[2];
            String itemTitle = item.getTitle();
            subtitleParts[0] = item.getSubtitle();
            subtitleParts[1] = item.getDetail();
            Iterable partsIterable = (Iterable) CollectionsKt.listOf(subtitleParts);
            ArrayList<String> trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(partsIterable, 10));
            for (String part : (Iterable<String>) partsIterable) {
                trimmedParts.add(StringsKt.trim((CharSequence) part).toString());
            }

            ArrayList<String> destination = new ArrayList<>();
            for (String it : trimmedParts) {
                if (!StringsKt.isBlank(it)) {
                    destination.add(it);
                }
            }

            String subtitle = CollectionsKt.joinToString(destination, " - ", "", "", -1, "...", null);
            EntryLayout entry = buildEntry(itemTitle, subtitle, item.getStartDate(), item.getEndDate(), "", item.getBody());
            if (entry != null) entries.add(entry);
        }

        drawEntryList(title, entries);
    }

    /**
     * For each line it checks for a page break, draws the line at the margin plus its xOffset on
     * the cursor baseline, and then advances one spacing, so the cursor ends one spacing below the
     * last baseline.
     */
    default void drawBullets(List bodyLines) {
        for (TextLine line : (List<TextLine>) bodyLines) {
            checkPageBreak(this);
            drawTextAt(getCanvas2(), line.text, getMargin() + line.xOffset, getCursorY(), getMainPaint());
            float cursorY = getCursorY();
            moveCursor(getLineSpacing() + cursorY);
        }
    }

    /**
     * Each contact item becomes a section titled by its trimmed title with its trimmed subtitle as
     * the body; drawSection skips items with a blank body.
     */
    default void drawContactItems() {
        for (ContactInfoDetails item : getContactItems()) {
            drawSection(StringsKt.trim((CharSequence) item.getTitle()).toString(), StringsKt.trim((CharSequence) item.getSubtitle()).toString());
        }
    }

    /**
     * Extra contacts are formatted and joined with newlines into a single body, and the section is
     * skipped when the joined text is blank.
     */
    default void drawExtraContactInfo() {
        String extraContacts = CollectionsKt.joinToString(ContactLists.extraContacts(getContactData()), "\n", "", "", -1, "...", new FormatLambda(8));
        if (!StringsKt.isBlank(extraContacts)) {
            drawSection(getSectionTitle(SectionType.EXTRA_CONTACT_INFO), extraContacts);
        }
    }

    // Draws the date label once, right-aligned on the line where the entry title starts
    static void drawOverflowMarker(Ref.BooleanRef overflowState, TextBlock textBlock, CvPageRenderer renderer, float baseline, boolean isYellowTheme) {
        // The flag is set before the null check, so an entry without a date label is still marked
        // as handled. The baseline is the y of the entry's first line, captured before any page
        // break, so a call made during overflow places the label on the page the entry started on.
        if (!overflowState.element) {
            overflowState.element = true;
            String dateText = textBlock.dateText;
            if (dateText != null) {
                Paint paint = new Paint(renderer.getMainPaint());
                paint.setTypeface(renderer.getMainPaint().getTypeface());
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setColor(isYellowTheme ? Color.parseColor("#005799") : renderer.getDefaultPaint().getColor());
                renderer.drawTextAt(renderer.getCanvas2(), dateText, renderer.getWidth() - renderer.getMargin(), baseline, paint);
            }
        }
    }

    /**
     * Draws lines at the left margin with the given paint. The line counter is shared across
     * calls, so only the first line of the whole block skips the one-spacing advance. Before
     * checkPageBreak can move to a new page, drawOverflowMarker gets the chance to draw the date
     * label on the current page.
     */
    static void drawTextLines(Ref.IntRef lineCounter, CvPageRenderer renderer, Ref.BooleanRef overflowState, TextBlock textBlock, float baseline, boolean isYellowTheme, List lines, Paint paint) {
        for (TextLine line : (List<TextLine>) lines) {
            if (lineCounter.element > 0) {
                float lineSpacing = renderer.getLineSpacing();
                renderer.moveCursor(renderer.getCursorY() + lineSpacing);
            }
            if (renderer.getCursorY() > renderer.getBottomLimit() - renderer.getMargin()) {
                drawOverflowMarker(overflowState, textBlock, renderer, baseline, isYellowTheme);
            }
            checkPageBreak(renderer);
            Canvas canvas = renderer.getCanvas2();
            String text = line.text;
            float x = renderer.getMargin();
            float y = renderer.getCursorY();
            renderer.drawTextAt(canvas, text, x, y, paint);
            lineCounter.element++;
        }
    }

    /**
     * When the cursor is past the bottom limit minus the margin, starts a new page and puts the
     * cursor on the first baseline, the margin plus one spacing: a margin of 30 and a spacing of
     * 12 give 42.
     */
    static void checkPageBreak(CvPageRenderer renderer) {
        float lineSpacing = renderer.getLineSpacing();
        if (renderer.getCursorY() <= renderer.getBottomLimit() - renderer.getMargin()) {
            return;
        }
        renderer.startNewPage();
        renderer.moveCursor(renderer.getMargin());
        renderer.moveCursor(renderer.getCursorY() + lineSpacing);
    }

    /**
     * Wraps text to the column width, the page width minus two margins, as measured with the main
     * paint; the flag is passed on to the request to control keyword highlighting.
     */
    default List wrapText(String text, boolean highlightKeywords) {
        TextRequest request = new TextRequest(
                text,
                this.getWidth() - 2 * getMargin(),
                highlightKeywords
        );
        return TextWrapper.wrap(request, this.getMainPaint());
    }

    AppLanguage getLanguage();

    ContactInfoDetails[] getContactItems();

    /**
     * Read by drawEducation as its list of entries.
     */
    ContactInfoDetails[] getLeftItems();

    ContactInfoDetails[] getCareerItems();

    ContactInfoDetails[] getProjectItems();

    /**
     * Read by drawReferences as its list of entries.
     */
    ContactInfoDetails[] getSkillItems();

    void setCareerItems(ContactInfoDetails[] items);

    void setContactItems(ContactInfoDetails[] items);

    void setProjectItems(ContactInfoDetails[] items);

    void setSkillItems(ContactInfoDetails[] items);

    void setLeftItems(ContactInfoDetails[] items);

    ContactInfoDetails getPersonalInfo();

    ContactInfoDetails getHeaderItem();

    ContactInfoDetails getExtraItem();

    ContactInfoDetails getSummaryItem();

    void setPersonalInfo(ContactInfoDetails item);

    void setHeaderItem(ContactInfoDetails item);

    void setExtraItem(ContactInfoDetails item);

    void setSummaryItem(ContactInfoDetails item);

    /**
     * Resolves strings through the application context, so the text follows that context's
     * resources and not the CV language.
     */
    static String getString(int stringResId) {
        return MyApplication.companion.getAppContext().getString(stringResId);
    }

    default String getSectionTitle(SectionType sectionType) {
        // SectionTitles picks its column by language name and takes a Language; CV languages that
        // Language lacks (Czech, Greek, ...) fall back to English until it accepts AppLanguage.
        Language language = Language.Companion.fromCvLanguageOrNull(getLanguage());
        return getString(SectionTitles.getTitleRes(sectionType, language != null ? language : Language.English));
    }

    /**
     * Also decides whether drawHeader includes the personal info's detail field as a header line.
     */
    boolean hasPhoto();

}
