/*
 * Shows toasts and error dialogs, and reads the selected student's details from the student JSON
 * array and index kept in SharePrefrence.
 */
package obtarel.vidhalay.rcischool.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;

public class Utills {

    public static void appToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void dialogError(Context context, String message) {
        // AlertDialog needs an Activity context; with an application context, show fails.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static String getStudentDetail(Context context, String key) {
        try {
            SharePrefrence prefrence = SharePrefrence.getInstance(context);
            JSONArray students = new JSONArray(prefrence.getString(Keys.KEY_JSON_STUDENT));
            // Picks the object at the stored position (position "1" selects the second student)
            // and reads key from it. Missing preferences, a non-numeric or out-of-range position,
            // or a missing key all end as "".
            return students.getJSONObject(Integer.parseInt(prefrence.getString(Keys.STUDENT_POSITION))).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /** The register number the user is known by: a teacher's own, else the selected child's. */
    public static String getRegisterNumber(Context context) {
        SharePrefrence prefrence = SharePrefrence.getInstance(context);
        // An unset teacher flag reads false, so the student path is the default.
        if (prefrence.getBoolean(Keys.KEY_TEACHER)) {
            return prefrence.getString(Keys.KEY_TEACHER_REG_NUMBER);
        }
        return getStudentDetail(context, Keys.KEY_REG_NUM);
    }
}
