// Stand-in for the missing NetworkErrorHandler of the renamed vendor network library
// (com.welmeza.network): tells the user a request failed and offers to send it again. A retry runs
// in the activity's RequestManagerFragment, so it ends with the activity; the dialog is closed
// then too.
package com.welmeza.network.business;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.welmeza.network.callback.ResponseCallback;

public class NetworkErrorHandler {

    public interface Subscription {
        void unsubscribe();
    }

    private static final String TAG = "welmeza.RequestManagerFragment";

    public static void handle(final AppCompatActivity activity, final RequestSpec spec, final ResponseCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setMessage("Network error")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        RequestManagerFragment fragment = (RequestManagerFragment) manager.findFragmentByTag(TAG);
                        if (fragment == null) {
                            fragment = new RequestManagerFragment();
                            manager.beginTransaction().add(fragment, TAG).commitNow();
                        }
                        fragment.subscribe(spec, callback, new Subscription() {
                            @Override
                            public void unsubscribe() {
                                dialog[0].dismiss();
                            }
                        });
                    }
                })
                .show();
    }
}
