/*
 * A named count stamped with a time in milliseconds.
 */
package app.editor;

public class TimedRecord {

    public String name;
    public int count;
    public long timestamp;

    public TimedRecord(String s, int count, long timeMillis) {
        name = s;
        this.count = count;
        timestamp = timeMillis;
    }
}
