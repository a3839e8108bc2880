package app.premium;

import app.premium2.PromotionPremiumConfig;

import com.google.gson.reflect.TypeToken;

/** Captures the generic type for JSON deserialization. */
public final class ModelTypeToken extends TypeToken<PromotionPremiumConfig> {
}
