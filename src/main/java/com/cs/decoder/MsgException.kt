/*
 * Unchecked exception that carries only a message string and no cause.
 */
package com.cs.decoder

class MsgException(msg: String) : RuntimeException(msg)
