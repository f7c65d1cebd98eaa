/*
 * Runs HTTP requests on OkHttp's background threads and hands each response body, as text, to
 * serviceListener on the main thread; CallPost and CallGet show a progress dialog meanwhile. A
 * network or body-read failure instead dismisses the dialog and shows an error dialog, so
 * serviceListener must be set before a request returns.
 */
package obtarel.vidhalay.rcischool.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClass {
    /**
     * Static, so every instance shares one client along with its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private Handler handler = new Handler(Looper.getMainLooper());
    public WebServiceListener serviceListener;

    public void CallPost(Context context, String url, RequestBody body) {
        call(context, new Request.Builder().url(url).post(body).build(), true);
    }

    public void CallPostWithoutDialog(Context context, String url, RequestBody body) {
        call(context, new Request.Builder().url(url).post(body).build(), false);
    }

    public void CallGet(Context context, String url) {
        call(context, new Request.Builder().url(url).get().build(), true);
    }

    private void call(final Context context, Request request, boolean showDialog) {
        // Only a non-finishing Activity gets a dialog, because a dialog needs an Activity window;
        // otherwise this is null.
        final ProgressDialog dialog = showDialog && isAlive(context) ? ProgressDialog.show(context, "", "Please wait...") : null;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        // The request may outlast the Activity, so liveness is checked again
                        // before an error dialog is shown.
                        if (isAlive(context)) {
                            Utills.dialogError(context, "Could not reach the server");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // Reads the whole body on OkHttp's thread, not the main thread; the body is
                    // passed on whatever the HTTP status.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        // Unlike the error path, this is called even if the Activity has finished
                        // in the meantime.
                        serviceListener.onResponse(body);
                    }
                });
            }
        });
    }

    private static boolean isAlive(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
