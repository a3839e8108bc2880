package app.home

/**
 * Feature switches of the app; a singleton that the splash screen's view model is given.
 */
class FeatureFlags
