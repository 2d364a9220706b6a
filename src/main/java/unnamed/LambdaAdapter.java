package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Single-argument callback whose behaviour is chosen by {@code kind}; the two captured values are
 * cast to whatever that kind needs. Only kind 2 is in the build: the AI assistant's shown rewrite
 * (AiAssistantContent); the other kinds, which nothing in the build makes, wait in src/unbuilt
 * (LambdaAdapterUncalledParts).
 */
public final class LambdaAdapter implements Function1 {
    public final int kind;
    public final Object capture0;
    public final Object capture1;

    public LambdaAdapter(final int kind, final Object capture0, final Object capture1) {
        this.kind = kind;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 2: {
                final AiRewriteViewModel aiRewriteViewModel = (AiRewriteViewModel) capture0;
                final String s = (String) capture1;
                final String s2 = (String) o;
                s2.getClass();
                aiRewriteViewModel.getClass();
                s.getClass();
                final RewriteTracker currentRequest = aiRewriteViewModel.currentRequest;
                if (currentRequest != null && !((UiState) aiRewriteViewModel.getUiState().getValue()).isLoading() && !((UiState) aiRewriteViewModel.getUiState().getValue()).getHasError() && Intrinsics.areEqual(currentRequest.rewriteId, s) && !StringsKt.isBlank(s2)) {
                    aiRewriteViewModel.lastResult = s2;
                    currentRequest.markDisplayed();
                }
                return Unit.INSTANCE;
            }
            // The other kinds are not built (src/unbuilt/java/unnamed/LambdaAdapterUncalledParts.java).
            default:
                throw new IllegalArgumentException("LambdaAdapter kind " + kind);
        }
    }
}
