/*
 * Turns test-store product data into ProductDetails with locale-formatted prices, and lays out
 * section titles as positioned lines plus rules or boxes. toPurchaseResult picks a pricing option
 * and passes every amount through formatPrice, building trial and first phases only for
 * subscription products. layoutForKind switches on the palette ordinal of a TextMetrics. Each case
 * calls layoutText to flatten, wrap and place the title lines, then adds rules, an underline or
 * boxes computed from the same metrics. createTextBlock and titleBaseline are the helpers shared
 * by several cases, and none of the layout methods reads kind.
 */
package unnamed;

import android.graphics.Paint;
import android.icu.lang.UCharacter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * The shared instances differ only by kind. Only the instances, the test-store product
 * conversion and the section-title layouts (CvPageRenderer's) are in the build; the interface
 * methods (byte copying, key factories, WebView provider, tree nodes, window bounds, keyframes and
 * more), which nothing reaches, wait in src/unbuilt (TextLayoutBillingAdapterUncalledParts).
 */
public final class TextLayoutBillingAdapter {
    /**
     * Shared instances, each told apart only by kind; kinds 4 and 7 have no constant in this
     * class.
     */
    public static final TextLayoutBillingAdapter VARIANT_ONE = new TextLayoutBillingAdapter(1);
    public static final TextLayoutBillingAdapter VARIANT_TWO = new TextLayoutBillingAdapter(2);
    public static final TextLayoutBillingAdapter VARIANT_THREE = new TextLayoutBillingAdapter(3);
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final TextLayoutBillingAdapter VARIANT_FIVE = new TextLayoutBillingAdapter(5);
    public static final TextLayoutBillingAdapter VARIANT_SIX = new TextLayoutBillingAdapter(6);
    public static final TextLayoutBillingAdapter VARIANT_EIGHT = new TextLayoutBillingAdapter(8);
    public static final TextLayoutBillingAdapter VARIANT_NINE = new TextLayoutBillingAdapter(9);
    public static final TextLayoutBillingAdapter VARIANT_TEN = new TextLayoutBillingAdapter(10);
    public static final TextLayoutBillingAdapter VARIANT_ELEVEN = new TextLayoutBillingAdapter(11);
    public static final TextLayoutBillingAdapter VARIANT_TWELVE = new TextLayoutBillingAdapter(12);
    public static final TextLayoutBillingAdapter VARIANT_THIRTEEN = new TextLayoutBillingAdapter(13);
    public static final TextLayoutBillingAdapter VARIANT_FOURTEEN = new TextLayoutBillingAdapter(14);
    public static final TextLayoutBillingAdapter VARIANT_FIFTEEN = new TextLayoutBillingAdapter(15);
    public static final TextLayoutBillingAdapter VARIANT_SIXTEEN = new TextLayoutBillingAdapter(16);
    public static final TextLayoutBillingAdapter VARIANT_SEVENTEEN = new TextLayoutBillingAdapter(17);
    public static final TextLayoutBillingAdapter VARIANT_EIGHTEEN = new TextLayoutBillingAdapter(18);
    /**
     * Set once in a constructor and never changed; it is the only per-instance state.
     */
    public final int kind;

    public TextLayoutBillingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Any DefaultConfig gives kind 27, and the argument itself is never read.
     */
    public TextLayoutBillingAdapter(DefaultConfig defaultConfig) {
        kind = 27;
    }

    /**
     * Picks the default option, or the first key when there is no default, and throws
     * BillingException with ProductNotAvailableForPurchaseError if that key maps to nothing. With
     * a null default and an empty map, CollectionsKt.first throws NoSuchElementException instead.
     */
    public static ProductDetails toPurchaseResult(ProductInfo productInfo) throws BillingException {
        Locale locale = Locale.getDefault();
        String defaultOptionId = productInfo.defaultOptionId;
        Map options = productInfo.options;
        // With no default id, the chosen option follows the map's iteration order, so for an
        // unordered map the choice is not fixed by insertion.
        PricingOption pricingOption = (PricingOption) options.get(defaultOptionId == null
                ? (String) CollectionsKt.first((Iterable) options.keySet()) : defaultOptionId);
        if (pricingOption == null) {
            throw new BillingException(new BillingResult(BillingResponseCode.ProductNotAvailableForPurchaseError,
                    "No purchase option found for product " + productInfo.productId), null);
        }
        Money money = pricingOption.oneTime;
        Object period;
        PricingPhase pricingPhase;
        PricingPhase pricingPhase2;
        Price price;
        // A one-time price wins: period and both phases stay null, and any subscription fields in
        // the same option are ignored.
        if (money != null) {
            price = formatPrice(money.micros, money.currencyCode, locale);
            period = null;
            pricingPhase = null;
            pricingPhase2 = null;
        } else {
            PriceInfo priceInfo = pricingOption.base;
            // Subscriptions need base.price, and a missing base and a base without a price raise
            // the same error.
            if ((priceInfo != null ? priceInfo.price : null) == null) {
                throw new BillingException(new BillingResult(BillingResponseCode.ProductNotAvailableForPurchaseError,
                        "Base price is required for test subscription products"), null);
            }
            Money money2 = priceInfo.price;
            price = formatPrice(money2.micros, money2.currencyCode, locale);
            String str3 = priceInfo.billingPeriod;
            // The period stays null when the base has no billingPeriod, yet the product is still
            // built.
            if (str3 != null) {
                period = UiHelpers.parseIsoDuration(str3);
            } else {
                period = null;
            }
            PriceInfo priceInfo2 = pricingOption.firstPhase;
            // A first phase exists only when firstPhase has a billingPeriod. Its price is always 0
            // micros in the base currency, whatever price firstPhase carries, and it repeats for
            // firstPhase.cycles cycles.
            pricingPhase = (priceInfo2 != null ? priceInfo2.billingPeriod : null) != null
                    ? new PricingPhase(UiHelpers.parseIsoDuration(priceInfo2.billingPeriod), RecurrenceMode.FINITE_RECURRING,
                            Integer.valueOf(priceInfo2.cycles), formatPrice(0L, priceInfo.price.currencyCode, locale))
                    : null;
            PriceInfo priceInfo3 = pricingOption.trialPhase;
            String str4;
            // A trial phase needs both a price and a billingPeriod, and unlike the first phase it
            // is priced in its own money and currency.
            if ((priceInfo3 != null ? priceInfo3.price : null) != null && (str4 = priceInfo3.billingPeriod) != null) {
                Money money3 = priceInfo3.price;
                pricingPhase2 = new PricingPhase(UiHelpers.parseIsoDuration(str4), RecurrenceMode.FINITE_RECURRING,
                        priceInfo3.cycles, formatPrice(money3.micros, money3.currencyCode, locale));
            } else {
                pricingPhase2 = null;
            }
        }
        String title;
        String description;
        // productInfo.title fills two arguments, a null description becomes "", and the last
        // argument is always null.
        return new ProductDetails(productInfo.productId, title = productInfo.title, title,
                (description = productInfo.description) == null ? "" : description, price, period, pricingPhase,
                pricingPhase2, null);
    }


    /**
     * The price of micros in the currency, as the locale writes it. Micros are scaled down and
     * floored to the currency's digits: 1,999,999 micros with 2 digits gives 1.99, and 150,500,000
     * with 0 digits gives 150. Price keeps the raw micros and currency code; only the display
     * string is rounded.
     */
    public static Price formatPrice(long micros, String currencyCode, Locale locale) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency and NullPointerException for null.
        Currency currency = Currency.getInstance(currencyCode);
        int defaultFractionDigits = currency.getDefaultFractionDigits();
        // getDefaultFractionDigits returns -1 for pseudo-currencies, so these are printed with no
        // decimals.
        if (defaultFractionDigits < 0) {
            defaultFractionDigits = 0;
        }
        // FLOOR rounds toward negative infinity, so refunds round away from zero: -1,234,567
        // micros with 2 digits gives -1.24, not -1.23.
        double d = BigDecimal.valueOf(micros / 1E06).setScale(defaultFractionDigits, RoundingMode.FLOOR).doubleValue();
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        currencyInstance.setCurrency(currency);
        // Equal minimum and maximum make whole amounts keep their decimals, so 5,000,000 micros in
        // a 2-digit currency prints 5.00 and not 5.
        currencyInstance.setMaximumFractionDigits(defaultFractionDigits);
        currencyInstance.setMinimumFractionDigits(defaultFractionDigits);
        return new Price(micros, currencyInstance.format(d), currencyCode);
    }

    /**
     * Bit 32 of i forces z (uppercase) to false, and bit 64 forces f3 (extra width taken from the
     * wrap) to 0. Callers pass 96 to reset both, 64 to keep z, or 32 to keep f3. f is the first
     * line's y and f2 is the x that each line's offset is added to.
     */
    public static TitleTextBlock layoutText(TextLayoutBillingAdapter textLayoutBillingAdapter, TextMetrics textSpec, float f, float f2, Paint.Align align, Paint paint, boolean z, float f3, int i) {
        float floatValue;
        if ((i & 32) != 0) {
            z = false;
        }
        if ((i & 64) != 0) {
            f3 = 0.0f;
        }
        String str = textSpec.title;
        // The title is split at newline, carriage return, vertical tab, form feed, next-line,
        // line-separator and paragraph-separator characters. Pieces are trimmed, blank ones
        // dropped and the rest joined by single spaces, so " Work\r\n\n Experience " becomes "Work
        // Experience". A limit of -1 means the join never truncates.
        Sequence<String> transformSequence = StringsKt.splitToSequence(str, new char[]{'\n', '\r', (char) 11, '\f', (char) 133, (char) 8232, (char) 8233}, false, 0);
        Sequence<String> sequenceOnEach = SequencesKt.map(transformSequence, piece -> StringsKt.trim((CharSequence) piece).toString());
        Function1<String, Boolean> nonBlankFilter = piece -> !StringsKt.isBlank(piece);
        String strJoinToString = SequencesKt.joinToString(SequencesKt.filter(sequenceOnEach, nonBlankFilter), " ", "", "", -1, "...", null);
        // Greek is uppercased by ICU's UCharacter with the paint's locale, and every other
        // language by String.toUpperCase with the same locale.
        if (z) {
            if (Intrinsics.areEqual(paint.getTextLocale().getLanguage(), "el")) {
                strJoinToString = UCharacter.toUpperCase(paint.getTextLocale(), strJoinToString);
            } else {
                Locale textLocale = paint.getTextLocale();
                strJoinToString = strJoinToString.toUpperCase(textLocale);
            }
        }
        // Wrap width is the page width less both margins and f3, but at least 1: width 300, margin
        // 20 and f3 16 give 244.
        float f4 = (textSpec.width - (textSpec.margin * 2)) - f3;
        if (f4 < 1.0f) {
            f4 = 1.0f;
        }
        List listBreakLines = TextWrapper.wrap(new TextRequest(strJoinToString, f4, false), paint);
        // The line step is the larger of the font spacing and 1.3 times the text size, so text
        // size 20 steps at least 26.
        float fMax = Math.max(paint.getFontSpacing(), paint.getTextSize() * 1.3f);
        // The returned height is the y of the last line, with no lines counted as one: f 100,
        // three lines and step 26 give 152.
        int size = listBreakLines.size();
        if (size < 1) {
            size = 1;
        }
        float f5 = f + ((size - 1) * fMax);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listBreakLines, 10));
        int i2 = 0;
        // Line n goes at y f + n·step and at x f2 plus the wrapper's xOffset for that line; the
        // overflow check fires only if the index wraps negative.
        for (Object line : listBreakLines) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextLine wrappedLine = (TextLine) line;
            arrayList.add(new PositionedText(wrappedLine.text, f2 + wrappedLine.xOffset, f + (i2 * fMax)));
            i2 = i3;
        }
        // The block width is the widest measured line, or 0 when wrapping gave no lines.
        Iterator it = listBreakLines.iterator();
        if (it.hasNext()) {
            float fMeasureText = paint.measureText(((TextLine) it.next()).text);
            while (it.hasNext()) {
                fMeasureText = Math.max(fMeasureText, paint.measureText(((TextLine) it.next()).text));
            }
            floatValue = fMeasureText;
        } else {
            floatValue = 0.0f;
        }
        return new TitleTextBlock(arrayList, align, f5, floatValue);
    }

    /**
     * Takes the smaller of f + ascent and f − pageHeight + 5. For example, f 100, ascent 20
     * and pageHeight 10 give min(120, 95) = 95.
     */
    public static float titleBaseline(TextMetrics textSpec, float f) {
        return Math.min(textSpec.ascent + f, f - textSpec.pageHeight + 5.0F);
    }

    /**
     * The title starts one lineHeight below f and is left-aligned at the margin. Mask 64 keeps z,
     * so callers decide uppercasing. The content baseline is that start plus ascent.
     */
    public ColoredTextLayout createTextBlock(TextMetrics textSpec, float f, Paint paint, boolean z, HighlightStyle surfaceStyle) {
        float f2 = f + textSpec.lineHeight;
        TitleTextBlock textBlock = layoutText(this, textSpec, f2, textSpec.margin, Paint.Align.LEFT, paint, z, 0.0f, 64);
        SectionTitleContentLayout sectionTitleContentLayout = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, f2 + textSpec.ascent);
        return new ColoredTextLayout(sectionTitleContentLayout, surfaceStyle);
    }

    /**
     * Chooses a title layout by the ordinal of textSpec.palette. Ordinals 22 and 23 get a light
     * yellow plain block, and unlisted ordinals get a standard plain block.
     */
    public SectionTitleLayout layoutForKind(TextMetrics textSpec, float f, Paint paint) {
        // The local names differ from the metric fields: spacing is ascent, innerPadding is
        // lineGap, marginStart is lineHeight and bottomOffset is pageHeight.
        float spacing = textSpec.ascent;
        float innerPadding = textSpec.lineGap;
        float marginStart = textSpec.lineHeight;
        float bottomOffset = textSpec.pageHeight;
        float width = textSpec.width;
        float padding = textSpec.margin;
        int ordinal = textSpec.palette.ordinal();
        if (ordinal != 22 && ordinal != 23) {
            switch (ordinal) {
                // This case centres the title and draws a rule on each side at f2 − titleSize/3,
                // kept 10 from the text and reaching 2 past each margin. Width 400, padding 20 and
                // text width 200 give rules 18–90 and 310–382. A side is left out when the text
                // leaves no room for it.
                case 0:
                case 1:
                    {
                        float f2 = f + marginStart + 3.0f;
                        float center = width / 2.0f;
                        TitleTextBlock textBlock = layoutText(this, textSpec, f2, center, Paint.Align.CENTER, paint, false, 0.0f, 96);
                        float ruleOffset = textSpec.titleSize;
                        float lineY = f2 - ruleOffset / 3.0f;
                        // The baseline is the lower of f2 + ascent and the rule's y less half the
                        // stroke width.
                        float baseline = Math.min(f2 + spacing, f2 - ruleOffset / 3.0f - textSpec.strokeWidth / 2.0f);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, baseline);
                        float textWidth = textBlock.width;
                        List lines = CollectionsKt.createListBuilder();
                        float leftStart = padding - 2.0f;
                        float halfWidth = textWidth / 2.0f;
                        float leftEnd = center - halfWidth - 10.0f;
                        if (leftEnd > leftStart) {
                            lines.add(new LineSegment(leftStart, leftEnd, lineY));
                        }
                        float rightStart = center + halfWidth + 10.0f;
                        float rightEnd = width - padding + 2.0f;
                        if (rightStart < rightEnd) {
                            lines.add(new LineSegment(rightStart, rightEnd, lineY));
                        }
                        List builtLines = CollectionsKt.build(lines);
                        return new MultiLineLayout(content, builtLines);
                    }
                // These ordinals share the plain block with uppercasing on.
                case 2:
                case 3:
                case 6:
                case 7:
                    return createTextBlock(textSpec, f, paint, true, HighlightStyle.PLAIN);
                // The text starts lineHeight below f + 2 and sits over a full-width underline at
                // f. The baseline is capped at f minus half the outline width.
                case 4:
                case 5:
                    {
                        float f2 = f + 2.0f;
                        TitleTextBlock textBlock = layoutText(this, textSpec, f2 + marginStart, textSpec.margin, Paint.Align.LEFT, paint, false, 0.0f, 96);
                        float baseline = Math.min(f2 + marginStart + spacing, f - textSpec.outlineWidth / 2.0f);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, textBlock.height, baseline);
                        LineSegment underline = new LineSegment(padding, width - padding, f);
                        return new LineLayout(content, underline);
                    }
                // The text is inset by lineGap on the left, and wrapping loses 2·lineGap through
                // f3 (mask 32). The title box's right edge is padding + text width + 2·lineGap,
                // capped at width − padding. Padding 20, text 150 and lineGap 8 give 186, but
                // width 200 caps it at 180.
                case 8:
                case 9:
                    {
                        float f2 = f + marginStart + 6.0f;
                        TitleTextBlock textBlock = layoutText(this, textSpec, f2, padding + innerPadding, Paint.Align.LEFT, paint, false, innerPadding * 2.0f, 32);
                        float height = textBlock.height;
                        float boxBottom = height + 8.0f;
                        float baseline = titleBaseline(textSpec, f2);
                        // Content height is 3 more than the text block's, while both boxes use
                        // height + 8 as their last value.
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, height + 3.0f, baseline);
                        float boxRight = 2.0f * innerPadding + (textBlock.width + padding);
                        float maxRight = width - padding;
                        float right = !(boxRight > maxRight) ? boxRight : maxRight;
                        BoxBounds titleBox = new BoxBounds(padding, right, f2 - bottomOffset + 5.0f, boxBottom);
                        // The outer box spans the full margins and takes height + lineGap where
                        // the title box takes f2 − pageHeight + 5.
                        BoxBounds outerBox = new BoxBounds(padding, width - padding, height + innerPadding, boxBottom);
                        return new DoubleBoxLayout(content, titleBox, outerBox);
                    }
                // A rule at text height + 6 runs from 2 before the left margin to 2 past the right
                // one, and that same y serves as the content height.
                case 10:
                case 11:
                    {
                        float f2 = f + marginStart;
                        TitleTextBlock textBlock = layoutText(this, textSpec, f2, textSpec.margin, Paint.Align.LEFT, paint, false, 0.0f, 96);
                        float lineY = textBlock.height + 6.0f;
                        LineSegment line = new LineSegment(padding - 2.0f, width - padding + 2.0f, lineY);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, lineY, f2 + spacing);
                        return new SingleLineLayout(content, line);
                    }
                // This case works like ordinals 8 and 9, except that the start drops by lineGap
                // instead of 6 and only one rounded box is drawn.
                case 12:
                case 13:
                    {
                        float f2 = f + marginStart + innerPadding;
                        TitleTextBlock textBlock = layoutText(this, textSpec, f2, padding + innerPadding, Paint.Align.LEFT, paint, false, innerPadding * 2.0f, 32);
                        float height = textBlock.height;
                        float baseline = titleBaseline(textSpec, f2);
                        SectionTitleContentLayout content = new SectionTitleContentLayout(textBlock.lines, textBlock.textAlign, height + 3.0f, baseline);
                        float boxRight = innerPadding * 2.0f + (textBlock.width + padding);
                        float maxRight = width - padding;
                        float right = boxRight > maxRight ? maxRight : boxRight;
                        BoxBounds box = new BoxBounds(padding, right, f2 - bottomOffset + 5.0f, height + 8.0f);
                        return new RoundedBoxLayout(content, box);
                    }
                // Every other ordinal gets a plain block without uppercasing.
                default:
                    return createTextBlock(textSpec, f, paint, false, HighlightStyle.PLAIN);
            }
        }
        // Ordinals 22 and 23 reach here, with uppercasing off.
        return createTextBlock(textSpec, f, paint, false, HighlightStyle.LIGHT_YELLOW);
    }
}
