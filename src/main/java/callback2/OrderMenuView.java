/*
 * List view contract that switches between an order menu and training or interview status views.
 */
package callback2;

import mvp.ListView2;

public interface OrderMenuView extends ListView2  {

    void setTrainView();
    void setInterViewView();
    void showMenuView();
    void showStatusView();
    void hideMenuView();
    void requestOrderList();
}
