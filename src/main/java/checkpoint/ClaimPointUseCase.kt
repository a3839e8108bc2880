package checkpoint

import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository

/** What the points dialog's view model reads and writes: the config parser's Gson and the store. */
class ClaimPointUseCase(
    val premiumRepository: PremiumPlanRepository,
    val dataStore: SnaptikDataStore
)
