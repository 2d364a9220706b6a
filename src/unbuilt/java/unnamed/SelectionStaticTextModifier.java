/*
 * A modifier node for static text that can take part in selection. Measurement, intrinsic sizes
 * and configure all forward to one TextDelegate, built in the constructor and added with
 * addDelegate. The node keeps its FlowState selectionController in step with its life cycle:
 * attach and placement changes store fresh layout coordinates in its layoutState, detach clears
 * them, and global positioning records the coordinates and marks the registry unsorted. The first
 * draw registers the controller and onReset unregisters it, with the selected flag making the two
 * alternate.
 */
package unnamed;

import java.util.List;

public final class SelectionStaticTextModifier extends DelegatingModifierNode
 implements MeasureCapable,
    SelectionRegistrar, PositionCapable, DrawCapable, PlacementCapable, Timed, TraversalCapable {
  public final TextDelegate delegate;
  public boolean selected;
  public FlowState selectionController;

  public SelectionStaticTextModifier(StyledText styledText, TextStyleSpec newStyle,
      FontResolver fontFamilyResolver, Mapper onTextLayout,
      int overflow, boolean softWrap,
      int maxLines, int minLines, List placeholders,
      Mapper onPlaceholderLayout, FlowState selectionController) {
    super();
    // The controller is stored and the delegate is built and added before the null check, so a
    // null controller still gets as far as attaching the delegate before the throw.
    this.selectionController = selectionController;
    TextDelegate textDelegate = new TextDelegate(
        styledText, newStyle, fontFamilyResolver,
        onTextLayout, overflow, softWrap,
        maxLines, minLines, placeholders,
        onPlaceholderLayout,
        selectionController,
        null
    );
    addDelegate(textDelegate);
    this.delegate = textDelegate;
    // Later methods still test for null because this field is public and mutable after
    // construction.
    if (this.selectionController == null)
      throw LogFormatter.createException(
          "Do not use SelectionCapableStaticTextModifier unless selectionController != null");
  }

  @Override
  public final int maxIntrinsicWidth(IntrinsicScope scope,
      MeasurableChild measurable, int i) {
    return delegate.maxIntrinsicWidth(scope, measurable, i);
  }

  @Override
  public final void onGloballyPositioned(PositionedHandle layoutCoordinates) {
    FlowState selectionController = this.selectionController;
    if (selectionController != null) {
      // layoutState is replaced, not mutated, by a copy built from the old state and the newly
      // positioned coordinates.
      selectionController.layoutState = LayoutSnapshot.copy(
          selectionController.layoutState, layoutCoordinates, null, null, 6);

      SelectionRegistry selectionSpawner = selectionController.registry;
      long selectionLayout = selectionController.selectableId;
      // The cast means any SelectionRegistry that is not a TimestampedCollector fails here with
      // ClassCastException.
      TimestampedCollector timestampedCollector = (TimestampedCollector) selectionSpawner;
      // Clearing isSorted flags the collector as unsorted after this node is repositioned.
      timestampedCollector.isSorted = false;
      SelectableCallback spawn = timestampedCollector.startPoint;
      // The callback is optional; when set, it receives this controller's selectableId.
      if (spawn != null) {
        spawn.invoke(selectionLayout);
      }
    }
  }

  @Override
  public final MeasureOutcome measure(MeasureContext context,
      MeasurableChild measurable, long j) {
    return delegate.measure(context, measurable, j);
  }

  @Override
  public final int minIntrinsicWidth(IntrinsicScope scope,
      MeasurableChild measurable, int i) {
    return delegate.minIntrinsicWidth(scope, measurable, i);
  }

  @Override
  public final int minIntrinsicHeight(IntrinsicScope scope,
      MeasurableChild measurable, int i) {
    return delegate.minIntrinsicHeight(scope, measurable, i);
  }

  public final LayoutHandle getLayoutCoordinates() {
    // The visit started from this node can store into holder, and the method returns whatever
    // holder.value contains afterwards.
    ValueHolder holder = new ValueHolder();
    ActivityHelper.visitNodes(this,
        new ActionInvoker2(17, holder, this));
    return (LayoutHandle) holder.value;
  }

  @Override
  public final boolean autoInvalidates() {
    return false;
  }

  @Override
  public final void onAttach() {
    FlowState selectionController = this.selectionController;
    if (selectionController != null) {
      LayoutHandle layoutCoordinates = getLayoutCoordinates();
      // Attach stores the freshly looked-up coordinates, the same update that placement changes
      // make.
      selectionController.layoutState = LayoutSnapshot.copy(
          selectionController.layoutState, null, null, layoutCoordinates, 3);
    }
  }

  @Override
  public final void onDetach() {
    FlowState selectionController = this.selectionController;
    if (selectionController != null) {
      // Passing no coordinates drops the stored layout reference when the node detaches.
      selectionController.layoutState = LayoutSnapshot.copy(
          selectionController.layoutState, null, null, null, 3);
    }
  }

  @Override
  public final void onPlacementChanged() {
    FlowState selectionController = this.selectionController;
    if (selectionController != null) {
      LayoutHandle layoutCoordinates = getLayoutCoordinates();
      selectionController.layoutState = LayoutSnapshot.copy(
          selectionController.layoutState, null, null, layoutCoordinates, 3);
    }
  }

  @Override
  public final int maxIntrinsicHeight(IntrinsicScope scope,
      MeasurableChild measurable, int i) {
    return delegate.maxIntrinsicHeight(scope, measurable, i);
  }

  @Override
  public final void configure(ConfigScope coordinates) {
    delegate.configure(coordinates);
  }

  @Override
  public final void draw(DrawingScope observer) {
    // Registration happens on the first draw, and the selected flag stops later draws from
    // registering again.
    if (!selected) {
      selected = true;
      FlowState selectionController = this.selectionController;
      if (selectionController != null) {
        selectionController.register();
      }
    }
  }

  @Override
  public final void onReset() {
    // Only a node that registered in draw unregisters here, and clearing selected lets the next
    // draw register again.
    if (selected) {
      selected = false;
      FlowState selectionController = this.selectionController;
      if (selectionController != null) {
        selectionController.unregister();
      }
    }
  }
}
