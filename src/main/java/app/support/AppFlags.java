package app.support;

public class AppFlags {
    /**
     * Shared mutable flag that starts as false.
     */
    public static Boolean flag = Boolean.FALSE;
}
