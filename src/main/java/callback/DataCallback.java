/*
 * Callback contract with one method that receives a result object and one that signals completion.
 */
package callback;

public interface DataCallback {

    void onResult(Object data);

    void onComplete();

}
