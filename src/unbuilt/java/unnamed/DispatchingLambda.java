/*
 * A one-argument callback whose behaviour is chosen by kind, with owner and extra cast to
 * different types in each case. Kind 0 clears a coordinator's pending request, 1 places a layout
 * item, and 2 reports a scroll offset with a motion. Any other value launches a fling coroutine in
 * the handler's scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingLambda extends ContinuationLambdaBase implements Mapper {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public DispatchingLambda(int kind, Object owner, Object extra) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable)obj;
                RequestCoordinator coordinator = (RequestCoordinator)this.owner;
                // pendingRequest is read and cleared under the coordinator's lock. It is cleared
                // only while it is still this request, so the end of an older request cannot wipe
                // out a newer one.
                synchronized (coordinator.lock) {
                    DeferredRequest deferredRequest = coordinator.pendingRequest;
                    DeferredRequest deferredRequest2 = (DeferredRequest)this.extra;
                    if (deferredRequest == deferredRequest2) {
                        coordinator.pendingRequest = null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LayoutPlacer placer = (LayoutPlacer)obj;
                LayerOwner layerOwner = (LayerOwner)this.extra;
                // Places the owner item at offset 0,0 using the layer block held by extra.
                placer.place(((LayoutItem)this.owner), 0, 0, layerOwner.layerBlock);
                return Unit.INSTANCE;
            case 2:
                OffsetMotion offsetMotion = (OffsetMotion)obj;
                // Dereferences the argument so that a null motion fails here with a
                // NullPointerException.
                offsetMotion.getClass();
                ((Function2)this.owner).invoke(((FlingHandler)this.extra).scrollState.offset, offsetMotion);
                return Unit.INSTANCE;
            default:
                OffsetMotion offsetMotion2 = (OffsetMotion)obj;
                offsetMotion2.getClass();
                FlingHandler flingHandler = (FlingHandler)this.owner;
                // The fling block carries the scroll action, the handler and the motion into the
                // launched coroutine.
                ActivityHelper.launch(flingHandler.getScope(), null, null, new FlingLaunchBlock(((ScrollAction)this.extra), flingHandler, offsetMotion2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
