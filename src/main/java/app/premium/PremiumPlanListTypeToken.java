package app.premium;

import com.video.downloader.snapx.domain.model.PremiumPlanConfig;

import java.util.List;

import reflection.TypeHolder;

/** TypeToken to deserialize the JSON array. */
public final class PremiumPlanListTypeToken extends TypeHolder<List<? extends PremiumPlanConfig>> {
}
