/*
 * Stand-alone static helpers sharing no state: float pairs packed in a long, layout-node sizing,
 * the view-tree saved-state owner lookup, comma-list splitting, UpdateScope updates, Task
 * completion from a Status, reflective system-property reads, and index checks throwing
 * IndexOutOfBoundsException with descriptive messages.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.R;

public abstract class SdkUtils {
    /**
     * x's raw bits go into the high 32 bits and y's into the low 32, with y masked so a negative y
     * does not sign-extend over x; (1f, 0f) gives 0x3F80000000000000.
     */
    public static final long packOffset(final float x, final float y) {
        final long rawXBits = (long) Float.floatToRawIntBits(x);
        final long rawYBits = (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        final long packed = rawYBits | (rawXBits << 32);
        final PackedOffsetCompanion companion = PackedOffset.Companion;

        return packed;
    }

    /**
     * Unattached nodes give a zero rect; normal passes measure the coordinator through its
     * measurer with forceLayout, while lookahead returns getMeasuredSize and ignores forceLayout.
     */
    public static final BoundsRect layoutModifierSize(final LayoutScope node, final boolean isLookahead, final boolean forceLayout) {
        if (node.node.isAttached == false) {
            return BoundsRect.Companion.getZero();
        } else if (isLookahead == false) {
            final LayoutCoordinator coordinator = NodeUtils.requireCoordinator(node, 8);

            return CommonHelpers.measurerFor(coordinator).measureSize(coordinator, forceLayout);
        } else {
            final LayoutCoordinator coordinator = NodeUtils.requireCoordinator(node, 8);

            return coordinator.getMeasuredSize();
        }
    }

    public static final Object runSuspend(final KeyedStore _this, final String s, final CallContinuation $completion) {
        final ToggleEvent event = new ToggleEvent(26);
        final Object result = _this.save(s, event, $completion);

        // A suspension marker from save is returned unchanged so the caller suspends; any other
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final SavedStateRegistryOwner findSavedStateOwner(View $this$findSavedStateOwner) {
        $this$findSavedStateOwner.getClass();

        // Checks the view-tree owner tag on the view, then on each ancestor; the walk ends with
        // null once a parent is not a View.
        while ($this$findSavedStateOwner != null) {
            final Object tag = $this$findSavedStateOwner.getTag(R.id.view_tree_saved_state_registry_owner);
            final SavedStateRegistryOwner owner2;

            if (tag instanceof SavedStateRegistryOwner) {
                owner2 = (SavedStateRegistryOwner) tag;
            } else {
                owner2 = null;
            }

            if (owner2 != null) {
                return owner2;
            }

            final ViewParent parent = ViewParents.getParent($this$findSavedStateOwner);

            if (parent instanceof View) {
                $this$findSavedStateOwner = (View) parent;
            } else {
                $this$findSavedStateOwner = null;
            }
        }
        return null;
    }

    /**
     * Unpacks x from the high and y from the low 32 bits, halves each float and repacks them the
     * same way as packOffset, so (10f, 4f) becomes (5f, 2f).
     */
    public static final long halveOffset(final long offset) {
        final float xf = Float.intBitsToFloat((int) (offset >> 32)) / 2.0F;
        final float yf = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) / 2.0F;
        final long rawXBits = (long) Float.floatToRawIntBits(xf);
        final long rawYBits = (long) Float.floatToRawIntBits(yf) & 0xFFFFFFFFL;
        final long packed = rawYBits | (rawXBits << 32);
        final PackedSizeCompanion companion = PackedSize.Companion;

        return packed;
    }

    public static final void disposeComposition(final CompositionHandle $this$disposeComposition) {
        NodeUtils.getApplier($this$disposeComposition).dispose();
    }

    public static final List splitCommaList(final String $this$splitCommaList) {
        // Null or empty input gives EmptyList; otherwise pieces are trimmed, so "a, b ,c" gives
        // [a, b, c].
        if ($this$splitCommaList == null || $this$splitCommaList.length() == 0) {
            return EmptyList.INSTANCE;
        } else {
            final Iterable elements = (Iterable)StringHelpers.split($this$splitCommaList, new String[] { "," }, 6);
            final List list = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(elements, 10));

            for (String s3 : (Iterable<String>)elements) {
                list.add(StringHelpers.trim(s3).toString());
            }
            return list;
        }
    }

    /**
     * The completion is wrapped in a ResultHandler and registered with Unit as its value; the cast
     * accepts only UpdateScopeImpl.
     */
    public static final void registerCallback(final UpdateScope _this, final AccountWriteCheck completion) {
        final ResultHandler oncomplete = new ResultHandler(completion, 11);

        ((UpdateScopeImpl) _this).addCallback(Unit.INSTANCE, oncomplete);
    }

    public static final void setValueIfChanged(final UpdateScope _this, final UpdateBlock oncomplete, final Object value) {
        // The update is skipped only for a scope not yet completed that already holds an equal
        // value; a completed scope always takes the value and the callback.
        if (((UpdateScopeImpl) _this).isCompleted == false && EqualityUtil.areEqual(((UpdateScopeImpl) _this).getValue(), value)) {
            return;
        }

        final UpdateScopeImpl deferred = (UpdateScopeImpl) _this;

        deferred.setValue(value);
        deferred.addCallback(value, oncomplete);
    }

    /**
     * On failure the Status is converted by AppUtils.toApiResult; setResult and setException throw
     * if the task is already complete.
     */
    public static void completeTask(final Status status, final Object result, final TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
            return;
        }

        taskCompletionSource.setException(AppUtils.toApiResult(status));
    }

    /**
     * Same mapping, but the try methods leave a completed task alone; their boolean result is
     * ignored.
     */
    public static void tryCompleteTask(final Status status, final Object result, final TaskCompletionSource taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.trySetResult(result);
            return;
        }

        taskCompletionSource.trySetException(AppUtils.toApiResult(status));
    }

    /**
     * Calls android.os.SystemProperties.get reflectively; a non-String result or any exception,
     * such as a missing class or method, gives null.
     */
    public static String getSystemProperty(final String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            Object value = get.invoke(null, name);

            if (value instanceof String) {
                return (String) value;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Requires 0 <= index < size, checking index sign before size. Example: index 3, size 3 throws
     * "index (3) must be less than size (3)"; index 0, size -1 goes to Failures.fail.
     */
    public static void checkElementIndex(final int index, final int size) {
        if (0 <= index && index < size) {
            return;
        }

        String msg;

        if (index < 0) {
            msg = StringFormat.format("%s (%s) must not be negative", "index", index);
        } else if (size < 0) {
            Failures.fail(StringConcat.append(size, "negative size: "));
            return;
        } else {
            msg = StringFormat.format("%s (%s) must be less than size (%s)", "index", index, size);
        }

        throw new IndexOutOfBoundsException(msg);
    }

    /**
     * Allows index == size; index 4 with size 3 reports "index (4) must not be greater than size
     * (3)".
     */
    public static void checkIndex(final int index, final int size) {
        if (0 <= index && index <= size) {
            return;
        }

        Throws.throwIt(badIndexMessage(index, size, "index"));
    }

    /**
     * Start is tested first, then end, then order; start 2, end 1, size 5 gives "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkStartEndIndex(final int start, final int end, final int size) {
        if (0 <= start && start <= end && end <= size) {
            return;
        }

        String msg;

        if (start < 0 || start > size) {
            msg = badIndexMessage(start, size, "start index");
        } else if (end < 0 || end > size) {
            msg = badIndexMessage(end, size, "end index");
        } else {
            msg = StringFormat.format("end index (%s) must not be less than start index (%s)", end, start);
        }

        throw new IndexOutOfBoundsException(msg);
    }

    public static String badIndexMessage(final int index, final int size, final String desc) {
        // A negative index is reported even when size is also negative; null comes back only if
        // Failures.fail returns.
        if (index < 0) {
            return StringFormat.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            Failures.fail(StringConcat.append(size, "negative size: "));
            return null;
        } else {
            return StringFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
}
