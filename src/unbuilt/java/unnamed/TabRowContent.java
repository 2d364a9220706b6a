/*
 * Composable body of a year picker: it works out the current year and the selected year, scrolls
 * the grid near the selection and lays out the years in a vertical grid. The item content is a
 * YearGridContent remembered in the composer and rebuilt only when one of its inputs changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TabRowContent implements Function2 {
  public final LocalizedDateTimeSymbols measurer;
  public final long contentPadding;
  public final IntRange insets;
  public final Modifier colors;
  public final PickerColors tabState;
  public final Function1 indicator;
  public final TimeZoneProvider scrollState;

  public TabRowContent(LocalizedDateTimeSymbols measurer, long contentPadding, IntRange insets, Modifier colors, PickerColors tabState, Function1 indicator, TimeZoneProvider scrollState) {
    this.measurer = measurer;
    this.contentPadding = contentPadding;
    this.insets = insets;
    this.colors = colors;
    this.tabState = tabState;
    this.indicator = indicator;
    this.scrollState = scrollState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // Low two bits equal to 2 mean no input changed, so shouldExecute may skip; changed 2 gives
    // false, while 0 or 3 gives true.
    boolean shouldRender = (changed & 3) != 2;
    int forceFlag = changed & 1;
    ComposerImpl impl = (ComposerImpl) composer;
    if (impl.shouldExecute(shouldRender, forceFlag)) {
      int defaults = ComposerDefaults.DEFAULT;
      LocalizedDateTimeSymbols symbols = this.measurer;
      // contentPadding is read as a time in millis; both years feed the item content built below.
      int currentYear = symbols.getMonth(symbols.getToday()).year;
      int selectedYear = symbols.getMonthFromMillis(this.contentPadding).year;
      // With range.first 2000 and selectedYear 2010 the first visible index is 7; a selection in
      // the first three years gives 0.
      IntProgression range = this.insets;
      // Scroll so that the selected year sits a few rows below the top of the grid.
      LazyGridState gridState = LazyGridStates.remember(Math.max(0, selectedYear - range.first - 3), 2, impl);
      FixedCells cells = new FixedCells(3);
      PickerColors pickerColors = this.tabState;
      long containerColor = pickerColors.containerColor;
      Shape shape = ShapeDefaults.RECTANGLE;
      Modifier modifier = Checks.background(this.colors, containerColor, shape);
      SpacingArrangement horizontal = ItemSpacing.EVEN;
      VerticalArrangement vertical = ItemSpacing.spaced(PickerDimens.yearSpacing);
      boolean rangeChanged = impl.changed(range);
      // The non-short-circuit | makes every changed call run on each pass, even after one has
      // already returned true.
      boolean anyChanged = impl.changed(symbols) | rangeChanged | impl.changedInt(selectedYear) | impl.changedInt(currentYear)
          | impl.changedInstance(this.indicator) | impl.changedInstance(this.scrollState) | impl.changedInstance(pickerColors);
      Object content = impl.rememberedValue();
      // Empty means nothing was remembered yet, as on the first composition.
      if (anyChanged || content == Composer.Companion.getEmpty()) {
        YearGridContent created = new YearGridContent(this.insets, this.measurer, selectedYear, currentYear, this.indicator, this.scrollState, pickerColors);
        impl.updateRememberedValue(created);
        content = created;
      }

      LazyGrids.verticalGrid(cells, modifier, gridState, null, vertical, horizontal, null, false, null, (Function1) content, impl, 1769472, 920);
    } else {
      // When skipping, the composer jumps past this group and keeps the previous output.
      impl.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
