package mivirio.cvbuilder.ui.addphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import b3.ContextCompat;

import com.google.firebase.ktx.Firebase;
import com.yalantis.ucrop.UCropActivity;

import fa.UCropOptions;

import g.ViewModelProvider;
import g.CrashReporter;

import ie.ViewModelKt;

import java.io.File;

import kh.AppContainer;

import mivirio.cvbuilder.R;

import uh.ThemeState;

import vf.AndroidSupportInjection;

import x.AddPhotoContent;

import xe.AppRepository;

import xh.AddPhotoViewModel;
import xh.AddPhotoViewModelFactory;
import xh.LoadPhotosBlock;

import ce.BuildersKt;

import kb.UiUtils;

/**
 * Hosts the add-photo screen in Compose. A picked image (request 100) is cropped square with UCrop
 * (request 69), then the photos are reloaded.
 */
public final class AddPhotoComposeFragment extends Fragment {

    public static final int UNSET = 0;

    public AddPhotoViewModel viewModel;
    public final ThemeState themeState;

    public AddPhotoComposeFragment() {
        AppRepository appRepository = AppContainer.appRepository;
        // Taken from the shared AppContainer when the fragment is built. onStart sets the toolbar
        // title through it.
        this.themeState = AppContainer.themeState;
    }

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled pick or crop changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picker may return no Intent or no URI. Either case shows a toast, records a
            // throwable and stops before cropping.
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                UiUtils.showToast(this.requireContext(), R.string.issue_loading_image);
                Firebase firebase = Firebase.INSTANCE;
                CrashReporter.logMessage(firebase, "AddPhotoFragment onActivityResult", firebase)
                        .recordException(new Throwable());
                return;
            }
            String filename = getString(R.string.cropped_image_filename);
            // Crops always go to one fixed name in internal storage, so each crop replaces the
            // last one.
            File destinationFile = new File(requireContext().getFilesDir(), filename);

            // Styles UCrop with the app colours, caps the output at 1000x1000 pixels and saves it
            // as JPEG.
            UCropOptions uCropOptions = new fa.UCropOptions(12);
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
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            // A 1:1 ratio forces a square crop.
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
            // The options are added after input, output and ratio, so any matching key in them
            // would win.
            bundle.putAll((Bundle) uCropOptions.optionBundle);
            intent.setClass(this.requireContext(), UCropActivity.class);
            intent.putExtras(bundle);
            // The request code 69 must match the crop branch below.
            startActivityForResult(intent, 69);
        } else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            // Image cropping successful
            viewModel.n0();
            // Reloads photos in the view model's scope, so the work stops when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                    null, 0,
                    new LoadPhotosBlock(viewModel, null),
                    3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here, so onStart and the crop result rely on the view having been created first.
        viewModel = (AddPhotoViewModel) new ViewModelProvider(this,
                new AddPhotoViewModelFactory(this.requireContext(),
                        themeState))
                .get(AddPhotoViewModel.class);
        ComposeView composeView = new ComposeView(requireContext());
        composeView.setContent(UiUtils.composableLambda(568790512,
                new AddPhotoContent(
                        this,
                        14),
                true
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
        // The activity can be null when detached, and it may have no toolbar. Either case skips
        // the title.
        Toolbar toolbar = activity == null ? null : (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.add_photo));
        }
    }
}
