/*
 * Robolectric tests of the contact screen that MainActivity shows on launch, driven through its
 * compose view by visible text and field hints rather than ids. Labels are found with
 * ViewText.find and text inputs with the local field(). Each action is followed by idle(), which
 * advances the main looper two seconds of fake time so that posted and delayed work settles. The
 * photo test plays both sides of activity results: it takes each intent the activity started and
 * feeds a chosen result back to it.
 */
package mivirio.cvbuilder.editor;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;

/**
 * On the contact screen MainActivity opens: what is typed is saved, an optional field
 * shows once switched on, a confirmed delete empties the details, and a picked photo becomes the CV photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

    @Test
    public void typedDetailsAreSavedOptionalFieldsShownAndDeleted() {
        // Nothing is clicked before this point, so the contact screen must be the one shown at
        // launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = activity.findViewById(R.id.contact_info_compose_view);
        assertNotNull(screen);

        // There is no save button: typing and one idle must be enough for the title to reach the
        // store.
        field(screen, "Full name").setText("Jane Smith");
        idle();
        assertEquals("Jane Smith", AppServices.fetchRequest.getRepositories().getPreferences().getContactInfo().getTitle());

        // A null here means no EditText carries that hint, so Date of birth is hidden until it is
        // switched on.
        assertNull(field(screen, "Date of birth"));
        // The sheet lists the optional fields by name, and tapping a name switches that field on.
        find(screen, "Show or hide fields").performClick();
        idle();
        find(screen, "Date of birth").performClick();
        idle();
        assertNotNull(field(screen, "Date of birth"));

        // The first tap only opens a confirmation prompt; the second tap on the same label
        // confirms the delete.
        find(screen, "Delete contact details").performClick();
        idle();
        assertNotNull(find(screen, "Delete all your contact details?"));
        find(screen, "Delete contact details").performClick();
        idle();
        // The delete empties the field on screen and the stored title, and it switches the
        // optional field back off.
        assertEquals("", field(screen, "Full name").getText().toString());
        assertEquals("", AppServices.fetchRequest.getRepositories().getPreferences().getContactInfo().getTitle());
        assertNull(field(screen, "Date of birth"));
    }

    // A field switched on stays shown, under its label, when the editor is opened again
    @Test
    public void switchedOnFieldStaysShownNextTime() {
        // Taken before the activity writes anything, and put back at the end of the test after the
        // assertions.
        Map<String, ?> kept = new HashMap<>(AppServices.getPreferences().getAll());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = activity.findViewById(R.id.contact_info_compose_view);
        find(screen, "Show or hide fields").performClick();
        idle();
        find(screen, "Date of birth").performClick();
        idle();
        // The sheet is opened once for each field that is switched on.
        find(screen, "Show or hide fields").performClick();
        idle();
        find(screen, "Custom field 1").performClick();
        idle();
        // The first activity is finished, so the fields must come from storage when the second
        // activity is built, not from the live screen.
        activity.finish();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(field(again.findViewById(R.id.contact_info_compose_view), "Date of birth"));
        // A custom field with no title of its own is labelled by its number
        assertNotNull(field(again.findViewById(R.id.contact_info_compose_view), "Custom field 1"));
        PrefsBackup.putBack(AppServices.getPreferences(), kept);
    }

    // CV photo from the contact screen: switching the photo on opens the picker; the pick
    // goes through the square crop and the cropped file is the CV photo, with a button to remove it.
    // After a pick without an image, a cancelled pick or crop, and after the photo is removed, one tap on the switch picks again.
    @Test
    public void photoSwitchedOnIsPickedCroppedAndShown() throws Exception {
        // The application context gives the cache directory for the picked image and the files
        // directory for the CV photo.
        Context app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = activity.findViewById(R.id.contact_info_compose_view);
        // RESULT_OK with an empty intent gives no image, so the next switchPhotoOn must still find
        // the switch off and start a fresh picker.
        shadowOf(activity).receiveResult(switchPhotoOn(activity, screen), Activity.RESULT_OK, new Intent());
        idle();
        // A cancelled pick with a null result intent.
        shadowOf(activity).receiveResult(switchPhotoOn(activity, screen), Activity.RESULT_CANCELED, null);
        idle();
        // A real 40×40 PNG is written to disk, so the crop step gets a decodable file behind a
        // file URI.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A valid pick starts the crop activity, which is taken off the queue and cancelled at
        // once.
        shadowOf(activity).receiveResult(switchPhotoOn(activity, screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();

        // The same file is picked again, and this time the crop is carried through.
        Intent pick = switchPhotoOn(activity, screen);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop request caps the output at 1024 pixels, read under UCrop's own extra key.
        assertEquals(1024, crop.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
        // The cropper is only created; whatever result code and intent it holds at that point are
        // handed back to MainActivity as the crop's result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();

        // A non-empty cv_photo.jpg in the files directory shows that the cropped image was
        // written.
        assertTrue(new File(app.getFilesDir(), "cv_photo.jpg").length() > 0);
        find(screen, "Remove photo").performClick();
        idle();
        // Removing the photo asks through an AlertDialog, and its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(app.getFilesDir(), "cv_photo.jpg").exists());
        // isBooleanTrue reads false once the photo has been removed.
        assertFalse(AppServices.fetchRequest.getRepositories().getPreferences().isBooleanTrue());
        // switchPhotoOn asserts that a picker intent was started, so this one call checks that a
        // single tap picks again after removal.
        switchPhotoOn(activity, screen);
    }

    /** Opens the sheet and taps its photo switch, which must be off: the picker it opens. */
    private static Intent switchPhotoOn(Activity activity, View screen) {
        // The sheet is reopened on every call, so the helper can be called over and over.
        find(screen, "Show or hide fields").performClick();
        idle();
        find(screen, "Add photo").performClick();
        idle();
        // getNextStartedActivity removes the intent from the started queue, so each call sees the
        // intent its own tap started.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        return pick;
    }

    private static void idle() {
        // idleFor moves the fake clock forward two seconds and runs everything due in that span,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The text field whose hint is the given label. */
    private static EditText field(View view, String hint) {
        // A depth-first search in which the first EditText whose hint matches wins. A null result
        // means no such field is shown, which the tests use to assert that a field is hidden.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
