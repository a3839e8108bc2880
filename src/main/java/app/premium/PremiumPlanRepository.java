/*
 * Reads Firebase Remote Config afresh on every call. Static helpers turn single keys into ad and
 * share-link switches. Instance methods decode the premium_plans JSON into plan objects with the
 * injected Gson. getInAppProductIds and getSubscriptionProductIds both call getPremiumPlans, keep
 * the plans of one kind and map each to its product id, so each call re-reads and re-decodes the
 * config. Apart from the Gson instance, no state is kept between calls.
 */
package app.premium;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import com.video.downloader.snapx.domain.model.PremiumPlanConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import util.VersionUtils;

/**
 * Reads the premium plans and ad-related flags from remote config and exposes the
 * product ids of the plans.
 */
public final class PremiumPlanRepository {

    /**
     * Used only by getPremiumPlans; the target type it decodes to comes from
     * PremiumPlanListTypeToken.
     */
    public final Gson gson;

    public PremiumPlanRepository(Gson gson) {
        // A null Gson fails here at construction rather than later inside getPremiumPlans.
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    /** Apps to attach a share link for, or {@code null} when the feature is off. */
    public static String getLinkShareApps() {
        // Only the exact value 1 turns sharing on; 0, any other number, or a missing key (read as
        // 0) gives null.
        boolean share =
                FirebaseRemoteConfig.getInstance().getLong("sent_attach_link_share_on_video") == 1;
        // Read even when sharing is off, in which case the value is discarded.
        String apps = FirebaseRemoteConfig.getInstance().getString("link_share_apps");
        return share ? apps : null;
    }

    /** Matches the app version against a remote rule of the form ">version" or "<version". */
    public static boolean isOpenAdsDisabledByVersion() {
        try {
            int currentVersion = VersionUtils.toVersionNumber("0.2.2");
            String version = FirebaseRemoteConfig.getInstance().getString("version_off_open_ads");
            boolean disabled = false;
            // An empty rule means no version has open ads switched off.
            if (version.length() == 0) return false;

            // '>' is tested first, so a rule holding both signs is handled as '>', and replace
            // strips every copy of the sign. With '>1.0', ads are disabled when the current
            // version number is above that of 1.0. With '<1.0', they are disabled when it is
            // below. A version equal to the target gives false either way.
            if (version.contains(">")) {
                String vString = version.replace(">", "");
                if (vString.length() > 0) {
                    int targetVersion = VersionUtils.toVersionNumber(vString);
                    disabled = currentVersion > targetVersion;
                }
            } else if (version.contains("<")) {
                String vString = version.replace("<", "");
                if (vString.length() > 0) {
                    int targetVersion = VersionUtils.toVersionNumber(vString);
                    disabled = currentVersion < targetVersion;
                }
            }
            // A rule with neither sign, or with only a sign and nothing after it, leaves disabled
            // false.
            return disabled;
        } catch (Exception e) {
            // Any exception while reading or parsing the rule is reported and counted as not
            // disabled.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /** True when the app version is above the remote version. */
    public static boolean isAdsEnabledForVersion() {
        String minVersion = FirebaseRemoteConfig.getInstance().getString("version_enable_ads");
        // An empty remote value keeps ads off.
        if (minVersion.length() == 0) return false;
        int currentVersion = VersionUtils.toVersionNumber("0.2.2");
        // The comparison is strict, so an app version equal to the remote one keeps ads off. There
        // is no try here, so an exception from parsing reaches the caller.
        return currentVersion > VersionUtils.toVersionNumber(minVersion);
    }

    public static boolean isOpenAdsEnabledByType() {
        // The match ignores case, so "OPEN" or "Open" also count; an empty or other value gives
        // false.
        return FirebaseRemoteConfig.getInstance().getString("type_show_open_ads").equalsIgnoreCase("open");
    }


    /** Decodes the premium plan list from remote config; empty if decoding fails. */
    public List<PremiumPlanConfig> getPremiumPlans() {
        List<PremiumPlanConfig> results;
        try {
            // The TypeToken subclass keeps the List element type that erasure would drop from a
            // plain List.class.
            Type collectionType = new PremiumPlanListTypeToken().getType();
            List<PremiumPlanConfig> plans =
                    gson.fromJson(FirebaseRemoteConfig.getInstance().getString("premium_plans"), collectionType);
            results = plans;
        } catch (Exception e) {
            // Malformed JSON or any other decoding failure yields an empty list instead of
            // propagating.
            results = EmptyList.INSTANCE;
        }
        return results;
    }

    /** Product ids of the in-app plans; a missing id becomes an empty string. */
    public ArrayList getInAppProductIds() {
        List<PremiumPlanConfig> plans = getPremiumPlans();
        // A null plan list is handled as an empty one, giving an empty result.
        if (plans == null) {
            plans = EmptyList.INSTANCE;
        }

        // The first pass keeps in-app plans in their config order; the second pass maps each kept
        // plan to its id.
        List<PremiumPlanConfig> collectionList = new ArrayList<>();
        for (Object item : plans) {
            if (((PremiumPlanConfig) item).isInApp()) {
                collectionList.add((PremiumPlanConfig) item);
            }
        }

        // Capacity is the filtered list's size, since the argument is a Collection.
        ArrayList<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectionList, 10));
        for (PremiumPlanConfig plan : collectionList) {
            String finalProductId = plan.getProductId();
            String finalResult;
            // Null ids become "" so the result holds exactly one entry per in-app plan, in the
            // same order.
            if (finalProductId == null) {
                finalResult = "";
            } else finalResult = finalProductId;
            destination.add(finalResult);
        }
        return destination;
    }

    /** Product ids of the subscription plans; a missing id becomes an empty string. */
    public ArrayList getSubscriptionProductIds() {
        // This runs the same two passes as getInAppProductIds but filters on isSubscription, with
        // the same null-list and null-id handling.
        List<PremiumPlanConfig> plans = getPremiumPlans();
        if (plans == null) {
            plans = EmptyList.INSTANCE;
        }

        List<PremiumPlanConfig> collectionList = new ArrayList<>();
        for (Object item : plans) {
            if (((PremiumPlanConfig) item).isSubscription()) {
                collectionList.add((PremiumPlanConfig) item);
            }
        }

        ArrayList<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectionList, 10));
        for (PremiumPlanConfig plan : collectionList) {
            String finalProductId = plan.getProductId();
            String finalResult;
            if (finalProductId == null) {
                finalResult = "";
            } else finalResult = finalProductId;
            destination.add(finalResult);
        }
        return destination;
    }
}
