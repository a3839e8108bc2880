/*
 * Forwards each invoke to the producer given at construction. The constructor accepts only an
 * OwnerFragmentGetter, so the result is that getter's fragment.
 */
package mission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter
extends Lambda
implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerGetter(OwnerFragmentGetter ownerFragmentGetter) {
        super(0);
        this.ownerProducer = ownerFragmentGetter;
    }

    @Override
    public final Object invoke() {
        return this.ownerProducer.invoke();
    }
}
