package com.bumptech.glide.request.transition;

import com.bumptech.glide.load.DataSource;

/**
 * Transition that never animates; the shared instance and factory let callers skip a transition
 * without allocating.
 */
public class NoTransition<R> implements Transition<R> {
  static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

  private static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      // One instance serves every R because transition ignores its arguments, so the unchecked
      // cast is harmless.
      return (Transition<R>) NO_TRANSITION;
    }
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getFactory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  public NoTransition() {}

  // Never runs a transition.
  public boolean transition(Object current, ViewAdapter adapter) {
    return false;
  }
}
