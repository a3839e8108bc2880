package app.viewer;

import androidx.fragment.app.Fragment;

/**
 * Base class for the media viewer fragments.
 */
public abstract class MediaFragmentBase extends Fragment {

    // <editor-fold desc="Constructor" defaultstate="collapsed">
    public MediaFragmentBase() {
        // The system re-creates fragments through a public no-argument constructor, so subclasses
        // must keep one.
        super();
    }
    // </editor-fold>
}
