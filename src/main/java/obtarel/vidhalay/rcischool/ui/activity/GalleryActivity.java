package obtarel.vidhalay.rcischool.ui.activity;

import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.activity.BaseActivity;
import obtarel.vidhalay.rcischool.base.adapter.PrescriptionReportAdapter;
import obtarel.vidhalay.rcischool.databinding.ActivityCommonPrescriptionImageBinding;
import obtarel.vidhalay.rcischool.model.GetPrescriptionMode;
import obtarel.vidhalay.rcischool.utility.OkHttpClass;
import obtarel.vidhalay.rcischool.utility.URL;
import obtarel.vidhalay.rcischool.utility.WebServiceListener;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GalleryActivity extends BaseActivity implements PrescriptionReportAdapter.DeletePrescriptionClick{
    ActivityCommonPrescriptionImageBinding mBinding;
    ArrayList<GetPrescriptionMode.ImageDetails> arrayList;
    PrescriptionReportAdapter prescriptionReportAdapter;
    int position;
    boolean isAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_prescription_image);
        mBinding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mBinding.toolbarLayout.toolbar.setTitle("View Details");
        mBinding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        if(getIntent().hasExtra("noupload")){
            mBinding.addPhoto.setVisibility(View.GONE);
            isAdmin=false;
        }else{
            mBinding.addPhoto.setVisibility(View.VISIBLE);
            isAdmin=true;
        }

        mBinding.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogImagePicker();
            }
        });
        getPhotos();

    }

    private void uploadPhoto(File file,String title)
    {

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("action", "upload_photo")
                .addFormDataPart("doc_payid", "11")
                .addFormDataPart("uid", "11")
                .addFormDataPart("title", title)
                .addFormDataPart("type", "PREP")
                .addFormDataPart("upload_photo", System.currentTimeMillis() + ".png",
                        RequestBody.create(MediaType.parse("image/png"), file))
                .build();

        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, requestBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parseUploadPhoto(response);
            }
        };
    }

    private void parseUploadPhoto(String response)
    {
        if (isSuccess(response)) {
            getPhotos();
        }
    }

    private void getPhotos()
    {
        RequestBody formBody = new FormBody.Builder()
                .add("action", "get_photo")
                .add("doc_payid", "11")
                .add("uid", "11")
                .add("type", "PREP")
                .build();

        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, formBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                parsegetPhoto(response);
            }
        };
    }

    private void parsegetPhoto(String response)
    {
        try {
            Gson gson = new Gson();
            GetPrescriptionMode prescriptionMode = gson.fromJson(response, GetPrescriptionMode.class);

            arrayList = new ArrayList<>();

            arrayList.addAll(prescriptionMode.data);
            prescriptionReportAdapter = new PrescriptionReportAdapter(this, arrayList,this,isAdmin);
            mBinding.recyImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mBinding.recyImages.setAdapter(prescriptionReportAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            onError("try again later");
        }
    }

    @Override
    public void onDeletePress(int adapterPosition) {
        position = adapterPosition;
        if (arrayList != null && arrayList.size() > 0) {
            deletePhoto(arrayList.get(adapterPosition).getPres_ID(), this);
        }
    }

    private void deletePhoto(String photoId, GalleryActivity imageActivity)
    {

        RequestBody formBody = new FormBody.Builder()
                .add("action", "del_photo")
                .add("pid", photoId)
                .build();

        OkHttpClass okHttpClass = new OkHttpClass();
        okHttpClass.CallPost(this, URL.ACTION_BASE_URL, formBody);
        okHttpClass.serviceListener = new WebServiceListener() {
            @Override
            public void onResponse(String response) {
                Log.e("ClassResponse", "" + response);
                if (isSuccess(response)) {
                    toast("Photo deleted Successfully");
                    mBinding.recyImages.setAdapter(null);
                    getPhotos();
                }
            }
        };
    }

    @Override
    public void getCroppedImage(Uri resultUri)
    {
        dialogAddTitle(resultUri);
    }

    private void dialogAddTitle(Uri resultUri)
    {
        Dialog dialog = new Dialog(this, R.style.dialog_anim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_title);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etTitle = dialog.findViewById(R.id.etTitle);
        Button btnOkay = dialog.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (etTitle.getText().toString().isEmpty()){
                    onError("Please enter image title");
                }else{
                    File file = new File(resultUri.getPath());
                    uploadPhoto(file,etTitle.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onSharePress(int adapterPosition) {

    }
}
