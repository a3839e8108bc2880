package mission;

/**
 * The component built for the mission dialog, which has no injected fields. The dialog's Hilt base
 * casts its generated component to this type.
 */
public interface MissionFragmentComponent {
    void inject();
}
