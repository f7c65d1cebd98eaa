/*
 * Shows the signed-in user's profile from a JSON string kept in shared preferences, picking which
 * fields fill the screen from two stored role flags. All the work happens in onCreate. The toolbar
 * back arrow and the change-password button are wired first. Then the profile JSON is parsed and
 * written into the bound text views and the image. Transport and teacher users get name, register
 * number, designation and username, and every other user is shown as admin with fixed labels and
 * the phone number.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityCommonProfileBinding;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.SharePrefrence;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonProfileActivity extends BaseActivity {
  /**
   * Generated binding for activity_common_profile, holding the toolbar, text views and image view
   * used below.
   */
  ActivityCommonProfileBinding mBinding;
  /**
   * Parsed profile, set only once the first line of the try block succeeds.
   */
  JSONObject profile;
  boolean isTransport,isTeacher;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding=DataBindingUtil.setContentView(this,R.layout.activity_common_profile);

    //setup toolbar details
    mBinding.toolbarLay.toolbar.setTitle("Profile");
    mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });


    mBinding.changePassword.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent=new Intent(CommonProfileActivity.this,ChangePasswordActivity.class);
        startActivity(intent);
      }
    });

    try {
      // Parsing happens before the flags are read, so a malformed stored profile throws here. That
      // skips the flag reads and every view update, and the layout's defaults stay on screen.
      profile=new JSONObject(SharePrefrence.getInstance(this).getString(Keys.KEY_PROFILE));
      isTransport=SharePrefrence.getInstance(this).getBoolean(Keys.KEY_IS_TRANSPORT);
      isTeacher=SharePrefrence.getInstance(this).getBoolean(Keys.KEY_TEACHER);
      // Transport is tested first, so a user with both flags set takes this branch. Its output is
      // the same as the teacher branch's.
      if (isTransport){
        String name=profile.optString("name");
        String regdNo=profile.optString("registerNO");
        String degi=profile.optString("desig");
        String image=profile.optString("photo");
        String username=profile.optString("username");

        mBinding.tvName.setText(name);
        mBinding.tvRegistrationNumber.setText(regdNo);
        mBinding.tvDesignation.setText(degi);
        mBinding.tvNumber.setText(username);
        // Glide loads the photo URL in the background and sets it on the image view once it
        // arrives, tied to this activity's lifecycle.
        Glide.with(this).load(image).into(mBinding.profileImage);

      } else if (isTeacher)
      {
        String name=profile.optString("name");
        String regdNo=profile.optString("registerNO");
        String degi=profile.optString("desig");
        String image=profile.optString("photo");
        String username=profile.optString("username");

        mBinding.tvName.setText(name);
        mBinding.tvRegistrationNumber.setText(regdNo);
        mBinding.tvDesignation.setText(degi);
        mBinding.tvNumber.setText(username);
        Glide.with(this).load(image).into(mBinding.profileImage);
      } else{
        String name=profile.optString("name");
        String phone=profile.optString("phone");
        String image=profile.optString("photo");
        String email=profile.optString("username");

        mBinding.tvName.setText(name);
        // This fallback role gets fixed register-number and designation texts, and its number
        // field shows "phone" rather than "username".
        mBinding.tvRegistrationNumber.setText("NA");
        mBinding.tvDesignation.setText("ADMIN");
        mBinding.tvNumber.setText(phone);
        Glide.with(this).load(image).into(mBinding.profileImage);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
