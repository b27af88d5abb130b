// Stand-in for the Baidu location SDK, which is not served. The device's position is whatever a
// test or run sets with LocationClient.setLocation; until then (or once it is set to null) there is
// none, and the fix told is a failed one: at 0, 0 with no address. A started client tells its
// listeners, on the main thread, the current fix at start and each new one set (without the address
// unless the option asks for it).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> started = new ArrayList<>();
    private static BDLocation current;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Sets the device's position (null: none) and reports it to every started client. */
    public static void setLocation(BDLocation location) {
        List<LocationClient> clients;
        synchronized (LocationClient.class) {
            current = location;
            clients = new ArrayList<>(started);
        }
        for (LocationClient client : clients) client.report(location);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        BDLocation location;
        synchronized (LocationClient.class) {
            if (started.contains(this)) return;
            started.add(this);
            location = current;
        }
        report(location);
    }

    public void stop() {
        synchronized (LocationClient.class) {
            started.remove(this);
        }
    }

    public boolean isStarted() {
        synchronized (LocationClient.class) {
            return started.contains(this);
        }
    }

    private void report(BDLocation location) {
        final BDLocation fix = location == null ? new BDLocation(0, 0, new Address(null, null, null, null))
                : option.needAddress ? location
                : new BDLocation(location.getLatitude(), location.getLongitude(), new Address(null, null, null, null));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) return;
                List<BDLocationListener> copy;
                synchronized (LocationClient.this) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : copy) listener.onReceiveLocation(fix);
            }
        });
    }
}
