/*
 * Receives a response body as raw text; OkHttpClass calls it on the main thread.
 */
package obtarel.vidhalay.rcischool.utility;

public interface WebServiceListener {
    void onResponse(String response);
}
