/*
 * A two-argument suspend lambda whose body is chosen by the index field, with target cast to the
 * type that index expects. Only index 8 is handled, and any other index throws
 * IllegalArgumentException from create and invoke. invoke first builds a fresh instance through
 * create, then runs invokeSuspend once with Unit. For index 8 the body looks up the
 * DeepLinkActivity's section in sectionTitles and saves the resolved title through the controller
 * from lazySecond. It then posts a DispatchRunnable4 carrying LauncherActivity.class and that
 * title on the UI thread.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

public final class IndexedSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object>{
	public final Object target;
	public final int index;
	/**
	 * Arity 2 goes to the base class; target stays untyped here and is cast only inside each
	 * index's branch.
	 */
	public IndexedSuspendLambda(Object target, Continuation continuation, int index) {
		super(2, continuation);
		this.index = index;
		this.target = target;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		switch(index){
			case 8:
				return new IndexedSuspendLambda((DeepLinkActivity)target, completion, 8);
			// The other indexes are not built (src/unbuilt/java/unnamed/IndexedSuspendLambdaUncalledParts.java).
			default:
				throw new IllegalArgumentException("IndexedSuspendLambda index " + index);
		}
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		final var c = (IndexedSuspendLambda)create(
			(CoroutineScope)scope, (Continuation)completion
		);
		Unit v0 = Unit.INSTANCE;
		// Index 8 discards the body's return value and returns Unit.
		switch(index){
			case 8:
				c.invokeSuspend(v0);
				return v0;
			default:
				throw new IllegalArgumentException("IndexedSuspendLambda index " + index);
		}
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		try {
			var coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
			switch(index){
				case 8:
					{
						// throwOnFailure rethrows when the coroutine was resumed with a failure,
						// so the body runs only on a successful result.
						ResultKt.throwOnFailure(result);
						final var dl = (DeepLinkActivity)target;
						final var lazy = dl.lazySecond;
						final Integer number = (Integer)DeepLinkActivity.sectionTitles.get(dl.section);
						String obj = null;
						// A section with no entry in sectionTitles leaves obj null: both saves are
						// skipped, but the runnable is still posted, with a null title.
						if(number != null){
							obj = dl.getString(number.intValue());
						}
						if(obj != null){
							((CvMenuController)lazy.getValue()).saveRestorePage(obj);
							((CvMenuController)lazy.getValue()).savePageSelected(obj);
						}
						dl.runOnUiThread(new DispatchRunnable4(11, dl, LauncherActivity.class, obj));
						break;
					}
			}
			return Unit.INSTANCE;
		}
		catch(Throwable e){
			// Checked exceptions pass through unwrapped.
			throw rethrow(e);
		}
	}
	
	/**
	 * The cast to T is erased at runtime, so any Throwable leaves unchanged; the declared
	 * RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
