// Stand-in for the UMeng share SDK (com.umeng.socialize), which is not served: the activity that receives Weibo's
// share callbacks. No Weibo share is made in the stand-in, so it only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
