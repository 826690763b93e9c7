/*
 * Stand-in for the android.arch.lifecycle class of the same name, which no registry serves here
 * (shared/android-build.md): just the members the support library 28.0.0 calls.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
