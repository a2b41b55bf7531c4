/*
 * Stand-in for the outside ad service's ad request, known here only by its shrunk name f2.c_2.
 * It carries the request's extras in its field a; new c_2.a_2().a() builds one.
 */
package f2;

import android.os.Bundle;

public class c_2 {
    public final Bundle a;

    c_2(Bundle a) {
        this.a = a;
    }

    /** Builds a request. */
    public static class a_2 {
        public c_2 a() {
            return new c_2(new Bundle());
        }
    }
}
