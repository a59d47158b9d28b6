/*
 * Robolectric tests that start the camera and file attachment activities with intents built by a
 * ResultContract. Each permission request is answered through grant, then a fake camera or picker
 * result is fed back. The screen's result code and intent are decoded by that same contract's
 * parseResult. Each test begins from StartHarness.reset and waits with await until the screen is
 * finishing before reading its result.
 */
package com.dorvalin.attachment;

import static com.ralrolor.evvelin.start.StartHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.attachments2.AttachFilesInput;
import app.attachments2.AttachFilesResult;

import camera.attachment.AttachmentResult;
import camera.attachment.CameraAttachmentInput;

import com.dorvalin.attachment.camera.view.impl.CameraAttachmentActivity;
import com.dorvalin.attachment.file.view.impl.FileAttachmentActivity;
import com.dorvalin.userpermission.RequestUserPermissionActivity;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.start.StartHarness;

import contracts.ResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera and file attachment screens, opened through the app's ResultContract as the employee screens do;
 * files are shared through the attachment file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentJobsTest {
    /**
     * Must equal the authority the attachment screens pass to FileProvider; the camera test
     * compares the output uri's authority against it.
     */
    static final String AUTHORITY = "com.ralrolor.evvelin.attachmentfileprovider";

    /** FileProvider keeps each authority's folders for the process; each test has its own app folders. */
    @Before
    public void forgetTheProvidersFolders() throws Exception {
        // Reflection on FileProvider's private static field: if androidx renames it,
        // getDeclaredField throws NoSuchFieldException and every test here fails before it starts.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Answers the permission screen the attachment screen started, as that screen does when the user allows it: the
     * system grants only a permission the manifest declares on this SDK.
     */
    static void grant(Activity screen, String permission) throws Exception {
        // Takes the next activity started for a result, so grant calls must follow the order the
        // screen asks. In the camera test that is storage first, then camera.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RequestUserPermissionActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(permission, asked.intent.getStringExtra(RequestUserPermissionActivity.KEY_PERMISSION_NAME));
        // Looks the permission up in the app package's requestedPermissions. A permission the
        // manifest lacks is sent back with IS_PERMISSION_GRANTED false, which is a denial.
        boolean declared = Arrays.asList(screen.getPackageManager().getPackageInfo(screen.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(permission);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(RequestUserPermissionActivity.IS_PERMISSION_GRANTED, declared));
    }

    // The camera app gets a content uri of the attachment provider to write into; the photo comes back as the
    // contract's attachment, with its size.
    @Test
    public void aPhotoTakenWithTheCameraComesBackAsAnAttachment() throws Exception {
        EvveLin app = StartHarness.reset();
        // Registers an activity for ACTION_IMAGE_CAPTURE in Robolectric's package manager, so the
        // capture intent has a handler to resolve to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // One contract instance both builds the start intent and parses the result, so both sides
        // use the same request setup.
        ResultContract<CameraAttachmentInput, AttachmentResult> contract = new ResultContract<>(1);
        CameraAttachmentActivity screen = Robolectric.buildActivity(CameraAttachmentActivity.class,
                contract.createIntent(app, new CameraAttachmentInput("IMG_"))).setup().get();
        grant(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grant(screen, Manifest.permission.CAMERA);

        // Once both permissions are answered, the next activity started for a result must be the
        // capture.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, output.getAuthority());
        // Ties the uri handed to the camera to presenter.photoFile: the file the screen later
        // reads is the one this test writes.
        assertEquals(FileProvider.getUriForFile(app, AUTHORITY, screen.presenter.photoFile), output);
        // Nothing real writes the photo, so the test writes 1234 zero bytes itself; the
        // attachment's size is expected to be exactly that.
        try (OutputStream photo = new FileOutputStream(screen.presenter.photoFile)) {
            photo.write(new byte[1234]);
        }
        // With EXTRA_OUTPUT the photo lives in the file, so the result carries no data intent.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        await("the attachment", screen::isFinishing);

        AttachmentResult result = contract.parseResult(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The cast throws ClassCastException, failing the test, if the contract parsed anything
        // other than Success.
        AttachmentResult.Success success = (AttachmentResult.Success) result;
        assertEquals(1234, success.getFile().getSize());
        assertTrue(success.getFile().getName().startsWith("IMG_"));
    }

    // Files picked in the system picker come back as the contract's attachments, with names and sizes.
    @Test
    public void pickedFilesComeBackAsAttachments() throws Exception {
        EvveLin app = StartHarness.reset();
        Uri[] picked = new Uri[2];
        for (int i = 0; i < 2; i++) {
            // Creates doc0.pdf with 100 bytes and doc1.pdf with 101 bytes in the cache dir, shared
            // as provider uris, so each file's size identifies it.
            File file = new File(app.getCacheDir(), "doc" + i + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[100 + i]); }
            picked[i] = FileProvider.getUriForFile(app, AUTHORITY, file);
        }
        ResultContract<AttachFilesInput, AttachFilesResult> contract = new ResultContract<>(2);
        ActivityController<FileAttachmentActivity> controller = Robolectric.buildActivity(FileAttachmentActivity.class,
                contract.createIntent(app, new AttachFilesInput(true))).setup();
        FileAttachmentActivity screen = controller.get();
        grant(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Turning the device while the picker is open keeps the screen and its picker.
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // assertSame below checks that the change kept this instance rather than recreating it.
        // That way the chooser result is still delivered to this screen.
        controller.configurationChange(turned);
        assertSame(screen, controller.get());

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The screen starts a chooser; the actual GET_CONTENT intent travels inside its
        // EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // A multiple pick arrives as ClipData, not as getData. The items are in order: picked[0],
        // then picked[1].
        ClipData clip = ClipData.newRawUri("files", picked[0]);
        clip.addItem(new ClipData.Item(picked[1]));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, chosen);
        await("the attachments", screen::isFinishing);

        AttachFilesResult.Success success = (AttachFilesResult.Success) contract.parseResult(
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Order is kept: index 1 must be doc1.pdf with 101 bytes and the same uri as picked[1].
        assertEquals(2, success.getFiles().size());
        assertEquals("doc1.pdf", success.getFiles().get(1).getName());
        assertEquals(101, success.getFiles().get(1).getSize());
        assertEquals(picked[1], success.getFiles().get(1).getUri());
    }
}
