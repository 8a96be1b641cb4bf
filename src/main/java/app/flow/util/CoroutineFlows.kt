/*
 * Static helpers for Kotlin flows, plus a few unrelated utilities: buffering, first-value lookup,
 * a catch implementation that separates upstream failures from collector failures, a cached
 * instant-app check and a null-tolerant comparison. The singleton also serves as a DataSource. Its
 * only shared state is the context and boolean pair used by isInstantApp, guarded by the object's
 * monitor.
 */
package app.flow.util

import android.content.Context
import app.measurement.DataHolder
import app.measurement.DataSource
import com.google.android.gms.internal.measurement.zzoy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.coroutineContext

object CoroutineFlows : DataSource {
    private var appContext: Context? = null
    private var cachedInstantApp: Boolean? = null

    @JvmStatic
    fun <T> buffered(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    /**
     * Collects [flow] into [collector]. Returns the upstream exception, or null when the flow
     * completed normally; exceptions raised by the collector itself are rethrown.
     */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    suspend fun <T> catchImpl(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
        // Set only when the wrapped collector throws, so the outer catch can tell a collector
        // failure from an upstream one.
        var fromDownstream: Throwable? = null
        try {
            flow.collect(FlowCollector { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            })
        } catch (e: Throwable) {
            val downstream = fromDownstream
            // An exception equal to the one the collector threw is passed through unchanged; so is
            // the job's own cancellation exception when the job is cancelled.
            if (downstream == null || downstream != e) {
                val job = coroutineContext[Job]
                if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                    // No collector failure was recorded, so e came from upstream and is returned
                    // instead of thrown.
                    if (downstream == null) {
                        return e
                    }
                    // Both sides failed: a cancellation is attached as suppressed to the
                    // collector's exception, and any other upstream exception gets the collector's
                    // exception attached instead.
                    if (e is CancellationException) {
                        downstream.addSuppressed(e)
                        throw downstream
                    }
                    e.addSuppressed(downstream)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> firstMatchOrNull(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? =
        flow.firstOrNull(predicate)

    @JvmStatic
    @Synchronized
    fun Context.isInstantApp(): Boolean {
        val externalContext = applicationContext
        val cachedContext = appContext
        // The cache is keyed by the identity of the application context, so a different context or
        // a missing cached value triggers a fresh PackageManager query.
        if (cachedContext == null || cachedInstantApp == null || cachedContext !== externalContext) {
            cachedInstantApp = null
            val result = externalContext.packageManager.isInstantApp
            cachedInstantApp = result
            appContext = externalContext
        }
        val finalResult = cachedInstantApp ?: return false
        return finalResult
    }

    override fun getData(): Any {
        // Loads DataHolder before the value is read
        val items = DataHolder.items
        return zzoy.zzah()
    }

    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int {
        // Null sorts first and identical references are equal, e.g. compareValues(null, 3) returns
        // -1 and compareValues(3, null) returns 1; other pairs defer to a's compareTo.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        val aComparable = a as java.lang.Comparable<Any>
        return aComparable.compareTo(b)
    }
}
