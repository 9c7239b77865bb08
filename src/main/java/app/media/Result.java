/*
 * Outcome value holding an error code and a message, where fail always uses code -1.
 */
package app.media;

public class Result {
    // -1 fail
    public int errorCode;
    public String message;

    public Result(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static Result fail(String msg) {
        return new Result(-1, msg);
    }
}
