package com.evritor.community.di;

/**
 * Implemented by activities that hand their injection component to their fragments.
 */
public interface HasComponent<C> {
    C getComponet();
}
