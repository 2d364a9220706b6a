/*
 * Keeps the CV preview image view and shows each bitmap that the view model's preview LiveData
 * delivers. setLifecycleOwner must come before setViewModel, because the observation is made with
 * whatever owner is set at that moment.
 */
package mivirio.cvbuilder.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.github.chrisbanes.photoview.PhotoView;

import mivirio.cvbuilder.R;
import viewmodel.ViewCvViewModel;

/** Data binding for res/layout/fragment_view_cv.xml: cvImage shows the view model's CV preview. */
public final class FragmentViewCvBinding {
    public final View root;
    public final PhotoView cvImage;
    private LifecycleOwner lifecycleOwner;
    private ViewCvViewModel viewModel;

    private FragmentViewCvBinding(View root, PhotoView cvImage) {
        this.root = root;
        this.cvImage = cvImage;
    }

    public static FragmentViewCvBinding bind(View rootView) {
        PhotoView cvImage = rootView.findViewById(R.id.cv_image);
        // Only the image view is required; without it, bind throws.
        if (cvImage == null) {
            throw new NullPointerException("Missing required view in fragment_view_cv");
        }
        return new FragmentViewCvBinding(rootView, cvImage);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public ViewCvViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewCvViewModel viewModel) {
        this.viewModel = viewModel;
        // Each call adds one more observer, and every bitmap delivered replaces what the image
        // shows.
        viewModel.getCvPreview().observe(lifecycleOwner, cvImage::setImageBitmap);
    }
}
