/*
 * Runs callable once at start and again after invalidations of tableNames, emitting each result
 * into the collector. A tracker observer signals a conflated channel, a launched loop queries per
 * signal, and results pass through a second channel to emitAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.flow

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.asCoroutineDispatcher
import androidx.room.transactionDispatcher
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class CreateFlowCollector(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<out String>,
    private val callable: Callable<Any?>
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        coroutineScope {
            // Conflated, so pending invalidations collapse into a single signal.
            val channel = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    channel.trySend(Unit)
                }
            }
            channel.trySend(Unit) // Initial signal to perform first query.
            val transactionElement = coroutineContext[TransactionElement]
            // An enclosing Room transaction's dispatcher comes first, then the transaction
            // dispatcher when inTransaction is set, else the query executor.
            val dispatcher = transactionElement?.transactionDispatcher
                ?: if (inTransaction) database.transactionDispatcher else database.queryExecutor.asCoroutineDispatcher()
            // Rendezvous channel: the loop waits until the collector takes each result, and
            // invalidations arriving meanwhile collapse into one further query.
            val results = Channel<Any?>()
            launch(dispatcher) {
                // Registered inside the launched coroutine and removed in finally, so cancellation
                // or an exception from callable also unregisters it.
                database.invalidationTracker.addObserver(observer)
                try {
                    // Every signal triggers a new query whose result is handed to the collector.
                    for (signal in channel) {
                        val result = callable.call()
                        results.send(result)
                    }
                } finally {
                    database.invalidationTracker.removeObserver(observer)
                }
            }
            // Neither channel is closed here, so this suspends until the scope is cancelled or the
            // query loop fails.
            collector.emitAll(results)
        }
    }
}
