/*
 * Hosts AddPhotoComposeFragment in a bare FragmentActivity and plays the outside screens by hand:
 * the gallery pick and the uCrop crop screen are answered through Robolectric's shadow activity.
 * The cropped image ends up as cv_photo.jpg in the app's files directory. The screen, the account
 * upload to Firebase Storage and the PDF generator all read that file. A custom PdfDocument shadow
 * keeps every page canvas so the last test can read what the generator drew, and files, the
 * template choice and the preferences are removed or put back afterwards.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import static mivirio.cvbuilder.ViewText.find;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.legacy.PdfShadows;
import mivirio.cvbuilder.ui.addphoto.AddPhotoComposeFragment;
import unnamed.CvPdfGenerator;
import unnamed.Palette;
import unnamed.AppContainer;

/** Photo screen: a picked image goes through the square crop and becomes the CV photo; remove deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AddPhotoTest {

    @Test
    public void pickedImageIsCroppedIntoTheCvPhoto() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        // The fragment writes its title to the toolbar held in AppContainer.themeState, so one is
        // supplied before the fragment is attached.
        AppContainer.themeState.toolbar = toolbar;
        AddPhotoComposeFragment fragment = new AddPhotoComposeFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View screen = fragment.requireView();
        assertEquals("Add photo", toolbar.getTitle().toString());
        assertNotNull(find(screen, "No photo on your CV yet"));

        find(screen, "Choose a photo").performClick();
        // Choose a photo starts a gallery pick; the pick intent is kept so it can be answered with
        // receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40 by 40 PNG is written so the crop step has an image it can decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent carries an X aspect of 1 and a maximum width of 1000, the extras uCrop
        // reads for its output.
        assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0f);
        assertEquals(1000, crop.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
        // Creating the uCrop activity from the fragment's intent yields its result code and
        // intent, which are handed back as the crop screen's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Saving the cropped photo and redrawing the screen run as posted work, which idling the
        // main looper completes.
        shadowOf(Looper.getMainLooper()).idle();

        File photo = new File(app.getFilesDir(), "cv_photo.jpg");
        assertTrue(photo.length() > 0);
        assertNotNull(find(screen, "Your CV photo"));

        find(screen, "Remove photo").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Remove deletes the file itself, and the screen returns to its empty state.
        assertFalse(photo.exists());
        assertNotNull(find(screen, "No photo on your CV yet"));
    }

    @Test
    public void pickWithoutImageShowsAnIssueAndStartsNoCrop() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContainer.themeState.toolbar = new Toolbar(activity);
        AddPhotoComposeFragment fragment = new AddPhotoComposeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        find(fragment.requireView(), "Choose a photo").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // RESULT_OK with no data URI leaves nothing to crop, so the screen shows a toast and
        // starts no crop screen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());

        assertEquals("There was an issue loading the image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedInPhotoIsSavedToTheAccount() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContainer.themeState.toolbar = new Toolbar(activity);
        AddPhotoComposeFragment fragment = new AddPhotoComposeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The cropped photo is written in place first, because the crop result below carries no
        // data of its own.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "cv_photo.jpg"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The crop screen's answer: the cropped photo is in place.
        fragment.onActivityResult(69, Activity.RESULT_OK, new Intent());
        StorageReference stored = FirebaseStorage.getInstance().getReference("users/" + uid + "/profilePicture.png");
        // The upload finishes asynchronously, so the download is retried, with the main looper
        // idled between tries, for at most ten seconds of uptime.
        long end = SystemClock.uptimeMillis() + 10_000;
        // 1 << 20 caps each download at 1,048,576 bytes.
        while (!stored.getBytes(1 << 20).isSuccessful() && SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(stored.getBytes(1 << 20).getResult().length > 0);
        assertNotNull(find(fragment.requireView(), "Your CV photo"));
    }

    /** Keeps each PDF page's canvas, to read what was drawn on it. */
    @Implements(PdfDocument.class)
    public static class PagesPdfDocument extends PdfShadows.ShadowPdfDocument {
        /**
         * The list is static, so it outlives a single test; it is cleared just before the PDF is
         * generated.
         */
        static final List<Canvas> pages = new ArrayList<>();

        @Implementation
        @Override
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            PdfDocument.Page page = super.startPage(info);
            // Keeps the page's canvas once the parent shadow has created the page.
            pages.add(page.getCanvas());
            return page;
        }
    }

    // The CV photo is drawn on the PDF of a template with a photo.
    @Test
    @Config(shadows = {PagesPdfDocument.class})
    public void photoIsDrawnOnTheCvPdf() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, ?> kept = new HashMap<>(AppServices.getPreferences().getAll());
        File photo = new File(app.getFilesDir(), "cv_photo.jpg");
        try {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Choosing a template with a photo is what makes the generator read cv_photo.jpg.
            AppServices.fetchRequest.applyTemplate(Palette.ClassicWithPhoto, 0, null);
            PagesPdfDocument.pages.clear();
            // generate is a suspend function; runBlocking waits until the whole PDF has been
            // drawn, so the list of pages is complete.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new CvPdfGenerator().generate(continuation));

            // Robolectric's ShadowCanvas records each draw call as text, and the bitmap drawn from
            // the photo shows up there by its file name.
            String drawn = ((ShadowCanvas) Shadow.extract(PagesPdfDocument.pages.get(0))).getDescription();
            assertTrue(drawn, drawn.contains("cv_photo.jpg"));
        } finally {
            photo.delete();
            // The template choice is held in AppServices and would carry over into later tests, so
            // it is cleared along with the preferences.
            AppServices.fetchRequest.setLastTemplateChoice(null);
            PrefsBackup.putBack(AppServices.getPreferences(), kept);
        }
    }
}
