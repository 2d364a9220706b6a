/*
 * Turns hardware key events into focus moves for a host view and keeps focused content on screen.
 * A maps a key-down to a focus direction and lets the focused node, then the focus owner, try the
 * move. If both fail, for some directions it asks Android's FocusFinder for another view and wraps
 * focus around inside the host when none exists. X shifts the bounds its dispatcher supplies by
 * the placeable's offset and asks the host to bring that rectangle on screen. c measures the
 * single child at the given constraints and sizes itself to the child, passing rulers along.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusNavigator extends jt6 implements g11, nv9, op5, tt5, kgb {
    public final n3 rulers;
    public final xq focusHost;
    
    public FocusNavigator(final xq focusHost) {
        this.focusHost = focusHost;
        // Built with this instance; c hands it to every layout.
        this.rulers = new n3(this, 1);
    }
    
    @Override
    public final Object X(final s77 placeable, final ke lambdaDispatcher, final t72 continuation) {
        final long offset = eg5.K(placeable);
        final fs8 bounds = (fs8) lambdaDispatcher.invoke();
        fs8 offsetBounds = null;
        if (bounds != null) {
            offsetBounds = bounds.k(offset);
        }
        // Nothing is requested when the dispatcher yields no bounds; otherwise the shifted bounds
        // are truncated to ints, e.g. 10.7 becomes 10, and passed with immediate set to false.
        if (offsetBounds != null) {
            final Rect rect = new Rect((int)offsetBounds.a, (int)offsetBounds.b, (int)offsetBounds.c, (int)offsetBounds.d);
            this.focusHost.requestRectangleOnScreen(rect, false);
        }
        return wnb.a;
    }
    
    @Override
    public final Object l() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
    
    @Override
    public final boolean A(final KeyEvent keyEvent) {
        final int[] mappings = la4.a;
        final long key = fie.s(keyEvent);
        final to5 keys = uo5.a;
        ea4 direction;
        // Tab picks previous when fie.G(keyEvent) holds and next otherwise; the page keys share
        // the up and down directions, and back and escape both give exit.
        if (uo5.a(key, keys.getNavigatePrevious_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getPrevious_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getNavigateNext_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getNext_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getTab_EK5gGoQ())) {
            if (fie.G(keyEvent)) {
                direction = ea4.a(ea4.b.getPrevious_dhqQ_8s());
            }
            else {
                direction = ea4.a(ea4.b.getNext_dhqQ_8s());
            }
        }
        else if (uo5.a(key, keys.getDirectionRight_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getRight_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getDirectionLeft_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getLeft_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getDirectionUp_EK5gGoQ()) || uo5.a(key, keys.getPageUp_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getUp_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getDirectionDown_EK5gGoQ()) || uo5.a(key, keys.getPageDown_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getDown_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getDirectionCenter_EK5gGoQ()) || uo5.a(key, keys.getEnter_EK5gGoQ()) || uo5.a(key, keys.getNumPadEnter_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getEnter_dhqQ_8s());
        }
        else if (uo5.a(key, keys.getBack_EK5gGoQ()) || uo5.a(key, keys.getEscape_EK5gGoQ())) {
            direction = ea4.a(ea4.b.getExit_dhqQ_8s());
        }
        else {
            direction = null;
        }
        // Only key-down events with a mapped direction are handled; everything else returns false.
        if (direction != null && kp5.a(fie.y(keyEvent), kp5.a.getKeyDown_CS__XNY())) {
            final xq focusHost = this.focusHost;
            final hb4 focusedNode = ((qa4)focusHost.getFocusOwner()).g();
            // The focused node's own handling comes first, and when it takes the move the sound is
            // played, with the repeat flag true for a held key.
            if (focusedNode != null && focusedNode.o && focusHost.y(direction.d())) {
                focusHost.getPlayNavigationSoundEffect$ui().invoke(direction, keyEvent.getRepeatCount() > 0);
                return true;
            }
            final fs8 embeddedViewFocusRect = focusHost.getEmbeddedViewFocusRect();
            final oa4 focusOwner = focusHost.getFocusOwner();
            final int focusDirection = direction.d();
            final fp3 onFound = new fp3(direction, 8);
            final Boolean moved = ((qa4)focusOwner).f(focusDirection, embeddedViewFocusRect, onFound);
            // A null answer counts as consumed and plays no sound; true plays the sound; false
            // falls through to the Android view search.
            if (moved == null) {
                return true;
            }
            if (moved) {
                focusHost.getPlayNavigationSoundEffect$ui().invoke(direction, keyEvent.getRepeatCount() > 0);
                return true;
            }
            if (fie.C(direction.d())) {
                final Integer androidDirection = la4.c(direction.d());
                int viewDirection;
                if (androidDirection != null) {
                    viewDirection = androidDirection;
                }
                else {
                    // Fallback direction used when la4.c has no mapping for this direction.
                    viewDirection = 2;
                }
                final View nextFocus = FocusFinder.getInstance().findNextFocus((ViewGroup)focusHost.getRootView(), focusHost.getView(), viewDirection);
                // No other Android view takes focus, so wrap focus around inside this host.
                if (nextFocus == null || nextFocus.equals(focusHost)) {
                    final oa4 wrapOwner = focusHost.getFocusOwner();
                    final int wrapDirection = direction.d();
                    return ((qa4)wrapOwner).i(wrapDirection);
                }
            }
        }
        // Reached when no direction was handled, or when the move failed and another Android view
        // can take focus, so the event goes on to it.
        return false;
    }

    @Override
    public final un6 c(final vn6 measureScope, final on6 measurable, final long constraints) {
        final l18 placeable = measurable.w(constraints);
        final int width = placeable.a;
        final int height = placeable.b_3;
        final oq placement = new oq(placeable, 0);
        // Reports the child's own measured width and height as this node's size.
        return measureScope.k0(width, height, zm3.a, this.rulers, placement);
    }
    
    @Override
    public final void z0(cw9 receiver) {
    }

    @Override
    public final boolean i(final KeyEvent keyEvent) {
        // Never consumes a key here; key handling happens in A.
        return false;
    }
}
