package net.teldara;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A call that can be canceled.
 */
public interface CancelableCall<T> extends Cloneable, Call<T> {



    /**
     * Returns copy call
     */
    CancelableCall<T> cloneCall();


    /**
     * Returns whether this call was canceled
     */
    boolean isCanceled();


    /**
     * Sends the request and notifies `callback` of its response or of a failure.
     */
    void enqueue(Callback<T> callback);


}
