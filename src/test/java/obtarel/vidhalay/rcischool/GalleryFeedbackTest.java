/*
 * Exercises the gallery and feedback screens against the test server, checking both what each user
 * sees and what ends up in the server's stored JSON. photos waits for the gallery list to reach a
 * given size and is reused before and after each add or delete. stored reads one array from
 * server.data(), so tests can assert on the server side. The add test walks the whole flow:
 * chooser dialog, content-pick intent, a cached PNG file returned as the result, the title dialog
 * with its empty-title check, and fetching the stored image back by URL to compare bytes.
 */
package obtarel.vidhalay.rcischool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import obtarel.vidhalay.rcischool.ui.activity.AddFeedbaclActivity;
import obtarel.vidhalay.rcischool.ui.activity.FeedbackActivity;
import obtarel.vidhalay.rcischool.ui.activity.GalleryActivity;
import obtarel.vidhalay.rcischool.utility.URL;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gallery (view, add, delete) and feedback (send, read). */
public class GalleryFeedbackTest extends AppTestBase {
    /**
     * A small PNG image kept as Base64 text. The add test writes these bytes to a file and expects
     * the server to serve the same bytes back.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==");

    /** The gallery's rows once the server's photos are shown. */
    private static RecyclerView photos(GalleryActivity gallery, int count) {
        RecyclerView list = gallery.findViewById(R.id.recyImages);
        // The adapter's item count and the laid-out child views must both equal count, so the wait
        // does not end while items are bound but not yet shown.
        waitUntil(count + " photos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    private JsonArray stored(String key) {
        return server.data().getAsJsonArray(key);
    }

    @Test
    public void adminSeesGalleryWithAddAndDelete() {
        GalleryActivity gallery = openTile(logInToMain("admin", "admin123", 0), 12, GalleryActivity.class);
        RecyclerView list = photos(gallery, 2);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.addPhoto).getVisibility());
        assertEquals("Annual day", texts(list.getChildAt(0)).get(0));
        assertEquals("Sports day", texts(list.getChildAt(1)).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void parentTeacherAndTransporterSeeGalleryWithoutAddOrDelete() {
        // Each row holds a user name, a password and that user's Gallery tile position, which
        // differs by role. The position is parsed from the third string.
        String[][] users = {{"parent1", "parent123", "11"}, {"teacher1", "teacher123", "7"}, {"transport", "trans123", "5"}};
        for (String[] u : users) {
            GalleryActivity gallery = openTile(logInToMain(u[0], u[1], 0), Integer.parseInt(u[2]), GalleryActivity.class);
            RecyclerView list = photos(gallery, 2);
            // The user name is the assertion message, so a failure names the role that still sees
            // the add button.
            assertEquals(u[0], View.GONE, gallery.findViewById(R.id.addPhoto).getVisibility());
            for (int i = 0; i < 2; i++) {
                assertEquals(u[0], View.GONE, list.getChildAt(i).findViewById(R.id.delete).getVisibility());
            }
            assertEquals("Sports day", texts(list.getChildAt(1)).get(0));
        }
    }

    @Test
    public void adminAddsPhotoWithTitle() throws Exception {
        GalleryActivity gallery = openTile(logInToMain("admin", "admin123", 0), 12, GalleryActivity.class);
        photos(gallery, 2);
        gallery.findViewById(R.id.addPhoto).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser's first item is Gallery, and clicking it should start a pick-for-result
        // intent for any image type.
        assertEquals("Gallery", shadowOf(chooser).getItems()[0].toString());
        shadowOf(chooser).clickOnItem(0);
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The image is written to the app's cache directory and returned through receiveResult,
        // with a file Uri as the result data.
        File picked = new File(gallery.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(PNG);
        }
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        EditText title = titleDialog.findViewById(R.id.etTitle);
        // Tapping Okay with an empty title must show the alert and leave the title dialog open, so
        // the same dialog can take the title afterwards.
        titleDialog.findViewById(R.id.btnOkay).performClick();
        assertEquals("Please enter image title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(titleDialog.isShowing());

        title.setText("Science fair");
        titleDialog.findViewById(R.id.btnOkay).performClick();
        RecyclerView list = photos(gallery, 3);
        assertEquals("Science fair", texts(list.getChildAt(2)).get(0));
        // The new photo is the third stored entry, after the two already on the server.
        JsonObject added = stored("gallery").get(2).getAsJsonObject();
        assertEquals("Science fair", added.get("name").getAsString());
        // Downloading from the stored url proves the upload reached the server byte for byte, not
        // just that a row was added.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(added.get("url").getAsString()).build())
                .execute().body().bytes();
        assertArrayEquals(PNG, served);
    }

    @Test
    public void adminDeletesPhoto() {
        GalleryActivity gallery = openTile(logInToMain("admin", "admin123", 0), 12, GalleryActivity.class);
        RecyclerView list = photos(gallery, 2);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        waitUntil("photo deleted", () -> "Photo deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        list = photos(gallery, 1);
        assertEquals("Sports day", texts(list.getChildAt(0)).get(0));
        assertEquals(1, stored("gallery").size());
        // Deleting row 0 leaves only the second photo, whose pres_ID is "2" in the stored data.
        assertEquals("2", stored("gallery").get(0).getAsJsonObject().get("pres_ID").getAsString());
    }

    @Test
    public void parentSendsFeedbackForChosenChild() {
        // The parent logs in with child index 1, so the sent feedback should carry studentID "2"
        // and parentID "1".
        AddFeedbaclActivity add = openTile(logInToMain("parent1", "parent123", 1), 12, AddFeedbaclActivity.class);
        EditText text = add.findViewById(R.id.etFeedback);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter feedback", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(2, stored("feedback").size());
        // Blank spaces get past the screen's empty check (unlike the first, empty tap) but the
        // server refuses them. The screen must stay open and nothing may be stored.
        text.setText("   ");
        add.findViewById(R.id.btnSubmit).performClick();
        waitUntil("server's refusal", () -> "Feedback is empty".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(add.isFinishing());
        assertEquals(2, stored("feedback").size());

        text.setText("Please add a second bus stop");
        add.findViewById(R.id.btnSubmit).performClick();
        waitUntil("feedback sent", add::isFinishing);
        assertEquals("Feedback Added Successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sent = stored("feedback").get(2).getAsJsonObject();
        assertEquals("Please add a second bus stop", sent.get("feedback").getAsString());
        assertEquals("2", sent.get("studentID").getAsString());
        assertEquals("1", sent.get("parentID").getAsString());
    }

    @Test
    public void adminReadsFeedbackIncludingParentsNew() throws Exception {
        // A feedback is posted straight to the server before the admin logs in, so the list must
        // include a row the seed data did not have. Its date column is only checked as non-empty.
        new OkHttpClient().newCall(new Request.Builder().url(URL.ACTION_BASE_URL).post(new FormBody.Builder()
                .add("action", "feedback").add("title", "Canteen food is cold").add("studentID", "3")
                .add("schoolyearID", "0").build()).build()).execute().close();
        FeedbackActivity feedback = openTile(logInToMain("admin", "admin123", 0), 13, FeedbackActivity.class);
        RecyclerView list = feedback.findViewById(R.id.recyFeedbacks);
        waitUntil("feedbacks listed", () -> list.getChildCount() == 3);
        assertEquals(List.of("Bus was late today", "20-06-2024"), texts(list.getChildAt(0)));
        assertEquals("Thanks for the PTM", texts(list.getChildAt(1)).get(0));
        assertEquals("Canteen food is cold", texts(list.getChildAt(2)).get(0));
        assertFalse(texts(list.getChildAt(2)).get(1).isEmpty());
    }
}
