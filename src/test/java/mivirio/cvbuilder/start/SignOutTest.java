/*
 * Seeds a stored sign-in and two photo files, sends a SignOut request from SegWelcomeActivity to
 * AuthRequestHandlerActivity, and then checks that the sign-in state reads back null, both files
 * are gone and the launcher was started. AppServices is built once per process, so the prefs
 * written here are the ones the handler reads.
 */
package mivirio.cvbuilder.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;
import unnamed.AuthRequestType;

/** A sign-out request from a sign-in host goes to the auth handler, which clears the stored sign-in and the photo caches and restarts at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutClearsTheStoredSignInAndPhotosAndOpensTheLauncher() throws Exception {
        // The store AppServices holds (built once per process, as on a phone).
        AppServices.getAccountStore().prefs.edit().putString("user_id", "user-1").putString("request_id", "request-1").commit();
        // The account's photos kept on this device: the CV's and a library resume's.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cv_photo.jpg");
        // The second name follows the per-resume pattern, so the clearing has to cover library
        // resume photos as well as the CV photo.
        File resumePhoto = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resume_r1_photo.jpg");
        // Only the files' existence matters, so one byte of content is enough.
        Files.write(photo.toPath(), new byte[] {1});
        Files.write(resumePhoto.toPath(), new byte[] {1});
        SegWelcomeActivity host = Robolectric.buildActivity(SegWelcomeActivity.class).setup().get();

        host.launchFlow(AuthRequestType.SignOut);
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthRequestHandlerActivity.class.getName(), request.getComponent().getClassName());
        AuthRequestHandlerActivity handler = Robolectric.buildActivity(AuthRequestHandlerActivity.class, request).setup().get();
        // The handler does its clearing in posted work, which runs here, so the assertions below
        // see its result.
        shadowOf(Looper.getMainLooper()).idle();

        // A null state means no sign-in is left in the account store.
        assertNull(AppServices.getAccountStore().readSignInState());
        // One assertion over the OR fails if either photo is still there.
        assertFalse(photo.exists() || resumePhoto.exists());
        assertEquals(LauncherActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }
}
