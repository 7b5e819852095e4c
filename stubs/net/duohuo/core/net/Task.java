package net.duohuo.core.net;

/** Stand-in for the app's core library: receives what a request ends with. */
public interface Task<T> {
    void onResult(T result);
}
