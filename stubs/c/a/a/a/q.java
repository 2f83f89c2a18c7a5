// Stand-in for the Play Billing library's connection to the Play Store billing service. The
// stand-in speaks no billing protocol: if a service ever binds, it lets go and reports billing
// unavailable.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.launch.Results;
import app.launch.c_2;

public final class q implements ServiceConnection {
    private final b_2 client;
    private final c_2 listener;

    public q(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.e.unbindService(this);
        client.a = 0;
        listener.a(Results.b);
    }

    /**
     * Does nothing here; the library's connection resets the client's state and notifies its
     * listener.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
