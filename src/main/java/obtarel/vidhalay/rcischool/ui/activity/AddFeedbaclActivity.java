/*
 * Lets the user type feedback and send it. The submit button rejects empty input; otherwise
 * addFeedback posts action "feedback" with the text, the stored student id and a fixed
 * schoolyearID of "0". On success it shows a toast and closes the screen; otherwise the screen
 * stays open with the text still in place.
 */
package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityAddFeedbackBinding;
import obtarel.vidhalay.rcischool.utility.Keys;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import okhttp3.FormBody;

public class AddFeedbaclActivity extends BaseActivity {

    ActivityAddFeedbackBinding mBinding ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_add_feedback);
        mBinding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbar.toolbar.setTitle("Add Feedback");
        mBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a zero-length string is rejected; whitespace-only text is not trimmed, so
                // it gets sent.
                if (mBinding.etFeedback.getText().toString().length() == 0){
                    onError("Please enter feedback");
                }
                else {
                    addFeedback();
                }
            }
        });
    }

    private void addFeedback(){
        FormBody body = new FormBody.Builder()
                .add("action","feedback")
                .add("title" , mBinding.etFeedback.getText().toString())
                .add("studentID",Utills.getStudentDetail(this , Keys.KEY_STU_ID))
                .add("schoolyearID" , "0")
                .build();
        OkHttpClass ohc = new OkHttpClass();
        ohc.CallPost(this, URL.ACTION_BASE_URL, body);
        ohc.serviceListener = (new WebServiceListener() {
            @Override
            public void onResponse(String responseCode) {
                Log.e("ClassResponse", "" + responseCode);
                // isSuccess from BaseActivity judges the response. Without success, finish is not
                // called, so the user can edit and submit again.
                if (isSuccess(responseCode)) {
                    toast("Feedback Added Successfully");
                    // Closing returns to the previous screen.
                    finish();
                }
            }
        });
    }
}
