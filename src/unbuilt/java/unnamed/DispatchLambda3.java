package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.CancellationSignal;

import io.customer.messaginginapp.gist.presentation.engine.EngineWebView;
import io.customer.messaginginapp.type.ColorScheme;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment;

// Single-argument lambda; kind selects which body runs.
public final class DispatchLambda3 implements Mapper {
    /**
     * Selects the body that invoke runs, and so the type that target must have.
     */
    public final int kind;
    public final Object target;

    public DispatchLambda3(Object target, int ordinal) {
        kind = ordinal;
        this.target = target;
    }

    /**
     * Always kind 27; options is not kept.
     */
    public DispatchLambda3(EditCommand lines, EditBuffer options) {
        kind = 27;
        this.target = lines;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;

        // Kinds 21 to 24 break out and return Unit at the end; every other kind returns from its
        // own case.
        switch (kind) {
            case 0:
                FadeHost host = (FadeHost) target;

                LayerScope it = (LayerScope) o;
                it.getClass();

                float scaleX = 1.0F;
                // Stage ordinal 4 scales by 1 minus the animation value, so a value of 0.25 gives
                // 0.75. Stage 5 scales by the value directly. Any other stage keeps scale 1. With
                // instant set, stage 4 stays at 1 and stage 5 jumps to 0.
                switch (host.state.stage.ordinal()) {
                    case 4:
                        if (!host.instant) {
                            Animatable anim = host.anim;
                            if (anim == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("anim");
                                throw null;
                            }
                            scaleX = 1.0F - ((Number)anim.getValue()).floatValue();
                        }
                        break;
                    case 5:
                        if (host.instant) {
                            scaleX = 0.0F;
                        } else {
                            Animatable anim = host.anim;
                            if (anim == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("anim");
                                throw null;
                            }
                            scaleX = ((Number)anim.getValue()).floatValue();
                        }
                }

                // The same factor on both axes keeps the aspect ratio.
                it.setScaleX(scaleX);
                it.setScaleY(scaleX);

                float alpha = 1.0F;
                // With instant set, alphaAnim is not read and alpha stays 1.
                if (!host.instant) {
                    Animatable alphaAnim = host.alphaAnim;
                    if (alphaAnim == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alphaAnim");
                        throw null;
                    }
                    alpha = ((Number) alphaAnim.getValue()).floatValue();
                }

                it.setAlpha(alpha);
                return unit;
            case 1:
                // A collection that contains itself prints a marker instead of recursing into its
                // own toString.
                return o == (BaseCollection) target ? "(this Collection)" : String.valueOf(o);
            case 2:
                BaseMap owner = (BaseMap) target;

                Map.Entry it2 = (Map.Entry) o;
                it2.getClass();

                Object key;
                key = it2.getKey();

                // Keys and values equal to the map itself print a marker, so a self-referencing
                // map does not recurse.
                StringBuilder builder = new StringBuilder(key == owner ? "(this Map)" : String.valueOf(key)).append('=');

                Object value;
                value = it2.getValue();

                return builder.append(value == owner ? "(this Map)" : String.valueOf(value)).toString();
            case 3:
                CallbackNode holder = (CallbackNode) target;

                ActionEvent it3 = (ActionEvent) o;
                holder.callback.invoke(it3, Closeables.resolve(holder, LocalKeys.current));
                return Unit.INSTANCE;
            case 4:
                return ExperimentUtils.apply((Lazy) target, (ActionKey) o);
            case 5:
                LineCollector instance = (LineCollector) target;

                LinesOwner it4 = (LinesOwner) o;
                // A child whose placeOrder is Integer.MAX_VALUE contributes no lines.
                if (it4.placeOrder() == Integer.MAX_VALUE) {
                    return Unit.INSTANCE;
                } else {
                    // Dirty lines are recomputed by laying out children before the map is read.
                    if (it4.alignmentLines().dirty) {
                        it4.layoutChildren();
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) it4.alignmentLines().lineMap.entrySet()) {
                        instance.addLine((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), it4.innerCoordinator());
                    }

                    Coordinator coordinator = it4.innerCoordinator().wrappedBy;
                    coordinator.getClass();

                    // Walks outward through wrappedBy until it reaches the owner's inner
                    // coordinator, adding each level's lines at their position there. getClass
                    // throws if the chain ends before reaching it.
                    while (!coordinator.equals(instance.owner.innerCoordinator())) {
                        for (AlignmentLine alignmentLine : (Set<AlignmentLine>) instance.linesOf(coordinator).keySet()) {
                            instance.addLine(alignmentLine, instance.positionOf(coordinator, alignmentLine), coordinator);
                        }

                        coordinator = coordinator.wrappedBy;
                        coordinator.getClass();
                    }

                    return Unit.INSTANCE;
                }
            case 6:
                HostView view = (HostView) target;

                CoroutineScope scope = (CoroutineScope) o;

                return new TextInputHandle(view, view.getTextInputService(), scope);
            case 7:
                InputScopeHolder inputScope = (InputScopeHolder) target;

                return ((ScopedInput) o).withScope(inputScope.scope);
            case 8:
                return ((StyleResolver) target).resolve(((TextSpan)o).style);
            case 9:
                Resources resources = (Resources) target;

                return CoroutineUtils.resolveText((TextSpan) o, resources);
            case 10:
                HandleNode node = (HandleNode) target;

                SemanticsProps props = (SemanticsProps)o;
                // Places a middle-anchored cursor handle at node.position().
                HandleInfo value1 = new HandleInfo(CursorHandleType.Cursor, node.position(), HandleAnchor.Middle, true);
                SemanticsKeys key1 = SemanticsKeys.HANDLE;
                props.set(key1, value1);

                return Unit.INSTANCE;
            case 11:
                LayoutNodeHolder wrapper = (LayoutNodeHolder) target;

                wrapper.attach((ParentNode) o);

                return Unit.INSTANCE;
            case 12:
                ContextValue contextValue = (ContextValue) target;
                ((Context) o).getClass();
                return contextValue;
            case 13:
                ShapeSource loc = (ShapeSource) target;

                DependencyScope dependencies = (DependencyScope) o;
                DeferredValue ascension = new DeferredValue(loc, 4);
                return ascension;
            case 14:
                BrushSpec gradientBrush = (BrushSpec) target;

                DependencyScope dependencies1 = (DependencyScope) o;
                DeferredValue shaderSource = new DeferredValue(gradientBrush, 5);
                return shaderSource;
            case 15:
                ResourceEntry returnedEntry = (ResourceEntry) target;
                Map.Entry entry = (Map.Entry) o;

                int classToken = BottomNavFragment.classToken;
                entry.getClass();
                // Compares the value by identity, not by equals.
                return entry.getValue() != returnedEntry ? false : true;
            case 16:
                ScopedNode delegate = (ConfigNode) target;

                ConfigState config = (ConfigState) o;
                // Detached nodes ignore config changes; attached ones handle them in a launched
                // coroutine.
                if (delegate.attached) {
                    BuildersKt.launch(delegate.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(delegate, config, null, 21));
                }

                return Unit.INSTANCE;
            case 17:
                ContentInfoWrapper androidContentInfo = (ContentInfoWrapper) target;

                // o is an index into the clip items; an index out of range or an item with null
                // text throws.
                return androidContentInfo.info.getClip().getItemAt((Integer) o).getText().toString();
            case 18:
                BrushPaint painter = (BrushPaint) target;

                CanvasScope drawScope = (CanvasScope) o;

                CanvasScopeCompanion dx = CanvasScope.Companion;


                // The circle is centred with a radius of half the smaller side, so a 100 by 60
                // scope gives 30.
                float dy = SizeMath.minDimension(drawScope.size()) / 2.0F;
                long color = drawScope.center();
                int blendMode = CanvasScope.Companion.getDefaultBlendMode_0nO6VwU();

                drawScope.drawCircle(painter, dy, color, FillStyle.INSTANCE, blendMode);
                return unit;
            case 19:
                Map providers = (Map) target;

                ProviderTag tag = (ProviderTag) o;
                tag.getClass();
                // The tag is removed first, so a second call with it finds nothing. The released
                // flag also stops a handle from being torn down twice.
                ProviderHandle t = (ProviderHandle) providers.remove(tag);
                if (t != null && !t.released) {
                    t.released = true;
                    t.owner.detach(t);
                    WebContainer container = t.host.container;
                    NetworkMonitor monitor = container.networkMonitor;
                    NetworkCallbackImpl callback = (NetworkCallbackImpl) monitor.callback;
                    // The network callback is unregistered only if one was set. Listeners are then
                    // cleared, and the web view is removed from its container before it is
                    // destroyed.
                    if (callback != null) {
                        ((ConnectivityManager) monitor.connectivityManager).unregisterNetworkCallback(callback);
                    }
                    monitor.callback = null;
                    ((ArrayList) monitor.listeners).clear();
                    ManagedWebView webView = container.webView;
                    container.removeView(webView);
                    webView.removeAllViews();
                    webView.destroy();
                }

                return Unit.INSTANCE;
            case 20:
                CancellationSignal cancel = (CancellationSignal) target;

                Throwable cause = (Throwable) o;
                // Only a non-null cause cancels; a null cause leaves the signal untouched.
                if (cause != null) {
                    cancel.cancel();
                }

                return Unit.INSTANCE;
            case 21:
                ContactInfoFragment fragment = (ContactInfoFragment) target;

                Boolean result = (Boolean) o;
                fragment.wasRestored = result;
                break;
            case 22:
                StateHolder outsideProps = (StateHolder) target;

                StateValue insideProps = (StateValue) o;
                insideProps.getClass();
                outsideProps.current = insideProps.value();
                break;
            case 23:
                ClickAction onClick = (ClickAction) target;

                SemanticsProps props2 = (SemanticsProps) o;
                props2.getClass();
                // A null onClick leaves no click action in the properties.
                if (onClick != null) {
                    SemanticsActions.setOnClick(props2, onClick);
                }

                break;
            case 24:
                FetchTask fetch = (FetchTask) target;

                IOException e = (IOException) o;
                fetch.failed = true;
                break;
            case 25:
                CallbackAdapter2 bridgeParHold = (CallbackAdapter2) target;

                SegmentNode content = (SegmentNode) o;
                // Detached nodes skip their subtree. Attached ones first recurse into rightChild
                // with the same kind, then drop both child links.
                if (content.node.attached) {
                    if (content.rightChild != null) {
                        FilterUtils.traverseNode(content.rightChild, new DispatchLambda3(bridgeParHold, 25));
                    }

                    content.rightChild = null;
                    content.leftChild = null;
                    return TraversalAction.ContinueTraversal;

                } else {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
            case 26:
                StateTransition check = (StateTransition) target;

                TraversalTarget i = (TraversalTarget) o;
                // Entries that are not TargetNode always yield true.
                return (i instanceof TargetNode) ? (Boolean) check.invoke(i) : true;
            case 27:
                // The entry identical to target gets " > " and all others get three spaces, so the
                // columns line up.
                String prefix = ((EditCommand) target) == ((EditCommand) o) ? " > " : "   ";
                String contents;
                if (o instanceof CommitTextCommand) {
                    CommitTextCommand command = (CommitTextCommand) o;
                    // Text commands print only the text length, not the text itself.
                    contents = "CommitTextCommand(text.length=" + command.text.text.length() + ", newCursorPosition=" + command.newCursorPosition + ")";
                } else if (o instanceof SetComposingTextCommand) {
                    SetComposingTextCommand command = (SetComposingTextCommand) o;
                    contents = "SetComposingTextCommand(text.length=" + command.text.text.length() + ", newCursorPosition=" + command.newCursorPosition + ')';
                } else if (o instanceof ComposingRegionCommand) {
                    contents = ((ComposingRegionCommand) o).toString();
                } else if (o instanceof DeleteTextCommand) {
                    contents = ((DeleteTextCommand) o).toString();
                } else if (o instanceof DeleteCodePointsCommand) {
                    contents = ((DeleteCodePointsCommand) o).toString();
                } else if (o instanceof SelectionCommand) {
                    contents = ((SelectionCommand) o).toString();
                } else if (o instanceof FinishComposingTextCommand) {
                    contents = "FinishComposingTextCommand()";
                } else if (o instanceof DeleteAllCommand) {
                    contents = "DeleteAllCommand()";
                } else {
                    String name = Reflection2.classOf(o.getClass()).getSimpleName();
                    // A class without a simple name gets a placeholder.
                    contents = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                }

                return prefix.concat(contents);
            case 28:
                EngineWebView it5 = (EngineWebView) target;
                ColorScheme colorScheme = (ColorScheme)o;
                return EngineWebView.c(it5, colorScheme);
            default:
                ValueNode node1 = (ValueNode) target;
                ((EvalContext)o).getClass();
                return new EvaluateResultValue(node1.value);
        }

        return Unit.INSTANCE;
    }
}
