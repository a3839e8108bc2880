/*
 * Resolver that ignores its argument apart from a null check and always returns the m_2 value
 * captured at construction.
 */
package app.threading;

import jvminternal.Intrinsics;

import vg.d_2;
import vg.m_2;
import vg.m_2$a;

public final class FixedResolver implements m_2.b_2 {
    public final m_2 target;

    public FixedResolver(final m_2$a samplerResult) {
        this.target = samplerResult;
    }

    @Override
    public final m_2 a(final d_2 it) {
        // A null it still throws, though it is unused.
        Intrinsics.checkNotNullParameter(it, "it");
        return this.target;
    }
}
