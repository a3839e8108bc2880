/*
 * Turns a stream of nullable JSON strings into ViewAdsAccumulateCounter values: collect wraps the
 * downstream collector in AdsCounterCollector, which parses each upstream string with the store's
 * Gson instance. Nothing is cached, so each collect runs the upstream again.
 */
package app.datastore

import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdsCounterFlow(val upstream: Flow<String?>, val store: SnaptikDataStore) : Flow<ViewAdsAccumulateCounter> {
    override suspend fun collect(collector: FlowCollector<ViewAdsAccumulateCounter>) {
        upstream.collect(AdsCounterCollector(collector, store))
    }

    class AdsCounterCollector(val collector: FlowCollector<ViewAdsAccumulateCounter>, val store: SnaptikDataStore) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            collector.emit(value?.let {
                try {
                     store.gson.fromJson(it, ViewAdsAccumulateCounter::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                    ViewAdsAccumulateCounter()
                }
            } ?: ViewAdsAccumulateCounter())
        }
    }
}
