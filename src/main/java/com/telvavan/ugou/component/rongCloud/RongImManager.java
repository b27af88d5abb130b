/*
 * Connects the app to the RongCloud IM kit through a single process-wide object that answers the
 * SDK's callbacks. init builds that instance once, and construction registers it as the location
 * provider, the conversation behavior listener and the group and user info provider. It then
 * installs the input extensions, the custom message types and their item templates. Group and user
 * lookups both read the contacts held by ConfigHub's data repository. Every click callback returns
 * false, so the kit keeps its own handling.
 */
package com.telvavan.ugou.component.rongCloud;

import android.content.Context;
import android.view.View;

import com.telvavan.ugou.component.rongCloud.provider.RedPacketInputProvider;
import com.telvavan.ugou.component.rongCloud.provider.TransferInputProvider;
import com.telvavan.ugou.component.rongCloud.message.GroupBonusMessage;
import com.telvavan.ugou.component.rongCloud.message.GroupBonusProvider;
import com.telvavan.ugou.component.rongCloud.message.LocationItemProvider;
import com.telvavan.ugou.component.rongCloud.message.RedPacketMessage;
import com.telvavan.ugou.component.rongCloud.message.RedPacketMessageProvider;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.utils.LogUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.FileMessageItemProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.LocationMessage;

public class RongImManager implements RongIM.ConversationBehaviorListener, RongIM.GroupInfoProvider,
        RongIM.LocationProvider, RongIM.UserInfoProvider {

    /**
     * Set once by init and null until then.
     */
    private static RongImManager instance;
    private Context mContext;

    private RongImManager(Context context) {
        this.mContext = context;
        registerListeners();
    }

    /**
     * Registers this object with the kit's static hooks; the true flag on setGroupInfoProvider
     * asks the kit to cache the groups returned by getGroupInfo. The user info provider and the
     * input extensions are set up in registerProviders, which is public and can run again.
     */
    private void registerListeners() {
        RongIM.setLocationProvider(this);
        RongIM.setConversationBehaviorListener(this);
        RongIM.setGroupInfoProvider(this, true);
        registerProviders();
    }

    /**
     * Double-checked locking on the class: the outer null test skips the lock once the instance
     * exists, and the inner test stops two threads that both passed the first test from building
     * two instances. Later calls with a different Context are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RongImManager.class) {
                if (instance == null) {
                    instance = new RongImManager(context);
                }
            }
        }

    }

    /**
     * One four-item array is installed for both private and group chats, so both show the image,
     * camera, transfer and red packet entries in that order.
     */
    public void registerProviders() {
        RongIM.setUserInfoProvider(this, true);
        InputProvider.ExtendProvider[] extendProvider = {
                new ImageInputProvider(RongContext.getInstance()),
                new CameraInputProvider(RongContext.getInstance()),
                new TransferInputProvider(RongContext.getInstance()),
                new RedPacketInputProvider(RongContext.getInstance())
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, extendProvider);
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.GROUP, extendProvider);

        // Message types are registered before their item templates. Because all these calls share
        // one try, an exception from any call is logged and every registration after it is
        // skipped.
        try {
            RongIM.registerMessageType(RedPacketMessage.class);
            RongIM.registerMessageType(GroupBonusMessage.class);
            RongIM.registerMessageType(GroupNotificationMessage.class);
            RongIM.registerMessageType(FileMessage.class);
            RongIM.registerMessageType(LocationMessage.class);
            RongIM.registerMessageTemplate(new FileMessageItemProvider());
            RongIM.registerMessageTemplate(new RedPacketMessageProvider());
            RongIM.registerMessageTemplate(new GroupBonusProvider());
            RongIM.registerMessageTemplate(new LocationItemProvider());
        } catch (Exception e) {
            LogUtils.error("------------出错了：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Resolves a group id through the contact list's user lookup. A found UserInfo becomes a Group
     * with the same id, name and portrait; otherwise null is returned and the kit gets no group
     * data.
     */
    @Override
    public Group getGroupInfo(String groupId) {
        LogUtils.error("群组ID：" + groupId);
        Group group = null;
        UserInfo userInfo = ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo(groupId);
        if (userInfo != null) {
            LogUtils.error("id:" + userInfo.getUserId() + "，name:" + userInfo.getName() + ",头像：" + userInfo.getPortraitUri());
            group = new Group("" + userInfo.getUserId(), userInfo.getName(), userInfo.getPortraitUri());
        } else {
            LogUtils.error("userInfo为null");
        }
        return group;
    }

    /**
     * Returning false here and in the other click callbacks leaves the event to the kit's default
     * handling.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {

        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        LogUtils.error("111111111111111111"+"onMessageClick11111111111");
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {
    }

    /**
     * Uses the same contact lookup as getGroupInfo; the result is returned as is after logging, so
     * an unknown id yields null.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo info = ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo(userId);
        if (info != null) {
            LogUtils.error("111111111" + "拿到的用户信息的名称为：" + info.getName());
        } else {
            LogUtils.error("111111111"+"UserInfo为空");
        }
        return info;
    }
}
