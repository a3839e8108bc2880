package app.datastore;

import app.signals.j0_2;
import app.signals.s0_2;
import app.signals.x0_2;
import app.signals.z_2;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import ng.o0_2;

/**
 * Holds the static keys that the mutating lambdas in this package write to, plus the store, which
 * is built lazily.
 */
public final class SnaptikDataStore {
    public static final w0.d_2.a_2<String> accumulatePointCounter;
    public static final w0.d_2.a_2<Boolean> alreadySharedAppInMission;
    public static final w0.d_2.a_2<Long> currentPoints;
    public static final w0.d_2.a_2<Integer> downloadedMediaCounter;
    public static final w0.d_2.a_2<Long> downloadedMediaCounterLifetime;
    public final Context context;
    public final v0.c_2 dataStore;
    public final Gson gson;
    public static final w0.d_2.a_2<Boolean> isInAMissionPlan;
    public static final w0.d_2.a_2<Boolean> isPopupBuyProShowed;
    public static final w0.d_2.a_2<Boolean> isPurchased;
    public static final w0.d_2.a_2<Boolean> isRated;
    public static final w0.d_2.a_2<Boolean> isReachMaxPoint;
    public static final w0.d_2.a_2<Boolean> isReferrerRegistered;
    public static final w0.d_2.a_2<Integer> openAppCounter;
    public static final w0.d_2.a_2<Integer> showPromotionPremiumPopupCounter;
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        eg.r_2 dataStoreProperty = new eg.r_2();
        properties[0] = dataStoreProperty;
        $$delegatedProperties = properties;
        // Each key is told apart only by its string. The strings must stay unique, and changing
        // one means the key no longer matches data written under the old string.
        openAppCounter = new w0.d_2.a_2<>("open_app_counter");
        isPurchased = new w0.d_2.a_2<>("is_purchased");
        isReferrerRegistered = new w0.d_2.a_2<>("is_referrer_registered");
        alreadySharedAppInMission = new w0.d_2.a_2<>("already_shared_app_in_mission");
        isInAMissionPlan = new w0.d_2.a_2<>("is_in_a_mission_plan");
        isRated = new w0.d_2.a_2<>("is_rated");
        downloadedMediaCounter = new w0.d_2.a_2<>("downloaded_media_counter");
        downloadedMediaCounterLifetime = new w0.d_2.a_2<>("downloaded_media_counter_lifetime");
        currentPoints = new w0.d_2.a_2<>("current_points");
        isReachMaxPoint = new w0.d_2.a_2<>("is_reach_max_point");
        accumulatePointCounter = new w0.d_2.a_2<>("accumulate_point_counter");
        isPopupBuyProShowed = new w0.d_2.a_2<>("is_popup_buy_pro_showed");
        showPromotionPremiumPopupCounter = new w0.d_2.a_2<>("show_promotion_premium_popup_counter");
    }

    /**
     * Nothing is read or created here. The store is only built on the first getDataStore call,
     * using this scope.
     */
    public SnaptikDataStore(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
        v0.a_2 produceMigrations = v0.a_2.B;
        sg.d_2 scope = j0_2.a(o0_2.b.plus(aa.w.e()));
        this.dataStore = new v0.c_2(produceMigrations, scope);
    }

    // Creates the preferences store only once, under the delegate's lock.
    public final w0.b_2 getDataStore() {
        v0.c_2 delegate = this.dataStore;
        Context thisRef = this.context;
        w0.b_2 instance = delegate.e;
        // Unlocked fast path: once an instance exists, later calls skip the lock.
        if (instance == null) {
            synchronized (delegate.d) {
                // Checked again under the lock, because another thread may have built the instance
                // between the first check and getting the lock.
                if (delegate.e == null) {
                    // The application context is used, so the store holds the process-wide context
                    // and not whichever context was passed in.
                    Context applicationContext = thisRef.getApplicationContext();
                    Function1<Context, List<t0.d_2<w0.d_2>>> produceMigrations = delegate.b;
                    List<t0.d_2<w0.d_2>> migrations = produceMigrations.invoke(applicationContext);
                    CoroutineScope scope = delegate.c;
                    v0.b_2 produceFile = new v0.b_2(applicationContext, delegate);
                    w0.c_2 fileProducer = new w0.c_2(produceFile);
                    s0_2 corruptionHandler = new s0_2();
                    List initializers = x0_2.c(new t0.e_2(migrations, null));
                    t0.q_2 store = new t0.q_2<>(fileProducer, initializers, corruptionHandler, scope);
                    delegate.e = new w0.b_2(store);
                }
                instance = delegate.e;
            }
        }
        return instance;
    }

    /**
     * || short-circuits: the second and third loaders are only created and run when the checks
     * before them return false.
     */
    public final boolean isProUser() {
        return ((Boolean) z_2.k(new PurchasedLoader(this, null))).booleanValue() || ((Boolean) z_2.k(new InMissionPlanLoader(this, null))).booleanValue() || ((Boolean) z_2.k(new MaxPointFetcher(this, null))).booleanValue();
    }

    /**
     * After the first call, each getDataStore call returns the same instance. IsProUserFlow ORs
     * the three values it gets, so the order of flows does not change its result.
     */
    public final qg.v_2 isProUserFlow() {
        Flow<w0.d_2> data = getDataStore().getData();
        PurchasedFlow purchasedFlow = new PurchasedFlow(data);
        Flow<w0.d_2> data2 = getDataStore().getData();
        InMissionPlanFlow inMissionPlanFlow = new InMissionPlanFlow(data2);
        Flow<w0.d_2> data3 = getDataStore().getData();
        BooleanFlagFlow booleanFlagFlow = new BooleanFlagFlow(data3);
        IsProUserFlow isProUserFlow2 = new IsProUserFlow(null);
        Flow[] flows = {purchasedFlow, inMissionPlanFlow, booleanFlagFlow};
        return new qg.v_2(flows, isProUserFlow2);
    }
}
