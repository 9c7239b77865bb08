/*
 * Lifecycle states, each carrying fixed running, completion and success flags.
 */
package com.brivaza.base.bean

enum class RunningState(val running: Boolean = false, val complete: Boolean = false, val success: Boolean = false) {
    IDLE,
    RUNNING(true),
    FAIL(complete = true),
    SUCCESS(complete = true, success = true);

    open fun isRunning() = running
    fun isComplete() = complete
    /**
     * Checks identity; FAIL is the only complete, unsuccessful state.
     */
    fun isFail() = this == FAIL
}
