/*
 * Sends a blocking HTTP request through Apache HttpClient and returns the response body as a
 * string. makeServiceCall sends a GET or a POST to the given URL, with optional name-value
 * parameters. For POST the parameters go in a URL-encoded form body; for GET they are appended to
 * the URL as a query string. The result is passed back through the static response field. execute
 * blocks, so callers must run this off the main thread.
 */
package app.prinotro.dailyliturgy.controller.provider;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {

    /**
     * This field is static and shared by every instance and call. Each call clears it first, so a
     * failed call returns null.
     */
    static String response = null;
    
    public final static int GET = 1;
    public final static int POST = 2;

    public ServiceHandler() {

    }

    public String makeServiceCall(String url, int method) {
        // Passing null params adds neither a form body nor a query string.
        return makeServiceCall(url, method, null);
    }

    /**
     * method must be GET or POST. Any other value leaves httpResponse null, and getEntity then
     * throws a NullPointerException that none of the catches handle.
     */
    public String makeServiceCall(String url, int method,
                                  List<NameValuePair> params) {
        response = null;
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();

            HttpResponse httpResponse = null;

            // Checking http request method type
            if (method == POST) {
                HttpPost httpPost = new HttpPost(url);
                // adding post params
                if (params != null) {
                    // The UrlEncodedFormEntity constructor can throw UnsupportedEncodingException,
                    // which the first catch handles.
                    httpPost.setEntity(new UrlEncodedFormEntity(params));
                }

                httpResponse = httpClient.execute(httpPost);

            } else if (method == GET) {
                // appending params to url
                Log.e("URL", url);

                if (params != null) {
                    String paramString = URLEncodedUtils

                            .format(params, "utf-8");

                    // URLEncodedUtils uses form encoding, so the pairs id=5 and q="a b" turn the
                    // URL into url?id=5&q=a+b.
                    url += "?" + paramString;
                }
                HttpGet httpGet = new HttpGet(url);

                httpResponse = httpClient.execute(httpGet);
            }

            HttpEntity httpEntity = httpResponse.getEntity();
            // EntityUtils reads the whole body into memory before the connection manager is shut
            // down.
            response = EntityUtils.toString(httpEntity);
            httpClient.getConnectionManager().shutdown();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e("TAO >> ", e.getMessage());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            Log.e("TAO >><<< ", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAO >>XXXXX ", e.getMessage());
        }

        return response;

    }

}
