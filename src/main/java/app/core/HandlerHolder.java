package app.core;

/** Holds the main-thread handler that DispatchingExecutor kind 0 posts to. */
public final class HandlerHolder {
    public Object handler;
}
