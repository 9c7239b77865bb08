/*
 * Receives each decoded frame, possibly null, any failure, and a final count.
 */
package com.cs.decoder

import app.frame.DecodedFrame

interface FrameListener {
    fun success(frame: DecodedFrame?)
    fun fail(throwable: Throwable)
    fun complete(count: Int)
}
