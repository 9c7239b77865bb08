package app.support;

public class AppFlags {
    /**
     * The debug flag (opens the debug screen from the asset dialog); it starts as false.
     */
    public static Boolean DEBUG_STATUS = Boolean.FALSE;
}
