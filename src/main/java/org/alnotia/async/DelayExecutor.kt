package org.alnotia.async

import android.os.Handler
import android.os.Looper
import app.core.callback.CountdownCallback
import org.alnotia.async.callback.AsyncTaskCallback
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** Main-thread delays, background tasks and periodic timers. */
object DelayExecutor {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val executor: ScheduledExecutorService by lazy {
        Executors.newScheduledThreadPool(2) { r -> Thread(r, "DelayExecutor").apply { isDaemon = true } }
    }

    /** Runs block on the main thread after ms milliseconds. */
    @JvmStatic
    fun delay(block: () -> Any?, ms: Long) {
        handler.postDelayed({ block() }, ms)
    }

    @JvmStatic
    fun delay(runnable: Runnable, ms: Long) {
        handler.postDelayed(runnable, ms)
    }

    /** Runs block on the main thread: now when already there, else posted. */
    @JvmStatic
    fun runOnUiThread(block: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post { block() }
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }

    /** callback.onASync on a worker thread, then onAccept (or onError) on the main thread. */
    @JvmStatic
    fun <T> action(callback: AsyncTaskCallback<T>): Future<*> = executor.submit {
        try {
            val value = callback.onASync()
            handler.post { callback.onAccept(value) }
        } catch (e: Exception) {
            handler.post { callback.onError(e) }
        }
    }

    /**
     * Every period ms until total ms have passed: callback.onNext(elapsed ms), or the remaining ms
     * when countDown; at the end callback.onAccept with the last value. Cancel with the Future.
     */
    @JvmStatic
    @JvmOverloads
    fun time(callback: CountdownCallback<*>, period: Long, total: Long, countDown: Boolean = false): Future<*> {
        @Suppress("UNCHECKED_CAST")
        val cb = callback as CountdownCallback<Long>
        val elapsed = AtomicLong(0)
        lateinit var future: Future<*>
        future = executor.scheduleAtFixedRate({
            val now = elapsed.addAndGet(period)
            val done = now >= total
            val value = if (countDown) maxOf(total - now, 0) else minOf(now, total)
            handler.post {
                if (!future.isCancelled || done) {
                    cb.onNext(value)
                    if (done) cb.onAccept(value)
                }
            }
            if (done) future.cancel(false)
        }, period, period, TimeUnit.MILLISECONDS)
        return future
    }

    /** Runs block on the main thread every period ms until the Future is cancelled. */
    @JvmStatic
    fun loop(period: Long, block: () -> Any?): Future<*> {
        lateinit var future: Future<*>
        future = executor.scheduleAtFixedRate({
            handler.post { if (!future.isCancelled) block() }
        }, period, period, TimeUnit.MILLISECONDS)
        return future
    }
}
