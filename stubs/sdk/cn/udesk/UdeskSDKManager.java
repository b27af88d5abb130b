// Stand-in for the Udesk customer-service SDK, which is not served. It keeps the customer's
// details, avatar and the goods asked about, and showRobotOrConversation opens the stand-in chat
// screen (UdeskChatActivity), which shows them.
package cn.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import cn.udesk.activity.UdeskChatActivity;
import cn.udesk.model.UdeskCommodityItem;

public class UdeskSDKManager {

    private static final UdeskSDKManager instance = new UdeskSDKManager();

    private String sdkToken;
    private Map<String, String> userInfo = new HashMap<>();
    private String customerUrl;
    private UdeskCommodityItem commodity;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public synchronized void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
        this.sdkToken = sdkToken;
        this.userInfo = new HashMap<>(info);
    }

    public synchronized String getSdkToken() {
        return sdkToken;
    }

    public synchronized Map<String, String> getUserInfo() {
        return userInfo;
    }

    public synchronized void setCustomerUrl(String url) {
        customerUrl = url;
    }

    public synchronized String getCustomerUrl() {
        return customerUrl;
    }

    public synchronized void setCommodity(UdeskCommodityItem commodity) {
        this.commodity = commodity;
    }

    public synchronized UdeskCommodityItem getCommodity() {
        return commodity;
    }

    public void showRobotOrConversation(Context context) {
        Intent intent = new Intent(context, UdeskChatActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
