/*
 * Hosts the add-photo screen in a Compose view and runs a two-step image flow through activity
 * results. A successful result for request code 100 carries an image URI. That URI is handed to
 * UCrop for a square crop into a fixed app-private file. A successful crop result, request code
 * 69, then calls n0 on the view model and launches a LoadPhotosBlock coroutine in its scope. The
 * view model is first created in onCreateView, so onStart and the crop branch depend on that
 * having run.
 */
package mivirio.cvbuilder.ui.addphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.R;

import unnamed.AddPhotoContent;
import unnamed.AddPhotoViewModel;
import unnamed.AddPhotoViewModelFactory;
import unnamed.AppContainer;
import unnamed.AppRepository;
import unnamed.LoadPhotosBlock;
import unnamed.ThemeState;

public final class AddPhotoComposeFragment extends Fragment {

    public static final int UNSET = 0;

    /**
     * Null until onCreateView assigns it; onStart and the crop-result branch dereference it
     * without a check.
     */
    public AddPhotoViewModel viewModel;
    /**
     * Taken from AppContainer at construction; onStart writes the screen title into its toolbar.
     */
    public final ThemeState themeState;

    public AddPhotoComposeFragment() {
        AppRepository appRepository = AppContainer.appRepository;
        this.themeState = AppContainer.themeState;
    }

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick or crop matches neither branch
        // and is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A missing intent and an intent without data both give null, which leads to the
            // toast-and-report path below.
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                Toast.makeText(this.requireContext(), R.string.issue_loading_image, Toast.LENGTH_SHORT).show();
                Firebase firebase = Firebase.INSTANCE;
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("AddPhotoFragment onActivityResult");
                // A bare Throwable gives Crashlytics a non-fatal event whose stack trace points
                // here, next to the log line above.
                crashlytics.recordException(new Throwable());
                return;
            }
            String filename = getString(R.string.cropped_image_filename);
            // Every crop writes to this same file in internal storage, so each new crop replaces
            // the previous one.
            File destinationFile = new File(requireContext().getFilesDir(), filename);

            // Colors and limits go straight into the options bundle under UCrop's extra keys,
            // capping output at 1000 by 1000 pixels and encoding it as JPEG.
            UCrop.Options uCropOptions = new UCrop.Options();
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.StatusBarColor",
                    ContextCompat.getColor(this.requireContext(), R.color.back_button_color));
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.ToolbarColor",
                    ContextCompat.getColor(this.requireContext(), R.color.back_button_color));
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.UcropToolbarWidgetColor",
                    ContextCompat.getColor(this.requireContext(), R.color.toolbar_text));
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor",
                    ContextCompat.getColor(this.requireContext(), R.color.back_button_color));
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive",
                    ContextCompat.getColor(this.requireContext(), R.color.toolbar_text_darker));
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.MaxSizeX", 1000);
            ((Bundle) uCropOptions.optionBundle).putInt("com.yalantis.ucrop.MaxSizeY", 1000);
            ((Bundle) uCropOptions.optionBundle).putString("com.yalantis.ucrop.CompressionFormatName",
                    Bitmap.CompressFormat.JPEG.name());

            // Start UCrop
            Uri destinationUri = Uri.fromFile(destinationFile);
            // The intent pairs the picked URI with the fixed output file and a 1:1 aspect ratio,
            // then merges in the options bundle before targeting UCropActivity.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
            bundle.putAll((Bundle) uCropOptions.optionBundle);
            intent.setClass(this.requireContext(), UCropActivity.class);
            intent.putExtras(bundle);
            // The cropped result comes back to this same method, where 69 selects the second
            // branch.
            startActivityForResult(intent, 69);
        } else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            // Image cropping successful
            viewModel.n0();
            // The coroutine lives in the view model's scope, so it is cancelled when the view
            // model is cleared, not when this fragment's view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LoadPhotosBlock(viewModel, null));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keyed on this fragment, the provider returns the existing view model when the view is
        // recreated, so the factory builds one only the first time.
        viewModel = (AddPhotoViewModel) new ViewModelProvider(this,
                new AddPhotoViewModelFactory(this.requireContext(),
                        themeState))
                .get(AddPhotoViewModel.class);
        ComposeView composeView = new ComposeView(requireContext());
        // The composable content receives this fragment, and the number is the lambda's key for
        // the Compose runtime.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(568790512, true,
                new AddPhotoContent(
                        this,
                        14)
        ));
        return composeView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        viewModel.n0();
        String addPhoto = getString(R.string.add_photo);
        themeState.toolbar.setTitle(addPhoto);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // Here a missing activity or toolbar view is tolerated, whereas onStart sets the title on
        // the theme state's toolbar unconditionally.
        Toolbar toolbar = activity == null ? null : (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.add_photo));
        }
    }
}
