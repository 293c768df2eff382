package g.c.a;

/**
 * Stand-in for an unknown library's switch that App.onCreate turns on (i(true)); it keeps the flag.
 */
public final class j_2 {
    private static boolean enabled;

    public static void i(boolean on) {
        enabled = on;
    }
}
