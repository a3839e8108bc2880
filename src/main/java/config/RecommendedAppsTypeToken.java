package config;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/** TypeToken to deserialize the JSON array of recommended apps. */
public final class RecommendedAppsTypeToken extends TypeToken<List<? extends RecommendationApp>> {
}
