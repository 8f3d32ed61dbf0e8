/*
 * View contract for order actions, covering tips, dialogs, a loading flag, results and errors.
 */
package callback2;

public interface OrderActionView {

    void showTip(String msg, int type);

    void showDialog(String title, String content, int action);

    void setLoading(boolean isLoading);

    void showResult(String msg, String status);

    void showError();
}
