/*
 * Holds a StateValue and calls onValueChanged with a new value only when it differs by equals from
 * the current one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueState extends BaseController implements ValueStateOwner {

    public StateValue value;
    public Mapper onValueChanged;

    @Override
    public final void setValue(StateValue stateValue) {
        if (!Intrinsics.areEqual(this.value, stateValue)) {
            this.value = stateValue;
            this.onValueChanged.invoke(stateValue);
        }
    }
}
