/*
 * Compose modifier node that turns keyboard keys and scroll events into zoom and pan actions.
 * onKeyDown maps the zoom keys, ctrl with equals or minus, and the four arrow keys to an action.
 * onPointerEvent builds a zoom step from scroll deltas when modifier bit 2 is set. Both paths end
 * in dispatchAction. That method turns a zoom step into a scale factor plus centroid for
 * panCallback, and a pan into a packed two-float offset for flingCallback, the latter only while
 * enabledCheck returns true.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class KeyboardZoomController extends androidx.compose.ui.Modifier.Node implements KeyEventHandler, PointerListener {
    public final MultiLambda enabledCheck;
    public final PanLambda panCallback;
    public final SwitchLambda flingCallback;
    public DraggableState host;
    public ZoomConfig config;

    public KeyboardZoomController(DraggableState host, ZoomConfig config) {
        this.host = host;
        this.config = config;
        // The three lambdas are created once per node here, each bound to this instance.
        this.enabledCheck = new MultiLambda(this, 17);
        this.panCallback = new PanLambda(this, 2);
        this.flingCallback = new SwitchLambda(this, 17);
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        // Only ACTION_DOWN is handled, so key repeats still act, while any other action returns
        // false.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            ZoomAction action = null;
            if (event.getKeyCode() == KeyEvent.KEYCODE_ZOOM_IN) {
                action = new ZoomStepAction(ZoomDirection.In);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_EQUALS &&
                    event.isCtrlPressed()) {
                action = new ZoomStepAction(ZoomDirection.In);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ZOOM_OUT) {
                action = new ZoomStepAction(ZoomDirection.Out);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MINUS &&
                    event.isCtrlPressed()) {
                action = new ZoomStepAction(ZoomDirection.Out);
            } else {
                PanDirection direction = null;
                int key = event.getKeyCode();
                if (key == KeyEvent.KEYCODE_DPAD_UP) {
                    direction = PanDirection.Up;
                } else if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
                    direction = PanDirection.Down;
                } else if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
                    direction = PanDirection.Left;
                } else if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    direction = PanDirection.Right;
                }

                if (direction != null) {
                    // Holding alt multiplies the default pan offset by 10.
                    float offset = ZoomAction.Companion.getDefaultPanOffset_D9Ej5fM() *
                           (event.isAltPressed() ? 10.0F : 1.0F);
                    action = new PanAction(direction, offset);
                }
            }

            if (action != null) {
                dispatchAction(action);
            }

            // Returns true exactly when an action was built and dispatched.
            return action != null;
        }
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        // Key releases are never handled.
        return false;
    }

    @Override
    public final void onPointerEvent(PointerEventData event, LoadPhase phase, long bounds) {
        List changes = event.changes;
        // Only scroll events in the Main phase are examined; every other event passes through
        // untouched.
        if (event.type == PointerEventKind.Companion.getScroll_7fucELk() && phase == LoadPhase.Main) {
            int size = changes.size();
            for (int index = 0; index < size; index++) {
                // Acts on the first unconsumed change and then returns, so each event yields at
                // most one zoom step. If every change is already consumed, nothing happens.
                if (!((PointerChange) changes.get(index)).isConsumed()) {
                    ZoomStepAction zoomStep = null;
                    // Without modifier bit 2, the event stays unconsumed and no zoom takes place.
                    if ((event.modifiers & 2) != 0) {
                        long scrollSum = OffsetFormatter.Companion.getZero_F1C5BW0();
                        int scrollCount = changes.size();
                        for (int i = 0; i < scrollCount; i++) {
                            // Sums the scroll deltas of every change, whether consumed or not.
                            scrollSum = OffsetFormatter.plus(scrollSum, ((PointerChange) changes.get(i)).scrollDelta);
                        }

                        // y component of the packed offset
                        float scrollDelta = Float.intBitsToFloat((int) (0xffffffffL & scrollSum));
                        // A purely horizontal scroll has y equal to 0 and is ignored. A negative y
                        // zooms in, so a y of -3 gives direction In with a step of 0.3.
                        if (scrollDelta != 0.0F) {
                            ZoomDirection direction = scrollDelta < 0.0F ? ZoomDirection.In : ZoomDirection.Out;

                            if (event.type != PointerEventKind.Companion.getScroll_7fucELk()) {
                                throw new IllegalStateException("Check failed.");
                            }

                            long positionSum = OffsetFormatter.Companion.getZero_F1C5BW0();
                            int positionCount = changes.size();
                            float count = 0.0F;
                            for (int i = 0; i < positionCount; i++) {
                                positionSum = OffsetFormatter.plus(positionSum, ((PointerChange) changes.get(i)).position);
                                count += 1.0F;
                            }

                            // The centroid is the mean pointer position: positions (10,20) and
                            // (30,40) give (20,30). A count of zero falls back to the unspecified
                            // offset.
                            long centroid = count == 0.0F
                                    ? OffsetFormatter.Companion.getUnspecified_F1C5BW0()
                                    : OffsetFormatter.divide(count, positionSum);
                            float step = Math.abs(scrollDelta) * 0.1F;
                            zoomStep = new ZoomStepAction(direction, step, centroid);
                        }
                    }

                    if (zoomStep != null) {
                        // Consumes every change, not just the one found, before dispatching.
                        int consumeCount = changes.size();
                        for (int i = 0; i < consumeCount; i++) {
                            ((PointerChange) changes.get(i)).consume();
                        }

                        dispatchAction(zoomStep);
                        return;
                    }

                    return;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    public final void dispatchAction(ZoomAction action) {
        if (action instanceof ZoomStepAction) {
            ZoomStepAction zoomStep = (ZoomStepAction) action;
            long point = zoomStep.centroid;
            float step = zoomStep.step;
            PanLambda callback = this.panCallback;
            switch (zoomStep.direction.ordinal()) {
               case 0:
                  // Ordinal 0 passes 1 + step and ordinal 1 passes 1 - step, so a step of 0.3
                  // gives 1.3 or 0.7, together with the centroid.
                  callback.invoke(step + 1.0F, new OffsetFormatter(point));
                  return;
               case 1:
                  callback.invoke(1.0F - step, new OffsetFormatter(point));
                  return;
            }
        } else if (action instanceof PanAction && (Boolean) this.enabledCheck.invoke()) {
            PanAction pan = (PanAction) action;
            float amount = pan.amount;
            // Ordinal 0 packs (0, amount), 1 packs (0, -amount), 2 packs (amount, 0) and 3 packs
            // (-amount, 0), as (x, y).
            long velocity;
            // offsets are packed as x in the high and y in the low 32 bits
            switch (pan.direction.ordinal()) {
               case 0:
                  velocity = Float.floatToRawIntBits(amount) & 0xffffffffL | (long) Float.floatToRawIntBits(0.0F) << 32;
                  break;
               case 1:
                  velocity = (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(-amount);
                  break;
               case 2:
                  velocity = (long) Float.floatToRawIntBits(amount) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.0F);
                  break;
               case 3:
                  velocity = (long) Float.floatToRawIntBits(-amount) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.0F);
                  break;
               default:
                  throw new kotlin.NoWhenBranchMatchedException();
            }

            // The packed offset is wrapped in a Delta and handed to flingCallback.
            this.flingCallback.invoke(new Delta(velocity));
        }
    }
}
