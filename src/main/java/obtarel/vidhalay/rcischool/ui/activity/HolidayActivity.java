package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.databinding.ActivityHolidayBinding;
import obtarel.vidhalay.rcischool.model.HolidayModel;
import obtarel.vidhalay.rcischool.ui.adapter.HolidayAdapter;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.Utills;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayActivity extends BaseActivity
{
    ActivityHolidayBinding mBinding;
    ArrayList<HolidayModel> arrHolidays;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_holiday);
        mBinding.toolbarLay.toolbar.setTitle("Holiday");
        mBinding.toolbarLay.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLay.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mBinding.recyHolidays.setHasFixedSize(true);
        mBinding.recyHolidays.setLayoutManager(new LinearLayoutManager(this));

        arrHolidays=new ArrayList<>();

        getHolidays();
    }

    private void getHolidays()
    {
        FormBody body = new FormBody.Builder()
                .add("action", "getHoliday")
                .build();
        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, body);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseHoliday(response);
            }
        };
    }

    private void parseHoliday(String response)
    {
        try {
            JSONObject jsonObject =new JSONObject(response);
            String status=jsonObject.getString("status");
            String message=jsonObject.getString("message");
            if (status.equalsIgnoreCase("200"))
            {
                Utills.appToast(this,message);
                JSONArray jsonArray=jsonObject.optJSONArray("data");
                for (int i=0;jsonArray!=null && i<jsonArray.length();i++)
                {
                    HolidayModel holiday=new HolidayModel();
                    JSONObject jsonObject1=jsonArray.optJSONObject(i);
                    String fdate=jsonObject1.optString("fdate");
                    String fdate2=fdate.replace("-","/");
                    String tdate=jsonObject1.optString("tdate");
                    String edate=tdate.replace("-","/");
                    String title=jsonObject1.optString("title");
                    String details=jsonObject1.optString("details");
                    String photo=jsonObject1.optString("photo");
                    holiday.setTitle(title);
                    holiday.setDesc(details);
                    holiday.setFile(photo);
                    holiday.setToDate(edate);
                    holiday.setFromDate(fdate2);
                    arrHolidays.add(holiday);
                }
                HolidayAdapter holidayAdapter=new HolidayAdapter(this,arrHolidays);
                mBinding.recyHolidays.setAdapter(holidayAdapter);
                mBinding.noDataLay.setVisibility(arrHolidays.isEmpty() ? View.VISIBLE : View.GONE);
            }else {
                Utills.dialogError(this,message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utills.dialogError(this, "try again later");
        }
    }
}
