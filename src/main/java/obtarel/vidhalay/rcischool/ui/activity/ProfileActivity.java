/*
 * Shows a student's profile fetched by id, and offers a password change only for the signed-in
 * student. onCreate takes the id from the intent when a caller passes one, and otherwise from
 * stored student details. getProfile then posts that id, and parseProfile fills the text views and
 * loads the photo with Glide.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityProfileBinding;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    ActivityProfileBinding mBinding;
    String studentid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        Intent intent=getIntent();
        // An "id" extra means the profile belongs to someone other than the stored student, so the
        // change-password button is hidden.
        if (intent.hasExtra("id")){
            studentid=intent.getStringExtra("id");
            mBinding.changePassword.setVisibility(View.GONE);
        }else {
            mBinding.changePassword.setVisibility(View.VISIBLE);
            // For the student's own profile, the id comes from saved details and the password
            // change is offered.
            studentid = Utills.getStudentDetail(this, Keys.KEY_STU_ID);
        }
        mBinding.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProfileActivity.this,ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        mBinding.toolbarLay.toolbar.setTitle("Profile");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getProfile();
    }

    private void getProfile() {
        // The request carries the action name and the chosen studentID.
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "getProfile")
                .add("studentID", studentid)
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String result) {
                Log.e("ClassResponse", "" + result);
                parseProfile(result);
            }
        };

    }

    private void parseProfile(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // status and message are required; if either is missing, the JSONException is only
            // logged and the views keep their layout values.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equalsIgnoreCase("200")) {
                Utills.appToast(this, message);
                // Each field becomes an empty string when absent, so a partial profile still fills
                // the views it has.
                JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                String name = jsonObject2.optString("name");
                String classname = jsonObject2.optString("classes");
                String dob = jsonObject2.optString("dob");
                String sex = jsonObject2.optString("sex");
                String email = jsonObject2.optString("email");
                String number = jsonObject2.optString("phone");
                String photo = jsonObject2.optString("photo");
                String regiNo = jsonObject2.optString("registerNO");
                mBinding.tvName.setText(name);
                mBinding.tvClass.setText(classname);
                mBinding.tvDob.setText(dob);
                mBinding.tvGender.setText(sex);
                mBinding.tvEmail.setText(email);
                mBinding.tvNumber.setText(number);
                mBinding.tvRegistrationNumber.setText(regiNo);
                // Glide loads the photo URL into the image view, bound to this activity's
                // lifecycle.
                Glide.with(this).load(photo).into(mBinding.profileImage);

            } else {
                Utills.dialogError(this, message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
