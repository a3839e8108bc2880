/*
 * Answers typed remote config lookups through ConfigRepository. Each getter reads the active cache
 * first, then the default cache, and finally logs the missing key and returns a fixed value ("", 0
 * or false). Listeners are notified only when the value came from the active cache. getInstance
 * takes the shared instance from ComponentHost through RemoteConfigProvider, and the constructor
 * only stores its collaborators. toMapList is a standalone helper that turns a JSON array of
 * objects into maps.
 */
package app.remoteconfig;

import analytics.AnalyticsBridge;

import android.content.Context;

import configstore.ConfigCache;
import configstore.ConfigRepository;
import configstore.ConfigSnapshot;

import core.ComponentHost;

import installations.InstallationIdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed lookups of remote config values, reading the active configs first and falling back
 * to the default configs.
 */
public final class RemoteConfigManager {

    public final Context context;
    public final InstallationIdProvider installations;
    public final AnalyticsBridge analyticsConnector;
    public final Executor executor;
    /**
     * These three caches are stored here, but the getters below read the caches held by
     * configRepository instead.
     */
    public final ConfigCache defaultConfigs;
    public final ConfigCache fetchedConfigs;
    public final ConfigCache activeConfigs;
    public final com.google.firebase.remoteconfig.internal.a_2 settingsStore;
    public final ConfigRepository configRepository;
    public final com.google.firebase.remoteconfig.internal.b_2 fetchSettings;

    public RemoteConfigManager(
            Context context,
            InstallationIdProvider installations,
            AnalyticsBridge analyticsConnector,
            ExecutorService executorService,
            ConfigCache defaultConfigs,
            ConfigCache fetchedConfigs,
            ConfigCache activeConfigs,
            com.google.firebase.remoteconfig.internal.a_2 settingsStore,
            ConfigRepository configRepository,
            com.google.firebase.remoteconfig.internal.b_2 fetchSettings) {
        this.context = context;
        this.installations = installations;
        this.analyticsConnector = analyticsConnector;
        this.executor = executorService;
        this.defaultConfigs = defaultConfigs;
        this.fetchedConfigs = fetchedConfigs;
        this.activeConfigs = activeConfigs;
        this.settingsStore = settingsStore;
        this.configRepository = configRepository;
        this.fetchSettings = fetchSettings;
    }

    public static RemoteConfigManager getInstance() {
        // The instance is resolved through the component host on each call; this class caches none
        // itself.
        return ComponentHost.getInstance().get(RemoteConfigProvider.class).getDefault();
    }

    public String getString(String key) {
        ConfigRepository repository = this.configRepository;
        // An active value wins even when it is an empty string; only null falls through to the
        // defaults.
        String value = ConfigRepository.readString(repository.activeConfigs, key);
        if (value != null) {
            // Listeners receive the active snapshot and the key, and only on this path.
            repository.notifyListeners(ConfigRepository.readSnapshot(repository.activeConfigs), key);
        } else {
            value = ConfigRepository.readString(repository.defaultConfigs, key);
            if (value == null) {
                ConfigRepository.logMissingValue(key, "String");
                // A key missing from both caches is logged, and "" is returned rather than null.
                value = "";
            }
        }
        return value;
    }

    public long getLong(String key) {
        ConfigRepository repository = this.configRepository;
        ConfigSnapshot activeSnapshot = ConfigRepository.readSnapshot(repository.activeConfigs);
        Long defaultLong = null;
        Long activeLong;
        if (activeSnapshot != null) {
            try {
                // JSONException covers both a missing key and a value org.json cannot read as a
                // number; both fall through to the defaults.
                activeLong = activeSnapshot.values.getLong(key);
            } catch (JSONException e) {
                activeLong = null;
            }
        } else {
            activeLong = null;
        }
        long result;
        if (activeLong != null) {
            // The active snapshot is read a second time here to hand it to the listeners.
            repository.notifyListeners(ConfigRepository.readSnapshot(repository.activeConfigs), key);
            result = activeLong;
        } else {
            ConfigSnapshot defaultSnapshot = ConfigRepository.readSnapshot(repository.defaultConfigs);
            if (defaultSnapshot != null) {
                try {
                    defaultLong = defaultSnapshot.values.getLong(key);
                } catch (JSONException e) {
                    // Missing or non-numeric default: treated as absent below.
                }
            }
            if (defaultLong != null) {
                result = defaultLong;
            } else {
                ConfigRepository.logMissingValue(key, "Long");
                // A key missing or unreadable in both caches gives 0, which callers cannot tell
                // apart from a stored 0.
                result = 0L;
            }
        }
        return result;
    }

    public boolean getBoolean(String key) {
        ConfigRepository repository = this.configRepository;
        String activeValue = ConfigRepository.readString(repository.activeConfigs, key);
        if (activeValue != null) {
            // An active value matching neither pattern is ignored, and the default is tried
            // without notifying listeners.
            if (ConfigRepository.TRUE_PATTERN.matcher(activeValue).matches()) {
                repository.notifyListeners(ConfigRepository.readSnapshot(repository.activeConfigs), key);
                return true;
            }
            if (ConfigRepository.FALSE_PATTERN.matcher(activeValue).matches()) {
                repository.notifyListeners(ConfigRepository.readSnapshot(repository.activeConfigs), key);
                return false;
            }
        }
        String defaultValue = ConfigRepository.readString(repository.defaultConfigs, key);
        if (defaultValue != null) {
            if (ConfigRepository.TRUE_PATTERN.matcher(defaultValue).matches()) {
                // A value taken from the defaults never notifies listeners.
                return true;
            }
            if (ConfigRepository.FALSE_PATTERN.matcher(defaultValue).matches()) {
                return false;
            }
        }
        ConfigRepository.logMissingValue(key, "Boolean");
        // Falls back to false when neither cache holds a value matching either pattern.
        return false;
    }

    /** Parses a JSON array of objects into maps of their string values. */
    public static ArrayList<Map<String, Object>> toMapList(JSONArray array) throws JSONException {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        // An empty array gives an empty list; an element that is not an object throws
        // JSONException to the caller.
        for (int i = 0; i < array.length(); i++) {
            Map<String, Object> item = new HashMap<>();
            JSONObject obj = array.getJSONObject(i);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // getString turns numbers, booleans and nested values into their string form, and
                // the HashMap does not keep the key order.
                item.put(k, obj.getString(k));
            }
            list.add(item);
        }
        return list;
    }

}
