// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a;

/**
 * Listens to an ad's events; this stand-in fires none.
 */
public class c_2 {
    /**
     * The ad was closed.
     */
    public void e() {
    }
}
