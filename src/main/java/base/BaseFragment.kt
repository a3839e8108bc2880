package base

import androidx.fragment.app.Fragment

/**
 * The app's own base of its fragments; the hand-written Hilt bases of the screens extend it.
 */
abstract class BaseFragment : Fragment()
