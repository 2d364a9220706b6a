/*
 * Hosts the contact editor for the current resume as Compose content, backed by a
 * ContactInfoViewModel kept in this fragment's own view-model store. onStart sets the title and
 * reloads when the resume shown is no longer the current one. onResume starts a load unless one is
 * running, keeping MainActivity's loading indicator up until it ends. onPause and save requests
 * both save through the view model. A photo pick (request 100) goes to the uCrop cropper (request
 * 69), with a photo-store snapshot kept so a cancelled crop can roll back. onSaveInstanceState
 * writes the draft under the key onCreate reads.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public final class ContactInfoFragment extends Fragment
        implements SaveRequestListener {
    public static final int STATE_INIT;
    public final ViewModelLazy viewModel;
    /**
     * Starts false and mirrors every setMenuVisibility call as Compose state, so composed content
     * can observe whether this fragment's menu is visible.
     */
    public final MutableState visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    /**
     * Draft bundle restored in onCreate; onSaveInstanceState writes it back when the view model
     * has no current draft, so a restored draft is not dropped by a second save.
     */
    public Bundle contactDraft;
    public boolean wasRestored;

    /**
     * Wires the view model lazily: the store comes from this fragment, and the factory and
     * creation extras are the fragment defaults. The owner lazy uses LazyThreadSafetyMode.NONE,
     * which has no synchronisation, so it expects access from one thread.
     */
    public ContactInfoFragment() {
        Function0<ViewModelProvider.Factory> factoryProducer = () -> getDefaultViewModelProviderFactory();
        ContactInfoFragment self = this;
        Function0<Fragment> ownerProducer = () -> self;
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ContactInfoViewModel.class);
        Function0 storeProducer = () -> owner.getValue().getViewModelStore();
        Function0 extrasProducer = () -> getDefaultViewModelCreationExtras();
        // Nothing is created here; the view model is resolved on the first getViewModel call.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        visibleState.setValue(Boolean.valueOf(z));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(requireContext());
        composeView.setId(R.id.contact_info_compose_view);
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

        ContactInfoContent callback = new ContactInfoContent(this, 0);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-563291209, true, callback));
        return composeView;
    }

    @Override
    public final void onPause() {
        // getContext is null once the fragment is detached, and the save is then skipped.
        Context context = getContext();
        if (context != null) {
            getViewModel().save(context, false);
        }
        super.onPause();
    }

    @Override
    public final void onSaveRequested() {
        Context context = getContext();
        if (context != null) {
            // Saves with the same flag as onPause, so a save request and a pause store the draft
            // the same way.
            getViewModel().save(context, false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EditorSession session = getViewModel().getSession();
        String title = getString(R.string.menu_contact);
        // The title goes both to the editor session and, below, to the activity toolbar.
        session.setTitle(title);
        Context context = getContext();
        // The toolbar is looked up on each start, and a layout without R.id.toolbar leaves the
        // title unset there.
        Toolbar toolbar = (Toolbar) ((MainActivity) context).findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.menu_contact));
        }
        ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_resume_scan_button, 0, this);
        ContactInfoViewModel viewModel = getViewModel();
        // Falls back to the resume ID of a restored draft; with neither there is nothing to
        // compare against, so no reload starts.
        String resumeId = viewModel.resumeId;
        if (resumeId == null) {
            ContactDraft restored = viewModel.restoredDraft;
            resumeId = restored != null ? restored.resumeId : null;
            if (resumeId == null) {
                return;
            }
        }
        // Reload when the shown resume is no longer the current one.
        String currentId = viewModel.getSession().resumes.currentId();
        // Reloads unless both the shown ID and the loaded ID match the current one. Example: shown
        // "a", current "b" reloads; shown "a", current "a", loaded null also reloads.
        if (!currentId.equals(resumeId) || !currentId.equals(viewModel.loadedResumeId)) {
            // currentDraft may return null, as onSaveInstanceState checks, and the task receives
            // it unchanged.
            ContactDraft draft = viewModel.currentDraft();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadContactTask(viewModel, draft, null, null));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Null on first creation; otherwise the bundle onSaveInstanceState stored under
        // "contactDraft".
        contactDraft = bundle != null ? bundle.getBundle("contactDraft") : null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            ContactInfoViewModel viewModel = getViewModel();
            Job job = viewModel.loadJob;
            // An active job means a load is still running, so no second one starts; a finished or
            // cancelled job lets a new load begin.
            if (job == null || !job.isActive()) {
                MainActivity activity = null;
                if (context instanceof MainActivity) {
                    activity = (MainActivity) context;
                }

                // Stays null when the context is not a MainActivity. A placeholder callback stands
                // in when there is no loading indicator.
                Function0<Unit> invokable = null;
                if (activity != null) {
                    LoadingIndicator navController = activity.getLoadingIndicator();
                    if (navController == null) {
                        invokable = () -> Unit.INSTANCE;
                    } else {
                        // Shown before the launch so it covers the whole load; the matching hide
                        // runs in the completion handler.
                        navController.show();
                        invokable = () -> { navController.hide(); return Unit.INSTANCE; };
                    }
                }

                // Stored on the view model so the next onResume can see whether this load is still
                // active.
                Job atomicnode = viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContactTask(viewModel, context, null, 0));
                Function0<Unit> done = invokable;
                // invokeOnCompletion fires on success, failure and cancellation alike, so the
                // indicator is hidden in each case; for a job that already finished it runs at
                // once. With no MainActivity, done is null and the handler does nothing.
                Function1<Throwable, Unit> function = cause -> done != null ? done.invoke() : Unit.INSTANCE;
                atomicnode.invokeOnCompletion(function);
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 100: a picked photo, 69: the crop result; a cancelled pick switches the photo back off
        if (i == 100 && i2 != -1) getViewModel().updatePhotoVisible(false);
        if (i == 100 && i2 == -1) {
            Uri startActivity = intent != null ? intent.getData() : null;
            // A pick with no data URI aborts with a toast and a log entry instead of opening the
            // cropper; the photo switch goes back off, so one tap picks again.
            if (startActivity == null) {
                Toasts.show(R.string.error_save_photo);
                getViewModel().updatePhotoVisible(false);
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "ContactInfoFragment.onActivityResult", "null_uri", MapsKt.mapOf(new Pair[]{new Pair("requestCode", i), new Pair("resultCode", i2)}), 48);
                return;
            }
            ContactInfoViewModel viewModel = getViewModel();
            // Snapshots the photo store before cropping; a cancelled crop compares this snapshot's
            // version and key against the store to decide on rollback.
            PhotoSnapshot snapshot = ((PhotoStore) viewModel.getSession().photoStoreProvider.invoke()).snapshot();
            viewModel.pendingPhoto = snapshot;
            // The cropper writes its output to this file of the current resume.
            File itemPicture = getViewModel().getSession().resumes.photoFiles().cropFile();
            Bundle bundle = new Bundle();
            // Cropper styling and output limits: bitmaps up to 2048 px, JPEG at quality 80, output
            // at most 1024 by 1024.
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", requireContext().getColor(R.color.primaryColor1000));
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", requireContext().getColor(R.color.colorWhite));
            bundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", requireContext().getColor(R.color.primaryColor1000));
            bundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", requireContext().getColor(R.color.highlightColor400));
            bundle.putInt("com.yalantis.ucrop.MaxBitmapSize", 2048);
            bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
            bundle.putInt("com.yalantis.ucrop.CompressionQuality", 80);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1024);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", 1024);
            Uri uri = Uri.fromFile(itemPicture);
            Intent intent2 = new Intent();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("com.yalantis.ucrop.InputUri", startActivity);
            bundle2.putParcelable("com.yalantis.ucrop.OutputUri", uri);
            // A 1:1 aspect ratio forces a square crop.
            bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
            bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
            // Merges the options into the same extras as the input and output URIs, so the cropper
            // receives them in one intent.
            bundle2.putAll(bundle);
            intent2.setClass(requireContext(), UCropActivity.class);
            intent2.putExtras(bundle2);
            // Request code 69 routes the cropper's result to the branch below.
            startActivityForResult(intent2, 69, null);
            return;
        }
        if (i == 69) {
            if (i2 == -1) {
                ContactInfoViewModel viewModel2 = getViewModel();
                // Cleared before the task launches, so a later cancelled crop finds no snapshot to
                // roll back to.
                viewModel2.pendingPhoto = null;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropResultTask(viewModel2, null, 2));
                return;
            }
            ContactInfoViewModel itemlist = getViewModel();
            // A cancelled crop leaves the CV without a photo where it had none: the switch goes back off.
            if (itemlist.state.getValue().userPhoto == null) itemlist.updatePhotoVisible(false);
            PhotoSnapshot pending = itemlist.pendingPhoto;
            // Without a snapshot there is nothing to roll back to.
            if (pending == null) {
                return;
            }

            // Cleared first, so the snapshot is used for at most one rollback.
            itemlist.pendingPhoto = null;
            EditorSession menu = itemlist.getSession();
            PhotoStore cmd = (PhotoStore) menu.photoStoreProvider.invoke();

            // Cropping was cancelled: roll back only if the store still holds the pending photo.
            synchronized (cmd.lock) {
                // Checks and rollback run under the store's lock, so no other holder of that lock
                // changes the store in between. A newer version or different key means the store
                // moved on; example: snapshot version 3, store at 4, no rollback.
                if (cmd.version == pending.version && cmd.currentKey.invoke().equals((PhotoKey) pending.key)) {
                    cmd.rollback();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // A null draft writes nothing new here and falls back to contactDraft below.
        ContactDraft contactState = getViewModel().currentDraft();
        Bundle draft = null;
        if (contactState != null) {
            Set replacedFields = contactState.replacedFields;
            Bundle savedValues = Bundles.toBundle(contactState.values);
            savedValues.putString("resumeId", contactState.resumeId);
            // A draft with no saved values stores null under "savedValues".
            savedValues.putBundle("savedValues", contactState.savedValues != null ? Bundles.toBundle(contactState.savedValues) : null);
            // Each visibility flag is stored as a boolean under a fixed key, so renaming a key
            // changes the saved format.
            savedValues.putBoolean("fieldAddressVisible", contactState.addressVisible);
            savedValues.putBoolean("fieldDobVisible", contactState.dobVisible);
            savedValues.putBoolean("fieldLinkedInVisible", contactState.linkedInVisible);
            savedValues.putBoolean("fieldCustom1Visible", contactState.custom1Visible);
            savedValues.putBoolean("fieldCustom2Visible", contactState.custom2Visible);
            savedValues.putBoolean("fieldCustom3Visible", contactState.custom3Visible);
            savedValues.putBoolean("fieldCustom4Visible", contactState.custom4Visible);

            // An empty set leaves the "replacedFields" key absent rather than storing an empty
            // list.
            if (!((Collection) replacedFields).isEmpty()) {
                Iterable tcResourceExtension = (Iterable) replacedFields;
                // collectionSizeOrDefault gives the set's size, since a Set is a Collection, and
                // 10 only for a plain Iterable.
                Collection collection = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(tcResourceExtension, 10)));
                Iterator<Object> iterator2 = tcResourceExtension.iterator();
                while (iterator2.hasNext()) {
                    ContactField field = (ContactField) iterator2.next();
                    // Stores each field by its enum constant name, so each ContactField must be an
                    // enum constant or the cast throws.
                    String name = ((Enum) field).name();
                    collection.add(name);
                }

                // putStringArrayList takes an ArrayList, hence the copy.
                savedValues.putStringArrayList("replacedFields", new ArrayList<>(collection));
            }
            draft = savedValues;
        }
        if (draft == null) {
            // Keeps the draft restored in onCreate when the view model has none, so it survives
            // another recreation.
            draft = contactDraft;
        }
        if (draft != null) {
            // When both are null the outgoing bundle gets no "contactDraft" entry.
            bundle.putBundle("contactDraft", draft);
        }
    }

    /**
     * The only instance is built in the static block below and not kept.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
            this();
        }
    }

    /**
     * ViewModelLazy creates or fetches the view model on the first call and returns the cached
     * instance afterwards.
     */
    public final ContactInfoViewModel getViewModel() {
        return (ContactInfoViewModel) viewModel.getValue();
    }

    static {
        STATE_INIT = 0;
        new Companion(null);
    }
}
