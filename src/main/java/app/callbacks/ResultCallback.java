/*
 * Receives an outcome either as a value through onSuccess or as an exception through onFailure.
 */
package app.callbacks;

public interface ResultCallback<T> {
    void onFailure(Exception ex);

    void onSuccess(T response);
}
