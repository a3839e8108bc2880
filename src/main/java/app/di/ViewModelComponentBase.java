package app.di;

/**
 * getViewModelMap, which ViewModelComponentImpl overrides, comes from these interfaces. This type
 * adds nothing else.
 */
public abstract class ViewModelComponentBase implements lifecycle.ViewModelMapFactory.MapEntryPoint,components.ComponentMarker {
}
