/*
 * Composable column content that renders one job card: a header row with logo and title, a company
 * row and a location row, then, unless compact, an optional posted-date row, a rich-text block and
 * an apply button. Every row goes through the same node sequence: build a measure policy, capture
 * the compound key hash and local map, open a reusable node, create or reuse it, apply policy,
 * local map, key and modifier, emit children, then endNode. The compact flag shrinks paddings and
 * the title's line limit and drops everything after the location row. Each conditional branch,
 * empty ones included, sits in its own replace group so the slot layout stays balanced when a
 * condition flips.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import android.text.format.DateUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import mivirio.cvbuilder.R;

public final class JobPostItem implements ComposeLambda {

    /**
     * When true, padding_s2 replaces padding_m, the title allows 2 lines instead of 3, and the
     * date, rich-text block and button are not emitted.
     */
    public final boolean compact;
    public final TalentJob job;
    /**
     * Passed, together with logoResId, only to RequestUtils.richText for the block under the date
     * row.
     */
    public final CharSequence logoDescription;
    public final int logoResId;
    public final boolean applied;
    /**
     * Color resource id used for the title text and as the button's primary color.
     */
    public final int titleColor;
    public final int buttonColor;
    public final Function0 onApplyClick;
    /**
     * Used as the logo's size through SizeModifiers.size.
     */
    public final float logoOffset;
    /**
     * Only gates the today badge; the date row itself depends on compact and on postedDate being
     * non-null.
     */
    public final boolean showDate;

    public JobPostItem(boolean compact, TalentJob job, CharSequence logoDescription, int logoResId, boolean applied, int titleColor,
            int buttonColor, Function0 onApplyClick, float logoOffset, boolean showDate) {
        this.compact = compact;
        this.job = job;
        this.logoDescription = logoDescription;
        this.logoResId = logoResId;
        this.applied = applied;
        this.titleColor = titleColor;
        this.buttonColor = buttonColor;
        this.onApplyClick = onApplyClick;
        this.logoOffset = logoOffset;
        this.showDate = showDate;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnContentScope scope = (ColumnContentScope) o;
        Composer composerScope = (Composer) o1;
        int changed = (Integer) o2;
        // Throws NullPointerException if the scope is null.
        scope.getClass();
        // Composition is requested unless bits 0x1 and 0x10 read exactly 16, e.g. changed 16 gives
        // 16 & 17 = 16 and may skip, while changed 17 gives 17 and recomposes.
        boolean shouldCompose = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer composer = (Composer) composerScope;
        if (composer.shouldExecute(shouldCompose, skipFlag)) {
            int traceFlag = CompositionTrace.flag;
            Modifier.Companion base = Modifier.Companion;
            boolean compact = this.compact;
            // Outer padding is resolved from a dimension resource on every composition, so it
            // follows the compact flag.
            Modifier paddedModifier = PaddingModifiers.padding(base,
                    PrimitiveResources_androidKt.dimensionResource(compact ? R.dimen.padding_s2 : R.dimen.padding_m, composer, 0));
            VerticalArrangement top = ItemSpacing.top;
            AlignmentCompanion alignment = UiAlignment.Companion;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ActivityHelper.materializeModifier(composer, paddedModifier);
            UiNodeCompanion node = UiNodeFactory.Companion;
            Function0 columnConstructor = node.getConstructor();
            // Opens the outer column node, which the last endNode of this method closes after all
            // rows and the non-compact block.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy and local map go to the node before its modifier, the same order used
            // for every row below.
            EnumUtils.updateColumnNode(node, composer, columnPolicy, composer, columnLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, columnKeyHash, composer),
                    columnModifier);

            // Header row: company logo and job title
            VerticalAlignment centerVertically = alignment.getCenterVertically();
            HorizontalArrangement start = ItemSpacing.start;
            // The header row centres its children vertically, so the logo and a multi-line title
            // stay aligned.
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ActivityHelper.materializeModifier(composer, base);
            Function0 headerConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, headerPolicy, composer, headerLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, headerKeyHash, composer),
                    headerModifier);
            // The placeholder painter is looked up on each composition; only the provider wrapping
            // it is remembered.
            ResourcePainter companyLogo = PainterResources_androidKt.painterResource(R.drawable.company_logo_placeholder, composer, 0);
            TalentJob job = this.job;
            String logoUrl = job.logoUrl;
            Modifier logoSizeModifier = SizeModifiers.size(base, this.logoOffset);
            ColorDefaultValue defaultValue = ColorDefaults.defaultValue;
            RoundedShape borderShape = RoundedShapes.roundedCorner(3.0F);
            // Modifier order: size the box, draw a 1-unit border in the divider color with corner
            // radius 3, inset by 1, then clip with radius 2, so the image is drawn inside the
            // border.
            Modifier logoModifier = ActivityHelper.clip(PaddingModifiers.padding(StringResources.border(logoSizeModifier, 1.0F,
                    ColorResources_androidKt.colorResource(R.color.dividerColor, composer, 0), borderShape), 1.0F),
                    RoundedShapes.roundedCorner(2.0F));
            boolean logoChanged = composer.changed(companyLogo);
            Object fallbackPainter = composer.rememberedValue();
            // The provider is rebuilt only when the placeholder painter instance changes or
            // nothing is remembered yet, keeping the value passed to asyncImage stable across
            // recompositions.
            if (logoChanged || fallbackPainter == Composer.Companion.getEmpty()) {
                fallbackPainter = new PainterProvider(companyLogo, 22);
                composer.updateRememberedValue(fallbackPainter);
            }
            // Loads the image from logoUrl, passing the remembered provider as the painter
            // function and null for the description.
            StringResources.asyncImage(logoUrl, null, logoModifier, (SingleArgFunction) fallbackPainter, null, composer, 48,
                    4080);
            Spacers.horizontalSpacer(R.dimen.padding_s2, 0, composer);
            String title = job.title;
            TextStyleSpec titleStyle = TextStyles.emphasized(TextStyles.adjustForTheme(TextStyles.baseStyle(composer), composer));
            // Together with the ellipsis overflow, a long title is cut after 2 lines in compact
            // mode or 3 otherwise.
            int maxLines = compact ? 2 : 3;
            OverflowCompanion overflow = OverflowModes.Companion;
            int ellipsis = overflow.getEllipsis_gIe3tQ8();
            int titleColorRes = this.titleColor;
            long titleTextColor = ColorResources_androidKt.colorResource(titleColorRes, composer, 0);
            // fillMaxWidth combined with a weight of 1 with fill on makes the title take the width
            // left after the logo and spacer.
            TextComposables.text(title, SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightElement(1.0F, true)),
                    titleTextColor, 0L, 0L, null, null, 0L, ellipsis, false, maxLines, 0, titleStyle, composer, 0, 384,
                    110584);
            // Closes the header row; the vertical spacer after it sits in the outer column.
            composer.endNode();
            Spacers.verticalSpacer(compact ? R.dimen.padding_s2 : R.dimen.padding_m, 0, composer);

            // Company row
            RowMeasurePolicy companyPolicy = RowPolicies.rowMeasurePolicy(start, alignment.getCenterVertically(), composer, 48);
            int companyKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap companyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier companyModifier = ActivityHelper.materializeModifier(composer, base);
            Function0 companyConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(companyConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, companyPolicy, composer, companyLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, companyKeyHash, composer),
                    companyModifier);
            ResourcePainter careerIcon = PainterResources_androidKt.painterResource(R.drawable.ic_menu_career, composer, 0);
            long careerIconTint = ColorResources_androidKt.colorResource(R.color.textColor, composer, 0);
            IconComposables.icon(careerIcon, null,
                    SizeModifiers.size(base, PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, composer, 0)),
                    careerIconTint, composer, 56, 0);
            Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
            String companyName = job.companyName;
            TextStyleSpec companyStyle = TextStyles.bold(TextStyles.baseStyle(composer));
            // The company name is bold, limited to 1 line and ellipsized.
            TextComposables.text(companyName, null, 0L, 0L, 0L, null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0,
                    companyStyle, composer, 0, 24960, 110590);
            // Closes the company row.
            composer.endNode();
            Spacers.verticalSpacer(R.dimen.padding_xs2, 0, composer);

            // Location row
            RowMeasurePolicy locationPolicy = RowPolicies.rowMeasurePolicy(start, alignment.getCenterVertically(), composer, 48);
            int locationKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap locationLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier locationModifier = ActivityHelper.materializeModifier(composer, base);
            Function0 locationConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(locationConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, locationPolicy, composer, locationLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, locationKeyHash, composer),
                    locationModifier);
            ResourcePainter locationIcon = PainterResources_androidKt.painterResource(R.drawable.ic_location, composer, 0);
            long locationIconTint = ColorResources_androidKt.colorResource(R.color.textColorSecondary, composer, 0);
            IconComposables.icon(locationIcon, null,
                    SizeModifiers.size(base, PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, composer, 0)),
                    locationIconTint, composer, 56, 0);
            Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
            String location = job.location;
            TextStyleSpec locationStyle = TextStyles.baseStyle(composer);
            TextComposables.text(location, null, ColorResources_androidKt.colorResource(R.color.textColorSecondary, composer, 0), 0L, 0L,
                    null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0, locationStyle, composer, 0, 24960, 110586);
            // Closes the location row; in compact mode the card ends here.
            composer.endNode();
            if (!compact) {
                // Non-compact block: date row, rich-text block and apply button, all inside this
                // replace group.
                composer.startReplaceGroup(-64733395);
                LocalDate postedDate = job.postedDate;
                // Without a posted date an empty group is still started and ended, so the groups
                // that follow keep their positions.
                if (postedDate == null) {
                    composer.startReplaceGroup(-64733768);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-64733767);
                    Spacers.verticalSpacer(R.dimen.padding_xs2, 0, composer);
                    RowMeasurePolicy datePolicy = RowPolicies.rowMeasurePolicy(start, alignment.getCenterVertically(),
                            composer, 48);
                    int dateKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    LocalValueMap dateLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier dateModifier = ActivityHelper.materializeModifier(composer, base);
                    Function0 dateConstructor = node.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(dateConstructor);
                    } else {
                        composer.useNode();
                    }
                    EnumUtils.updateRowNode(node, composer, datePolicy, composer, dateLocalMap);
                    InsetsTypeIndex.applyModifier(composer,
                            EnumUtils.compositeKeySetter(node, composer, dateKeyHash, composer), dateModifier);
                    ResourcePainter calendarIcon = PainterResources_androidKt.painterResource(R.drawable.ic_calendar, composer, 0);
                    long calendarIconTint = ColorResources_androidKt.colorResource(R.color.textColorSecondary, composer, 0);
                    IconComposables.icon(calendarIcon, null,
                            SizeModifiers.size(base, PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_s, composer, 0)),
                            calendarIconTint, composer, 56, 0);
                    Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
                    ZoneId zoneId = ZoneId.systemDefault();
                    // Both instants are midnight in the system zone, so the gap is a whole number
                    // of days; 86400000 ms is one day, e.g. a date posted yesterday is exactly
                    // 86,400,000 ms before today's midnight.
                    String dateText = DateUtils.getRelativeTimeSpanString(
                            postedDate.atStartOfDay(zoneId).toInstant().toEpochMilli(),
                            LocalDate.now().atStartOfDay(zoneId).toInstant().toEpochMilli(), 86400000L, 262144)
                            .toString();
                    // Fall back to an absolute date when no relative text is available
                    if (StringUtils2.isBlank(dateText)) {
                        dateText = postedDate.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()));
                        dateText.getClass();
                    }
                    TextStyleSpec dateStyle = TextStyles.baseStyle(composer);
                    TextComposables.text(dateText, null, ColorResources_androidKt.colorResource(R.color.textColorSecondary, composer, 0),
                            0L, 0L, null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0, dateStyle, composer, 0,
                            24960, 110586);
                    // The badge needs showDate and a posted date equal to today; both other paths
                    // open the same empty group key so the group structure matches.
                    if (this.showDate) {
                        LocalDate today = LocalDate.now();
                        today.getClass();
                        if (postedDate.equals(today)) {
                            composer.startReplaceGroup(-800611971);
                            Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
                            TodayBadge.show(composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-800473587);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-800473587);
                        composer.endReplaceGroup();
                    }
                    // Closes the date row node, then the group that holds it.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                Spacers.verticalSpacer(R.dimen.padding_m, 0, composer);
                Modifier descriptionModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                // The rich-text block spans the full card width.
                RequestUtils.richText(this.logoDescription, this.logoResId, descriptionModifier, composer, 384);
                Spacers.verticalSpacer(R.dimen.padding_m, 0, composer);
                // The label switches between the apply and apply-again strings according to
                // applied.
                String buttonLabel = StringResources_androidKt.stringResource(applied ? R.string.job_feed_apply_again : R.string.job_feed_apply, composer, 0);
                long primaryColor = ColorResources_androidKt.colorResource(titleColorRes, composer, 0);
                long secondaryColor = ColorResources_androidKt.colorResource(buttonColor, composer, 0);
                long labelColor = ColorResources_androidKt.colorResource(R.color.textColor, composer, 0);
                TextStyleSpec buttonStyle = TextStyles.bold(TextStyles.baseStyle(composer));
                // Full width with a minimum height from button_min_height.
                Modifier buttonModifier = SizeModifiers.defaultMinSize(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F,
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, composer, 0), 1);
                // Tapping the button runs onApplyClick.
                ButtonComposables.filledButton(buttonLabel, this.onApplyClick, primaryColor, buttonModifier, 0, null, null,
                        secondaryColor, labelColor, false, false, buttonStyle, 0L, 0L, false, false, composer, 0, 0, 63088);
                composer.endReplaceGroup();
            } else {
                // Compact mode still opens an empty group so the key sequence stays stable.
                composer.startReplaceGroup(-62500992);
                composer.endReplaceGroup();
            }
            // Closes the outer column node.
            composer.endNode();
        } else {
            // Nothing changed and skipping is allowed, so the previous output for this group is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
