/*
 * Stand-in for the android.arch.lifecycle class of the same name, which no registry serves here
 * (shared/android-build.md): just the members the support library 28.0.0 calls.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
