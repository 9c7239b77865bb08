/*
 * Mutable holder pairing a ResultItem, created by the constructor with code 0 and a null label,
 * with a listener field.
 */
package app.gifmaker.core;

public class ResultHolder {

    public ResultItem data;

    public ResultListener listener;

    public ResultHolder() {

        this.data = new ResultItem();
    }

    public static class ResultItem {
        public int code;
        public String label;
    }

    public interface ResultListener {
    }
}
