// Stand-in for the ad SDK, which is not rebuilt here: no ad ever loads or fills, and no network is used.
package d.c.b.b.a;

/**
 * An ad request, made by its builder a_2.
 */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
