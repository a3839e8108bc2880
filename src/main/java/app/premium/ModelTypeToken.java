package app.premium;

import app.premium2.PromotionPremiumConfig;

import reflection.TypeHolder;

/** Captures the generic type for JSON deserialization. */
public final class ModelTypeToken extends TypeHolder<PromotionPremiumConfig> {
}
