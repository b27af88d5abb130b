/*
 * Serves as one process-wide hub that, on first use, opens the database, builds the cache,
 * activity stack, preference and repository objects, and starts a background looper thread. Beyond
 * handing out those objects, it acts as an event bus. For each kind of event it keeps a list of
 * listeners, add and remove methods that skip duplicates and absent entries, and a dispatch method
 * that posts one Runnable to the main-thread handler. That Runnable walks the list when it runs,
 * so listeners run on the main thread, in registration order, after the dispatch call has
 * returned. exit() ties both sides together by clearing stored login state and then firing the
 * main tab and alias events.
 */
package com.telvavan.ugou.config;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.config.app.PreferenceStore;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.config.callback.OnCountChangedListener;
import com.telvavan.ugou.config.callback.OnConfirmListener;
import com.telvavan.ugou.config.callback.OnDataLoadedListener;
import com.telvavan.ugou.config.callback.OnDismissListener;
import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.config.callback.OnFinishListener;
import com.telvavan.ugou.config.callback.OnIndexSelectedListener;
import com.telvavan.ugou.config.callback.OnListLoadedListener;
import com.telvavan.ugou.config.callback.OnPageChangedListener;
import com.telvavan.ugou.config.callback.OnProgressListener;
import com.telvavan.ugou.config.callback.OnRefreshListener;
import com.telvavan.ugou.config.callback.OnResultListener;
import com.telvavan.ugou.config.callback.OnRetryListener;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.config.callback.OnSuccessListener;
import com.telvavan.ugou.config.callback.OnToggleListener;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.config.callback.OnWxResultListener;
import com.telvavan.ugou.config.database.DatabaseManager;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigHub {

    /**
     * Assigned only inside getInstance under the class lock, and stays null until the first call
     * has finished building the hub.
     */
    private static ConfigHub instance;
    /**
     * Static and tied to the main looper, so it exists before any instance does. Every dispatch
     * method posts through it, and posts from one thread run in the order they were made.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private CacheManager sessionManager;
    private DataRepository dataRepository;
    private ActivityStack activityStack;
    private PreferenceStore preferenceStore;
    private LooperThread looperThread;

    /**
     * The order matters. The database is opened before any helper is built. The four helpers then
     * receive this hub before instance is assigned, so a getInstance call made while they are
     * being built would find instance still null and start a second construction, since the class
     * lock is reentrant on the same thread.
     */
    private ConfigHub() {
        DatabaseManager.getInstance().open();

        sessionManager = new CacheManager(this);
        activityStack = new ActivityStack();
        preferenceStore = new PreferenceStore(this);
        dataRepository = new DataRepository(this);
        // The thread's looper and handler fields stay null until its run method has executed on
        // the new thread, so code that reads them right after start() may still see null.
        looperThread = new LooperThread();
        looperThread.setName("LooperThread");
        looperThread.start();
    }

    /**
     * Lazily creates the single hub. The whole check-and-create runs under the class lock, so two
     * threads calling at once build only one instance, and every later call returns that same
     * object.
     */
    public static ConfigHub getInstance() {
        synchronized (ConfigHub.class) {
            if (instance == null) {
                instance = new ConfigHub();
            }
        }
        return instance;
    }

    public DataRepository getDataRepository() {
        return dataRepository;
    }

    public CacheManager getSessionManager() {
        return sessionManager;
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

    private Map<String, Handler> handlers = new HashMap<>();

    private List<Object> pendingObjects = new ArrayList<>();
    /**
     * Each list holds the listeners for one event kind and is read only by its matching dispatch
     * method. Element types do not follow the event names; for example, the photos list holds
     * OnListLoadedListener and the alias list holds OnValueSetListener.
     */
    private List<OnWxResultListener> wxAuthResultListeners = new ArrayList<>();
    private List<OnListLoadedListener> photosChangedListeners = new ArrayList<>();
    private List<OnToggleListener> agentApplyResultListeners = new ArrayList<>();
    private List<OnFinishListener> refreshListeners = new ArrayList<>();
    private List<OnStatusListener> payStatusListeners = new ArrayList<>();
    private List<OnCancelListener> reloadListeners = new ArrayList<>();
    private List<OnPageChangedListener> mainTabListeners = new ArrayList<>();
    private List<OnIndexSelectedListener> agentApplyCancelledListeners = new ArrayList<>();
    private List<OnSuccessListener> logoutListeners = new ArrayList<>();
    private List<OnRefreshListener> ordersChangedListeners = new ArrayList<>();
    private List<OnRetryListener> resumeListeners = new ArrayList<>();
    private List<OnErrorListener> messagesChangedListeners = new ArrayList<>();
    private List<OnConfirmListener> bankCardsChangedListeners = new ArrayList<>();
    private List<OnDismissListener> collapseListeners = new ArrayList<>();
    private List<OnValueSetListener> aliasListeners = new ArrayList<>();
    private List<OnProgressListener> photoUploadedListeners = new ArrayList<>();
    private List<OnCountChangedListener> cartChangedListeners = new ArrayList<>();
    private List<Object> unusedObjects = new ArrayList<>();
    private List<OnResultListener> groupRenamedListeners = new ArrayList<>();
    private List<OnDataLoadedListener> alipayBoundListeners = new ArrayList<>();

    /**
     * position and the items reference are captured when posting. The list itself is not copied,
     * so any change the caller makes to it before the main thread runs the post is what listeners
     * see.
     */
    public synchronized void dispatchPhotosChanged(final int position, final ArrayList<String> items) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is read when the Runnable runs, not when it is posted. A listener added
                // in between is therefore called, and one removed in between is not.
                for (OnListLoadedListener listener : photosChangedListeners) {
                    listener.onPhotosChanged(position, items);
                }
            }
        });
    }

    /**
     * The equality check keeps each listener at most once. For example, adding the same listener
     * twice leaves one entry, and it is called once per dispatchRefresh.
     */
    public void addRefreshListener(OnFinishListener listener) {
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void addAgentApplyResultListener(OnToggleListener listener) {
        if (!agentApplyResultListeners.contains(listener)) {
            agentApplyResultListeners.add(listener);
        }
    }

    public void addAlipayBoundListener(OnDataLoadedListener listener) {
        if (!alipayBoundListeners.contains(listener)) {
            alipayBoundListeners.add(listener);
        }
    }

    /**
     * Listeners added here receive the code and response object given to dispatchWxAuthResult.
     */
    public void addWxAuthResultListener(OnWxResultListener listener) {
        if (!wxAuthResultListeners.contains(listener)) {
            wxAuthResultListeners.add(listener);
        }
    }

    public void addAgentApplyCancelledListener(OnIndexSelectedListener listener) {
        if (!agentApplyCancelledListeners.contains(listener)) {
            agentApplyCancelledListeners.add(listener);
        }
    }

    public void addCartChangedListener(OnCountChangedListener listener) {
        if (!cartChangedListeners.contains(listener)) {
            cartChangedListeners.add(listener);
        }
    }

    public void addResumeListener(OnRetryListener listener) {
        if (!resumeListeners.contains(listener)) {
            resumeListeners.add(listener);
        }
    }

    public void addMainTabListener(OnPageChangedListener listener) {
        if (!mainTabListeners.contains(listener)) {
            mainTabListeners.add(listener);
        }
    }

    public void addReloadListener(OnCancelListener listener) {
        if (!reloadListeners.contains(listener)) {
            reloadListeners.add(listener);
        }
    }

    /**
     * Registration for the events sent by dispatchPhotosChanged, each carrying a position and a
     * list of strings.
     */
    public void addPhotosChangedListener(OnListLoadedListener listener) {
        if (!photosChangedListeners.contains(listener)) {
            photosChangedListeners.add(listener);
        }
    }

    public void addOrdersChangedListener(OnRefreshListener listener) {
        if (!ordersChangedListeners.contains(listener)) {
            ordersChangedListeners.add(listener);
        }
    }

    public void addBankCardsChangedListener(OnConfirmListener listener) {
        if (!bankCardsChangedListeners.contains(listener)) {
            bankCardsChangedListeners.add(listener);
        }
    }

    public void addCollapseListener(OnDismissListener listener) {
        if (!collapseListeners.contains(listener)) {
            collapseListeners.add(listener);
        }
    }

    public void addAliasListener(OnValueSetListener listener) {
        if (!aliasListeners.contains(listener)) {
            aliasListeners.add(listener);
        }
    }

    public void addPhotoUploadedListener(OnProgressListener listener) {
        if (!photoUploadedListeners.contains(listener)) {
            photoUploadedListeners.add(listener);
        }
    }


    /**
     * Registration for dispatchGroupRenamed, whose value reaches listeners as a plain Object with
     * no type check.
     */
    public void addGroupRenamedListener(OnResultListener listener) {
        if (!groupRenamedListeners.contains(listener)) {
            groupRenamedListeners.add(listener);
        }
    }

    public void addMessagesChangedListener(OnErrorListener listener) {
        if (!messagesChangedListeners.contains(listener)) {
            messagesChangedListeners.add(listener);
        }
    }

    public void addPayStatusListener(OnStatusListener listener) {
        if (!payStatusListeners.contains(listener)) {
            payStatusListeners.add(listener);
        }
    }

    /**
     * Logout listeners are fired only by dispatchLogout; exit() does not call it.
     */
    public void addLogoutListener(OnSuccessListener listener) {
        if (!logoutListeners.contains(listener)) {
            logoutListeners.add(listener);
        }
    }

    /**
     * remove is guarded by contains, so removing a listener that was never added does nothing.
     * Because add refuses duplicates, one call removes the listener entirely.
     */
    public void removeRefreshListener(OnFinishListener listener) {
        if (refreshListeners.contains(listener)) {
            refreshListeners.remove(listener);
        }
    }

    public void removeAgentApplyResultListener(OnToggleListener listener) {
        if (agentApplyResultListeners.contains(listener)) {
            agentApplyResultListeners.remove(listener);
        }
    }

    public void removeAlipayBoundListener(OnDataLoadedListener listener) {
        if (alipayBoundListeners.contains(listener)) {
            alipayBoundListeners.remove(listener);
        }
    }

    public void removeWxAuthResultListener(OnWxResultListener listener) {
        if (wxAuthResultListeners.contains(listener)) {
            wxAuthResultListeners.remove(listener);
        }
    }

    public void removeAgentApplyCancelledListener(OnIndexSelectedListener listener) {
        if (agentApplyCancelledListeners.contains(listener)) {
            agentApplyCancelledListeners.remove(listener);
        }
    }

    public void removeCartChangedListener(OnCountChangedListener listener) {
        if (cartChangedListeners.contains(listener)) {
            cartChangedListeners.remove(listener);
        }
    }

    public void removeResumeListener(OnRetryListener listener) {
        if (resumeListeners.contains(listener)) {
            resumeListeners.remove(listener);
        }
    }

    public void removeMainTabListener(OnPageChangedListener listener) {
        if (mainTabListeners.contains(listener)) {
            mainTabListeners.remove(listener);
        }
    }

    public void removeReloadListener(OnCancelListener listener) {
        if (reloadListeners.contains(listener)) {
            reloadListeners.remove(listener);
        }
    }

    /**
     * After this returns, a photos event that is already posted but not yet run will skip this
     * listener, because the loop reads the list at run time.
     */
    public void removePhotosChangedListener(OnListLoadedListener listener) {
        if (photosChangedListeners.contains(listener)) {
            photosChangedListeners.remove(listener);
        }
    }

    public void removeOrdersChangedListener(OnRefreshListener listener) {
        if (ordersChangedListeners.contains(listener)) {
            ordersChangedListeners.remove(listener);
        }
    }

    public void removeBankCardsChangedListener(OnConfirmListener listener) {
        if (bankCardsChangedListeners.contains(listener)) {
            bankCardsChangedListeners.remove(listener);
        }
    }

    public void removeCollapseListener(OnDismissListener listener) {
        if (collapseListeners.contains(listener)) {
            collapseListeners.remove(listener);
        }
    }

    public void removeAliasListener(OnValueSetListener listener) {
        if (aliasListeners.contains(listener)) {
            aliasListeners.remove(listener);
        }
    }

    public void removePhotoUploadedListener(OnProgressListener listener) {
        if (photoUploadedListeners.contains(listener)) {
            photoUploadedListeners.remove(listener);
        }
    }

    public void removeGroupRenamedListener(OnResultListener listener) {
        if (groupRenamedListeners.contains(listener)) {
            groupRenamedListeners.remove(listener);
        }
    }

    public void removeMessagesChangedListener(OnErrorListener listener) {
        if (messagesChangedListeners.contains(listener)) {
            messagesChangedListeners.remove(listener);
        }
    }

    public void removePayStatusListener(OnStatusListener listener) {
        if (payStatusListeners.contains(listener)) {
            payStatusListeners.remove(listener);
        }
    }

    public void removeLogoutListener(OnSuccessListener listener) {
        if (logoutListeners.contains(listener)) {
            logoutListeners.remove(listener);
        }
    }

    /**
     * params is handed to every listener as the same map object, so one listener's changes are
     * visible to those after it.
     */
    public synchronized void dispatchAlipayBound(final HashMap<String, String> params) {
        // Only the post happens under the hub's lock. The loop runs later on the main thread,
        // holding no lock.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Listeners run one after another on the main thread. A slow listener delays the
                // ones after it and any other posted work.
                for (OnDataLoadedListener listener : alipayBoundListeners) {
                    listener.onAlipayBound(params);
                }
            }
        });
    }

    /**
     * A worker thread with its own message queue. run blocks in Looper.loop(), so the thread keeps
     * running for as long as that loop does.
     */
    public class LooperThread extends Thread {

        public Handler handler;
        public Looper looper;

        @Override
        public void run() {
            // prepare must come before myLooper and before the handler is created, because a
            // no-argument Handler binds to the current thread's looper and throws if there is
            // none.
            Looper.prepare();
            looper = Looper.myLooper();
            // Messages sent to this handler are taken off the queue and ignored, since
            // handleMessage has an empty body.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                }
            };
            // Blocks here processing messages; nothing after this call would run until the looper
            // quits.
            Looper.loop();
        }
    }


    /**
     * The local state is cleared synchronously. The dispatchMainTab and dispatchAliasChanged calls
     * only post, so their listeners run on the main thread after exit() returns, main tab first and
     * alias second, in posting order. By then they see the user info already cleared.
     */
    public void exit() {
        // The stored token is cleared first and synchronously, so it is already gone when any
        // posted listener runs.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", "");
        //清除首页状态
        dispatchMainTab(0);
        //清除用户信息
        getDataRepository().getUserInfo().clear();
        sessionManager.setUserInformation(null);
        //清楚融云
        RongIM.getInstance().logout();
        // Stores an empty string for the chat token key through the per-user preference methods,
        // after the chat logout above.
        getPreferenceStore().putStringForUser("rong_cloud_token", "");
        //清楚别名
        dispatchAliasChanged("", -1);
        // The push library call passes null alias, tags and callback, and runs after the alias
        // event has been queued.
        JPushInterface.setAliasAndTags(UiUtils.getContext(), null, null, null);
    }

    /**
     * synchronized covers only the post call. Two threads dispatching at once queue their
     * Runnables one at a time, but the listener loops run later on the main thread.
     */
    public synchronized void dispatchBankCardsChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnConfirmListener listener : bankCardsChangedListeners) {
                    listener.onBankCardsChanged();
                }
            }
        });
    }


    public synchronized void dispatchReload() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // If a listener adds or removes an entry on this same list from inside its
                // callback, the list changes mid-iteration, and the for-each iterator can throw
                // ConcurrentModificationException on its next step.
                for (OnCancelListener listener : reloadListeners) {
                    listener.onReloadRequested();
                }
            }
        });
    }

    public synchronized void dispatchResume() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnRetryListener listener : resumeListeners) {
                    listener.onRetry();
                }
            }
        });
    }

    /**
     * Unlike exit(), this clears no state. It only notifies the logout listeners.
     */
    public synchronized void dispatchLogout() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnSuccessListener listener : logoutListeners) {
                    listener.onSuccess();
                }
            }
        });
    }

    public synchronized void dispatchRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnFinishListener listener : refreshListeners) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Carries no data. Listeners learn only that an orders change was signalled and must fetch any
     * details themselves.
     */
    public synchronized void dispatchOrdersChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnRefreshListener listener : ordersChangedListeners) {
                    listener.onRefresh();
                }
            }
        });
    }

    public synchronized void dispatchMessagesChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnErrorListener listener : messagesChangedListeners) {
                    listener.onMessagesChanged();
                }
            }
        });
    }

    public synchronized void dispatchCollapse() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnDismissListener listener : collapseListeners) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * applyId and isSuccess are copied into the Runnable as final values at post time, so each
     * dispatch delivers the values from its own call even if another dispatch follows at once.
     */
    public synchronized void dispatchAgentApplyResult(final int applyId, final boolean isSuccess) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnToggleListener listener : agentApplyResultListeners) {
                    listener.onAgentApplyResult(applyId, isSuccess);
                }
            }
        });
    }

    /**
     * newName is passed through unchecked, so a null reaches every listener as null.
     */
    public synchronized void dispatchGroupRenamed(final Object newName) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnResultListener listener : groupRenamedListeners) {
                    listener.onResult(newName);
                }
            }
        });
    }

    /**
     * code and resp are captured as references and handed unchanged to every listener in turn. A
     * listener that changes resp affects what later listeners see.
     */
    public synchronized void dispatchWxAuthResult(final String code, final BaseResp resp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnWxResultListener listener : wxAuthResultListeners) {
                    listener.onWxResult(code, resp);
                }
            }
        });
    }

    /**
     * status is an Integer, so a caller may pass null and listeners then receive null. exit()
     * passes an empty role and -1.
     */
    public synchronized void dispatchAliasChanged(final String role, final Integer status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnValueSetListener listener : aliasListeners) {
                    listener.onValueSet(role, status);
                }
            }
        });
    }

    /**
     * count is passed as given. For example, dispatchCartChanged(3) calls onCountChanged(3) once
     * on each cart listener, in registration order.
     */
    public synchronized void dispatchCartChanged(final int count) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCountChangedListener listener : cartChangedListeners) {
                    listener.onCountChanged(count);
                }
            }
        });
    }

    /**
     * albumId is captured as a final int. Each call queues its own notification, so three uploads
     * produce three separate rounds of callbacks.
     */
    public synchronized void dispatchPhotoUploaded(final int albumId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnProgressListener listener : photoUploadedListeners) {
                    listener.onPhotoUploaded(albumId);
                }
            }
        });
    }

    /**
     * The cancelled event has its own list, separate from the agent apply result list, so a
     * listener registered for results alone is not called here.
     */
    public synchronized void dispatchAgentApplyCancelled(final int applyId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnIndexSelectedListener listener : agentApplyCancelledListeners) {
                    listener.onAgentApplyCancelled(applyId);
                }
            }
        });
    }

    /**
     * index is passed unchecked. No range check against the number of tabs happens here, and
     * exit() sends 0.
     */
    public synchronized void dispatchMainTab(final int index) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnPageChangedListener listener : mainTabListeners) {
                    listener.onSwitchMainTab(index);
                }
            }
        });
    }

    /**
     * Two dispatchPayStatus calls from one thread post two Runnables that run in call order, so
     * listeners see the statuses in the order they were sent.
     */
    public synchronized void dispatchPayStatus(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnStatusListener listener : payStatusListeners) {
                    listener.onStatus(status);
                }
            }
        });
    }
}
