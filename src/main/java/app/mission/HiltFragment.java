/*
 * Dialog fragment base that joins Hilt. It builds its fragment component on first request, injects
 * itself once when attached, and wraps its context and layout inflater so that lookups reach that
 * component. The component manager is created under a lock with a double null check.
 * ensureContextWrapper builds the context wrapper lazily and then reuses it. The injected flag
 * makes sure that only whichever onAttach overload runs first performs the injection.
 */
package app.mission;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import mission.MissionFragmentComponent;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    // 跟踪是否已经在 onAttach 方法中执行了注入
    public boolean injected = false;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager created on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    // 用于缓存 contextWrapper 的字段
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasActivityContext;

    @Override
    public final Object generatedComponent() {
        // 如果 componentManager 为空，使用 componentLock 加锁（同步）
        // 使用 componentLock 对象作为监视器来同步代码块
        if (componentManager == null) {
            synchronized (componentLock) {
                // 如果 componentManager 仍为空，创建一个新的实例
                if (componentManager == null) {
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from replacing a manager that another thread already built.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // 无论是刚创建还是已存在的 componentManager，都调用其 generatedComponent 方法
        return componentManager.generatedComponent();
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment reattached to a different activity would keep a wrapper bound to the old one,
        // so the check below throws IllegalStateException in that case.
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // 检查 contextWrapper 是否为空，或者它所属的 Activity 是否与传入的 Activity 相同
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // 尝试获取上下文包装器
        // 检查上下文包装器是否存在
        ensureContextWrapper();
        if (!injected){
            // Set before injecting so that the other onAttach overload, which can run for the same
            // attach, skips injection.
            injected = true;
            ((MissionFragmentComponent) generatedComponent()).inject();
        }
    }
    public final void ensureContextWrapper() {
        if (contextWrapper==null){
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Kept so that getContext can decide whether to return the wrapper after the base
            // context is gone.
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // super.getContext() 为空且 hasActivityContext 为 false 时返回 null，否则返回 contextWrapper
    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the cached wrapper is returned.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // 尝试获取上下文包装器
        // 检查上下文包装器是否存在
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MissionFragmentComponent) generatedComponent()).inject();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context lets views inflated for this fragment
        // reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
