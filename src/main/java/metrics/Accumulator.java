/*
 * A long total, fed by add or increment and read with sum.
 */
package metrics;

public interface Accumulator {

    void add(long value);

    void increment();

    long sum();

}
