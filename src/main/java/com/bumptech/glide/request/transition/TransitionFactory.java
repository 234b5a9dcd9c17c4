package com.bumptech.glide.request.transition;

/**
 * Builds a Transition for each resource load.
 */
public interface TransitionFactory<R> {

}
