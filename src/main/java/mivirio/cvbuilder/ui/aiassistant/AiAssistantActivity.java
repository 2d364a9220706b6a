/*
 * Hosts the AI rewrite screen. It reads the section and original text from the launching intent,
 * builds the rewrite view model with any saved state, and wires it into a data-bound layout with a
 * Compose area and five buttons. Subscribers see the content with ads hidden. Others see their
 * remaining free-use count, and opening the screen marks the explainer as seen and logs an
 * analytics event. onSaveInstanceState packs the view model's rewrite state into a nested bundle
 * under the key onCreate reads back, so the screen survives recreation.
 */
package mivirio.cvbuilder.ui.aiassistant;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Serializable;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

import mivirio.cvbuilder.databinding.ActivityAiAssistantBinding;
import unnamed.AiAssistantClickListener;
import unnamed.AiAssistantContent;
import unnamed.AiAssistantEntryTracking;
import unnamed.AiRewriteViewModel;
import unnamed.Analytics;
import unnamed.CvAssistantGate;
import unnamed.CvDataProvider;
import unnamed.InsetsHandler;
import unnamed.MenuViewModelFactory;
import unnamed.PromptFlow;
import unnamed.RewriteTracker;
import unnamed.UiState;

public final class AiAssistantActivity extends AppCompatActivity {
    /**
     * Intent extra keys a caller sets when launching this activity.
     */
    public static final String KEY_MENU_TYPE = "AI_ASSISTANT_ACTIVITY_KEY_MENU_TYPE";
    public static final String KEY_ORIGINAL_TEXT = "AI_ASSISTANT_ACTIVITY_KEY_ORIGINAL_TEXT";
    /**
     * Keys inside the nested bundle stored under SAVED_STATE_REWRITE by onSaveInstanceState.
     */
    private static final String KEY_REWRITE_TEXT = "rewrite_text";
    private static final String KEY_DISPLAYED_TEXT = "displayed_text";
    private static final String KEY_LOADING = "rewrite_loading";
    private static final String KEY_ERROR = "rewrite_error";
    private static final String KEY_USAGE_INCREMENTED = "usage_incremented";
    private static final String KEY_RETRY_COUNT = "retry_count";
    private static final String KEY_LAST_REQUEST = "request";
    /**
     * The nested rewrite bundle sits under this key in the activity's instance state; onCreate
     * reads the same key.
     */
    private static final String SAVED_STATE_REWRITE = "ai_rewrite_state";

    public AiRewriteViewModel viewModel;
    public ActivityAiAssistantBinding binding;
    public final Lazy subscriptionLazy;

    public AiAssistantActivity() {
        // The credential provider is resolved on the first getValue call and reused after that;
        // callers cast it to CvAssistantGate for subscription and free-limit checks.
        subscriptionLazy = LazyKt.lazy(AppServices::getCredentialProvider);
    }

    /** Menu section passed by the caller; defaults to the intro section. */
    public final MenuType getMenuType() {
        // API 33 and later use the typed getter; the older path checks the type by hand, so a
        // missing or foreign extra falls back to INTRO either way.
        if (Build.VERSION.SDK_INT >= 33) {
            MenuType menuType = getIntent().getSerializableExtra(KEY_MENU_TYPE, MenuType.class);
            return menuType == null ? MenuType.INTRO : menuType;
        }
        Serializable extra = getIntent().getSerializableExtra(KEY_MENU_TYPE);
        MenuType menuType;
        if (extra instanceof MenuType) {
            menuType = (MenuType) extra;
        } else {
            menuType = null;
        }
        return menuType == null ? MenuType.INTRO : menuType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle extras = getIntent().getExtras();
        String originalText;
        // Missing extras, a missing key or a null value all leave originalText as the empty
        // string.
        if (extras == null || (originalText = extras.getString(KEY_ORIGINAL_TEXT, "")) == null) {
            originalText = "";
        }
        MenuType menuType = getMenuType();
        // Null on a first launch; after recreation it holds the bundle written by
        // onSaveInstanceState.
        Bundle rewriteSavedState =
                savedInstanceState != null ? savedInstanceState.getBundle(SAVED_STATE_REWRITE) : null;
        AiAssistantEntryTracking tracking = AiAssistantEntryTracking.Companion
                .restore(getIntent().getBundleExtra("ai_assistant_entry_tracking"));
        // Entry tracking is passed on only when it was recorded for this same section with return
        // destination COMPARISON_ACTIVITY; any mismatch gives the factory null.
        AiAssistantEntryTracking entryTrackingState =
                tracking == null
                        || tracking.menuType != menuType
                        || tracking.returnDestination != PromptFlow.COMPARISON_ACTIVITY
                        ? null
                        : tracking;
        MenuViewModelFactory factory =
                new MenuViewModelFactory(originalText, menuType, rewriteSavedState, entryTrackingState);
        // ViewModelProvider returns an existing view model across configuration changes, so the
        // factory and its arguments are used only when none exists yet.
        viewModel = new ViewModelProvider(this, factory)
                .get(AiRewriteViewModel.class);

        EdgeToEdge.enable(this, SystemBarStyle.dark(0), SystemBarStyle.dark(0));

        binding = ActivityAiAssistantBinding.setContentView(this, R.layout.activity_ai_assistant);
        binding.setLifecycleOwner(this);
        binding.viewModel = viewModel;
        // Marks the binding dirty and requests a rebind so expressions using the newly assigned
        // viewModel are evaluated.
        synchronized (binding) {
            binding.dirtyFlags |= 4L;
        }
        binding.notifyPropertyChanged(1);
        binding.requestRebind();

        ComposeView composeView = binding.composeView;
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(108346418, true, new AiAssistantContent(this, 0)));

