/*
 * Owns the app's preferences store and the typed keys that the suspend lambdas in this package
 * read and write. The static block builds the keys once. The constructor prepares a lazy delegate,
 * and getDataStore resolves it through the property reference in $$delegatedProperties. isProUser
 * reads three flags by blocking the calling thread through readBlocking. isProUserFlow combines
 * three flows over the store's data into one Boolean stream.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SnaptikDataStore {
    /**
     * Holds JSON text written by SetAccumulatePointCounter with the shared Gson, not a structured
     * value.
     */
    public static final Preferences.Key<String> accumulatePointCounter;
    public static final Preferences.Key<Boolean> alreadySharedAppInMission;
    /**
     * Long key because IncreaseCurrentPoint adds a long amount, so the stored type and each
     * increment must both be Long.
     */
    public static final Preferences.Key<Long> currentPoints;
    /**
     * Int counter that IncreaseDownloadedMediaCounter raises by one and
     * ResetDownloadedMediaCounter passes with 0. No reset in this package uses
     * downloadedMediaCounterLifetime.
     */
    public static final Preferences.Key<Integer> downloadedMediaCounter;
    public static final Preferences.Key<Long> downloadedMediaCounterLifetime;
    public final Context context;
    /**
     * Builds the DataStore on the first getValue and returns the same instance afterwards, so
     * every reader and writer shares one store per delegate.
     */
    public final ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreDelegate;
    /**
     * Shared with SetAccumulatePointCounter through its this$0 field for JSON encoding.
     */
    public final Gson gson;
    public static final Preferences.Key<Boolean> isInAMissionPlan;
    public static final Preferences.Key<Boolean> isPopupBuyProShowed;
    public static final Preferences.Key<Boolean> isPurchased;
    public static final Preferences.Key<Boolean> isRated;
    public static final Preferences.Key<Boolean> isReachMaxPoint;
    public static final Preferences.Key<Boolean> isReferrerRegistered;
    public static final Preferences.Key<Integer> openAppCounter;
    public static final Preferences.Key<Integer> showPromotionPremiumPopupCounter;
    /**
     * Single reference to the dataStore property, passed as the KProperty argument when the
     * delegate is read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Key names are the stored identifiers, so renaming one loses access to values already
        // saved under the old name. Each key's type must also match what the lambdas write, such
        // as Long for currentPoints.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(SnaptikDataStore.class, "dataStore", "getDataStore()Landroidx/datastore/core/DataStore;", 0);
        properties[0] = dataStoreProperty;
        $$delegatedProperties = properties;
        openAppCounter = PreferencesKeys.intKey("open_app_counter");
        isPurchased = PreferencesKeys.booleanKey("is_purchased");
        isReferrerRegistered = PreferencesKeys.booleanKey("is_referrer_registered");
        alreadySharedAppInMission = PreferencesKeys.booleanKey("already_shared_app_in_mission");
        isInAMissionPlan = PreferencesKeys.booleanKey("is_in_a_mission_plan");
        isRated = PreferencesKeys.booleanKey("is_rated");
        downloadedMediaCounter = PreferencesKeys.intKey("downloaded_media_counter");
        downloadedMediaCounterLifetime = PreferencesKeys.longKey("downloaded_media_counter_lifetime");
        currentPoints = PreferencesKeys.longKey("current_points");
        isReachMaxPoint = PreferencesKeys.booleanKey("is_reach_max_point");
        accumulatePointCounter = PreferencesKeys.stringKey("accumulate_point_counter");
        isPopupBuyProShowed = PreferencesKeys.booleanKey("is_popup_buy_pro_showed");
        showPromotionPremiumPopupCounter = PreferencesKeys.intKey("show_promotion_premium_popup_counter");
    }

    public SnaptikDataStore(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
        // The IO dispatcher keeps the store's own work off the main thread. The SupervisorJob
        // keeps one failing child from cancelling the whole scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        // The store file is named "settings". Null passes no corruption handler, and the
        // migrations producer returns an empty list, so nothing is migrated.
        this.dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, context1 -> CollectionsKt.emptyList(), scope);
    }

    // Creates the preferences store only once: the delegate keeps the instance it builds from the
    // application context.
    public final DataStore<Preferences> getDataStore() {
        return this.dataStoreDelegate.getValue(this.context, $$delegatedProperties[0]);
    }

    /**
     * Calls the three readers left to right and stops at the first true, so later ones are
     * skipped. Each read blocks the calling thread until it finishes, and a null result would fail
     * on booleanValue.
     */
    public final boolean isProUser() {
        return ((Boolean) readBlocking(new IsPurchasedAction(this)::invoke)).booleanValue()
                || ((Boolean) readBlocking(new IsInAMissionPlanAction(this)::invoke)).booleanValue()
                || ((Boolean) readBlocking(new MaxPointFetcher(this)::invoke)).booleanValue();
    }

    /**
     * Runs one of the store's one-shot readers (its suspend invoke) to completion on the current
     * thread, for Java callers.
     */
    public static Object readBlocking(Function1<Continuation<? super Object>, Object> read) {
        try {
            // The block ignores its scope and hands runBlocking's continuation to the reader, so
            // the reader's result becomes runBlocking's return value. A reader that throws makes
            // runBlocking throw the same exception.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> read.invoke(continuation));
        } catch (InterruptedException e) {
            // runBlocking declares it for Java; the Kotlin callers' runBlocking throws it unchecked.
            throw new IllegalStateException(e);
        }
    }

    public final Flow<Boolean> isProUserFlow() {
        // Each flag flow wraps its own getData call. All three come from the single store built by
        // the delegate, so they see the same updates.
        Flow<Preferences> data = getDataStore().getData();
        PurchasedFlow purchasedFlow = new PurchasedFlow(data);
        Flow<Preferences> data2 = getDataStore().getData();
        InMissionPlanFlow inMissionPlanFlow = new InMissionPlanFlow(data2);
        Flow<Preferences> data3 = getDataStore().getData();
        ReachMaxPointFlow booleanFlagFlow = new ReachMaxPointFlow(data3);
        // The null continuation is fine because this instance serves only as the combine
        // transform. Its invoke creates a new instance for every emission.
        IsProUserFlow isProUserFlow2 = new IsProUserFlow(null);
        // combine emits nothing until all three flows have emitted once, then re-evaluates the OR
        // whenever any of them emits a new value.
        return FlowKt.combine(purchasedFlow, inMissionPlanFlow, booleanFlagFlow, isProUserFlow2);
    }
}
