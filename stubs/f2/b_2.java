/*
 * Stand-in for the outside ad service's listener type, known here only by its shrunk name f2.b_2:
 * told when a shown interstitial closes.
 */
package f2;

public interface b_2 {
    /** The shown ad has closed. */
    void a();
}
