/*
 * Sends the device's push registration to the game's server as a URL-encoded form POST. On success
 * it records the registration with GCMRegistrar, where isRegisteredOnServer can later report it.
 */
package com.jalrinor.magicslot;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registers the device on the game's server.
 */
public final class ServerUtilities {

    /**
     * Posts name, email and regId to the server; only a success marks the device registered.
     */
    static void register(Context context, String name, String email, String regId) {
        Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("regId", regId));
        HttpPost post = new HttpPost(CommonUtilities.SERVER_URL);
        try {
            post.setEntity(new UrlEncodedFormEntity(params));
            // The request blocks the calling thread until the server answers or the connection
            // fails.
            HttpResponse response = new DefaultHttpClient().execute(post);
            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200 becomes an IOException so that it shares the catch below.
            // There it is logged, the registered flag stays unset and no retry follows, exactly as
            // for a network error.
            if (status != 200) {
                throw new IOException("Post failed with error code " + status);
            }
            GCMRegistrar.setRegisteredOnServer(context, true);
            CommonUtilities.displayMessage(context, "From the server: device registered");
        } catch (IOException e) {
            Log.e(CommonUtilities.TAG, "Could not register device on server: " + e);
        }
    }
}
