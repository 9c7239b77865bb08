package app.player.timing;

import androidx.annotation.Nullable;

import java.util.Arrays;

/** A queue of timed values. */
public final class TimedValueQueue<V> {

  /**
   * Ring buffer of initial capacity 10. Live entries start at headIndex and wrap past the array
   * end, and size counts them.
   */
  public long[] timestamps;
  public V[] values;
  public int headIndex;
  public int size;

  public TimedValueQueue() {
    timestamps = new long[10];
    values = (V[]) new Object[10];
  }

  /** Removes all values from the queue. */
  public synchronized void clear() {
    headIndex = 0;
    size = 0;
    Arrays.fill(values, /* value= */ null);
  }

  /**
   * Doubles the internal array size if the queue is full.
   */
  public final void grow() {
    int capacity = values.length;
    if (size < capacity) {
      return;
    }
    int newCapacity = capacity * 2;
    long[] newTimestamps = new long[newCapacity];
    V[] newValues = (V[]) new Object[newCapacity];
    // Unrolls the ring so the oldest entry lands at index 0. For example, with capacity 10 and
    // head 7, slots 7-9 go to 0-2, then slots 0-6 go to 3-9.
    int length = capacity - headIndex;
    System.arraycopy(timestamps, headIndex, newTimestamps, 0, length);
    System.arraycopy(values, headIndex, newValues, 0, length);
    if (headIndex > 0) {
      System.arraycopy(timestamps, 0, newTimestamps, length, headIndex);
      System.arraycopy(values, 0, newValues, length, headIndex);
    }
    timestamps = newTimestamps;
    values = newValues;
    headIndex = 0;
  }

  /**
   * Removes the oldest value in the queue.
   * @return The removed oldest value.
   */
  @Nullable
  public final V pop() {
    // Fails on an empty queue. The popped slot is nulled so the value can be collected.
    com.google.android.exoplayer2.util.Assertions.checkArgument(size > 0);
    V value = values[headIndex];
    values[headIndex] = null;
    headIndex = (headIndex + 1) % values.length;
    size--;
    return value;
  }
}
