/*
 * Fragment base whose getComponet casts the host activity to HasComponent and casts its component
 * to the requested class. A host that does not implement HasComponent, or a component of another
 * type, causes a ClassCastException.
 */
package com.evritor.community.notice;

import android.support.v4.app.Fragment;

import com.evritor.community.di.HasComponent;

public class NoticeBaseFragment extends Fragment {
    protected <C> C getComponet(Class<C> componentClass) {
        return componentClass.cast(((HasComponent) getActivity()).getComponet());
    }
}
