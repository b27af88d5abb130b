// Stand-in for the Udesk customer-service SDK's chat screen, which is not served: a plain screen
// naming the customer and the goods asked about. No agent answers in the stand-in.
package cn.udesk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;
import cn.udesk.model.UdeskCommodityItem;

public class UdeskChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UdeskSDKManager manager = UdeskSDKManager.getInstance();
        StringBuilder text = new StringBuilder("Customer service");
        String name = manager.getUserInfo().get("nick_name");
        if (name != null) text.append("\n").append(name);
        UdeskCommodityItem commodity = manager.getCommodity();
        if (commodity != null) text.append("\n").append(commodity.getTitle()).append("\n").append(commodity.getCommodityUrl());
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
