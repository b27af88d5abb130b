package com.telvavan.ugou.ui.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.component.rongCloud.RongTokenManager;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.config.database.DatabaseManager;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.retrofit.api.MessageApi;

import java.lang.reflect.Field;


import io.rong.imlib.RongIMClient;

/** What the message part's tests share: a fresh local store per test, sign-in with the member's messages. */
public final class MessageTestSupport {

    /** Static state that outlives a test: the hub and its database, the cached message tabs, the chat store. */
    public static void reset() throws Exception {
        Field database = DatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        CoreTestSupport.reset();
        RongIMClient.getInstance().logout();
    }

    /** Signs in as member 10001 and stores the member's messages as the sign-in screen does after a login. */
    public static void signInWithMessages() {
        signInWithMessages(CoreTestSupport.signIn("13800000001", "123456"));
    }

    /** The same for the member of a session token (the seeded sessions rt-seed-10001..10003). */
    static void signInWithMessages(String token) {
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", token);
        // The "my" tab stores the member's profile, which scopes every local table.
        ConfigHub.getInstance().getDataRepository().getUserInfo().saveUserInformation(
                ApiClient.create(MemberApi.class).getMyBaseInfo().toBlocking().first().getData());
        ConfigHub.getInstance().getDataRepository().getMessages().saveMessages(
                ApiClient.createService(MessageApi.class).getMessages(0).toBlocking().first().getData().getMessages());
    }

    /** Connects the signed-in member to the chat service as the app does after sign-in, with the server's token. */
    static void connectChat() throws Exception {
        RongTokenManager.connect(ConfigHub.getInstance());
        CoreTestSupport.await(() -> RongIMClient.getInstance().getCurrentUserId() != null);
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The binding of the first row of the list bound as the type (lists may hold header rows). */
    static <T extends ViewDataBinding> T row(RecyclerView list, Class<T> type) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding)) {
                binding.executePendingBindings();
                return type.cast(binding);
            }
        }
        return null;
    }

    /** Lays out a list so that its rows exist. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
