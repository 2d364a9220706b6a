/*
 * Base insets holder that wraps one InsetsConsumer and by default describes a non-consumed,
 * non-round window with no insets. Its getters return Insets.NONE or empty lists, its setters do
 * nothing, and all three consumer accessors return the wrapped consumer. Several getters are
 * derived from getSystemInsets. equals and hashCode compare the same five values, so a type that
 * overrides those getters changes equality consistently.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsHolder {
    public static final InsetsConsumer CONSUMED;
    public final InsetsConsumer consumer;

    static {
        // Consumed instance taken from the builder that matches the running SDK level.
        int sdk = Build.VERSION.SDK_INT;
        // Builders are checked from the highest SDK threshold down, so a device on SDK 33 gets the
        // API 31 builder, and anything below 29 gets the base builder.
        CONSUMED = (sdk >= 36 ? new InsetsBuilderApi36() :
                (sdk >= 35 ? new InsetsBuilderApi35() :
                        (sdk >= 34 ? new InsetsBuilderApi34() :
                                (sdk >= 31 ? new InsetsBuilderApi31() :
                                        (sdk >= 30 ? new InsetsBuilderApi30() :
                                                (sdk >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase()))))))
                .build().holder.getConsumer().holder.getConsumedCopy().holder.getStableConsumer();
    }

    public WindowInsetsHolder(InsetsConsumer consumer) {
        this.consumer = consumer;
    }

    public void setVisibility(int types) {
    }

    public void setBoundingRects(Rect[][] rects) {
    }

    public void setTouchableRects(Rect[][] rects) {
    }

    public InsetsConsumer getConsumer() {
        return this.consumer;
    }

    public InsetsConsumer getConsumedCopy() {
        return this.consumer;
    }

    public InsetsConsumer getStableConsumer() {
        return this.consumer;
    }

    public void setRootView(View view) {
    }

    public void setConsumer(InsetsConsumer consumer) {
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores the wrapped consumer and compares the consumed and round flags, the
        // system and gesture insets and the display cutout, using Objects.equals so that two null
        // values compare equal.
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof WindowInsetsHolder) {
                WindowInsetsHolder that = (WindowInsetsHolder) obj;
                return this.isConsumed() == that.isConsumed()
                        && this.isRound() == that.isRound()
                        && Objects.equals(this.getSystemInsets(), that.getSystemInsets())
                        && Objects.equals(this.getSystemGestureInsets(), that.getSystemGestureInsets())
                        && Objects.equals(this.getDisplayCutout(), that.getDisplayCutout());
            } else {
                return false;
            }
        }
    }

    public List<Rect> getRoundedCorners(int displayId) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsFor(int displayId) {
        return Collections.emptyList();
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal holders always have equal
        // hash codes.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemInsets(), this.getSystemGestureInsets(), this.getDisplayCutout());
    }

    public Insets getInsetsForType(int typeMask) {
        return Insets.NONE;
    }

    public Insets getMaxImeInsets(int typeMask) {
        // A mask with the 8 bit set is reported through ErrorReporter.fail and yields null if that
        // call returns; any other mask gives Insets.NONE.
        if ((typeMask & 8) != 0) {
            ErrorReporter.fail("Unable to query the maximum insets for IME");
            return null;
        } else {
            return Insets.NONE;
        }
    }

    /**
     * Stable, mandatory and tappable insets all follow getSystemInsets, so overriding that one
     * getter changes all four.
     */
    public Insets getStableInsets() {
        return this.getSystemInsets();
    }

    public Insets getSystemGestureInsets() {
        return Insets.NONE;
    }

    public Insets getMandatoryInsets() {
        return this.getSystemInsets();
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getTappableElementInsets() {
        return this.getSystemInsets();
    }

    public void attachView(View view) {
    }

    public void reset() {
    }

    public InsetsConsumer inset(int left, int top, int right, int bottom) {
        // Ignores the offsets and returns the shared CONSUMED consumer.
        return CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isTypeVisible(int type) {
        // Reports every type as visible by default.
        return true;
    }

    public void setAnimationCallback(InsetsAnimationCallback2 a) {
    }

    public void setTypeInsets(Insets[] typeInsets) {
    }

    public void setSystemInsets(Insets systemInsets) {
    }

    public void setRootConsumer(InsetsConsumer rootConsumer) {
    }

    public void setImeInsets(Insets imeInsets) {
    }
}
