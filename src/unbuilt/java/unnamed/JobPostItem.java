package unnamed;

import androidx.compose.runtime.Composer;

import android.text.format.DateUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import mivirio.cvbuilder.R;

public final class JobPostItem implements ComposeLambda {

    public final boolean compact;
    public final TalentJob job;
    public final CharSequence logoDescription;
    public final int logoResId;
    public final boolean applied;
    public final int titleColor;
    public final int buttonColor;
    public final Invokable onApplyClick;
    public final float logoOffset;
    public final boolean showDate;

    public JobPostItem(boolean compact, TalentJob job, CharSequence logoDescription, int logoResId, boolean applied, int titleColor,
            int buttonColor, Invokable onApplyClick, float logoOffset, boolean showDate) {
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
        scope.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer composer = (Composer) composerScope;
        if (composer.shouldExecute(shouldCompose, skipFlag)) {
            int traceFlag = CompositionTrace.flag;
            ModifierCompanion base = UiModifier.Companion;
            boolean compact = this.compact;
            UiModifier paddedModifier = PaddingModifiers.padding(base,
                    StringResources.dimensionResource(composer, compact ? R.dimen.padding_s2 : R.dimen.padding_m));
            VerticalArrangement top = ItemSpacing.top;
            AlignmentCompanion alignment = UiAlignment.Companion;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            UiModifier columnModifier = ActivityHelper.materializeModifier(composer, paddedModifier);
            UiNodeCompanion node = UiNodeFactory.Companion;
            Invokable columnConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateColumnNode(node, composer, columnPolicy, composer, columnLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, columnKeyHash, composer),
                    columnModifier);

            // Header row: company logo and job title
            VerticalAlignment centerVertically = alignment.getCenterVertically();
            HorizontalArrangement start = ItemSpacing.start;
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            UiModifier headerModifier = ActivityHelper.materializeModifier(composer, base);
            Invokable headerConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, headerPolicy, composer, headerLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, headerKeyHash, composer),
                    headerModifier);
            ResourcePainter companyLogo = RequestUtils.painterResource(R.drawable.company_logo_placeholder, 0, composer);
            TalentJob job = this.job;
            String logoUrl = job.logoUrl;
            UiModifier logoSizeModifier = SizeModifiers.size(base, this.logoOffset);
            ColorDefaultValue defaultValue = ColorDefaults.defaultValue;
            RoundedShape borderShape = RoundedShapes.roundedCorner(3.0F);
            UiModifier logoModifier = ActivityHelper.clip(PaddingModifiers.padding(StringResources.border(logoSizeModifier, 1.0F,
                    CoroutineUtils.colorResource(composer, R.color.dividerColor), borderShape), 1.0F),
                    RoundedShapes.roundedCorner(2.0F));
            boolean logoChanged = composer.changed(companyLogo);
            Object fallbackPainter = composer.rememberedValue();
            if (logoChanged || fallbackPainter == Composer.Companion.getEmpty()) {
                fallbackPainter = new PainterProvider(companyLogo, 22);
                composer.updateRememberedValue(fallbackPainter);
            }
            StringResources.asyncImage(logoUrl, null, logoModifier, (SingleArgFunction) fallbackPainter, null, composer, 48,
                    4080);
            Spacers.horizontalSpacer(R.dimen.padding_s2, 0, composer);
            String title = job.title;
            TextStyleSpec titleStyle = TextStyles.emphasized(TextStyles.adjustForTheme(TextStyles.baseStyle(composer), composer));
            int maxLines = compact ? 2 : 3;
            OverflowCompanion overflow = OverflowModes.Companion;
            int ellipsis = overflow.getEllipsis_gIe3tQ8();
            int titleColorRes = this.titleColor;
            long titleTextColor = CoroutineUtils.colorResource(composer, titleColorRes);
            TextComposables.text(title, SizeModifiers.fillMaxWidth(base, 1.0F).then(new WeightElement(1.0F, true)),
                    titleTextColor, 0L, 0L, null, null, 0L, ellipsis, false, maxLines, 0, titleStyle, composer, 0, 384,
                    110584);
            composer.endNode();
            Spacers.verticalSpacer(compact ? R.dimen.padding_s2 : R.dimen.padding_m, 0, composer);

            // Company row
            RowMeasurePolicy companyPolicy = RowPolicies.rowMeasurePolicy(start, alignment.getCenterVertically(), composer, 48);
            int companyKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap companyLocalMap = composer.getCurrentCompositionLocalMap();
            UiModifier companyModifier = ActivityHelper.materializeModifier(composer, base);
            Invokable companyConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(companyConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, companyPolicy, composer, companyLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, companyKeyHash, composer),
                    companyModifier);
            ResourcePainter careerIcon = RequestUtils.painterResource(R.drawable.ic_menu_career, 0, composer);
            long careerIconTint = CoroutineUtils.colorResource(composer, R.color.textColor);
            IconComposables.icon(careerIcon, null,
                    SizeModifiers.size(base, StringResources.dimensionResource(composer, R.dimen.icon_size_s)),
                    careerIconTint, composer, 56, 0);
            Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
            String companyName = job.companyName;
            TextStyleSpec companyStyle = TextStyles.bold(TextStyles.baseStyle(composer));
            TextComposables.text(companyName, null, 0L, 0L, 0L, null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0,
                    companyStyle, composer, 0, 24960, 110590);
            composer.endNode();
            Spacers.verticalSpacer(R.dimen.padding_xs2, 0, composer);

            // Location row
            RowMeasurePolicy locationPolicy = RowPolicies.rowMeasurePolicy(start, alignment.getCenterVertically(), composer, 48);
            int locationKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalValueMap locationLocalMap = composer.getCurrentCompositionLocalMap();
            UiModifier locationModifier = ActivityHelper.materializeModifier(composer, base);
            Invokable locationConstructor = node.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(locationConstructor);
            } else {
                composer.useNode();
            }
            EnumUtils.updateRowNode(node, composer, locationPolicy, composer, locationLocalMap);
            InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, locationKeyHash, composer),
                    locationModifier);
            ResourcePainter locationIcon = RequestUtils.painterResource(R.drawable.ic_location, 0, composer);
            long locationIconTint = CoroutineUtils.colorResource(composer, R.color.textColorSecondary);
            IconComposables.icon(locationIcon, null,
                    SizeModifiers.size(base, StringResources.dimensionResource(composer, R.dimen.icon_size_s)),
                    locationIconTint, composer, 56, 0);
            Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
            String location = job.location;
            TextStyleSpec locationStyle = TextStyles.baseStyle(composer);
            TextComposables.text(location, null, CoroutineUtils.colorResource(composer, R.color.textColorSecondary), 0L, 0L,
                    null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0, locationStyle, composer, 0, 24960, 110586);
            composer.endNode();
            if (!compact) {
                composer.startReplaceGroup(-64733395);
                LocalDate postedDate = job.postedDate;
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
                    UiModifier dateModifier = ActivityHelper.materializeModifier(composer, base);
                    Invokable dateConstructor = node.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(dateConstructor);
                    } else {
                        composer.useNode();
                    }
                    EnumUtils.updateRowNode(node, composer, datePolicy, composer, dateLocalMap);
                    InsetsTypeIndex.applyModifier(composer,
                            EnumUtils.compositeKeySetter(node, composer, dateKeyHash, composer), dateModifier);
                    ResourcePainter calendarIcon = RequestUtils.painterResource(R.drawable.ic_calendar, 0, composer);
                    long calendarIconTint = CoroutineUtils.colorResource(composer, R.color.textColorSecondary);
                    IconComposables.icon(calendarIcon, null,
                            SizeModifiers.size(base, StringResources.dimensionResource(composer, R.dimen.icon_size_s)),
                            calendarIconTint, composer, 56, 0);
                    Spacers.horizontalSpacer(R.dimen.padding_s, 0, composer);
                    ZoneId zoneId = ZoneId.systemDefault();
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
                    TextComposables.text(dateText, null, CoroutineUtils.colorResource(composer, R.color.textColorSecondary),
                            0L, 0L, null, null, 0L, overflow.getEllipsis_gIe3tQ8(), false, 1, 0, dateStyle, composer, 0,
                            24960, 110586);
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
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                Spacers.verticalSpacer(R.dimen.padding_m, 0, composer);
                UiModifier descriptionModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                RequestUtils.richText(this.logoDescription, this.logoResId, descriptionModifier, composer, 384);
                Spacers.verticalSpacer(R.dimen.padding_m, 0, composer);
                String buttonLabel = StringResources.stringResource(composer,
                        applied ? R.string.job_feed_apply_again : R.string.job_feed_apply);
                long primaryColor = CoroutineUtils.colorResource(composer, titleColorRes);
                long secondaryColor = CoroutineUtils.colorResource(composer, buttonColor);
                long labelColor = CoroutineUtils.colorResource(composer, R.color.textColor);
                TextStyleSpec buttonStyle = TextStyles.bold(TextStyles.baseStyle(composer));
                UiModifier buttonModifier = SizeModifiers.defaultMinSize(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F,
                        StringResources.dimensionResource(composer, R.dimen.button_min_height), 1);
                ButtonComposables.filledButton(buttonLabel, this.onApplyClick, primaryColor, buttonModifier, 0, null, null,
                        secondaryColor, labelColor, false, false, buttonStyle, 0L, 0L, false, false, composer, 0, 0, 63088);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-62500992);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
