package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.base.adapter.RecyclerViewArrayAdapter;
import obtarel.vidhalay.rcischool.databinding.ActivityFeedbackBinding;
import obtarel.vidhalay.rcischool.model.FeedbackModel;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import okhttp3.FormBody;

public class FeedbackActivity extends BaseActivity
{
    ActivityFeedbackBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        mBinding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbar.toolbar.setTitle("Feedback");
        mBinding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getFeedbacks();
    }


    private void getFeedbacks()
    {
        FormBody body = new FormBody.Builder()
                .add("action", "getfeedback")
                .build();

        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, body);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parse(response);
            }
        };
    }

    private void parse(String response)
    {
        try {
            Gson gson = new Gson();
            FeedbackModel feedbackModel = gson.fromJson(response, FeedbackModel.class);
            if (feedbackModel.data == null) {
                onError(feedbackModel.message != null ? feedbackModel.message : "try again later");
                return;
            }

            RecyclerViewArrayAdapter adapter = new RecyclerViewArrayAdapter(feedbackModel.data);
            mBinding.recyFeedbacks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mBinding.recyFeedbacks.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
            onError("try again later");
        }
    }
}
