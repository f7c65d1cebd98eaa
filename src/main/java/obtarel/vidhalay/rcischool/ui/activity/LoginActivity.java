/*
 * Signs a user in and routes them by the user type the server returns. onClick checks that both
 * fields are filled, getLogin posts the credentials and the Firebase device token, and the reply
 * text goes to parseLoginData. The parser saves the user type, login flag and profile JSON in
 * SharePrefrence, then branches on type "0" to "3". Type 0 fills arrStudent and then opens a
 * picker dialog that reads the same list, while types 1, 2 and 3 open MainActivity at once. A
 * non-200 status or malformed JSON shows an error dialog and keeps the user here.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.base.adapter.RecyclerViewArrayAdapter;
import obtarel.vidhalay.rcischool.databinding.ActivityLoginBinding;
import obtarel.vidhalay.rcischool.model.StudentModel;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.RecyclerItemClickListener;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding mBinding;
    /**
     * Copied from the text fields on each login tap; getLogin reads them when it builds the form.
     */
    String srUsername, srPassword;
    /**
     * Students from a type-0 reply, in reply order, so a row index picked in the dialog is also
     * the index into the student JSON array saved under KEY_JSON_STUDENT.
     */
    ArrayList<StudentModel> arrStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        arrStudent = new ArrayList<>();

    }

    /**
     * Only the login view is handled. The username is checked first, so a tap shows at most one
     * field error, and no request is sent unless both fields are non-empty. A value of only spaces
     * has non-zero length and passes.
     */
    public void onClick(View v) {
        if (v == mBinding.login) {
            srUsername = mBinding.etUsername.getText().toString();
            srPassword = mBinding.etPassword.getText().toString();

            if (srUsername.length() == 0) {
                mBinding.etUsername.setError("Enter username");
                mBinding.etUsername.requestFocus();
            } else if (srPassword.length() == 0) {
                mBinding.etPassword.setError("Enter password");
                mBinding.etPassword.requestFocus();
            } else {
                getLogin();
            }
        }
    }

    private void getLogin() {
        // The token can be null when Firebase has none yet; it is sent as an empty string then, so
        // the form always carries device_token.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Clearing stops students from an earlier tap in this activity from being appended a
        // second time.
        arrStudent.clear();
        FormBody formBody = new FormBody.Builder()
                .add("username", srUsername)
                .add("password", srPassword)
                .add("device_token", token == null ? "" : token)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.login_api, formBody);
        Log.e(" URL.login_api", URL.login_api);
        // The reply text arrives through this listener field and is passed unchanged to
        // parseLoginData.
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseLoginData(response);
            }
        };
    }

    /**
     * status and message are read with getString, so a reply without either throws JSONException
     * and ends in the generic error dialog. user_type uses optString and is "" when absent. It is
     * saved before status is checked, so a failed login also overwrites the stored type.
     */
    private void parseLoginData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            String user_type = jsonObject.optString("user_type");
            SharePrefrence.getInstance(this).putString(Keys.KEY_USER_TYPE, user_type);

            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                // The whole data object is saved as the profile string. The per-type branches
                // below read their fields from it.
                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                SharePrefrence.getInstance(this).putBoolean(Keys.KEY_IS_LOGIN, true);
                SharePrefrence.getInstance(this).putString(Keys.KEY_PROFILE, jsonObject_data.toString());

                // Only type 0 clears the transport flag and only type 3 sets it, so types 1 and 2
                // keep whatever value was saved before.
                if (user_type.equalsIgnoreCase("0")) {
                    SharePrefrence.getInstance(this).putBoolean(Keys.KEY_IS_TRANSPORT, false);
                    JSONArray array_student = jsonObject_data.optJSONArray("student");
                    // One StudentModel per entry; a missing field becomes "" through optString,
                    // not an error.
                    for (int i = 0; i < array_student.length(); i++) {
                        StudentModel studentModel = new StudentModel();
                        JSONObject jsonObject_position = array_student.optJSONObject(i);
                        String studentID = jsonObject_position.optString("studentID");
                        String name = jsonObject_position.optString("name");
                        String registerNO = jsonObject_position.optString("registerNO");
                        String classesID = jsonObject_position.optString("classesID");
                        String photo = jsonObject_position.optString("photo");
                        String class_name = jsonObject_position.optString("class_name");

                        studentModel.setStudentID(studentID);
                        studentModel.setName(name);
                        studentModel.setRegisterNO(registerNO);
                        studentModel.setClassesID(classesID);
                        studentModel.setPhoto(photo);
                        studentModel.setClassN(class_name);
                        arrStudent.add(studentModel);
                    }

                    // The raw array is kept so the index stored by the dialog can be resolved to a
                    // student later.
                    SharePrefrence.getInstance(this).putString(Keys.KEY_JSON_STUDENT, array_student.toString());

                } else if (user_type.equalsIgnoreCase("3")) {
                    SharePrefrence.getInstance(this).putBoolean(Keys.KEY_IS_TRANSPORT, true);
                } else if (user_type.equalsIgnoreCase("2")) {

                    // The username is read again from the field rather than from srUsername.
                    SharePrefrence.getInstance(this).putString(Keys.KEY_TEACHER_STU_USERNAME, mBinding.etUsername.getText().toString());
                    SharePrefrence.getInstance(this).putString(Keys.KEY_CLASSID_TEACHER, jsonObject_data.optString("class_id"));
                    SharePrefrence.getInstance(this).putString(Keys.KEY_TEACHER_REG_NUMBER, jsonObject_data.optString("registerNO"));

                    // The same registerNO is written under a second key as well.
                    SharePrefrence.getInstance(this).putString(Keys.KEY_REGISTRATION_NMBER_TEACHER, jsonObject_data.optString("registerNO"));
                    SharePrefrence.getInstance(this).putBoolean(Keys.KEY_TEACHER, true);

                    // go directly to the main screen
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else if (user_type.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                // A second pass over the type. Type 0 opens the picker only here, after the loop
                // above has filled arrStudent. A type outside "0" to "3" still gets the toast and
                // the saved flags, but nothing navigates away.
                if (user_type.equalsIgnoreCase("0")) {
                    SharePrefrence.getInstance(this).putString(Keys.KEY_TEACHER_STU_USERNAME, mBinding.etUsername.getText().toString());
                    selectStudentDialog();
                } else if (user_type.equalsIgnoreCase("3")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            } else {
                // The server's own message is shown for any status other than "200".
                Utills.dialogError(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the reply is not JSON or lacks status or message.
            Utills.dialogError(this, "try again later");
        }
    }

    /**
     * Builds a cancelable dialog listing arrStudent. Tapping row i saves i as text under
     * STUDENT_POSITION (the third row saves "2"), then opens MainActivity and closes this screen.
     * Cancelling leaves the user here, with the login flag already saved.
     */
    private void selectStudentDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_student);
        // The window background is made transparent so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyStudent = dialog.findViewById(R.id.recyStudent);
        RecyclerViewArrayAdapter studentAdapter = new RecyclerViewArrayAdapter(arrStudent);
        recyStudent.setHasFixedSize(true);
        recyStudent.setLayoutManager(new LinearLayoutManager(this));
        recyStudent.setAdapter(studentAdapter);

        recyStudent.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                SharePrefrence.getInstance(LoginActivity.this).putString(Keys.STUDENT_POSITION, position + "");
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }));

        dialog.show();
    }
}
