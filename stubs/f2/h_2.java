/*
 * Stand-in for the outside ad service's interstitial ad, known here only by its shrunk name
 * f2.h_2. No ad network is reached: loading a request makes one ad ready, and showing it uses it
 * up and tells the listener that it closed.
 */
package f2;

import android.content.Context;
import android.os.Bundle;

public class h_2 {
    /** Loads requests into this ad and shows it. */
    public final d_2 a = new d_2();
    public final Context context;
    public String adUnit;
    private b_2 listener;
    private boolean loaded;

    public h_2(Context context) {
        this.context = context;
    }

    public void a(String adUnit) {
        this.adUnit = adUnit;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return loaded;
    }

    public final class d_2 {
        /** The request that the ready ad was loaded for. */
        public Bundle request;

        public void a(Bundle request) {
            this.request = request;
            loaded = true;
        }

        public void b() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
