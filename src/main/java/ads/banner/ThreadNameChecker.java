/*
 * Reports whether the calling thread's name equals the given name exactly; a null name gives
 * false.
 */
package ads.banner;

public final class ThreadNameChecker {
    public static boolean isCurrentThread(String name) {
        return Thread.currentThread().getName().equals(name);
    }
}
