// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a;

/**
 * A banner size; a is the standard banner.
 */
public class f_2 {
    public static final f_2 a = new f_2();
}
