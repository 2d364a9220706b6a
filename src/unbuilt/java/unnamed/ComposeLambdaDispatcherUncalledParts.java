// Moved out of the build (s3f): ComposeLambdaDispatcher's kinds 0, 1, 2, 7, 8, 10, 11, 12, 13, 17, 20, 21, 22, 23,
// 25, 27 and 28 that nothing in src/main/java or stubs/ constructs (no ComposeLambdaDispatcher(x, <kind>) anywhere):
// Compose internals under shipped short names (rect comparator, saver checks, modifier chain, snapshot observer,
// text selection), the sign-in request screen (AuthRequestHandlerActivity), the examples assistant panel (kind 13;
// ExamplesComposeFragment shows ComposeLambda kind 19) and the onboarding step event. Verbatim copies below.
// The other kinds stay in src/main/java/unnamed/ComposeLambdaDispatcher.java.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.hostedcv.HostedCvFragment;
import mivirio.cvbuilder.ui.jobsearch.JobSearchFragment;
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

/**
 * Each instance runs exactly one of the cases below, picked by functionId, and applies it to the
 * object stored in receiver. The two invoke arguments mean different things in each case: a
 * composer and a changed mask, two rectangles, a scope and a value, or a set.
 */
public final class ComposeLambdaDispatcherUncalledParts implements Function2 {
   /**
    * Set once in the constructor. An id with no case falls through to default, and invoke then
    * returns null without touching receiver.
    */
   public final int functionId;
   /**
    * Each case casts this to its own type. A receiver of the wrong type for the id throws
    * ClassCastException at that cast.
    */
   public final Object receiver;

   /**
    * Neither argument is checked, so a mismatched receiver and id only shows up when invoke runs.
    */
   public ComposeLambdaDispatcherUncalledParts(Object receiver, int functionId) {
      this.functionId = functionId;
      this.receiver = receiver;
   }

