/*
 * Hosts ViewCvFragment in a plain FragmentActivity with a hand-built app bar: a toolbar and three
 * image buttons under the ids the fragment looks up, plus a NavController registered on the
 * content view. The first test seeds a name and the Letter page size and checks the title and
 * button visibilities the fragment sets. It then polls the main looper until the PhotoView holds
 * the first page bitmap, checks its size, zoom settings and cached PDF file, and finally stops the
 * activity to see the bitmap cleared and the buttons switched back. The landscape test only reads
 * the zoom flag.
 */
package mivirio.cvbuilder.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.viewcv.ViewCvFragment;

/** Older View-CV screen: the CV is written as a PDF and its first page shown under the app bar's View-CV title; leaving the screen drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class,
        PdfShadows.ShadowPage.class})
public class ViewCvPreviewTest {

    /** The CV store AppServices holds lives for the whole test JVM: each test starts it empty and puts it back. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    // Each button starts in the opposite state to the one the fragment should set, so each
    // visibility assertion proves the fragment changed it.
    private static ImageButton appBarButton(Context context, int id, int visibility) {
        ImageButton button = new ImageButton(context);
        button.setId(id);
        button.setVisibility(visibility);
        return button;
    }

    // Returns null when the view has no drawable. Otherwise the drawable is cast to
    // BitmapDrawable, and any other drawable type would throw ClassCastException.
    private static Bitmap shownPage(PhotoView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void firstPageIsShownAndDroppedOnStop() {
        Context app = RuntimeEnvironment.getApplication();
        // "LETTER" selects the 612 × 792-point page, which sets the bitmap size checked below.
        AppServices.getPreferences().edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .putString(app.getString(R.string.cv_template_page_size_key), "LETTER")
                .apply();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // The older app bar: its toolbar and image buttons under the ids the screen names by number.
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(R.id.toolbar);
        ImageButton viewCvButton = appBarButton(activity, R.id.app_bar_toolbar_view_cv_button, View.VISIBLE);
        ImageButton settingsButton = appBarButton(activity, R.id.app_bar_toolbar_cv_settings_button, View.GONE);
        ImageButton downloadButton = appBarButton(activity, R.id.app_bar_toolbar_download_button, View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (View view : new View[] {toolbar, viewCvButton, settingsButton, downloadButton}) content.addView(view);
        // Registers a NavController on the content view, so a lookup from any view below it finds
        // a controller.
        Navigation.setViewNavController(content, new NavController(NavHostFragment.create(0)));
        ViewCvFragment fragment = new ViewCvFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow brings the fragment up to resumed, so the title and button visibilities are
        // already set without idling.
        assertEquals("View CV", toolbar.getTitle().toString());
        assertEquals(View.GONE, viewCvButton.getVisibility());
        assertEquals(View.VISIBLE, settingsButton.getVisibility());
        assertEquals(View.VISIBLE, downloadButton.getVisibility());

        PhotoView cvImage = fragment.requireView().findViewById(R.id.cv_image);
        // A ten-second real-time deadline bounds the polling. Each idle() runs results that the
        // background render has posted, and the loop stops as soon as a bitmap appears.
        long end = SystemClock.uptimeMillis() + 10_000;
        while (shownPage(cvImage) == null && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bitmap is twice the 612 × 792-point Letter page in each direction, which gives 1224
        // × 1584.
        assertEquals(1224, shownPage(cvImage).getWidth());
        assertEquals(1584, shownPage(cvImage).getHeight());
        assertTrue(cvImage.isZoomable());
        // The maximum zoom is exactly 2, with no tolerance.
        assertEquals(2f, cvImage.getMaximumScale(), 0f);
        // The PDF lands in the cache directory under the pdf_file_name string; a non-zero length
        // shows the write finished.
        assertTrue(new File(app.getCacheDir(), app.getString(R.string.pdf_file_name)).length() > 0);

        // Stopping drops the shown page and resets the app bar: the View CV button is shown again
        // and settings is hidden.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownPage(cvImage));
        assertEquals(View.VISIBLE, viewCvButton.getVisibility());
        assertEquals(View.GONE, settingsButton.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePreviewIsNotZoomable() {
        // No CV data or app bar views are added here, because only the zoom flag is read.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewCvFragment fragment = new ViewCvFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        PhotoView cvImage = fragment.requireView().findViewById(R.id.cv_image);
        assertFalse(cvImage.isZoomable());
    }
}