        View root = binding.root;
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsHandler(0));
        View layoutFooter = binding.layoutFooter;
        ViewCompat.setOnApplyWindowInsetsListener(layoutFooter, new InsetsHandler(1));

        binding.buttonClose.setOnClickListener(new AiAssistantClickListener(this, 0));
        binding.buttonProceed.setOnClickListener(new AiAssistantClickListener(this, 1));
        binding.buttonRetry.setOnClickListener(new AiAssistantClickListener(this, 2));
        binding.buttonSettings.setOnClickListener(new AiAssistantClickListener(this, 3));
        binding.buttonReload.setOnClickListener(new AiAssistantClickListener(this, 4));

        // Subscribers get the content shown and ads hidden, then return early, so no free-use
        // count is shown and no explainer flag or analytics is written.
        if (((CvAssistantGate) subscriptionLazy.getValue()).isSubscribed()) {
            ((ConstraintLayout) binding.adViewContainer.root).setVisibility(View.GONE);
            binding.adView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the spacer's room in the layout.
            binding.adSpacer.setVisibility(View.INVISIBLE);
            binding.composeView.setVisibility(View.VISIBLE);
            binding.subscriberContent.setVisibility(View.VISIBLE);
            return;
        }

        CvDataProvider reader = AppServices.fetchRequestConfig.repository.getPreferences();
        // Free limit minus the stored usage count, clamped at zero: a limit of 3 with 5 recorded
        // uses gives max(0, -2) = 0. A missing count reads as 0, so the full limit shows.
        int availableUses = Math.max(0, ((CvAssistantGate) subscriptionLazy.getValue()).getFreeLimit()
                - reader.getPreferences().getInt(CvDataProvider.resolveKey(reader, R.string.cv_assistant_usage_key), 0));
        // The plural form is chosen by availableUses, and the same number is formatted into the
        // text.
        binding.adView.setText(getResources()
                .getQuantityString(R.plurals.onboard_ai_assist_free_credits, availableUses, Integer.valueOf(availableUses)));

        // Mark the assistant explainer as seen and log that it was viewed.
        AiRewriteViewModel model = viewModel;
        // Written on every non-subscriber visit, not only the first.
        AppServices.fetchRequestConfig.repository.getPreferenceWriter().putBooleanPref(R.string.cv_assistant_has_seen_advert_key, true);
        // The same event is sent twice: once through logEvent with the section label as item_name,
        // and once through the event tracker without parameters.
        Analytics analytics = AppServices.getConfigDispatcher();
        String itemName = Analytics.getMenuLabel(model.getMenuType());
        Bundle params = new Bundle();
        params.putString("item_name", itemName);
        analytics.logEvent(R.string.analysis_event_ai_assistant_explainer_viewed, params);
        analytics.getEventTracker().trackEvent(R.string.analysis_event_ai_assistant_explainer_viewed);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        AiRewriteViewModel model = viewModel;
        Bundle savedState = new Bundle();
        // The current UI state supplies the text, loading and error flags; the other fields come
        // straight from the view model.
        UiState rewriteState = model.getUiState().getValue();
        savedState.putString(KEY_REWRITE_TEXT, rewriteState.getSubTitle());
        savedState.putString(KEY_DISPLAYED_TEXT, model.lastResult);
        savedState.putBoolean(KEY_LOADING, rewriteState.isLoading());
        savedState.putBoolean(KEY_ERROR, rewriteState.getHasError());
        savedState.putBoolean(KEY_USAGE_INCREMENTED, model.usageRecorded);
        savedState.putInt(KEY_RETRY_COUNT, model.resultCount);
        RewriteTracker lastRequestState = model.currentRequest;
        // Stores null when no request is in progress.
        savedState.putBundle(KEY_LAST_REQUEST, lastRequestState != null ? lastRequestState.toBundle() : null);
        outState.putBundle(SAVED_STATE_REWRITE, savedState);
        super.onSaveInstanceState(outState);
    }

    public static final class Companion {
        /**
         * The private constructor stops any instance from being created outside this class.
         */
        private Companion() {}
    }
}
