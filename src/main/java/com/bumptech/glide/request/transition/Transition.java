package com.bumptech.glide.request.transition;

/**
 * A transition for a resource of type R.
 */
public interface Transition<R> {

  /**
   * Hook a transition uses to reach its target view.
   */
  interface ViewAdapter {}
}
