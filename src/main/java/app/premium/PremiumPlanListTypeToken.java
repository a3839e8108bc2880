package app.premium;

import com.video.downloader.snapx.domain.model.PremiumPlanConfig;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/** TypeToken to deserialize the JSON array. */
public final class PremiumPlanListTypeToken extends TypeToken<List<? extends PremiumPlanConfig>> {
}
