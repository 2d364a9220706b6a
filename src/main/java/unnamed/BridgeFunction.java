/*
 * Wraps a two-argument function reference whose invoke picks one action by the opcode fixed at
 * construction. Depending on the opcode, it forwards an event name and bundle to the receiver's
 * settings logger, stores a float in a cache, records whether a descriptor element was read, moves
 * a section inside a view model's state flow, or launches a resume import coroutine. Each branch
 * casts the stored receiver to its own type, so the opcode and receiver must be paired correctly.
 * Opcodes other than 0, 1, 3, 9, 11 and 12 throw.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BridgeFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int opcode;

    public BridgeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int opcode = this.opcode;
        boolean enabled = true;
        switch(opcode) {
            case 0: {
                String event = (String)first;
                Bundle bundle = (Bundle)second;
                // These getClass calls act as null checks: a null event, bundle or receiver throws
                // NullPointerException before anything is logged.
                event.getClass();
                bundle.getClass();
                RewriteEventFactory holder = (RewriteEventFactory)this.receiver;
                holder.getClass();
                // Any failure from the logger is swallowed, so this branch always returns Unit.
                try {
                    holder.settings.logAiRewriteEvent(event, bundle);
                }
                catch(Throwable e) {
                }
                return Unit.INSTANCE;
            }
            // This branch is identical to case 0.
            case 1: {
                String event = (String)first;
                Bundle bundle = (Bundle)second;
                event.getClass();
                bundle.getClass();
                RewriteEventFactory holder = (RewriteEventFactory)this.receiver;
                holder.getClass();
                try {
                    holder.settings.logAiRewriteEvent(event, bundle);
                }
                catch(Throwable e) {
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String key = (String)first;
                // Any Number is accepted and narrowed to float, so a double 2.5 is stored as 2.5f.
                float value4 = ((Number)second).floatValue();
                key.getClass();
                AdviceState advice = (AdviceState)this.receiver;
                advice.getClass();
                advice.cache.put(key, value4);
                return Unit.INSTANCE;
            }
            case 9: {
                SerialDescriptor descriptor = (SerialDescriptor)first;
                int index = ((Number)second).intValue();
                descriptor.getClass();
                ReadFlagTracker flag = (ReadFlagTracker)this.receiver;
                flag.getClass();
                // The result is true only for a required element whose descriptor is nullable; an
                // optional element or a non-nullable one gives false, and the flag records the
                // same value.
                if(descriptor.isElementOptional(index) || !descriptor.getElementDescriptor(index).isNullable()) {
                    enabled = false;
                }
                flag.wasRead = enabled;
                return enabled;
            }
            case 11: {
                int fromIndex = ((Number)first).intValue();
                int toIndex = ((Number)second).intValue();
                MutableStateFlow source = ((ReorderSectionsViewModel)this.receiver).uiState;
                // Nothing happens while the sections load or save, or when the source and target
                // indices are equal.
                if(!((ReorderSectionsUiState)source.getValue()).isLoading() && !((ReorderSectionsUiState)source.getValue()).isSaving() && fromIndex != toIndex) {
                    Object expected;
                    ReorderSectionsUiState newState2;
                    do {
                        Object value;
                        // This is an optimistic update: it reads the state, builds a reordered
                        // copy and retries if another writer changed the flow meanwhile, so
                        // concurrent updates are not lost.
                        expected = value = source.getValue();
                        newState2 = (ReorderSectionsUiState)value;
                        List list = CollectionsKt.toMutableList((Collection)newState2.getSections());
                        int size = list.size();
                        // With out-of-range indices the state read is written back unchanged.
                        // toIndex may equal size, which moves the item to the end.
                        if(fromIndex >= 0 && fromIndex < size && toIndex >= 0 && toIndex <= size) {
                            SectionOrderItem item = (SectionOrderItem)list.remove(fromIndex);
                            // After the removal the list is one shorter, so the target is clamped
                            // to that size. With 4 sections, moving 1 to 4 leaves 3 items, gives
                            // target min(4,3)=3, and appends the item.
                            int target = list.size();
                            if(toIndex <= target) {
                                target = toIndex;
                            }
                            list.add(target, item);
                            // Every field except the sections list is carried over as is.
                            newState2 = newState2.copy(newState2.isLoading(), newState2.isSaving(), newState2.isRefreshing(), list, newState2.getHasIntro(), newState2.getErrorMessage(), newState2.getValidationError(), newState2.getSaveCompleted(), newState2.getIntroLoadState(), newState2.getOrderChangedAt());
                        }
                    } while(!source.compareAndSet(expected, newState2));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Context activity = (Context)first;
                Uri uri = (Uri)second;
                activity.getClass();
                uri.getClass();
                SegResumeImportViewModel viewModel = (SegResumeImportViewModel)this.receiver;
                viewModel.getClass();
                // The import runs in the view model's scope, so it stops when the view model is
                // cleared; invoke returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.importResume(activity, uri, continuation));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BridgeFunction opcode " + opcode + " is not in the build");
        }
    }
}
