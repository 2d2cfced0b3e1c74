// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a.w;

/**
 * The SDK's initialisation status.
 */
public class b_2 {
}
