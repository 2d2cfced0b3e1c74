// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a.w;

/**
 * Told when the SDK has initialised.
 */
public interface c_2 {
    void a(b_2 status);
}