   /**
    * The three locals declared first are shared by all cases. onCancel and result start as null
    * and index starts at 0, and several cases return result or count with index without resetting
    * them.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      int id = this.functionId;
      // Only case 1 ever assigns this. Everywhere else it stays null.
      Function0 onCancel = null;
      // Returned as-is by cases 2, 20 and 28 when they have nothing to give back, so their "no
      // value" result is always null.
      Object result = null;
      // Loop counter in cases 20 and 23, and the literal 0 for the false value in case 13.
      int index = 0;
      switch(id) {
         case 0: {
            // A null or non-RectF argument fails at the casts below, before g runs.
            i2b comparator = (i2b)this.receiver;
            RectF firstRect = (RectF)first;
            RectF secondRect = (RectF)second;
            // Both rectangles go through ze5.a0 before g compares them, so g never sees a RectF
            // directly.
            return comparator.g(ze5.a0(firstRect), ze5.a0(secondRect));
         }
         case 1: {
            // Both states are read again further down to choose which screen is composed.
            AuthRequestHandlerActivity activity = (AuthRequestHandlerActivity)this.receiver;
            MutableState submittingState = activity.submittingState;
            MutableState loadingState = activity.loadingState;
            Composer composer = (Composer)first;
            // The boxed mask is unboxed here, so a null second argument throws
            // NullPointerException.
            int changed = (Integer)second;
            AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
            Composer.Companion composerCompanion = Composer.Companion;
            // Only a low two-bit value of 2 makes this false. For example, changed = 6 gives 6 & 3
            // = 2 and false, while changed = 7 gives 3 and true. Bit 0 is passed to O on its own.
            boolean shouldRun = (changed & 3) != 2;
            // Only the lowest bit of the mask is passed as the second argument to shouldExecute.
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // When O returns false, only R is called and nothing in the branch below runs.
            if(composerImpl.shouldExecute(shouldRun, forceFlag)) {
               // Read before the request lookup. A null status leaves the retry screen as the
               // fallback in the choice further down.
               SignInStatus status = (SignInStatus)activity.signInStatus.getValue();
               LocalSignInRequest request;
               // The current request is looked up only when the intent carries
               // LOCAL_SIGN_IN_REQUEST_ID. Without that extra, the screen behaves as if there were
               // no request.
               if(activity.getIntent().hasExtra("LOCAL_SIGN_IN_REQUEST_ID")) {
                  AppServices services = AppServices.INSTANCE;
                  // currentRequest may return null, and that has the same effect as a missing
                  // extra.
                  request = AppServices.localSignIn().currentRequest();
               } else {
                  request = null;
               }
               // onCancel stays null unless there is a request that is not completed. That null is
               // passed on to both the prompt and the status screen.
               if(request != null && !request.completed) {
                  // Every X call in this body is closed by p(false) on the same branch, including
                  // the otherwise empty branch below.
                  composerImpl.startReplaceGroup(248515988);
                  // Compares the activity with the value recorded for it in the previous
                  // composition, so a new activity instance rebuilds the remembered lambda.
                  boolean activityChanged = composerImpl.changedInstance(activity);
                  Object remembered = composerImpl.rememberedValue();
                  // A new SignInActionLambda is built only when h reports the activity as changed
                  // or L returns the empty marker of Composer.Companion. Otherwise the instance stored earlier
                  // through i0 is reused.
                  if(activityChanged || remembered == composerCompanion.getEmpty()) {
                     remembered = new SignInActionLambda(activity, 2);
                     composerImpl.updateRememberedValue(remembered);
                  }
                  onCancel = (Function0)remembered;
                  result = onCancel;
                  // Ends the group opened for this branch before any screen group is started, so
                  // the two groups never nest.
                  composerImpl.endReplaceGroup();
               } else {
                  // This empty group has a key of its own, so both outcomes of the request check
                  // take up one group in the same place, and the groups after it keep their
                  // positions.
                  composerImpl.startReplaceGroup(248571074);
                  composerImpl.endReplaceGroup();
               }
               // The screens are chosen in this order. The prompt shows while a request exists and
               // it is loading or submitting. Otherwise the status message shows when there is a
               // status, and otherwise the retry screen shows.
               if(request != null && ((Boolean)loadingState.getValue() || (Boolean)submittingState.getValue())) {
                  // Each of the three screens has a distinct group key. Moving from one screen to
                  // another therefore replaces that group's remembered values instead of reusing
                  // the ones stored for a different screen.
                  composerImpl.startReplaceGroup(248667795);
                  // Read again here rather than carried over from the condition, so the prompt
                  // gets the current submitting value.
                  boolean submitting = (Boolean)submittingState.getValue();
                  boolean promptEnabled = activity.isPromptEnabled();
                  // Each changedInstance and rememberedValue pair reads the next slot in order.
                  // Adding or reordering remember steps inside a branch shifts which stored value
                  // each step gets back.
                  boolean activityChanged = composerImpl.changedInstance(activity);
                  Object remembered = composerImpl.rememberedValue();
                  if(activityChanged || remembered == composerCompanion.getEmpty()) {
                     remembered = new SignInActionLambda(activity, 3);
                     composerImpl.updateRememberedValue(remembered);
                  }
                  // The prompt screen receives variant 3 as its first action and variant 4 as its
                  // second, in the order they are remembered here.
                  Function0 firstAction = (Function0)remembered;
                  boolean activityChangedAgain = composerImpl.changedInstance(activity);
                  Object rememberedSecond = composerImpl.rememberedValue();
                  if(activityChangedAgain || rememberedSecond == composerCompanion.getEmpty()) {
                     rememberedSecond = new SignInActionLambda(activity, 4);
                     composerImpl.updateRememberedValue(rememberedSecond);
                  }
                  // request cannot be null here because the branch condition tested it, so
                  // requesterName is always read from a real request.
                  SignInScreens.promptScreen(submitting, promptEnabled, firstAction, (Function0)rememberedSecond, onCancel, request.requesterName, composerImpl, 0);
                  composerImpl.endReplaceGroup();
               } else if(status != null) {
                  composerImpl.startReplaceGroup(249156634);
                  // status is known to be non-null in this branch, so message and isError always
                  // come from a status object.
                  String message = status.message;
                  boolean isError = status.isError;
                  boolean activityChanged = composerImpl.changedInstance(activity);
                  Object remembered = composerImpl.rememberedValue();
                  if(activityChanged || remembered == composerCompanion.getEmpty()) {
                     remembered = new SignInActionLambda(activity, 5);
                     composerImpl.updateRememberedValue(remembered);
                  }
                  Function0 firstAction = (Function0)remembered;
                  boolean activityChangedAgain = composerImpl.changedInstance(activity);
                  Object rememberedSecond = composerImpl.rememberedValue();
                  if(activityChangedAgain || rememberedSecond == composerCompanion.getEmpty()) {
                     rememberedSecond = new SignInActionLambda(activity, 6);
                     composerImpl.updateRememberedValue(rememberedSecond);
                  }
                  // onCancel is the same value that was handed to the prompt branch. It is null
                  // whenever there is no request or the request is completed.
                  SignInScreens.statusScreen(message, isError, firstAction, (Function0)rememberedSecond, onCancel, composerImpl, 0);
                  composerImpl.endReplaceGroup();
               } else {
                  composerImpl.startReplaceGroup(1393524205);
                  // The loading flag is passed on so the retry screen can reflect an ongoing load,
                  // even though no request was found.
                  boolean loading = (Boolean)loadingState.getValue();
                  boolean activityChanged = composerImpl.changedInstance(activity);
                  Object remembered = composerImpl.rememberedValue();
                  if(activityChanged || remembered == composerCompanion.getEmpty()) {
                     // A reference to retrySignIn is built and stored only when h reports a change
                     // or nothing is stored yet.
                     Function0 retryReference = () -> { activity.retrySignIn(); return Unit.INSTANCE; };
                     composerImpl.updateRememberedValue(retryReference);
                     remembered = retryReference;
                  }
                  // Gets whichever retry reference is stored for this group, which is either new
                  // or kept from an earlier composition.
                  ComposeScreens.signInRetry(loading, (Function0)remembered, composerImpl, 0);
                  composerImpl.endReplaceGroup();
               }
            } else {
               // Leaves the content composed last time in place when shouldExecute declines to
               // run.
               composerImpl.skipToGroupEnd();
            }
            // Always Unit, whichever branch ran. The onCancel value copied into result does not
            // change what is returned.
            return Unit.INSTANCE;
         }
         case 2: {
            // A null second argument throws NullPointerException when longValue is called below.
            ct9 saver = (ct9)this.receiver;
            Long value = (Long)second;
            // The value is handed back only when ft9.a accepts it for this saver; otherwise the
            // result is null.
            return ft9.a(saver, value.longValue()) ? value : result;
         }
         case 7: {
            // The argument is tested against each type in turn, and a value of none of these types
            // is ignored.
            ku8 manager = (ku8)this.receiver;
            // The three type checks are independent. An object of several of these types gets
            // every matching treatment.
            if(second instanceof lv1) {
               lv1 observer = (lv1)second;
               tw6 observers = manager.h;
               // The observer set is created for the first lv1 and then kept in manager.h for
               // later ones.
               if(observers == null) {
                  tw6 emptySet = oj9.a;
                  observers = new tw6();
                  manager.h = observers;
               }
               // The observer is added to the set and also handed to manager.f, so it is recorded
               // in both places.
               observers.k(observer);
               manager.f.b(observer);
            }
            if(second instanceof cj4) {
               manager.e((cj4)second);
            }
            if(second instanceof gq8) {
               ((gq8)second).c();
            }
            return Unit.INSTANCE;
         }
         case 8: {
            // The second argument is never read. Only the composer is used, and the changed value
            // passed on is always derived from 1.
            p1b content = (p1b)this.receiver;
            Composer composer = (Composer)first;
            jma.m(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 10: {
            // Every call returns the same object, whatever arguments are passed.
            e04 constant = (e04)this.receiver;
            // Both arguments are ignored; the receiver itself is the result.
            return constant;
         }
         case 11: {
            // Only the composer argument is read. The changed mask in the second argument is
            // ignored.
            gza holder = (gza)this.receiver;
            Composer composer = (Composer)first;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // The read of holder.b is bracketed by X and p(false). The string itself is returned
            // instead of Unit.INSTANCE.
            composerImpl.startReplaceGroup(666084174);
            String text = holder.b;
            composerImpl.endReplaceGroup();
            // A null holder.b would come back as null here, because nothing checks it.
            return text;
         }
         case 12: {
            // This case, case 17 and case 25 are laid out the same way. Each calls its receiver's
            // a with the composer and the changed flags derived from 1.
            t53 content = (t53)this.receiver;
            Composer composer = (Composer)first;
            content.a(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 13: {
            ExamplesComposeFragment fragment = (ExamplesComposeFragment)this.receiver;
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            ExamplesComposeFragment.Companion companion = ExamplesComposeFragment.Companion;
            // index is still 0 here, so shouldRun is 1 when the low two bits of changed are not 2,
            // and 0 when they are.
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int forceFlag = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.shouldExecute(shouldRun != 0, forceFlag)) {
               // Read on every run that executes, so the route always gets the current value of
               // viewModel.
               ExamplesViewModel value = (ExamplesViewModel)fragment.viewModel.getValue();
               // The flow's current value is unboxed to a primitive, so a null emission would
               // throw NullPointerException.
               boolean showing = (Boolean)SnapshotStateKt.collectAsState(fragment.showingFlow, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 1).getValue();
               boolean fragmentChanged = composerImpl.changedInstance(fragment);
               Object remembered = composerImpl.rememberedValue();
               if(fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                  // Only a fresh fragment instance, or an empty slot, causes this reference to be
                  // built again. Otherwise the stored one is passed on.
                  Function0 reference = () -> { fragment.onGenerateExamplesClicked(); return Unit.INSTANCE; };
                  composerImpl.updateRememberedValue(reference);
                  remembered = reference;
               }
               // The view model, the showing flag and the remembered click reference are all
               // passed in one call.
               CvComposeUtils.ExamplesAssistantRoute(value, showing, (Function0)remembered, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 17: {
            x75 content = (x75)this.receiver;
            Composer composer = (Composer)first;
            content.a(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 20: {
            // The receiver produces the list itself. This case only checks that list and copies
            // it.
            Function2 listProducer = (Function2)this.receiver;
            wi9 scope = (wi9)first;
            // A result that is not a List fails with ClassCastException at this cast.
            List items = (List)listProducer.invoke(scope, second);
            Collection collection = (Collection)items;
            // The size is read once before the loop, so the produced list must not change size
            // while it is checked.
            int size = collection.size();
            // Every non-null item has to be storable by the registry before the list is saved.
            for(; index < size; index++) {
               Object item = items.get(index);
               // Null items are never checked, and a null registry lets every item through.
               if(item != null) {
                  // The scope is cast to ph9 only when a non-null item is reached. A list of nulls
                  // never makes this cast, so it passes through with any scope.
                  uh9 registry = ((ph9)scope).b;
                  if(registry != null && !registry.b(item)) {
                     // The first item the registry refuses stops the scan. fy6.l gets the index,
                     // the item and the message pieces, and null is returned instead of a list.
                     fy6.l(index, " can't be saved: ", item, "item at index ");
                     // result has not been assigned at this point, so a refused item always yields
                     // null.
                     return result;
                  }
               }
            }
            // An empty list yields null rather than an empty list. Otherwise the items are copied
            // into a new ArrayList, so later changes to the produced list do not reach the
            // returned one.
            if(!collection.isEmpty()) {
               // The copy keeps the original order, and any null items stay in it.
               result = new ArrayList<>(collection);
            }
            return result;
         }
         case 21: {
            yza target = (yza)this.receiver;
            // Only the packed value of the second argument is used. The first argument is ignored.
            target.d(((OffsetFormatter)second).packedValue);
            return Unit.INSTANCE;
         }
         case 22: {
            pr9 selection = (pr9)this.receiver;
            // The range is computed from this layout's own text, so the selection covers the whole
            // text in one direction or the other.
            hr9 layout = (hr9)first;
            // When selection.c is set, the range runs from the text length down to 0; otherwise it
            // runs from 0 up to the length. For a 12-character text that is (12, 0) or (0, 12).
            return selection.c ? layout.c(layout.f.a.a.b.length(), 0) : layout.c(0, layout.f.a.a.b.length());
         }
         case 23: {
            zu6 observer = (zu6)this.receiver;
            // Handed to the action below together with observer and pending. Nothing else in this
            // case reads it.
            Set changedSet = (Set)first;
            ls8 pending = new ls8();
            // The slot walk and the e calls on the pending list both run while observer.a is held.
            synchronized(observer.a) {
               sw6 scopes = observer.b;
               // This single action is called once for every occupied slot found in the walk that
               // follows.
               tn3 action = new tn3(17, changedSet, observer, pending);
               // Checks that the action can be treated as a function of one argument before it is
               // called with one element at a time.
               TypeIntrinsics.beforeCheckcastToFunctionOfArity(action, 1);
               Object[] elements = scopes.b;
               long[] metadata = scopes.a;
               // With a metadata array of length 1 or 0, lastGroup is negative and no slot is
               // visited.
               int lastGroup = metadata.length - 2;
               // Walks the packed control bytes and visits every occupied slot.
               if(lastGroup >= 0) {
                  int group = 0;
                  while(true) {
                     // A working copy of the group's word. It is shifted one byte per slot, while
                     // metadata itself is left unchanged.
                     long word = metadata[group];
                     // The negative constant has the same bit pattern as 0x8080808080808080. A
                     // group is therefore skipped only when all eight of its bytes have bit 7 set
                     // and bit 0 clear; every other group is scanned byte by byte.
                     if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // group - lastGroup is zero on the last group and negative before it, so
                        // the last group gets 7 slots and every other group gets 8. With metadata
                        // of length 3, lastGroup is 1: group 0 scans 8 slots and group 1 scans 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for(int slot = 0; slot < slots; slot++) {
                           // A low byte below 128 has its high bit clear and marks a slot to
                           // visit. Its element sits at group * 8 + slot, so slot 3 of group 2
                           // reads elements[19].
                           if((0xffL & word) < 128L) {
                              // The slot's element is passed as it is, without a null check, so a
                              // null element reaches the action.
                              action.invoke(elements[(group << 3) + slot]);
                           }
                           // Shifting right by one byte brings the next slot's control byte into
                           // the low eight bits.
                           word >>= 8;
                        }
                        // Only the last group is shorter than 8, so this ends the walk after it.
                        if(slots != 8) {
                           break;
                        }
                     }
                     // Groups that were skipped also end here when they are the last group, so the
                     // walk never reads past lastGroup.
                     if(group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
               // pending.a stays null when nothing was gathered, and then no e call is made.
               List collected = (List)pending.a;
               if(collected != null) {
                  // The size is read once, and index starts at 0 because case 23 has not used it
                  // before this loop.
                  int size = ((Collection)collected).size();
                  for(; index < size; index++) {
                     ((ku9)collected.get(index)).e(Unit.INSTANCE);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 25: {
            // Only the composer argument is used. The changed mask in the second argument is
            // ignored.
            l58 content = (l58)this.receiver;
            Composer composer = (Composer)first;
            content.a(composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 27: {
            AnalyticsAction step = (AnalyticsAction)this.receiver;
            // The first argument must implement AnalyticsTarget, otherwise the cast throws.
            Analytics logger = (AnalyticsTarget)first;
            // The value of step.name() is sent under the key step_name with the
            // onboarding_step_completed event.
            Map map = Collections.singletonMap("step_name", step.name());
            // One event is logged per call. Nothing here checks whether the same step was already
            // reported.
            logger.logEvent("onboarding_step_completed", map);
            return Unit.INSTANCE;
         }
         case 28: {
            // The second argument is tested for its type below instead of being assumed to be a
            // c9a.
            vi9 saver = (vi9)this.receiver;
            wi9 scope = (wi9)first;
            bx6 state = (bx6)second;
            // Only c9a states can be saved. Any other bx6 fails with the custom-Saver
            // message.
            if(state instanceof c9a) {
               c9a snapshotState = (c9a)state;
               // The saver works only on the current value, read once at save time. The state
               // object itself is never passed to it.
               Object saved = saver.e(scope, snapshotState.getValue());
               // When the saver yields null for the current value, null is returned. Otherwise the
               // saved value is wrapped together with the original state's policy.
               if(saved != null) {
                  // The policy is taken from the state, so the saved wrapper keeps the same policy
                  // as the original.
                  e9a policy = snapshotState.d();
                  result = new gp7(saved, policy);
               }
            } else {
               throw new IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
            }
            return result;
         }
         // Ids with no case of their own, such as 3 to 6, get null here rather than an exception.
         default:
            return null;
      }
   }
}
