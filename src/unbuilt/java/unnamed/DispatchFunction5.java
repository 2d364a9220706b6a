package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.RelativeLayout;

import io.customer.messaginginapp.gist.presentation.engine.EngineWebView;
import io.customer.messaginginapp.state.InAppMessagingState;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;

/**
 * Callback whose behaviour is chosen by kind, fixed at construction; kinds 28 and above all take
 * the default branch.
 */
public final class DispatchFunction5 implements Function1 {

    public final int kind;

    public DispatchFunction5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String inUserId = (String) obj;
                // These getClass() calls only throw NullPointerException on null input, here and
                // in the other branches.
                inUserId.getClass();
                AppServices appServices = AppServices.INSTANCE;
                // Every call draws a fresh id, so the same user gets a different path each time.
                String newEventId = AppServices.getLogger().idGenerator.nextId();
                return ResumeLibraryRepository2.Companion.profilePictureStoragePath(inUserId, newEventId);
            case 1:
                String jobId = (String) obj;
                jobId.getClass();
                // True only when the id is the current user's and the remote config does not
                // already contain it.
                return Boolean.valueOf(Intrinsics.areEqual(AppServices.getCurrentUserId(), jobId) && !AppServices.getRemoteConfigClient().contains(jobId));
            case 2: {
                ProviderState state = (ProviderState) obj;
                state.getClass();
                // Marks the state both requested and active in one step.
                state.requested = true;
                state.active = true;
                return unit;
            }
            case 3: {
                Map.Entry field = (Map.Entry) obj;
                field.getClass();
                // A non-String key fails this cast with ClassCastException.
                String key = (String) field.getKey();
                Object value = field.getValue();
                // arrays are printed element by element
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return key + " : " + value;
            }
            case 4: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 5: {
                Integer number = (Integer) obj;
                number.intValue();
                return number;
            }
            case 6:
                ReceiverConfig.configure((PropertyReceiver) obj);
                return unit;
            case 7:
                ReceiverConfig.configure((PropertyReceiver) obj);
                return unit;
            case 8: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 9:
                ReceiverConfig.configureActions((PropertyReceiver) obj, new ActionPair(new ObjectFactory(12), new ObjectFactory(13)));
                return unit;
            case 10: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 11:
                List records = (List) obj;
                records.getClass();
                // Returns another instance of this class rather than a value; invoking it yields
                // ErrorValue.DEFAULT.
                return new DispatchFunction5(12);
            case 12:
                EvalContext evalContext = (EvalContext) obj;
                evalContext.getClass();
                return ErrorValue.DEFAULT;
            case 13:
                ReceiverConfig.reset((PropertyReceiver) obj);
                return unit;
            case 14: {
                InetAddress address = (InetAddress) obj;
                address.getClass();
                // Text form of the address, as produced by getHostAddress.
                String hostAddress = address.getHostAddress();
                hostAddress.getClass();
                return hostAddress;
            }
            case 15: {
                FilterInput input = (FilterInput) obj;
                return Boolean.TRUE;
            }
            case 16:
                String text = (String) obj;
                return Boolean.FALSE;
            case 17:
                return EngineWebView.b((InAppMessagingState) obj);
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + "=" + value;
            case 19:
                MainActivity activity = (MainActivity) obj;
                ExamplesComposeFragment.Companion companion = ExamplesComposeFragment.Companion;
                activity.getClass();
                activity.navigateTo(ResumeMode.CvAssistant, false);
                return unit;
            case 20:
                Context context = (Context) obj;
                context.getClass();
                StyledView styledView = new StyledView(context, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height fitted to
                // the text.
                styledView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                styledView.setTextIsSelectable(true);
                return styledView;
            case 21:
                // Masking to 0..255 avoids a leading minus sign: (byte) -1 becomes 255, giving
                // "ff"; (byte) 10 gives "a", padded to two characters.
                int intValue = ((Byte) obj).byteValue() & 255;
                CharsKt.checkRadix(16);
                String string = Integer.toString(intValue, 16);
                string.getClass();
                return StringsKt.padStart(string, 2, '0');
            case 22:
                Pair header = (Pair) obj;
                header.getClass();
                String name = (String) header.getFirst();
                // Keeps the name as is and trims only the value.
                return new Pair(name, StringsKt.trim((CharSequence) header.getSecond()).toString());
            case 23:
                Pair candidate = (Pair) obj;
                candidate.getClass();
                // Keeps only pairs whose value is not blank.
                return Boolean.valueOf(!StringsKt.isBlank((String) candidate.getSecond()));
            case 24:
                Pair entryPair = (Pair) obj;
                entryPair.getClass();
                return (String) entryPair.getFirst() + ": " + (String) entryPair.getSecond();
            case 25:
                Map.Entry pendingEntry = (Map.Entry) obj;
                pendingEntry.getClass();
                TaskCompleter source = (TaskCompleter) pendingEntry.getValue();
                // Only entries with no result are completed; their sink is resumed with unit and
                // the entry reports true.
                boolean completed = source.result == null;
                if (completed) {
                    ResultSinkImpl resultSinkImpl = (ResultSinkImpl) source.sink;
                    resultSinkImpl.resume(unit);
                }
                return Boolean.valueOf(completed);
            case 26:
                Throwable error = (Throwable) obj;
                error.getClass();
                // May return null when the throwable has no cause.
                return error.getCause();
            case 27:
                Byte octet = (Byte) obj;
                octet.byteValue();
                // Uppercase two-digit hex; 10 gives "0A".
                return String.format("%02X", Arrays.copyOf(new Object[]{octet}, 1));
            case 28:
                CancelEvent cancelled = (CancelEvent) obj;
                return unit;
            default:
                CancelEvent canceled = (CancelEvent) obj;
                return unit;
        }
    }
}
