package com.fenvatec.lib_common.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work off the main thread, on a pool that grows as needed (daemon threads).
 */
object HiExecutor {
    private val threadCount = AtomicInteger()
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "hi-executor-${threadCount.incrementAndGet()}").apply { isDaemon = true }
    }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
